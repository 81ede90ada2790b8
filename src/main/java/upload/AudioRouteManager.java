/*
 * Receives the outcome of one OSS put request for a local file. isPhoto picks which list on the
 * activity to search, and path picks the item within it. The activity holds both lists and drives
 * the chain through uploadNext. On failure the callback logs, posts a DelayedInitTask to the UI
 * thread and does not call uploadNext.
 */
package upload;

import app.auth.UploadItem;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.OSSRequest;
import com.alibaba.sdk.android.oss.model.OSSResult;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.dx.prilalia.activity.auth.BeautifulAuthActivity;

import com.prilalia.app.DelayedInitTask;
import config.AppConfig;

import java.util.ArrayList;

/**
 * Upload of one picture of the beauty-auth screen (a cover, or a photo when isPhoto): on success
 * the item under that path gets its file URL and the next upload starts.
 */
public final class AudioRouteManager implements OSSCompletedCallback {
    public final BeautifulAuthActivity activity;
    public final boolean isPhoto;
    public final String path;

    public AudioRouteManager(BeautifulAuthActivity activity, boolean isPhoto, String path) {
        this.activity = activity;
        this.isPhoto = isPhoto;
        this.path = path;
    }

    @Override
    public void onSuccess(OSSRequest request, OSSResult result) {
        String objectKey = ((PutObjectRequest) request).getObjectKey();
        // Only the first item with a matching path gets the URL; later items with the same path
        // are left unchanged.
        for (UploadItem item : (ArrayList<UploadItem>) (isPhoto ? activity.photoItems : activity.coverItems)) {
            if (path.equals(item.path)) {
                item.url = AppConfig.ossUrlPrefix + objectKey;
                break;
            }
        }
        // Runs even when no item matched, so the chain of uploads goes on either way.
        activity.uploadNext();
    }

    @Override
    public void onFailure(OSSRequest request, ClientException clientException, ServiceException serviceException) {
        activity.log_w("send file fail");
        activity.runOnUiThread(new DelayedInitTask(19));
    }
}
