/*
 * Multi-role holder whose int kind and two untyped slots, primary and secondary, decide what each
 * callback casts them to. As an ApiCallbackHandler it chains two handlers: initialize reaches
 * both, and each try-method asks one and may fall back to the other. As an upload callback it
 * reports to a SendTrendsActivity held in secondary, recording the uploaded object key per local
 * path. As a command callback it finishes a video compression, writing the output path onto
 * matching media entries of ApplyTalentActivity or, for kind 23, BeautifulAuthActivity, then
 * resumes uploading. The FacadeCallback methods forward to an APICallback held in primary.
 */
package api.callbacks;

import android.content.Context;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.talent.VideoEntry;
import app.ui4.AppUtils2;
import command.CommandCallback;
import facadeverify.FacadeCallback;
import toast.ToastUtil;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dtf.face.network.APICallback;
import com.prilalia.app.R;
import com.prilalia.app.DelayedInitTask;
import com.prilalia.activity.SendTrendsActivity;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import app.auth.MediaItem;
import com.google.android.material.navigation.n_2;

import java.io.File;
import java.util.HashMap;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import kotlin.jvm.functions.Function2;

public class DispatchHolder implements ApiCallbackHandler, OSSCompletedCallback, FacadeCallback, CommandCallback {
    /**
     * Shared instance created lazily by getInstance with kind 0 and both slots null.
     */
    public static DispatchHolder instance;
    // Selects which of the roles below this instance plays.
    public final int kind;
    /**
     * Holds a chained handler, an APICallback, a Uri, a view or an activity depending on the
     * caller; every method casts it without a check, so the creator must store the type the called
     * method expects or a ClassCastException follows.
     */
    public Object primary;
    /**
     * Same casting rule as primary; it holds the second handler, the success map, the upload
     * activity or the Uri, depending on the role.
     */
    public Object secondary;

    public DispatchHolder(int kind, char marker) {
        this.kind = kind;
    }

    /**
     * Takes secondary before primary, the reverse order of the four-argument constructor.
     */
    public DispatchHolder(int kind, Object secondary, Object primary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    public DispatchHolder(int kind, Object primary, Object secondary, boolean flag) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        PutObjectRequest request1 = (PutObjectRequest) request;
        PutObjectResult result1 = (PutObjectResult) result;
        String localPath = (String) this.primary;
        SendTrendsActivity activity = (SendTrendsActivity) this.secondary;
        activity.log_w("send file ok");
        activity.cancelProgressDialog();
        String objString =  request1.getObjectKey();
        activity.log_w("objectKey ="+objString);
        activity.uploadedUrls.put(localPath, objString);
        activity.uploadImages();

    }

    /**
     * Stores the TextView as primary alongside the given secondary.
     */
    public DispatchHolder(ViewGroup viewGroup, TextView textView, Object secondary, int kind) {
        this.kind = kind;
        this.primary = textView;
        this.secondary = secondary;
    }

