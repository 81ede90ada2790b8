/*
 * Removes one entry from an album screen's preview strip when it is clicked. The listener reaches
 * the AlbumActivity through the preview adapter's clickListener and drops the item from the photo
 * grid's selection. It then removes the item from the preview list at the position fixed at
 * construction and refreshes send state and preview. The position must still index the preview
 * list when the click arrives, because it is read before any bounds check.
 */
package app.album;

import android.view.View;

import app.adapter.MixedItemAdapter;

import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.google.android.material.appbar.a_2;

import app.media.MediaItem;

import java.util.ArrayList;

/**
 * 删除预览条目。
 * <p>{@code position} 为待删除条目在预览列表中的位置。
 */
public final class DeleteClickListener implements View.OnClickListener {

    public final MixedItemAdapter adapter;
    /**
     * Captured when the listener is created; it does not follow later shifts in the list.
     */
    public final int position;

    public DeleteClickListener(MixedItemAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // When the adapter has no clickListener, the click does nothing.
        a_2 listener = (a_2) adapter.clickListener;
        if (listener != null) {
            AlbumActivity activity = (AlbumActivity) listener.target;
            MixedItemAdapter previewAdapter = activity.previewAdapter;
            // Snapshot copy, so the target is read before the live list is modified.
            ArrayList oldPreviewList = new ArrayList((ArrayList) previewAdapter.items);
            int position = this.position;
            MediaItem targetItem = (MediaItem) oldPreviewList.get(position);
            AlbumAdapter photoAdapter = activity.photoAdapter;
            if (photoAdapter != null && photoAdapter.getSelectedIndex(targetItem.path) != -1) {
                ArrayList selStack = activity.photoAdapter.selectedItems;
                if (selStack != null) {
                    // Removes by object with ArrayList.remove(Object), so the selection must hold
                    // the same entry as the preview list.
                    selStack.remove(targetItem);
                }
                activity.photoAdapter.notifyDataSetChanged();
            }
            MixedItemAdapter activePreviewAdapter = activity.previewAdapter;
            // Bounds check, so a position outside the list skips only the removal and still
            // refreshes the screen.
            if (position >= 0) {
                ArrayList previewItems = (ArrayList) activePreviewAdapter.items;
                if (position < previewItems.size()) {
                    previewItems.remove(position);
                    activePreviewAdapter.notifyItemRemoved(position);
                }
            }
            AlbumAdapter currentPhotoAdapter = activity.photoAdapter;
            // Send state receives a copy of the remaining selection, or an empty list when there
            // is no grid adapter.
            activity.updateSendState(currentPhotoAdapter != null ? currentPhotoAdapter.getSelectedItems() : new ArrayList<>());
            activity.updatePreview();
        }
    }
}
