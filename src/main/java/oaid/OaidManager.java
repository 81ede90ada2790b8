package oaid;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;

import com.dx.prilalia.util.AppLogger;

import media.player.OaidHelper;
import rx.functions.Action1;

/**
 * Holds the device id (OAID) query state shared with the worker thread, and by kind serves as a
 * callback: kind 17 is the default result callback of an OSS delete, which only logs. Kind 9: the
 * background match's (CallManager) "event_close_recharge_dialog" (whether it was paid), logged.
 */
public final class OaidManager implements OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult>, Action1<Object> {
    /** Helper whose context runs the id provider query. */
    public static OaidHelper helper;
    /** Last id read by the worker thread; null when none was found. */
    public static String oaid;
    /** The worker thread notifies on this once oaid is set. */
    public static final Object lock = new Object();

    public final int kind;

    public OaidManager(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(DeleteObjectRequest request, DeleteObjectResult result) {
        Log.d("OaidManager", "deleted " + request.getObjectKey());
    }

    @Override
    public void onFailure(DeleteObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Log.w("OaidManager", "delete failed " + request.getObjectKey(), clientException != null ? clientException : serviceException);
    }

    @Override
    public void call(Object paid) {
        AppLogger.d("CallBg EVENT_CLOSE_RECHARGE_DIALOG paid =" + paid);
    }
}