    /**
     * Inflates the section item layout without attaching it and checks that its icon and name
     * views exist; the result has kind 18, the root layout in primary and the icon in secondary.
     */
    public static DispatchHolder inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(R.layout.item_gz_section, viewGroup, false);
        // Tracks the id being looked up so the exception names the first missing view, e.g. the
        // name view when only the icon was found.
        int i = R.id.ivOrganizationIcon;
        ImageView ivOrganizationIcon = (ImageView) AppUtils2.findViewByIdRecursive(R.id.ivOrganizationIcon,inflate);
        if (ivOrganizationIcon != null) {
            i = R.id.tvOrganizationName;
            TextView tvOrganizationName = (TextView) AppUtils2.findViewByIdRecursive(R.id.tvOrganizationName, inflate);
            if (tvOrganizationName != null) {
                // The cast requires the layout root to be a ConstraintLayout.
                return new DispatchHolder(18, (ConstraintLayout) inflate, ivOrganizationIcon, false);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    public static DispatchHolder getInstance() {
        // Checked again inside the class lock so two threads that both saw null create only one
        // instance.
        if (instance == null) {
            synchronized (DispatchHolder.class) {
                if (instance == null) {
                    instance = new DispatchHolder(0, '\0');
                }
            }
        }
        return instance;
    }

    @Override
    public void initialize(Context context, HashMap map) {
        // Initializes primary first, then secondary; a null slot is skipped.
        ApiCallbackHandler handler = (ApiCallbackHandler) this.primary;
        if (handler != null) {
            handler.initialize(context, map);
        }
        ApiCallbackHandler secondaryHandler = (ApiCallbackHandler) this.secondary;
        if (secondaryHandler != null) {
            secondaryHandler.initialize(context, map);
        }
    }

    @Override
    public boolean tryHandle(Map map,  APICallback callback) {
        ApiCallbackHandler secondaryHandler = (ApiCallbackHandler) this.secondary;
        if (secondaryHandler != null) {
            secondaryHandler.tryHandle(map, callback);
            return true;
        }
        ApiCallbackHandler handler = (ApiCallbackHandler) this.primary;
        if (handler != null) {
            handler.tryHandle(map, callback);
        }
        return false;
    }

    @Override
    public boolean tryHandleAsync(HashMap map,  APICallback callback) {
        ApiCallbackHandler handler = (ApiCallbackHandler) this.primary;
        if (handler != null && handler.tryHandleAsync(map, callback)) {
            return true;
        }
        ApiCallbackHandler secondaryHandler = (ApiCallbackHandler) this.secondary;
        if (secondaryHandler != null) {
            secondaryHandler.tryHandleAsync(map, callback);
            return true;
        }
        return false;
    }

    @Override
    public boolean tryRefresh(Map map,  APICallback callback) {
        ApiCallbackHandler handler = (ApiCallbackHandler) this.primary;
        if (handler != null && handler.tryRefresh(map, callback)) {
            return true;
        }
        ApiCallbackHandler secondaryHandler = (ApiCallbackHandler) this.secondary;
        if (secondaryHandler != null) {
            secondaryHandler.tryRefresh(map, callback);
            return true;
        }
        return false;
    }

    @Override
    public boolean tryProcess(HashMap map,  APICallback callback) {
        ApiCallbackHandler handler = (ApiCallbackHandler) this.primary;
        if (handler == null || !handler.tryProcess(map, callback)) {
            ApiCallbackHandler secondaryHandler = (ApiCallbackHandler) this.secondary;
            if (secondaryHandler == null || !secondaryHandler.tryProcess(map, callback)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean tryConvert(HashMap map,  APICallback callback) {
        ApiCallbackHandler handler = (ApiCallbackHandler) this.primary;
        if (handler == null || !handler.tryConvert(map, callback)) {
            ApiCallbackHandler secondaryHandler = (ApiCallbackHandler) this.secondary;
            if (secondaryHandler == null || !secondaryHandler.tryConvert(map, callback)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void onError(int i, String str, Object obj) {
        APICallback apiCallback = (APICallback) primary;
        if (apiCallback != null) {
            apiCallback.onError(String.valueOf(i), str, null);
        }
    }

    @Override
    public void onSuccess(int i, String str, Object obj) {
        APICallback apiCallback = (APICallback) primary;
        if (apiCallback != null) {
            apiCallback.onSuccess((Map) secondary);
        }
    }

    @Override
    public void onFailure(OSSRequest request,ClientException clientException, ServiceException serviceException) {
        PutObjectRequest request1 = (PutObjectRequest) request;
        SendTrendsActivity activity = (SendTrendsActivity) this.secondary;
        activity.cancelProgressDialog();
        activity.log_w("send file fail");
        activity.runOnUiThread(new DelayedInitTask(8));
        if (clientException != null) {
            activity.log_w("clientExcepion =" + clientException.getMessage());
        }
        if (serviceException != null) {
            activity.log_w("serviceException =" + serviceException.getMessage());
        }
    }

    @Override
    public void onCommandComplete(int returnCode) {
        if (kind == 23) {
            onBeautyVideoCompressed(returnCode);
            return;
        }
        ApplyTalentActivity activity = (ApplyTalentActivity) secondary;
        // Code 0 is success, 255 is logged as a user cancel and anything else as a failure; only
        // success touches compressTask.
        if (returnCode == 0) {
            // A closing screen only drops the task, so no entry is updated and no upload starts.
            if (activity.isFinishing() || activity.isDestroyed()) {
                activity.compressTask = null;
                return;
            }
            File file = new File(activity.compressTask.outputPath);
            // Files over 100,000,000 bytes are rejected with a toast and the task cleared; a file
            // of exactly that size passes.
            if (file.length() > 100000000) {
                ToastUtil.show("上传视频大小不能超过100MB");
                activity.compressTask = null;
                return;
            }
            Log.i(activity.TAG, "Async command execution completed successfully.file.length()=" + file.length());
            Iterator<VideoEntry> it = activity.videoItems.iterator();
            while (it.hasNext()) {
                VideoEntry next = it.next();
                // Matches by reference to the Uri in primary; every matching entry, not just the
                // first, gets the compressed file's path as its title.
                if (next.uri == ((Uri) primary)) {
                    next.title = activity.compressTask.outputPath;
                }
            }
            activity.compressTask = null;
            activity.uploadPendingMedia();
        } else if (returnCode == 255) {
            Log.i(activity.TAG, "Async command execution cancelled by user.");
        } else {
            Log.i(activity.TAG, String.format("Async command execution failed with returnCode=%d.", returnCode));
        }
    }


    /**
     * Kind 23: the beauty-auth screen's video compression ended (primary the screen, secondary the
     * picked Uri); on success the items of that Uri get the compressed file and uploading goes on.
     */
    private void onBeautyVideoCompressed(int returnCode) {
        BeautifulAuthActivity activity = (BeautifulAuthActivity) primary;
        // Any non-zero code, 255 included, is only logged here and compressTask stays set.
        if (returnCode != 0) {
            activity.log_w("compression ended with returnCode=" + returnCode);
            return;
        }
        if (activity.isFinishing() || activity.isDestroyed()) {
            activity.compressTask = null;
            return;
        }
        // Casts uploadItems to a list of MediaItem; each item whose uri is the same object as
        // secondary gets the output path as its name.
        for (MediaItem item : (ArrayList<MediaItem>) activity.uploadItems) {
            if (item.uri == secondary) {
                item.name = activity.compressTask.outputPath;
            }
        }
        // Cleared only after the loop, which reads outputPath from it.
        activity.compressTask = null;
        activity.uploadNext();
    }
}
