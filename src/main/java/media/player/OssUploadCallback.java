package media.player;

import android.view.View;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

import app.picker.DateTimePicker;
import app.picker.OnItemSelectedListener;
import app.picker.TimeUtils2;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;
import app.talent.VideoEntry;
import com.prilalia.activity.ReportActivity;
import com.dx.prilalia.view.pictimeview.WheelView;

/**
 * Role by kind: 4 ReportActivity's and 24 ApplyTalentActivity's upload of one local file (host the
 * screen, data the local path); 21 a date picker's hour wheel listener (host the picker, data the
 * minute wheel); 16 a city row's binding (rowView, nameView). Built from a root and two images it is
 * the test screen's binding; built from a config it is the OAID SDK's configuration.
 */
public final class OssUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult>, OnItemSelectedListener {
    public final int kind;
    public Object host;
    public Object data;
    public boolean flag;
    public Object config;
    public View root;
    public View rowView;
    public View nameView;
    public View avatarImage;
    public View blurBackground;

    public OssUploadCallback(int kind, Object host, Object data, boolean flag) {
        this.kind = kind;
        this.host = host;
        this.data = data;
        this.flag = flag;
    }

    public OssUploadCallback(int kind, View rowView, View nameView) {
        this.kind = kind;
        this.root = rowView;
        this.rowView = rowView;
        this.nameView = nameView;
    }

    public OssUploadCallback(View root, View avatarImage, View blurBackground) {
        this.kind = -1;
        this.root = root;
        this.avatarImage = avatarImage;
        this.blurBackground = blurBackground;
    }

    public OssUploadCallback(Object config) {
        this.kind = -1;
        this.config = config;
    }

    /** The uploaded file's object key is its remote name; the next pending upload (or the submit) follows. */
    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String path = (String) data;
        if (kind == 4) {
            ReportActivity activity = (ReportActivity) host;
            activity.uploadedUrls.put(path, request.getObjectKey());
            activity.uploadImagesThenSubmit();
            return;
        }
        ApplyTalentActivity activity = (ApplyTalentActivity) host;
        for (VideoEntry item : (java.util.ArrayList<VideoEntry>) activity.videoItems) {
            if (path.equals(item.path)) {
                item.thumbUrl = request.getObjectKey();
            }
        }
        activity.uploadPendingMedia();
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        if (kind == 4) {
            ReportActivity activity = (ReportActivity) host;
            activity.cancelProgressDialog();
            activity.log_w("send file fail");
            return;
        }
        ApplyTalentActivity activity = (ApplyTalentActivity) host;
        activity.cancelProgressDialog();
        activity.log_w("send thumb fail");
    }

    /** Hour wheel: the minute list is rebuilt for the picked hour. */
    @Override
    public void onItemSelected2(int index) {
        DateTimePicker picker = (DateTimePicker) host;
        picker.selectedHour = (String) picker.hours.get(index);
        picker.updateMinutes(TimeUtils2.parseTimeValue(picker.selectedHour));
        ((WheelView) data).setItemsAndSelect(picker.selectedMinute, picker.minutes);
    }
}
