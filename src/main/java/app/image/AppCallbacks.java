package app.image;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dx.prilalia.util.AppLogger;

import rx.functions.Action1;

/**
 * Callbacks picked by kind. Kind 10: the upload of a recorded piece of a call's audio
 * (AudioEncoderThread.bufferPool), which only reports how the upload went. Kind 9: the background
 * match's (CallManager) "event_call_plus_hangup_error", a failed hang-up's code, which is logged.
 */
public final class AppCallbacks implements OSSCompletedCallback<PutObjectRequest, PutObjectResult>, Action1<Object> {
    public final int kind;

    public AppCallbacks(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        Log.i("AudioEncoderThread", "upload ok: " + request.getObjectKey());
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Log.w("AudioEncoderThread", "upload fail: " + request.getObjectKey()
                + (clientException != null ? " " + clientException.getMessage() : "")
                + (serviceException != null ? " " + serviceException.getMessage() : ""));
    }

    @Override
    public void call(Object code) {
        AppLogger.d("CallBg EVENT_CALL_PLUS_HANGUP_ERROR code =" + code);
    }
}
