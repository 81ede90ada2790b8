/*
 * Handles taps in the album grid for an AlbumAdapter, with the mode fixed at construction choosing
 * the action. Mode 0, the camera cell, checks the camera permission and then asks for it, explains
 * through a dialog, or takes a photo. Mode 1 opens PhotoPreviewActivity at the tapped position
 * over the list currently shown. Any other mode toggles an item's selection, enforcing duration,
 * size, mixing and count limits, then refreshes the activity's send state and preview. The
 * activity is always reached through the adapter's navigationView target.
 */
package app.album;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;

import text.StringUtils;

import app.viewutil.TaggedWrapper;

import com.google.android.material.navigation.n_2;
import com.prilalia.app.R;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;
import com.dx.prilalia.util.TempDataUtil;

import toast.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;

import app.media.MediaItem;

import app.mime.MimeTypes;

public final class AlbumItemClickListener implements View.OnClickListener
{
    public final int mode;
    public final AlbumAdapter adapter;

    public AlbumItemClickListener(AlbumAdapter adapter, int mode)
    {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View view)
    {
        String msg;
        switch (this.mode)
        {
            case 0:
            {
                n_2 handler = adapter.navigationView;
                AlbumActivity activity = (AlbumActivity)handler.target;

                // Any result other than PERMISSION_GRANTED blocks the camera.
                if (activity.activity.checkSelfPermission("android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    // When a rationale is indicated, the permission is requested again directly.
                    // Otherwise a dialog appears whose confirm button, AlbumDialogClickListener
                    // kind 0, makes the same request through the handler.
                    if (activity.shouldShowRequestPermissionRationale("android.permission.CAMERA"))
                    {
                        AlbumActivity.requestCameraPermission(activity, 100);
                        return;
                    }

                    AlertDialog dialog = new AlertDialog.Builder(activity.activity)
                            .setMessage("您需要在设置里打开相机权限。")
                            .setPositiveButton("确认", new AlbumDialogClickListener(handler, 0))
                            .setNegativeButton("取消", null)
                            .create();

                    dialog.show();

                    return;
                }

                // Reached only once the camera permission is granted.
                AlbumActivity.takePhoto(activity);

            }
            break;
            case 1:
            {
                MediaItem info = (MediaItem)view.getTag();
                // The view carries the MediaItem as its default tag and the position under
                // R.id.sel_index, as AlbumAdapter sets them.
                Integer object_key = (Integer) view.getTag(R.id.sel_index);
                n_2 handler = this.adapter.navigationView;
                // Unboxing throws NullPointerException if the view carries no sel_index tag.
                int position = object_key;
                Intent jump = new Intent();
                AlbumActivity parent = (AlbumActivity)handler.target;
                jump.setClass(parent.activity, PhotoPreviewActivity.class);
                jump.putExtra("index", position);
                jump.putExtra("sendOrigin", parent.sendOrigin);
                // Unlike the preview opened by AlbumClickListener, maxselnum here is the
                // configured maxCount rather than the selection count, and video limits are passed
                // too.
                jump.putExtra("maxselnum", parent.maxCount);
                jump.putExtra("maxSelectedVideoNum", parent.maxVideoCount);
                jump.putExtra("isJudgeVideo", parent.judgeVideo);
                jump.putExtra("hasVideo", parent.hasVideo);
                if (!TextUtils.isEmpty(parent.toastMsg))
                    jump.putExtra("toastmsg", parent.toastMsg);
                if (!TextUtils.isEmpty(parent.sendStr))
                    jump.putExtra("sendstr", parent.sendStr);
                LinkedList list;
                // The list put in TempDataUtil is the one the position indexes into. In mixed mode
                // it is photos or videos according to folderViewEnabled. Otherwise it is the
                // folder stored under allPhotosLabel, or allItems when folderMap has no entry for
                // that label.
                if (parent.hasVideo && !parent.onlyVideo)
                    list = parent.folderViewEnabled? parent.allPhotos : parent.allVideos;
                else {
                    HashMap folderMap = parent.folderMap;
                    String folder = parent.allPhotosLabel;
                    boolean has = folderMap.get(folder) != null;
                    list = !has ? parent.allItems : (LinkedList)folderMap.get(folder);
                }
                TempDataUtil.instance().adapterList = list;
                ArrayList<String> selectors = new ArrayList<>();
                Iterator localIterator = parent.photoAdapter.getSelectedItems().iterator();
                while (localIterator.hasNext()) {
                    MediaItem info2 = (MediaItem)localIterator.next();
                    selectors.add(info2.path);
                }
                if (selectors.size() > 0)
                    jump.putStringArrayListExtra("selector_list", selectors);
                parent.startActivityForResult(jump, 0);
            }
            break;
            default:
            {
                int first = 0;
                // The tag is the adapter position, and subtracting the header count turns it into
                // an index in items, so with one header cell a tag of 5 selects items.get(4).
                int index = (Integer)view.getTag() - this.adapter.getHeaderCount();
                MediaItem item = (MediaItem)this.adapter.items.get(index);
                // A selected item is deselected by path: the loop removes the first entry in
                // selectedItems with an equal path and stops. If none matches, nothing changes.
                if ( this.adapter.isSelected( item ) )
                {
                    ArrayList select = this.adapter.selectedItems;
                    String path = item.path;

                    while (true)
                    {
                        if (first >= select.size())
                            break;

                        if (path.equals(
                                ((MediaItem) select.get(first)).path)) {
                            select.remove( first );
                            break;
                        }

                        ++first;
                    }
                }
                else
                {
                    // Videos longer than 15 minutes (900,000 ms) are refused: only a TaggedWrapper
                    // is constructed and the selection stays unchanged.
                    if(item.mimeType.contains("video")&&item.duration>15*60*1000L){
                        new TaggedWrapper(this.adapter.activity);
                        return;
                    }
                    // The value in lastClickTime is used as a byte limit, and 0 or less turns the
                    // check off. A limit of 20,000,000 is shown as 20 by integer division.
                    long maxSize =this.adapter.lastClickTime;
                    if(maxSize>0L&&item.size>maxSize){
                        ToastUtil.show("文件不能大于" +
                                maxSize/(1000*1000)+ "M！");
                        return;
                    }
                    // With hasPendingLoad set, selection is single: the tapped item replaces
                    // whatever was selected, and no count limits apply.
                    if ( this.adapter.hasPendingLoad )
                    {
                        this.adapter.selectedItems.clear();
                        this.adapter.selectedItems.add( item );
                    }
                    else
                    {
                        // video sum
                        int videoSum = 0;
                        // image sum
                        int imageSum = 0;
                        {
                            // Counts the selected items by the MIME type derived from each path,
                            // then adds the tapped item to its count, so the checks below judge
                            // the selection as it would be after adding. A type that is neither
                            // image nor video counts toward neither.
                            Iterator iter = this.adapter.selectedItems.iterator();
                            while (iter.hasNext())
                            {
                                MediaItem select = (MediaItem) iter.next();
                                String type = MimeTypes.getMimeType(select.path);
                                if (type.contains("image")) {
                                    ++imageSum;
                                }
                                else if ( type.contains( "video" ) )
                                {
                                    ++videoSum;
                                }
                            }
                        }

                        String path = item.path;
                        String type = MimeTypes.getMimeType(path);
                        if (type.contains("image")) {
                            ++imageSum;
                        }
                        else if ( type.contains( "video" ) )
                        {
                            ++videoSum;
                        }

                        // Checks run in order and the first failing one wins: mixed images and
                        // videos; more than one video when spanCount is Integer.MAX_VALUE; more
                        // images than spanCount; more videos than maxSelectCount. With spanCount 9
                        // and nine images selected, a tenth image makes imageSum 10 and is refused
                        // with a toast.
                        if ( videoSum > 0 && imageSum > 0 )
                        {
                            if ( type.contains( "image" ) )
                            {
                                msg = "请删除视频后选择照片";
                            }
                            else
                            {
                                msg = "请删除照片后选择视频";
                            }
                        }
                        else if ( videoSum > 1 &&  adapter.spanCount== Integer.MAX_VALUE )
                        {
                            msg = "视频只能选择一个";
                        }
                        else if( imageSum> this.adapter.spanCount)
                        {
                            msg = StringUtils.format(
                                    this.adapter.spanCount, "最多只能选择",
                                    "张图片");
                        }
                        else if( videoSum>
                                this.adapter.maxSelectCount)
                            msg =StringUtils.format( adapter.maxSelectCount,
                                    "最多只能选择",
                                    "个视频");
                        else
                            msg = null;
                        if ( msg != null )
                        {
                            ToastUtil.show( msg );
                            return;
                        }
                        // The item is added only when no check produced a message.
                        this.adapter.selectedItems.add( item );
                    }
                }

                // Runs after both deselection and selection, so the send control and preview
                // reflect the new selectedItems; refused taps return earlier and skip it.
                AlbumActivity activity = (AlbumActivity)this.adapter.navigationView.target;
                activity.updateSendState( activity.photoAdapter.getSelectedItems() );
                activity.updatePreview();
            }
        }
    }
}
