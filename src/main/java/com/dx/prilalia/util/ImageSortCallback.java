/*
 * Handles drag-and-drop and swipes for RecyclerView lists, with behavior chosen by a mode fixed at
 * construction. Mode 0 acts on an EditInfoHolder's activity avatar list: long-press drags reorder
 * avatars under several guards, and swipes remove them. The no-argument constructor leaves target
 * null, so target must be set to an EditInfoHolder before any callback runs. Mode 1 acts on an
 * AlbumActivity: drags reorder the preview adapter's items and then push the new path order into
 * the photo adapter's selection. Each move changes the backing list first and then notifies the
 * adapter, which keeps the two in step.
 */
package com.dx.prilalia.util;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.MixedItemAdapter;

import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.EditInfoHolder;
import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.model.EditAvatar;

import java.util.ArrayList;
import java.util.Collections;

import app.media.MediaItem;

// mode == 0: 用于编辑资料页的头像排序
// mode == 1: 用于image selection

public final class ImageSortCallback extends ItemTouchHelper.Callback {
    /**
     * The screen the callbacks act on: an EditInfoHolder in mode 0, an AlbumActivity in mode 1.
     */
    public Object target;
    /**
     * Set only by the constructors; every callback switches on it.
     */
    public final int mode;

    public ImageSortCallback() {
        super();
        mode = 0;
    }

    public ImageSortCallback(AlbumActivity activity) {
        super();
        mode = 1;
        target = activity;
    }

    private void resetDragState(RecyclerView.ViewHolder viewHolder) {}

