/*
 * Feeds a RecyclerView grid of media items, with an optional camera cell at adapter position 0
 * that shifts every media index by getHeaderCount(). The constructor copies the shown list into
 * items and the full list into allItems. setSelectedPaths rebuilds selectedItems from allItems by
 * path, and bindItem and bindSelectState read that list to draw checkmarks and 1-based selection
 * numbers. Clicks go to AlbumItemClickListener instances built with codes 0, 1 and 2, which
 * receive the item and its position through view tags. A partial rebind with a non-empty payload
 * refreshes only the selection badge.
 */
package app.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils2;

import com.dx.prilalia.commonview.photo.AlbumActivity;
import com.dx.prilalia.rong.fragment.FragmentHelpers;
import com.google.android.material.navigation.n_2;

import io.rong.imkit.R;

import app.media.MediaItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * 相册图片列表 Adapter
 */
public final class AlbumAdapter extends RecyclerView.Adapter
{
    public final AlbumActivity activity;
    public final int spanCount;
    public final int maxSelectCount	;
    /**
     * Media shown in the grid; it is indexed by adapter position minus the header count in both
     * bind paths.
     */
    public final LinkedList items;
    /**
     * Pool that setSelectedPaths searches, so a selected entry need not also be in items.
     */
    public final LinkedList allItems;
    /**
     * Order matters: an entry's place in this list is the number drawn on its badge.
     */
    public final ArrayList selectedItems;
    public boolean showCameraItem;
    /**
     * Built once with code 2 and shared by the selected icon of every media cell.
     */
    public final AlbumItemClickListener cameraClickListener;
    public long lastClickTime;
    public n_2 navigationView;
    public boolean hasPendingLoad;

    /**
     * Both lists are copied into fresh LinkedLists, so later changes to the caller's lists do not
     * reach the adapter.
     */
    public AlbumAdapter(AlbumActivity hostActivity, LinkedList itemList, LinkedList allItemList, int spanCount, int maxCount) {
        items = new LinkedList();
        allItems = new LinkedList();
        selectedItems = new ArrayList();
        showCameraItem = true;
        cameraClickListener = new AlbumItemClickListener(this,2);
        activity = hostActivity;
        items.addAll(itemList);
        allItems.addAll(allItemList);
        this.spanCount = spanCount;
        maxSelectCount = maxCount;
    }

    /**
     * Returns 1 while the camera cell is shown and 0 otherwise.
     */
    public int getHeaderCount() {
        int i = showCameraItem ? 1 : 0;
        return i == 2 ? 1 : i;
    }

    /**
     * Linear scan by path that returns the 1-based rank of the match, so the second selected path
     * gives 2; when no entry matches it returns 0.
     */
    public int getSelectedIndex(String path) {
        int i = 0;
        for (i = 0; i < selectedItems.size(); i++) {
            if (path.equals(((MediaItem) selectedItems.get(i)).path)) {
                return i + 1;
            }
        }
        return 0;
    }

    /**
     * Returns a new list, so callers cannot reorder or clear the adapter's own selection through
     * it.
     */
    public ArrayList getSelectedItems() {
        return new ArrayList(selectedItems);
    }

    /**
     * Matches by path rather than by object, so a different MediaItem with the same path counts as
     * selected.
     */
    public boolean isSelected(MediaItem item) {
        Iterator it = selectedItems.iterator();
        do {
            if (!it.hasNext()) {
                return false;
            }
        } while (!item.path.equals(((MediaItem) it.next()).path));
        return true;
    }

