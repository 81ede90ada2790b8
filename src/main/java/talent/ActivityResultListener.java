/*
 * Turns each launcher's result into changes on the activity's media lists and voice or title
 * fields. Each branch refreshes the matching list or panel and calls updateSubmitState last, so
 * the submit state reflects the new data. Picked images go through an Rx chain that the activity's
 * subscriptions hold; videos, picked or recorded, share addVideo.
 */
package talent;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.dx.prilalia.activity.talent.ApplyTalentActivity;

import java.io.File;
import java.util.ArrayList;

import app.talent.VideoEntry;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * ApplyTalentActivity's launcher results; kind picks the launcher: 1 picked images (copied and
 * compressed off the main thread), 2 picked videos, 3 a recorded video (at videoPath), 4 the
 * recorded voice, 5 the edited description. A result other than OK changes nothing.
 */
public final class ActivityResultListener implements ActivityResultCallback<ActivityResult> {
    public final int kind;
    public final ApplyTalentActivity activity;

    public ActivityResultListener(ApplyTalentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        ApplyTalentActivity thiz = activity;
        Intent data = result.getData();
        // The result code is checked before kind, so a cancelled launcher of any kind returns
        // here.
        if (result.getResultCode() != Activity.RESULT_OK) {
            return;
        }
        switch (kind) {
            case 1: {
                // Kinds 1, 2, 4 and the default read the returned intent; kind 3 does not, since
                // it reads the recording from videoPath.
                if (data == null) {
                    return;
                }
                ArrayList uris = data.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                if (uris == null) {
                    return;
                }
                // Copying runs on an io thread; the list refreshes then run on the main thread
                // once the copied images are ready.
                thiz.subscriptions.add(Observable.just(uris)
                        .flatMap(list -> ApplyTalentActivity.copySelectedImages(thiz, list))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(done -> {
                            thiz.binding.speedPanel.setVisibility(View.VISIBLE);
                            thiz.refreshImageList();
                            thiz.updateImageTitle();
                            thiz.updateSubmitState();
                        }));
                return;
            }
            case 2: {
                if (data == null) {
                    return;
                }
                ArrayList<Uri> uris = data.getParcelableArrayListExtra("android.intent.extra.RETURN_RESULT");
                if (uris == null) {
                    return;
                }
                // Every picked video gets its cover before the list is refreshed once for the
                // whole batch.
                for (Uri uri : uris) {
                    addVideo(thiz, uri);
                }
                thiz.refreshVideoList();
                thiz.updateSubmitState();
                return;
            }
            case 3:
                // A file URI is built from videoPath, so the recorded video enters the same lists
                // as picked ones.
                addVideo(thiz, Uri.fromFile(new File(thiz.videoPath)));
                thiz.refreshVideoList();
                thiz.updateSubmitState();
                return;
            case 4:
                if (data == null) {
                    return;
                }
                // A new recording replaces the uploaded one, so it is uploaded again on submit.
                thiz.voicePath = data.getStringExtra("outputFile");
                // Falls back to 0 when the recorder returns no duration.
                thiz.voiceTime = data.getIntExtra("audioTime", 0);
                thiz.voiceUrl = null;
                // Shows the recorded voice panel in place of the poster; a duration of 12 displays
                // as "12s".
                thiz.binding.posterImage.setVisibility(View.GONE);
                ((RelativeLayout) thiz.binding.chapterPanel).setVisibility(View.VISIBLE);
                ((TextView) thiz.binding.subtitlePanel).setText(thiz.voiceTime + "s");
                thiz.updateSubmitState();
                return;
            default:
                // Kind 5 and any other unlisted kind end here and set the title text from the
                // editor's result.
                if (data == null) {
                    return;
                }
                thiz.binding.titleText.setText(data.getStringExtra("edit_info"));
                thiz.updateSubmitState();
        }
    }

    /** The video's first frame is saved as its cover (VideoEntry.path), uploaded after the video. */
    private static void addVideo(ApplyTalentActivity thiz, Uri uri) {
        // Stays null when no frame comes back or the retriever throws, and the video is then still
        // added with no cover.
        String thumbPath = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(thiz, uri);
            Bitmap frame = retriever.getFrameAtTime(0);
            if (frame != null) {
                thumbPath = ApplyTalentActivity.saveBitmap(frame);
            }
        } catch (RuntimeException e) {
            // Only runtime errors from reading the video are logged; the video is added anyway.
            thiz.log_w("no video frame: " + e.getMessage());
        } finally {
            try {
                // Release runs in finally, and its own errors are ignored so they cannot stop the
                // video being added.
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        // Both lists grow together here, so a URI and its entry share the same position.
        thiz.videoUris.add(uri);
        thiz.videoItems.add(new VideoEntry(uri, thumbPath));
    }
}
