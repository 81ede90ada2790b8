package upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dx.prilalia.util.AppLogger;

import java.io.File;

/**
 * Upload of a local log file (crash_log.txt, fail_log.txt) to OSS: once it is stored, the local
 * file is deleted so the same entries are not sent again; a failed upload keeps it for the next
 * start.
 */
public class CrashUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final int kind;

    public CrashUploadCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        String path = request.getUploadFilePath();
        if (path != null) {
            new File(path).delete();
        }
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        AppLogger.d("log upload failed: " + request.getUploadFilePath());
    }
}
