/*
 * Handles the album screen's button clicks, with the mode fixed at construction choosing what a
 * click does. Every branch acts on the AlbumActivity it holds. The actions are: close the screen,
 * slide the folder panel in, or toggle original-size sending. They also include opening the
 * preview of the selection, returning the chosen items as the activity result, and switching the
 * grid between the photo and video lists. The preview and confirm branches pass data onward
 * through Intent extras, and the preview branch also uses the TempDataUtil singleton.
 */
package app.album;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.bus.TagBus;

import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;

import toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import app.media.MediaItem;

public final class AlbumClickListener implements View.OnClickListener
{
    public final int mode;
    public final AlbumActivity activity;

    public AlbumClickListener(AlbumActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view)
    {
        switch (this.mode)
        {
            case 0:
            {
                // Mode 0 posts a close event on TagBus before finishing, so other subscribers of
                // that tag can react; the transition override follows finish() so it applies to
                // this exit.
                TagBus.getInstance().post("", "event_close_photo_activity");
                AlbumActivity activity = this.activity;
                activity.finish();
                activity.overridePendingTransition(2130772029, 2130771991);
            }
            break;
            case 1: {
                AlbumActivity activity = this.activity;
                boolean open = activity.folderAnimating;
                // A click while folderAnimating is true does nothing, so a second tap cannot start
                // a competing animator; AlbumAnimatorListener clears the flag on end or cancel.
                if (!open) {
                    activity.folderAnimating = true;
                    // Runs linearly from folderPanelHeight to 0 in 200 ms. With a height of 600,
                    // the panel starts 600 px below its place and reaches it at the end; the mode
                    // 0 listeners apply each value and show the panel at start.
                    activity.folderAnimator = ValueAnimator.ofInt(new int[]{activity.folderPanelHeight, 0});
                    activity.folderAnimator.setDuration(200);
                    activity.folderAnimator.setRepeatCount(0);
                    activity.folderAnimator.setInterpolator(new LinearInterpolator());
                    activity.folderAnimator.addUpdateListener(new AlbumAnimatorUpdateListener(activity, 0));
                    activity.folderAnimator.addListener(new AlbumAnimatorListener(activity, 0));
                    activity.folderAnimator.start();
                    return;
                }
            }
            break;
            case 2: {
                AlbumActivity activity = this.activity;
                // Mode 2 flips sendOrigin and then redraws the icon, text colour and label to
                // match the new value.
                activity.sendOrigin = !activity.sendOrigin;
                if (activity.sendOrigin) {
                    activity.originalIcon.setImageResource(2131232163);
                    activity.originalText.setTextColor(-13777735);
                    AlbumAdapter adapter2 = activity.photoAdapter;
                    // Sums the byte sizes of all selected items. With items of 1,500,000 and
                    // 500,000 bytes the total is 2,000,000, which AppUtils.formatFileSize turns
                    // into the label. With no adapter or no selection the sum stays 0 and the
                    // plain label is set.
                    long size = 0;
                    if (adapter2 != null && adapter2.getSelectedItems().size() > 0) {
                        for (MediaItem media : (ArrayList<MediaItem>) activity.photoAdapter.getSelectedItems()) {
                            size += media.size;
                        }
                    }
                    if (size > 0) {
                        String fileSize = AppUtils.formatFileSize(size);
                        activity.originalText.setText("原图(共" + fileSize + ")");
                        return;
                    }
                    activity.originalText.setText("原图");
                } else {
                    activity.originalIcon.setImageResource(2131232162);
                    activity.originalText.setTextColor(-6710887);
                    activity.originalText.setText(2131886714);
                }
            }
            break;
            case 3:
            {
                // Mode 3 opens PhotoPreviewActivity at index 0 over the current selection only:
                // maxselnum is the selection count. The selected MediaItem list itself is shared
                // through TempDataUtil.adapterList, while the Intent carries just their paths.
                Intent jump = new Intent();
                AlbumActivity activity = this.activity;
                jump.setClass(activity.activity, PhotoPreviewActivity.class);
                jump.putExtra("index", 0);
                jump.putExtra("sendOrigin", activity.sendOrigin);
                jump.putExtra("maxselnum", activity.photoAdapter.getSelectedItems().size());
                jump.putExtra("hasVideo", activity.hasVideo);
                // toastMsg and sendStr are added only when non-empty, so the preview finds them
                // absent rather than empty.
                if (!TextUtils.isEmpty(activity.toastMsg))
                    jump.putExtra("toastmsg", activity.toastMsg);
                if (!TextUtils.isEmpty(activity.sendStr))
                    jump.putExtra("sendstr", activity.sendStr);
                TempDataUtil tempData = TempDataUtil.instance();
                AlbumAdapter adapter1 = activity.photoAdapter;
                tempData.adapterList = adapter1.getSelectedItems();
                ArrayList<String> selectors = new ArrayList<String>();
                Iterator localIterator = activity.photoAdapter.getSelectedItems().iterator();
                while (localIterator.hasNext()) {
                    MediaItem item = (MediaItem) localIterator.next();
                    selectors.add(item.path);
                }
                // selector_list is added only when the selection has at least one path.
                if (selectors.size() > 0) {
                    jump.putStringArrayListExtra("selector_list", selectors);
                }
                // Request code 0 routes the preview's result back to this activity's
                // onActivityResult.
                activity.startActivityForResult(jump, 0);
                return;
            }
            case 4:
            {

                // Mode 4 confirms the choice: it copies previewAdapter.items, checks each item
                // against maxFileSize, collects their uris and returns them with RESULT_OK.
                ArrayList uriList = new ArrayList<>();
                AlbumActivity activity4 = this.activity;
                ArrayList<MediaItem> medias = new ArrayList<>((ArrayList<MediaItem>) activity4.
                        previewAdapter.items);

                boolean canRead = true;
                for (MediaItem info : medias)
                {
                    // The first item over maxFileSize aborts the whole confirm with a toast and no
                    // result. The toast shows the limit divided by 1,000,000 with integer
                    // division, so 25,000,000 shows as 25 and 2,500,000 as 2.
                    if (info.size > activity4.maxFileSize)
                    {
                        ToastUtil.show("文件不能大于" + activity4.
                                maxFileSize / 1000000L + "！");
                        return;
                    }
                    uriList.add(info.uri);
                    // Readability is checked only until one path fails. After that canRead stays
                    // false, no further files are probed, and the flag is returned as
                    // file_can_read.
                    if (canRead)
                    {
                        if (!new File(info.path).canRead())
                        {
                            canRead = false;
                        }
                    }
                }
                Intent intent = new Intent();
                intent.putExtra("android.intent.extra.RETURN_RESULT", uriList);
                intent.putExtra("file_can_read", canRead);
                activity4.setResult(Activity.RESULT_OK, intent);
                activity4.finish();
                activity4.overridePendingTransition(2130772029, 2130771991);
            }
            break;
            case 5: {
                AlbumActivity activity = this.activity;
                // Mode 5 shows the photo list and any other mode the video list. folderViewEnabled
                // records which one is shown, and AlbumItemClickListener reads it to choose the
                // list it hands to the preview.
                activity.folderViewEnabled = true;
                activity.setTabSelected(true);
                AlbumAdapter adapter = activity.photoAdapter;
                LinkedList list = activity.allPhotos;
                // The adapter's items list is replaced in place: it is cleared, then refilled from
                // allPhotos, and notifyDataSetChanged redraws the whole grid.
                if (adapter.items.size() > 0) {
                    adapter.items.clear();
                }
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }
            break;
            default:
            {
                AlbumActivity activity = this.activity;
                activity.folderViewEnabled = false;
                activity.setTabSelected(false);
                AlbumAdapter adapter = activity.photoAdapter;
                LinkedList list = activity.allVideos;
                if (adapter.items.size() > 0) {
                    adapter.items.clear();
                }
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }
        }
    }
}
