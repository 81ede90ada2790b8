/*
 * Runs one step of the beautiful-auth upload flow, chosen by mode. Modes 0, 1, 3 and any other
 * value only change the progress dialog text on the activity. Mode 2 joins the uploaded URLs of
 * covers, photos and video thumbnails into comma-separated strings and sends them with the intro
 * text through applyArtist. Its reply goes to an ApiResponseHandler with code 15. Because mode 2
 * reads the items' url fields, it relies on those fields having been filled before it runs.
 */
package app.auth;

import android.widget.EditText;

import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.fragment.ApiResponseHandler;

import text.StringUtils;

import java.util.ArrayList;

import app.network.ApiClient;

import retrofit2.Call;

import app.util4.Mappings;

public final class BeautifulAuthUploadTask implements Runnable {
    public final int mode;
    public final BeautifulAuthActivity activity;

    public BeautifulAuthUploadTask(BeautifulAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                this.activity.setProgressDialog("正在上传视频封面");
                break;
            case 1:
                this.activity.setProgressDialog("正在上传图片");
                break;
            case 2:
                BeautifulAuthActivity activity = this.activity;
                String coverUrls = null;
                // When isListNull reports the cover list, coverUrls stays null and the request is
                // sent with null for that field.
                if (!activity.isListNull(activity.coverItems)) {
                    String coverList = "";
                    for (UploadItem item : (ArrayList<UploadItem>) activity.coverItems) {
                        // UploadItem.url starts null in its constructor, so an item whose url was
                        // never set contributes null here.
                        coverList = Mappings.appendBoth(StringUtils.newBuilder(coverList), item.url, ",");
                    }
                    coverUrls = StringUtils.trimTail(1, 0, coverList);
                }

                String photoUrls = null;
                if (!activity.isListNull(activity.photoItems)) {
                    String photoList = "";
                    for (UploadItem item : (ArrayList<UploadItem>) activity.photoItems) {
                        photoList = Mappings.appendBoth(StringUtils.newBuilder(photoList), item.url, ",");
                    }
                    photoUrls = StringUtils.trimTail(1, 0, photoList);
                }

                String thumbUrls = null;
                if (!activity.isListNull(activity.uploadItems)) {
                    String thumbList = "";
                    String videoList = "";
                    // Thumbnail and video urls are gathered in the same pass, so the two strings
                    // list items in the same order.
                    for (MediaItem item : (ArrayList<MediaItem>) activity.uploadItems) {
                        thumbList = Mappings.appendBoth(StringUtils.newBuilder(thumbList), item.thumbUrl, ",");
                        videoList = Mappings.appendBoth(StringUtils.newBuilder(videoList), item.videoUrl, ",");
                    }
                    thumbUrls = StringUtils.trimTail(1, 0, thumbList);
                    // the trimmed video list is not sent
                    videoList.substring(0, videoList.length() - 1);
                }

                String text = activity.binding.introInput.getText().toString();
                // The cover, photo and thumbnail arguments may each be null independently, and the
                // intro text is sent exactly as typed.
                Call call = ApiClient.api.service().applyArtist(coverUrls, photoUrls, thumbUrls, text);
                activity.getDataFromServer(call, new ApiResponseHandler(activity, 15));
                break;
            case 3:
                this.activity.setProgressDialog("正在处理视频");
                break;
            default:
                this.activity.setProgressDialog("正在上传视频");
                break;
        }
    }
}