    /**
     * Called while a dragged item passes over another. Returning false leaves the list unchanged.
     */
    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder sourceViewHolder, RecyclerView.ViewHolder targetViewHolder) {
        switch (mode) {
            case 0: { //用于编辑资料页的头像排序
                EditInfoActivity activity = ((EditInfoHolder) target).activity;
                // Reordering is refused when the avatar list is reported null or empty, or when
                // any avatar has check status 2 or type 0.
                if (!activity.isListNull(activity.avatars)) {
                    for (EditAvatar ad : activity.avatars) {
                        if (ad.getCheckStatus() == 2 || ad.getType() == 0) {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
                // 获得被拖拽的item的position
                int fromPosition = sourceViewHolder.getAdapterPosition();
                // 获得拖拽到的目标item的position
                int toPosition = targetViewHolder.getAdapterPosition();
                // With fewer than 9 avatars, the adapter position equal to the avatar count lies
                // past the last avatar. That position can neither be dragged nor be a drop target.
                // At 9 or more avatars this check is skipped.
                int num = activity.avatars.size();
                if (num < 9) {
                    if (fromPosition == num || toPosition == num) {
                        return false;
                    }
                }
                // Adjacent swaps carry the dragged item to its target and shift the items in
                // between by one. E.g. moving from 1 to 4 swaps 1-2, 2-3 and 3-4, so the old items
                // 2 to 4 end up at 1 to 3.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        // 向右滑动，需要将item逐个置换
                        Collections.swap(activity.avatars, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        // 向左滑动，需要将item逐个置换
                        Collections.swap(activity.avatars, i, i - 1);
                    }
                }
                // The adapter is told of the move only after the list matches it, so rebinding
                // reads the new order.
                activity.photoAdapter.notifyItemMoved(sourceViewHolder.getAdapterPosition(), targetViewHolder.getAdapterPosition());
                return true;
            }
            // Mode 1 has no guards: any drag within the preview items reorders them.
            default: { //用于image selection
                // 获得被拖拽的item的position
                final int fromPosition = sourceViewHolder.getAdapterPosition();
                // 获得拖拽到的目标item的position
                final int toPosition = targetViewHolder.getAdapterPosition();

                final AlbumActivity activity = (AlbumActivity) target;
                final MixedItemAdapter adapter = activity.previewAdapter;
                // The adapter's own items list is reordered in place, so the adapter sees the new
                // order without any copy.
                final ArrayList<MediaItem> list = (ArrayList<MediaItem>) adapter.items;
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(list, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(list, i, i - 1);
                    }
                }
                adapter.notifyItemMoved(fromPosition, toPosition);

                // After the move, the photo adapter's selected paths are replaced with the preview
                // items' paths in their new order, and the whole photo list is rebound.
                if (activity.photoAdapter != null && activity.previewAdapter != null) {
                    final ArrayList<MediaItem> dataList = new ArrayList<>((ArrayList<MediaItem>) activity.previewAdapter.items);
                    final ArrayList<String> paths = new ArrayList<>();
                    for (MediaItem itemData : dataList) paths.add(itemData.path);
                    activity.photoAdapter.setSelectedPaths(paths);
                    activity.photoAdapter.notifyDataSetChanged();
                }
                return true;
            }
        }
    }

    /**
     * Removes the swiped avatar from the list and the adapter. Mode 0 enables swipes only for
     * LinearLayoutManager layouts, and mode 1 returns no swipe flags.
     */
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        switch (mode) {
            case 0: { //用于编辑资料页的头像排序
                EditInfoActivity activity = ((EditInfoHolder) target).activity;
                if (activity.avatars != null) {
                    activity.avatars.remove(viewHolder.getAdapterPosition());
                    activity.photoAdapter.notifyItemRemoved(viewHolder.getAdapterPosition());
                }
                break;
            }
            default: {
            }
        }
    }

    /**
     * Long-press starts a drag only in mode 0. In mode 1 a drag starts only through an explicit
     * ItemTouchHelper.startDrag call.
     */
    @Override
    public boolean isLongPressDragEnabled() {
        switch (mode) {
            case 0: { //用于编辑资料页的头像排序
                return mode == 0;
            }
            default: {
                return false;
            }
        }
    }

    /**
     * In mode 1 the dragged item is dimmed to 0.7 alpha when dragging starts, and clearView
     * restores it.
     */
    @Override
    public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
        switch (mode) {
            case 1: { //用于image selection
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    viewHolder.itemView.setAlpha(0.7f);
                }
                break;
            }
            default: {
            }
        }
    }

    /**
     * Runs when interaction with an item ends. Mode 0 rebinds the whole avatar list after the
     * drop. Other modes restore the full opacity that onSelectedChanged dimmed.
     */
    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            case 0: { //用于编辑资料页的头像排序
                EditInfoActivity activity = ((EditInfoHolder) target).activity;
                activity.log_w("onclearView ");
                activity.photoAdapter.notifyDataSetChanged();
                super.clearView(recyclerView, viewHolder);
                break;
            }
            default: {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setAlpha(1f);
                break;
            }
        }
    }

    /**
     * Grid layouts drag in four directions with no swipe. Vertical lists drag up and down and
     * swipe sideways; horizontal lists do the reverse. Other layout managers get no movement.
     */
    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        switch (mode) {
            case 0: { //用于编辑资料页的头像排序
                int dragFlags;
                int swipeFlags;
                final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                if (manager instanceof GridLayoutManager) {
                    // 如果是GridLayoutManager，则需要支持向各个方向拖拽
                    dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    swipeFlags = 0;

                } else if (manager instanceof LinearLayoutManager) {
                    // 如果是LinearLayoutManager，则需要判断布局是水平的还是垂直的，然后设置不同的flag
                    int orientation = ((LinearLayoutManager) manager).getOrientation();
                    if (orientation == LinearLayoutManager.VERTICAL) {
                        dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                        swipeFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    } else {
                        dragFlags = ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                        swipeFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    }
                } else {
                    // 其他的布局则不允许拖拽也不允许滑动
                    dragFlags = 0;
                    swipeFlags = 0;
                }
                // 空闲、滑动、拖拽三种状态的方向位依次占 8 位
                return swipeFlags | dragFlags | swipeFlags << 8 | dragFlags << 16;
            }
            default: {
                // 支持上下左右四个方向的拖放，不支持滑动
                final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                // Same packing as the mode 0 return, but with the swipe byte empty. The drag
                // directions fill the idle byte and the drag byte at shift 16, matching
                // ItemTouchHelper.Callback.makeMovementFlags(dragFlags, 0).
                return dragFlags | dragFlags << 16;
            }
        }
    }
}
