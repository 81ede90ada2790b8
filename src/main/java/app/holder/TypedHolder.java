/*
 * Serves as both a Retrofit callback and an Alibaba OSS upload completion callback, and the role
 * decides what `extra` and `payload` hold. As a Retrofit callback, `extra` is a BaseRequestManager
 * and `payload` a RequestCallback. onResponse then unwraps one of several result envelope types
 * and sends each to success, code processing or failure handling, and finishes the call with the
 * manager. As an OSS callback, `extra` is a BeautifulAuthActivity and `payload` a thumbnail path
 * string. A successful upload stores the object's URL on the matching item and starts the next
 * upload, while a failed one is logged.
 */
package app.holder;

import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.prilalia.app.BaseRequestManager;
import com.prilalia.app.DelayedInitTask;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.model.BaseResult;
import com.dx.prilalia.model.CodeResult;
import com.dx.prilalia.model.CodeResultNew;
import com.dx.prilalia.model.ListCodeResult;
import com.dx.prilalia.model.ListTotalResult;
import com.dx.prilalia.model.ListTotalResult2;

import body.DataCallback2;
import toast.ToastUtil;
import config.AppConfig;
import app.text.TextJoin;
import app.auth.MediaItem;
import app.network.RequestCallback;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Multi-purpose holder: `type` selects which role `payload` and `extra` play.
public final class TypedHolder implements Callback, OSSCompletedCallback {
    public int type;
    /**
     * Holds a RequestCallback in the Retrofit role and a thumbnail path String in the OSS role,
     * and each callback casts it unchecked.
     */
    public Object payload;
    /**
     * Holds the owning BaseRequestManager or BeautifulAuthActivity, cast unchecked by the
     * callbacks.
     */
    public Object extra;

    /**
     * The second argument goes to `extra` and the third to `payload`, the reverse of the order in
     * the four-argument constructor below.
     */
    public TypedHolder(int type, Object key, Object value) {
        this.type = type;
        this.extra = key;
        this.payload = value;
    }

    public TypedHolder(int type, Object value, Object key, boolean sideEffect) {
        this.type = type;
        this.payload = value;
        this.extra = key;
    }

    /**
     * The button becomes `payload`, the dialog becomes `extra` and `kind` becomes `type`.
     */
    public TypedHolder(ConstraintLayout layout, Button button, Object dialog, int kind) {
        this.type = kind;
        this.payload = button;
        this.extra = dialog;
    }

    @Override
    public void onFailure(Call call, Throwable throwable) {
        BaseRequestManager manager = (BaseRequestManager) this.extra;
        // Drops the call from the manager's pending set before any callback runs.
        BaseRequestManager.getPendingCalls(manager).remove(call);
        RequestCallback callback = (RequestCallback) this.payload;
        callback.onAfter();
        callback.onNetFailure(call);
        // The manager's generic failure handler runs only if the manager is still attached and
        // handleFailureRetry returns false.
        if (!BaseRequestManager.isDetached(manager) && !BaseRequestManager.handleFailureRetry(manager, call, callback)) {
            manager.callBackForGetDataFailed(call);
        }
    }

