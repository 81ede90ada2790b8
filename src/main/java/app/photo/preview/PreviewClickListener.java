/*
 * Handles clicks on the photo preview screen, with the branch fixed by the action code given at
 * construction. Action 0 returns the result, 1 finishes with the current selection, and 2 toggles
 * selection of the shown item. Any other value opens the item at lastIndex in an external viewer.
 * The selection branch reads and changes the activity's images list, selectedPaths, currentIndex
 * and lastIndex. It then refreshes the confirm button, the original-size label and the preview
 * badge.
 */
package app.photo.preview;

import text.StringUtils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;

import app.viewutil.TaggedWrapper;

import toast.ToastUtil;

import app.media.MediaItem;

import app.mime.MimeTypes;

import java.io.File;

public final class PreviewClickListener implements View.OnClickListener {

    /**
     * Set once in the constructor; it picks which switch branch onClick runs.
     */
    public final int action;
    public final PhotoPreviewActivity activity;

    public PreviewClickListener(PhotoPreviewActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        PhotoPreviewActivity preview = this.activity;


        switch (action) {
            case 0:


                preview.returnResult();


                break;
            case 1:

                PhotoPreviewActivity.finishWithSelection(preview);
                break;
            case 2:     // 2 select


                int i;
                boolean alreadySelected;


                // In take-picture mode the current item is appended and the screen finishes at
                // once, without any type or count checks.
                if (preview.takePicture) {
                    preview.selectedPaths.add(((MediaItem) preview.images.get(preview.currentIndex)).path);
                    PhotoPreviewActivity.finishWithSelection(preview);

                } else {


                    // A visible selection-index label marks the item as already selected. The
                    // click is then a deselect, and the validation below is skipped.
                    boolean isCancelOP = preview.selectIndexText.getVisibility() == View.VISIBLE;

                    if (!isCancelOP) {
                        // 超过15分钟的视频不能选择
                        if (((MediaItem) preview.images.get(preview.lastIndex)).mimeType.contains("video")
                                && (((MediaItem) preview.images.get(preview.lastIndex)).duration > 15 * 60 * 1000)) {

                            TaggedWrapper dialogUtil = new TaggedWrapper(preview.activity);

                            // Returning here ends the click without changing the selection or
                            // refreshing the views.
                            return;
                        }
                        String theUrl = ((MediaItem) preview.images.get(preview.currentIndex)).path;

                        // Counts the already selected paths by MIME type; a path that is neither
                        // image nor video adds to neither count. For example, two selected images
                        // give photoCount 2 and videoCount 0.
                        int photoCount = 0;
                        int videoCount = 0;
                        int j = 0;
                        for (int k = preview.selectedPaths.size(); j < k; j++) {
                            String firstUrl = (String) preview.selectedPaths.get(j);
                            String mimeType = MimeTypes.getMimeType(firstUrl);
                            if (mimeType.contains("image"))
                                photoCount++;
                            else if (mimeType.contains("video")) {
                                videoCount++;
                            }

                        }
                        String s;
                        String toastMessage;
                        // The candidate item is counted as if it were already added, so the limits
                        // below test the selection as it would be after the click.
                        String mType = MimeTypes.getMimeType(theUrl);
                        if (mType.contains("image"))
                            photoCount++;
                        else if (mType.contains("video")) {
                            videoCount++;

                        }

                        // Rules are checked in this order: mixed images and videos, then more than
                        // one video, then more images than maxSelectCount. The first rule that
                        // matches picks the toast text, and null means the add is allowed.
                        // Example: with maxSelectCount 9, nine selected images plus one more image
                        // give photoCount 10 > 9, so the count message is shown. In the mixed case
                        // the text depends on whether the candidate is an image or a video.
                        if (videoCount > 0 && photoCount > 0) {
                            if (mType.contains("image"))
                                s = "\u8bf7\u5220\u9664\u89c6\u9891\u540e\u9009\u62e9\u7167\u7247";
                            else
                                s = "\u8bf7\u5220\u9664\u7167\u7247\u540e\u9009\u62e9\u89c6\u9891";

                        } else if (videoCount > 1) {
                            s = "\u89c6\u9891\u53ea\u80fd\u9009\u62e9\u4e00\u4e2a";
                        } else {
                            if (photoCount > preview.maxSelectCount) {
                                StringBuilder param = new StringBuilder("\u6700\u591a\u53ea\u80fd\u9009\u62e9");
                                s = StringUtils.appendCount(preview.maxSelectCount, "\u5f20\u56fe\u7247", param);
                            } else
                                s = null;
                        }

                        toastMessage = s;
                        if (toastMessage != null) {

                            ToastUtil.show(toastMessage);
                            // Leaves the switch without recording a select time or touching
                            // selectedPaths.
                            break;
                        }
                    }


                    ((MediaItem) preview.images.get(preview.currentIndex)).selectTime = System.currentTimeMillis();

                    // Linear search by path. On a match, i stays at the matching position, which
                    // the deselect branch passes to remove(i).
                    alreadySelected = false;
                    String mCurrentPath = ((MediaItem) preview.images.get(preview.currentIndex)).path;
                    for (i = 0; i < preview.selectedPaths.size(); i++) {
                        if (preview.selectedPaths.get(i).equals(mCurrentPath)) {
                            alreadySelected = true;
                            break;
                        }
                    }
                    // Adds only when the path is absent, so no duplicates are created. Removes
                    // only when it is present, so a label state that disagrees with the list
                    // leaves the list unchanged.
                    if (!isCancelOP) {
                        if (!alreadySelected) {
                            preview.selectedPaths.add(mCurrentPath);
                        }
                    } else {
                        if (alreadySelected) {
                            preview.selectedPaths.remove(i);
                        }
                    }
                    // The three views are refreshed after every add or deselect that passed
                    // validation, even when the list itself did not change.
                    preview.updateConfirmButton();
                    preview.updateOriginalSizeLabel();
                    preview.updatePreviewBadge();


                }


                break;


            default:      //用外部应用打开


                try {
                    // Uses lastIndex rather than currentIndex. The intent carries a file URI and
                    // the type from MimeTypes, and FLAG_ACTIVITY_NEW_TASK is set so the viewer
                    // opens in its own task.
                    String path = ((MediaItem) preview.images.get(preview.lastIndex)).path;
                    File file = new File(path);
                    Intent intent = new Intent();
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setAction(Intent.ACTION_VIEW);
                    String type = MimeTypes.getMimeType(path);
                    intent.setDataAndType(Uri.fromFile(file), type);
                    preview.activity.startActivity(intent);

                    Intent.createChooser(intent,
                            "\u8bf7\u9009\u62e9\u5bf9\u5e94\u7684\u8f6f\u4ef6\u6253\u5f00\u8be5\u9644\u4ef6\uff01");
                } catch (ActivityNotFoundException e) {
                    // When no installed activity can handle the intent, a short toast is shown
                    // instead of letting the exception escape the click handler.
                    Toast.makeText(preview.activity, "\u6587\u4ef6\u9519\u8bef", Toast.LENGTH_SHORT).show();
                }

                break;


        }

    }


}
