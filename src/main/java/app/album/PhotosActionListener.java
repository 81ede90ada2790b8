/*
 * Runs one of five picker-screen button actions on a PhotosActivity, chosen by action. Action 0
 * returns the selected files' uris plus a readability flag as the result. Action 1 posts a close
 * event on TagBus and finishes, and action 2 slides the popup into place over 200 ms. Action 3
 * toggles the send-original flag and its label, and any other value opens PhotoPreviewActivity
 * over only the selected items. The slide relies on host.animating, which PhotosAnimatorListener
 * clears when the animation ends or is cancelled, so taps during a run are ignored.
 */
package app.album;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.bus.TagBus;

import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.TempDataUtil;

import toast.ToastUtil;

import java.io.File;
import java.util.ArrayList;

import app.media.MediaItem;

/**
 * 相册页按钮点击行为。
 * <p>action 取值：
 * <ul>
 *   <li>0 确认携带选中文件回传</li>
 *   <li>1 发送关闭事件并退出</li>
 *   <li>2 展开浮层（动画进行中不重复触发）</li>
 *   <li>3 切换原图</li>
 *   <li>其他 进入预览界面</li>
 * </ul>
 */
public final class PhotosActionListener implements View.OnClickListener {

    public final int action;
    public final PhotosActivity activity;

    public PhotosActionListener(PhotosActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        PhotosActivity host = activity;
        switch (action) {
            case 0:
                // Any selected item larger than maxFileSize aborts with a toast before a result is
                // set. The toast divides by 1000000, so 20000000 shows as 20.
                ArrayList fileUris = new ArrayList();
                boolean allFilesReadable = true;
                for (MediaItem selectedItem : (ArrayList<MediaItem>) activity.adapter.getSelectedItems()) {
                    if (selectedItem.size > host.maxFileSize) {
                        ToastUtil.show("文件不能大于" + (host.maxFileSize / 1000000L) + "！");
                        return;
                    }
                    fileUris.add(selectedItem.uri);
                    // The flag becomes false as soon as one path cannot be read; later paths are
                    // not checked.
                    if (allFilesReadable && !new File(selectedItem.path).canRead()) {
                        allFilesReadable = false;
                    }
                }
                Intent resultIntent = new Intent();
                // The uri list goes under the standard return-result key, and the readability flag
                // goes alongside it.
                resultIntent.putExtra("android.intent.extra.RETURN_RESULT", fileUris);
                resultIntent.putExtra("file_can_read", allFilesReadable);
                host.setResult(Activity.RESULT_OK, resultIntent);
                host.finish();
                // The exit transition is set right after finish so it applies to this activity's
                // close.
                host.overridePendingTransition(2130772029, 2130771991);
                return;
            case 1:
                // The close event is posted before finishing so subscribers hear it while this
                // activity still exists.
                TagBus.getInstance().post("", "event_close_photo_activity");
                host.finish();
                host.overridePendingTransition(2130772029, 2130771991);
                return;
            case 2:
                // Ignores repeated taps while a slide is running; PhotosAnimatorListener clears
                // the flag.
                if (!host.animating) {
                    host.animating = true;
                    // Animates translationY from popupHeight down to 0, moving the popup up into
                    // place. Listener kind 0 makes the popup visible when the animation starts.
                    host.slideAnimator = ValueAnimator.ofInt(host.popupHeight, 0);
                    host.slideAnimator.setDuration(200L);
                    host.slideAnimator.setRepeatCount(0);
                    host.slideAnimator.setInterpolator(new LinearInterpolator());
                    host.slideAnimator.addUpdateListener(new PhotosAnimUpdateListener(host,0));
                    host.slideAnimator.addListener(new PhotosAnimatorListener(host,0));
                    host.slideAnimator.start();
                }
                return;
            case 3:
                // The branch tests the old value: turning the option on sets the checked look and
                // size label.
                boolean sendOrigin = host.sendOrigin;
                host.sendOrigin = !sendOrigin;
                if (!sendOrigin) {
                    host.checkIcon.setImageResource(2131232163);
                    host.originalLabel.setTextColor(-13777735);
                    // The label shows the total size of the current selection when it is above
                    // zero, and the plain label otherwise.
                    long selectedSize = 0L;
                    if (host.adapter != null && host.adapter.getSelectedItems().size() > 0) {
                        for (MediaItem selectedItem : (ArrayList<MediaItem>) activity.adapter.getSelectedItems()) {
                            selectedSize += selectedItem.size;
                        }
                    }
                    if (selectedSize > 0L) {
                        String formattedSize = AppUtils.formatFileSize(selectedSize);
                        host.originalLabel.setText("原图(共" + formattedSize + ")");
                    } else {
                        host.originalLabel.setText("原图");
                    }
                } else {
                    // Turning the option off restores the unchecked icon, a grey colour and a
                    // string-resource label.
                    host.checkIcon.setImageResource(2131232162);
                    host.originalLabel.setTextColor(-6710887);
                    host.originalLabel.setText(2131886714);
                }
                return;
            default:
                Intent previewIntent = new Intent();
                previewIntent.setClass(host.hostActivity, PhotoPreviewActivity.class);
                // Preview opens at the first selected item. maxselnum is the current selection
                // count, unlike the thumbnail path, which passes maxSelectNum.
                previewIntent.putExtra("index", 0);
                previewIntent.putExtra("sendOrigin", host.sendOrigin);
                previewIntent.putExtra("maxselnum", host.adapter.getSelectedItems().size());
                previewIntent.putExtra("hasVideo", host.hasVideo);
                if (!TextUtils.isEmpty(host.toastMessage)) {
                    previewIntent.putExtra("toastmsg", host.toastMessage);
                }
                if (!TextUtils.isEmpty(host.sendText)) {
                    previewIntent.putExtra("sendstr", host.sendText);
                }
                // Only the selected items go to the preview through TempDataUtil, so the preview
                // pages through the selection alone.
                TempDataUtil.instance().adapterList = host.adapter.getSelectedItems();
                ArrayList selectedPaths = new ArrayList();
                for (MediaItem selectedItem : (ArrayList<MediaItem>) host.adapter.getSelectedItems()) {
                    selectedPaths.add(selectedItem.path);
                }
                if (selectedPaths.size() > 0) {
                    previewIntent.putStringArrayListExtra("selector_list", selectedPaths);
                }
                host.startActivityForResult(previewIntent, 0);
        }
    }
}