    @Override
    public void onResponse(Call call, Response response) {
        BaseRequestManager manager = (BaseRequestManager) this.extra;
        BaseRequestManager.getPendingCalls(manager).remove(call);
        RequestCallback callback = (RequestCallback) this.payload;
        callback.onAfter();
        // A response whose message is "Android Cache" was served from cache, so each success
        // branch calls onGetCache just before onSuccess.
        boolean fromCache = "Android Cache".equals(response.message());

        if (response.body() != null) {
            Object body = response.body();
            if (body instanceof BaseResult) {
                BaseResult baseResult = (BaseResult) body;
                // Status 1 means success. Error code 499 instead retries the call through the
                // manager with the response's Authorization header value.
                if (baseResult.getStatus() == 1) {
                    if (fromCache) {
                        callback.onGetCache();
                    }
                    callback.onSuccess(call, baseResult.getInfor());
                } else if (baseResult.getErrcode() == 499) {
                    String token = response.headers().get("Authorization");
                    BaseRequestManager.retryWithAuth(manager, call, callback, token);
                } else if (!callback.onFailure(call, baseResult)) {
                    ToastUtil.show(baseResult.getMsg());
                }
            } else if (body instanceof CodeResult) {
                CodeResult codeResult = (CodeResult) body;
                if (codeResult.getCode() == 0) {
                    if (fromCache) {
                        callback.onGetCache();
                    }
                    // The single data object is wrapped in a one-element list before it is passed
                    // to onSuccess.
                    ArrayList list = new ArrayList(1);
                    list.add(codeResult.getData());
                    callback.onSuccess(call, list);
                } else if (BaseRequestManager.isProcessableCode(manager, codeResult.getCode())) {
                    manager.onCodeProcess(codeResult.getCode(), codeResult);
                } else if (!callback.onFailure(call, codeResult)) {
                    ToastUtil.show(codeResult.getMsg());
                }
            } else if (body instanceof CodeResultNew) {
                CodeResultNew codeResultNew = (CodeResultNew) body;
                // The server time is reported before the code is checked, so it reaches the
                // callback on failure too.
                callback.onGetTime(codeResultNew.getTime());
                if (codeResultNew.getCode() == 0) {
                    if (fromCache) {
                        callback.onGetCache();
                    }
                    ArrayList list = new ArrayList(1);
                    list.add(codeResultNew.getData());
                    callback.onSuccess(call, list);
                } else if (BaseRequestManager.isProcessableCode(manager, codeResultNew.getCode())) {
                    manager.onCodeProcess(codeResultNew.getCode(), codeResultNew);
                } else if (!callback.onFailure(call, codeResultNew)) {
                    ToastUtil.show(codeResultNew.getMsg());
                }
            } else if (body instanceof ListCodeResult) {
                ListCodeResult listCodeResult = (ListCodeResult) body;
                if (listCodeResult.getCode() == 0) {
                    if (fromCache) {
                        callback.onGetCache();
                    }
                    callback.onSuccess(call, listCodeResult.getData());
                } else if (BaseRequestManager.isProcessableCode(manager, listCodeResult.getCode())) {
                    manager.onCodeProcess(listCodeResult.getCode(), listCodeResult);
                } else if (!callback.onFailure(call, listCodeResult)) {
                    ToastUtil.show(listCodeResult.getMsg());
                }
            } else if (body instanceof ListTotalResult) {
                ListTotalResult listTotalResult = (ListTotalResult) body;
                if (listTotalResult.getCode() == 0) {
                    if (fromCache) {
                        callback.onGetCache();
                    }
                    // Only the inner list of the data object is passed on, not the total.
                    callback.onSuccess(call, listTotalResult.getData().getList());
                } else if (BaseRequestManager.isProcessableCode(manager, listTotalResult.getCode())) {
                    manager.onCodeProcess(listTotalResult.getCode(), listTotalResult);
                } else if (!callback.onFailure(call, listTotalResult)) {
                    ToastUtil.show(listTotalResult.getMsg());
                }
            } else if (body instanceof ListTotalResult2) {
                ListTotalResult2 listTotalResult2 = (ListTotalResult2) body;
                if (listTotalResult2.getCode() == 0) {
                    if (fromCache) {
                        callback.onGetCache();
                    }
                    ArrayList list = new ArrayList(1);
                    list.add(listTotalResult2.getData());
                    callback.onSuccess(call, list);
                } else if (BaseRequestManager.isProcessableCode(manager, listTotalResult2.getCode())) {
                    manager.onCodeProcess(listTotalResult2.getCode(), listTotalResult2);
                } else if (!callback.onFailure(call, listTotalResult2)) {
                    ToastUtil.show(listTotalResult2.getMsg());
                }
            } else if (body instanceof DataCallback2) {
                // This body type has no status code, so it is always treated as success and
                // wrapped in a one-element list.
                DataCallback2 dataCallback2 = (DataCallback2) body;
                ArrayList list = new ArrayList(1);
                list.add(dataCallback2);
                callback.onSuccess(call, list);
            } else {
                // For an unrecognised body type, both failure paths run whatever onNetFailure
                // returns, unlike the null-body case below.
                callback.onNetFailure(call);
                manager.callBackForGetDataFailed(call);
            }
        } else if (!callback.onNetFailure(call)) {
            manager.callBackForGetDataFailed(call);
        }

        // Every branch of onResponse ends here, so the manager finishes the call after success,
        // failure and code processing alike.
        BaseRequestManager.finishCall(manager, call);
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        BeautifulAuthActivity ac = (BeautifulAuthActivity) this.extra;
        ac.log_w("send file fail");
        // The task is posted through runOnUiThread before the exceptions are logged. Either
        // exception may be null, and each is logged only when present.
        ac.runOnUiThread(new DelayedInitTask(19));
        if (clientException != null) {
            ac.log_w("clientExcepion =" + clientException.getMessage());
        }

        if (serviceException != null) {
            ac.log_w("serviceException =" + serviceException.getMessage());
        }
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        // The cast assumes this holder is only attached to put-object uploads.
        PutObjectRequest putRequest = (PutObjectRequest) request;
        BeautifulAuthActivity ac = (BeautifulAuthActivity) this.extra;
        ac.log_w("send file ok");
        String objectKey = putRequest.getObjectKey();
        ac.log_w("objectKey =" + objectKey);

        // Scans the activity's upload items for the first one whose thumbnail path equals
        // `payload`, and only that item gets the URL. For prefix "P" and object key "K", videoUrl
        // becomes "PK".
        for (MediaItem item : (ArrayList<MediaItem>) ac.uploadItems) {
            String path = item.thumbnailPath;
            if (((String) this.payload).equals(path)) {
                item.videoUrl = TextJoin.join(new StringBuilder(), AppConfig.ossUrlPrefix, objectKey);
                break;
            }
        }

        // Runs after every success, even if no item matched, so uploads proceed one after another.
        // The failure path never calls it.
        ac.uploadNext();
    }

}