    public void bindItem(final AlbumViewHolder holder,final int position) {
        // Only position 0 can be the camera cell, and only while showCameraItem is set.
        boolean isCamera = position == 0 && showCameraItem;
        if (isCamera) {
            holder.thumbnail.setImageResource(2131232168);
        }
        // The camera cell shows only thumbnail; media cells hide thumbnail and show videoIcon,
        // which carries the loaded image, plus the selection icon.
        holder.thumbnail.setVisibility(isCamera ? View.VISIBLE : View.GONE);
        int videoIconVisibility = isCamera ? View.GONE : View.VISIBLE;
        ImageView imageView = holder.videoIcon;
        imageView.setVisibility(videoIconVisibility);
        int selectedIconVisibility = isCamera ? View.GONE : View.VISIBLE;
        ImageView imageView2 = holder.selectedIcon;
        imageView2.setVisibility(selectedIconVisibility);
        imageView.setVisibility(isCamera ? View.GONE : View.VISIBLE);
        // The thumbnail gets a fresh code-0 listener on every bind, including media cells where it
        // is hidden.
        AlbumItemClickListener cameraClickListener = new AlbumItemClickListener(this,0);
        holder.thumbnail.setOnClickListener(cameraClickListener);
        if (isCamera) {
            return;
        }
        // Removes the camera cell from the count: with the camera shown, adapter position 5 reads
        // items index 4.
        int realPosition = position - getHeaderCount();
        MediaItem item = (MediaItem) items.get(realPosition);
        String type = item.mimeType;
        final AlbumActivity albumActivity = activity;
        TextView tvDuration= holder.sizeText;
        if (type != null && type.contains("video")) {
            // Converts milliseconds to rounded seconds, then to minutes and seconds. For example,
            // 125400 ms rounds to 125 s, giving mins 2 and secs 5 with the minute part "02:".
            long secs = Math.round(item.duration / 1000.0);
            long mins = secs / 60;
            secs = secs % 60;
            String durationText = (mins < 10 ? "0" : "") + mins + ":";
            tvDuration.setText((secs < 10 ? FragmentHelpers.concatStrings(durationText, "0") : durationText) + secs);
            tvDuration.setVisibility(View.VISIBLE);// 显示视频时长
            CommonUtils2.loadUriImage(albumActivity, item.uri, imageView);
        } else if (item.path.toLowerCase().endsWith("gif")) {
            tvDuration.setVisibility(View.GONE);// 隐藏视频时长
            CommonUtils2.loadUriImage(albumActivity, item.uri, imageView);
        } else {
            tvDuration.setVisibility(View.GONE);// 隐藏视频时长
            CommonUtils2.loadUriImage(albumActivity, item.uri, imageView);
        }

        bindSelectState(holder, item);

        // The item and its items index are stored on the view so the code-1 listener can recover
        // them from the tapped view.
        imageView.setTag(item);
        imageView.setTag(2131298270, Integer.valueOf(realPosition));
        imageView.setOnClickListener(new AlbumItemClickListener(this,1));

        // The selection icon is tagged with the adapter position, header included, unlike the
        // items index stored above.
        imageView2.setTag(Integer.valueOf(position));
        imageView2.setOnClickListener(this.cameraClickListener);

    }

    /**
     * For each path in order, takes the first allItems entry with that path and skips paths with
     * no match. The resulting selectedItems order therefore follows selectedPaths. The cost is
     * paths times allItems, and the whole grid is redrawn at the end.
     */
    public void setSelectedPaths(List selectedPaths) {
        if (!selectedItems.isEmpty()) {
            selectedItems.clear();
        }
        for (int i = 0; i < selectedPaths.size(); i++) {
            int j = 0;
            while (j < allItems.size()) {
                if (!((MediaItem) allItems.get(j)).path.equals(selectedPaths.get(i))) {
                    j++;
                } else {
                    selectedItems.add((MediaItem) allItems.get(j));
                    break;
                }
            }
        }
        notifyDataSetChanged();
    }

    /**
     * durationText doubles as the selection-number badge: it is hidden for unselected items and
     * shows getSelectedIndex for selected ones.
     */
    public void bindSelectState(AlbumViewHolder holder,MediaItem item) {
        if (!isSelected(item)) {
            holder.selectedIcon.setImageResource(2131232161);
            holder.selectedIcon.setVisibility(View.VISIBLE);
            holder.durationText.setVisibility(View.GONE);
            return;
        }
        holder.selectedIcon.setImageResource(2131232164);
        holder.selectedIcon.setVisibility(View.VISIBLE);
        String selectedIndex = String.valueOf(getSelectedIndex(item.path));
        holder.durationText.setText(selectedIndex);
        holder.durationText.setVisibility(View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        // An empty items list still yields the camera cell when it is shown.
        int headerCount = getHeaderCount();
        if (items.size() == 0) {
            return headerCount;
        }
        return items.size() + headerCount;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((AlbumViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        final AlbumViewHolder holder = (AlbumViewHolder) viewHolder;
        if (list.isEmpty()) {
            bindItem(holder, position);
            return;
        }
        position -= getHeaderCount();
        if (position < 0) {
            return;
        }
        bindSelectState(holder, (MediaItem) items.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both camera and media cells use this one layout. bindItem toggles which child views are
        // visible.
        View itemView = LayoutInflater.from(activity).inflate(2131493289, parent, false);
        AlbumViewHolder holder = new AlbumViewHolder(itemView);
        holder.thumbnail = (ImageView) itemView.findViewById(2131296653);
        holder.videoIcon = (ImageView) itemView.findViewById(2131297827);
        holder.selectedIcon = (ImageView) itemView.findViewById(R.id.checkbox);
        holder.durationText = (TextView) itemView.findViewById(2131298270);
        holder.sizeText = (TextView) itemView.findViewById(2131298834);
        return holder;
    }
}
