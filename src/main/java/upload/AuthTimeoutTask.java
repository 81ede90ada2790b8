package upload;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dx.prilalia.model.EditAvatar;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.app.DelayedInitTask;

import app.text.TextJoin;
import config.AppConfig;

/**
 * Kind 4: EditInfoActivity's upload of one local photo (host the screen, path the local file).
 * Once stored, each photo with that path gets the file URL (prefix + object key) and submitInfo
 * goes on with the next photo without a URL, or saves.
 */
public final class AuthTimeoutTask implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final int kind;
    public final Object host;
    public final String path;
    public final boolean flag;

    public AuthTimeoutTask(int kind, Object host, String path, boolean flag) {
        this.kind = kind;
        this.host = host;
        this.path = path;
        this.flag = flag;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        EditInfoActivity activity = (EditInfoActivity) host;
        activity.log_w("send file ok");
        activity.cancelProgressDialog();
        for (EditAvatar avatar : activity.avatars) {
            if (path.equals(avatar.getPath())) {
                avatar.seturl(TextJoin.join(new StringBuilder(), AppConfig.ossUrlPrefix, request.getObjectKey()));
            }
        }
        activity.submitInfo();
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        EditInfoActivity activity = (EditInfoActivity) host;
        activity.cancelProgressDialog();
        activity.log_w("send file fail");
        activity.runOnUiThread(new DelayedInitTask(19));
    }
}
