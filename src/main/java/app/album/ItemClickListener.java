/*
 * Handles taps in the PhotoAdapter grid, with the kind of tap chosen by kind: 0 for the camera
 * cell, 1 for a thumbnail and any other value for the select button. The PhotosActivity is reached
 * through adapter.pickerHost.target. Thumbnail taps hand a list to TempDataUtil and start
 * PhotoPreviewActivity with request code 0. Select taps toggle the item in adapter.selectedItems
 * after length, size, type-mix and count checks, then let the activity refresh its buttons. Both
 * media kinds depend on tags set by PhotoAdapter.bindItem: the item and list index on the
 * thumbnail, and the adapter position on the select button.
 */
package app.album;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import app.device.MultiHandler;
import app.viewutil.TaggedWrapper;

import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;
import com.dx.prilalia.util.TempDataUtil;

import toast.ToastUtil;

import text.StringUtils;

import app.media.MediaItem;

import app.mime.MimeTypes;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Set;

/**
 * 相册 Adapter 点击行为。
 * <p>kind 取值：
 * <ul>
 *   <li>0 拍照入口（相机权限校验后启动拍照）</li>
 *   <li>1 缩略图点击：跳入 PhotoPreviewActivity</li>
 *   <li>其他 勾选按钮点击：更新选中集合/时长、大小与数量校验</li>
 * </ul>
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int kind;
    public final PhotoAdapter adapter;

    public ItemClickListener(PhotoAdapter adapter, int kind) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0: {
                MultiHandler handler = adapter.pickerHost;
                PhotosActivity host = (PhotosActivity) handler.target;
                // Without the permission, either a settings dialog
                // appears or the permission is requested with code 100, and capture does not start
                // on this tap.
                if (host.hostActivity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    // The choice between the two outcomes follows
                    // shouldShowRequestPermissionRationale: false opens a dialog pointing to
                    // settings, and true requests the permission again.
                    if (!host.shouldShowRequestPermissionRationale("android.permission.CAMERA")) {
                        new AlertDialog.Builder(host.hostActivity).setMessage("您需要在设置里打开相机权限。").setPositiveButton("确认", new AlbumDialogClickListener(handler,2)).setNegativeButton("取消", null).create().show();
                        return;
                    } else {
                        PhotosActivity.requestCamera(host, 100);
                        return;
                    }
                }
                // With the permission already granted, capture starts on this tap.
                PhotosActivity.startImageCapture(host);
                return;
            }
            case 1: {
                // Both tags come from bindItem; the index is the items index, with the camera cell
                // already removed.
                MediaItem item = (MediaItem) view.getTag();
                int index = (Integer) view.getTag(2131298270);
                MultiHandler handler = adapter.pickerHost;
                Intent previewIntent = new Intent();
                PhotosActivity activity = (PhotosActivity) handler.target;
                previewIntent.setClass(activity.hostActivity, PhotoPreviewActivity.class);
                previewIntent.putExtra("index", index);
                previewIntent.putExtra("sendOrigin", activity.sendOrigin);
                previewIntent.putExtra("maxselnum", activity.maxSelectNum);
                previewIntent.putExtra("isJudgeVideo", activity.isJudgeVideo);
                previewIntent.putExtra("hasVideo", activity.hasVideo);
                if (!TextUtils.isEmpty(activity.toastMessage)) {
                    previewIntent.putExtra("toastmsg", activity.toastMessage);
                }
                if (!TextUtils.isEmpty(activity.sendText)) {
                    previewIntent.putExtra("sendstr", activity.sendText);
                }
                HashMap folderMap = activity.folderMap;
                String allPhotosName = activity.allPhotosName;
                // The preview list is the folder-map entry for allPhotosName, falling back to
                // activity.allItems. It travels through the TempDataUtil singleton, so it must be
                // set before the activity starts.
                LinkedList previewList = folderMap.get(allPhotosName) == null ? activity.allItems : (LinkedList) folderMap.get(allPhotosName);
                TempDataUtil.instance().adapterList = previewList;
                ArrayList selectedPaths = new ArrayList();
                for (MediaItem selectedItem : (ArrayList<MediaItem>) activity.adapter.getSelectedItems()) {
                    selectedPaths.add(selectedItem.path);
                }
                // The extra is added only when something is selected, so a receiver with no
                // selection finds no "selector_list" key.
                if (selectedPaths.size() > 0) {
                    previewIntent.putStringArrayListExtra("selector_list", selectedPaths);
                }
                activity.startActivityForResult(previewIntent, 0);
                return;
            }
            default: {
                // The tag holds the adapter position: with the camera shown, tag 3 reads items
                // index 2.
                int position = (Integer) view.getTag();
                PhotoAdapter adapter = this.adapter;
                int realPosition = position - adapter.getHeaderCount();
                MediaItem item = (MediaItem) adapter.items.get(realPosition);
                // Deselecting runs none of the checks and goes straight to the button update.
                if (adapter.selectedItems.get(item.path) != null) {
                    adapter.selectedItems.remove(item.path);
                } else {
                    String errorMessage = null;
                    // Videos longer than 900000 ms (15 minutes) are not selected; a TaggedWrapper
                    // is created for the activity and the tap ends.
                    if (item.mimeType.contains("video") && item.duration > 900000) {
                        new TaggedWrapper(adapter.activity);
                        return;
                    }
                    // lastClickTime serves here as a byte limit, and 0 or less disables it. The
                    // toast shows the limit divided by 1000000, rounded down, so 25500000 reads as
                    // 25.
                    long maxLimit = adapter.lastClickTime;
                    if (maxLimit > 0 && item.size > maxLimit) {
                        ToastUtil.show("文件不能大于" + (maxLimit / 1000000) + "M！");
                        return;
                    }
                    // Single-select mode clears the map first, so the new item replaces any
                    // earlier choice.
                    if (adapter.singleSelect) {
                        adapter.selectedItems.clear();
                        adapter.selectedItems.put(item.path, item);
                    } else {
                        String selectedPath = item.path;
                        int selectedImageCount = 0;
                        int selectedVideoCount = 0;
                        // Counts images and videos among the selected paths by MimeTypes, then
                        // adds the clicked item. Paths that are neither type count toward nothing.
                        for (String selectedPathKey : (Set<String>) adapter.selectedItems.keySet()) {
                            String selectedMimeType = MimeTypes.getMimeType(selectedPathKey);
                            if (selectedMimeType.contains("image")) {
                                selectedImageCount++;
                            } else if (selectedMimeType.contains("video")) {
                                selectedVideoCount++;
                            }
                        }
                        String clickedMimeType = MimeTypes.getMimeType(selectedPath);
                        if (clickedMimeType.contains("image")) {
                            selectedImageCount++;
                        } else if (clickedMimeType.contains("video")) {
                            selectedVideoCount++;
                        }
                        int maxCount = adapter.maxCount;
                        // Images and videos cannot be mixed. With one video selected, clicking an
                        // image gives one of each and is refused, with a message chosen by the
                        // clicked type.
                        boolean imageExceedsOnly = selectedVideoCount > 0 && selectedImageCount > 0;
                        if (imageExceedsOnly) {
                            errorMessage = clickedMimeType.contains("image") ? "请删除视频后选择照片" : "请删除照片后选择视频";
                        } else if (selectedVideoCount > 1 && maxCount == Integer.MAX_VALUE) {
                            errorMessage = "视频只能选择一个";
                        } else if (selectedImageCount > maxCount) {
                            errorMessage = StringUtils.format(maxCount, "最多只能选择", "张图片");
                        } else if (selectedVideoCount > maxCount) {
                            errorMessage = StringUtils.format(maxCount, "最多只能选择", "个视频");
                        }
                        if (errorMessage != null) {
                            ToastUtil.show(errorMessage);
                            return;
                        }
                        // LinkedHashMap keeps insertion order, so getSelectedItems returns items
                        // in the order they were tapped.
                        adapter.selectedItems.put(item.path, item);
                    }
                }
                PhotosActivity activity = (PhotosActivity) adapter.pickerHost.target;
                activity.updateButtons(activity.adapter.getSelectedItems());
            }
        }
    }
}
