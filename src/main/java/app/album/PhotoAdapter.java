/*
 * Grid adapter for the PhotosActivity picker, with an optional camera cell at position 0 ahead of
 * the media items. Selection lives in selectedItems, a map keyed by path whose insertion order
 * getSelectedItems keeps. bindItem draws each cell and attaches ItemClickListener instances: kind
 * 0 on the camera view, kind 1 on the thumbnail with the item and list index as tags, and the
 * shared clickListener on the check view with the adapter position as tag. A partial rebind with a
 * payload redraws only the check icon. The fields are public and set from outside, so activity,
 * items, selectedItems and pickerHost must be assigned before the first bind.
 */
package app.album;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.CommonUtils2;
import app.device.MultiHandler;

import com.dx.prilalia.commonview.photo.PhotosActivity;
import com.dx.prilalia.rong.fragment.FragmentHelpers;

import io.rong.imkit.R;

import app.media.MediaItem;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

/**
 * 图片选择列表 Adapter。
 * <p>字段语义：
 * <ul>
 *   <li>{@code items} 列表中的 MediaItem</li>
 *   <li>{@code selectedItems} 已选条目（key=path）</li>
 *   <li>{@code showCameraItem} 是否显示头部拍照项</li>
 *   <li>{@code maxCount} 最大可选数量</li>
 * </ul>
 * 勾选按钮的点击由 {@code clickListener}（ItemClickListener 实例）处理。
 */
public final class PhotoAdapter extends RecyclerView.Adapter {

    public PhotosActivity activity;
    public LinkedList items;
    /**
     * Maps path to MediaItem; a non-null value means the path is selected.
     */
    public LinkedHashMap selectedItems;
    /**
     * Listeners cast its target to PhotosActivity for permission checks, preview launches and
     * button updates.
     */
    public MultiHandler pickerHost;
    /**
     * ItemClickListener reads this as the maximum file size in bytes; 0 or less means no limit.
     */
    public long lastClickTime;
    /**
     * Compared separately against the image count and the video count. Integer.MAX_VALUE also caps
     * videos at one.
     */
    public int maxCount;
    public boolean showCameraItem;
    /**
     * When set, a new selection replaces the previous one instead of adding to it.
     */
    public boolean singleSelect;
    /**
     * Shared by every check view; if it is null when bindItem runs, check taps get no listener.
     */
    public ItemClickListener clickListener;

    /**
     * Returns 1 while the camera cell is shown and 0 otherwise.
     */
    public int getHeaderCount() {
        int i = showCameraItem ? 1 : 0;
        return i == 2 ? 1 : i;
    }

    /**
     * Builds a new list each call in map order and skips paths mapped to null.
     */
    public ArrayList getSelectedItems() {
        ArrayList selected = new ArrayList();
        for (String samplePath : (Set<String>) selectedItems.keySet()) {
            if (selectedItems.get(samplePath) != null) {
                selected.add((MediaItem) selectedItems.get(samplePath));
            }
        }
        return selected;
    }

    public void bindItem(PhotoViewHolder holder, int position) {
        // Only position 0 can be the camera cell, and only while showCameraItem is set.
        boolean isCamera = position == 0 && showCameraItem;
        if (isCamera) {
            holder.thumbView.setImageResource(2131232168);
        }
        holder.thumbView.setVisibility(isCamera ? View.VISIBLE : View.GONE);
        int overlayVisibility = isCamera ? View.GONE : View.VISIBLE;
        ImageView imageView = holder.overlayView;
        imageView.setVisibility(overlayVisibility);
        int checkVisibility = isCamera ? View.GONE : View.VISIBLE;
        ImageView imageView2 = holder.checkView;
        imageView2.setVisibility(checkVisibility);
        imageView.setVisibility(isCamera ? View.GONE : View.VISIBLE);
        // The camera listener is attached on every bind, even for media cells where thumbView is
        // hidden.
        ItemClickListener cameraListener = new ItemClickListener(this,0);
        holder.thumbView.setOnClickListener(cameraListener);
        if (isCamera) {
            return;
        }
        // Removes the camera cell from the count: with the camera shown, position 4 reads items
        // index 3.
        int realPosition = position - getHeaderCount();
        MediaItem item = (MediaItem) items.get(realPosition);
        String type = item.mimeType;
        final PhotosActivity act = activity;
        TextView textView = holder.durationView;
        if (type != null && type.contains("video")) {
            // Rounds to whole seconds before splitting, so 59600 ms becomes 60 s, giving mins 1
            // and secs 0.
            long mins = Math.round(item.duration / 1000.0) / 60;
            long secs = Math.round(item.duration / 1000.0) % 60;
            String durationText = (mins < 10 ? "0" : "") + mins + ":";
            textView.setText((secs < 10 ? FragmentHelpers.concatStrings(durationText, "0") : durationText) + secs);
            textView.setVisibility(View.VISIBLE);//显示 视频时长
            CommonUtils2.loadUriImage(act, item.uri, imageView);
        } else if (item.path.toLowerCase().endsWith("gif")) {
            textView.setVisibility(View.GONE);
            CommonUtils2.loadUriImage(act, item.uri, imageView);
        } else {
            textView.setVisibility(View.GONE);
            CommonUtils2.loadUriImage(act, item.uri, imageView);
        }
        // The check icon depends only on whether the path is a key with a non-null value in
        // selectedItems.
        if (selectedItems.get(item.path) == null) {
            imageView2.setImageResource(2131232161);
            imageView2.setVisibility(View.VISIBLE);
        } else {
            imageView2.setImageResource(2131232164);
            imageView2.setVisibility(View.VISIBLE);
        }
        // Kind-1 listeners read the item and its items index from these tags.
        imageView.setTag(item);
        imageView.setTag(2131298270, Integer.valueOf(realPosition));
        imageView.setOnClickListener(new ItemClickListener(this,1));
        // The check view carries the adapter position, and ItemClickListener subtracts the header
        // count from it.
        imageView2.setTag(Integer.valueOf(position));
        imageView2.setOnClickListener(clickListener);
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        PhotoViewHolder holder;
        // Both camera and media cells use this one layout; bindItem toggles which child views are
        // visible.
        View itemView = LayoutInflater.from(activity).inflate(2131493421, parent, false);
        holder = new PhotoViewHolder(itemView);
        holder.thumbView = (ImageView) itemView.findViewById(2131296653);
        holder.overlayView = (ImageView) itemView.findViewById(2131297827);
        holder.checkView = (ImageView) itemView.findViewById(R.id.checkbox);
        holder.durationView = (TextView) itemView.findViewById(2131298834);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        bindItem((PhotoViewHolder) viewHolder, position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        final PhotoViewHolder holder = (PhotoViewHolder) viewHolder;
        if (list.isEmpty()) {
            bindItem(holder, position);
            return;
        }
        // With a payload, only the check icon is redrawn. A negative index after removing the
        // header is the camera cell, which is skipped.
        position -= getHeaderCount();
        if (position < 0) {
            return;
        }
        MediaItem item = (MediaItem) items.get(position);
        if (selectedItems.get(item.path) == null) {
            holder.checkView.setImageResource(2131232161);
            holder.checkView.setVisibility(View.VISIBLE);
            return;
        }
        holder.checkView.setImageResource(2131232164);
        holder.checkView.setVisibility(View.VISIBLE);
    }
}
