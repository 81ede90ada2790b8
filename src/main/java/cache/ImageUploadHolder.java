package cache;

import app.talent.ImageEntry;
import app.talent.VideoEntry;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.dx.prilalia.activity.talent.ApplyTalentActivity;

import java.util.ArrayList;

/**
 * Upload of one file of the talent application: kind 26 a compressed video (the entry whose local
 * file is path gets its video URL), kind 27 a picture (the picture entry gets its URL). The object
 * key is the remote name; the next pending upload (or the submit) follows.
 */
public final class ImageUploadHolder implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    public final int kind;
    public final ApplyTalentActivity activity;
    public final String path;

    public ImageUploadHolder(int kind, ApplyTalentActivity activity, String path) {
        this.kind = kind;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        if (kind == 26) {
            for (VideoEntry item : (ArrayList<VideoEntry>) activity.videoItems) {
                if (path.equals(item.title)) {
                    item.videoUrl = request.getObjectKey();
                }
            }
        } else {
            for (ImageEntry item : (ArrayList<ImageEntry>) activity.imageItems) {
                if (path.equals(item.name)) {
                    item.url = request.getObjectKey();
                }
            }
        }
        activity.uploadPendingMedia();
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        activity.cancelProgressDialog();
        activity.log_w("send file fail");
    }
}
