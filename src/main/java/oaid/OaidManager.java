package oaid;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.DeleteObjectRequest;
import com.alibaba.sdk.android.oss.model.DeleteObjectResult;

import media.player.OaidHelper;

/**
 * Holds the device id (OAID) query state shared with the worker thread, and by kind serves as a
 * callback: kind 17 is the default result callback of an OSS delete, which only logs.
 */
public final class OaidManager implements OSSCompletedCallback<DeleteObjectRequest, DeleteObjectResult> {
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
}
