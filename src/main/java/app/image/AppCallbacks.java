package app.image;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Callbacks picked by kind. Kind 10: the upload of a recorded piece of a call's audio
 * (AudioEncoderThread.bufferPool), which only reports how the upload went.
 */
public final class AppCallbacks implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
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
}
