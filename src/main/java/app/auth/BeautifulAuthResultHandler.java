/*
 * Receives the results of media pickers and background copy jobs for the beautiful-auth activity,
 * with the mode given at construction choosing the behavior. As an ActivityResultCallback, modes 2
 * and 3 pass picked uris to processPickedUris, mode 4 builds a thumbnail for each picked video,
 * and other modes thumbnail the video at activity.videoPath. As an Action1, mode 0 refreshes the
 * photo list and any other mode refreshes the cover list. Both paths change the activity's lists
 * and views directly, so call must be delivered on the main thread.
 */
package app.auth;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.activity.auth.BeautifulAuthActivity;
import com.dx.prilalia.view.ProgressView;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * One class serves two callback interfaces, and mode decides which branch runs. onActivityResult
 * handles modes 2, 3, 4 and default, while call handles mode 0 and default.
 */
public final class BeautifulAuthResultHandler implements Action1, ActivityResultCallback {
    public final int mode;
    public final BeautifulAuthActivity activity;

    public BeautifulAuthResultHandler(BeautifulAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object o) {
        BeautifulAuthActivity activity = this.activity;
        int mode = this.mode;
        int value;
        ActivityResult result = (ActivityResult) o;

        switch (mode) {
            case 2:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                // A cancelled or failed pick changes nothing.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    boolean fileCanRead = data.getBooleanExtra("file_can_read", false);
                    ArrayList<Uri> uriList = data.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    // The third argument separates the two pickers: mode 2 passes true and mode 3
                    // passes false for the same extras.
                    activity.processPickedUris(uriList, fileCanRead, true);
                }
                break;
            case 3:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    boolean fileCanRead = data.getBooleanExtra("file_can_read", false);
                    ArrayList<Uri> uriList = data.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    activity.processPickedUris(uriList, fileCanRead, false);
                }
                break;
            case 4:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Intent data = result.getData();
                    data.getBooleanExtra("file_can_read", false);
                    ArrayList<Uri> uriList = data.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                    // Each video adds one thumbnail path to activity.uriList and one MediaItem
                    // pairing the video uri with that path, so both lists grow in step and keep
                    // the same order.
                    for (Uri videoUri : uriList) {
                        activity.resolveUriPath(videoUri, videoUri.getScheme());
                        String[] columns = new String[]{"_id"};
                        // The cursor is expected to hold one row with an _id column;
                        // getColumnIndexOrThrow throws if the column is absent. A file uri gives
                        // no cursor, so its file is read.
                        Cursor cursor = activity.getContentResolver().query(videoUri, columns, null, null, null);
                        Bitmap thumbBitmap;
                        if (cursor != null) {
                            cursor.moveToFirst();
                            long videoId = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                            cursor.close();
                            // A content uri resolves to a MediaStore id, and the thumbnail is
                            // fetched by that id with kind 1 (MediaStore MINI_KIND).
                            thumbBitmap = MediaStore.Video.Thumbnails.getThumbnail(activity.getContentResolver(), videoId, 1, null);
                        } else {
                            thumbBitmap = ThumbnailUtils.createVideoThumbnail(videoUri.getPath(), 1);
                        }
                        String thumbPath = BeautifulAuthActivity.saveBitmapAsPng(thumbBitmap);
                        activity.uriList.add(thumbPath);
                        activity.uploadItems.add(new MediaItem(videoUri, thumbPath));
                    }
                    // The adapter is rebuilt once after the loop rather than once per video.
                    // updateSubmitState then re-evaluates with the new items.
                    activity.setupUriAdapter();
                    activity.updateSubmitState();
                }
                break;
            default:
                value = BeautifulAuthActivity.DEFAULT_INDEX;
                if (result.getResultCode() == Activity.RESULT_OK) {
                    Bitmap thumb = ThumbnailUtils.createVideoThumbnail(activity.videoPath, 1);
                    String thumbPath = BeautifulAuthActivity.saveBitmapAsPng(thumb);
                    activity.uriList.add(thumbPath);
                    Uri uri = Uri.parse("file://" + activity.videoPath);
                    activity.uploadItems.add(new MediaItem(uri, thumbPath));
                    activity.setupUriAdapter();
                }
                break;
        }
    }

    @Override
    public final void call(Object o) {
        int mode = this.mode;
        String path = (String) o;
        switch (mode) {
            case 0:
                BeautifulAuthActivity activity = this.activity;
                // An empty list leaves the recycler at its current visibility; this method only
                // ever makes it visible, never hides it.
                if (activity.photoPaths.size() > 0) {
                    activity.binding.photoRecyclerView.setVisibility(View.VISIBLE);
                }
                activity.refreshPhotoAdapter();
                activity.binding.progressView.hideLoading();
                activity.updateSubmitState();
                break;
            default:
                BeautifulAuthActivity activity2 = this.activity;
                if (activity2.coverPaths.size() > 0) {
                    activity2.binding.coverRecyclerView.setVisibility(View.VISIBLE);
                }
                activity2.refreshCoverAdapter();
                activity2.binding.progressView.hideLoading();
                activity2.updateSubmitState();
                break;
        }
    }
}
