/*
 * Shows a grid of picked image Uris followed by one trailing add slot, capped at maxCount cells.
 * getItemCount and getItemViewType both compare items.size() with maxCount, so the add slot exists
 * only below the cap. onCreateViewHolder builds the holder for each type, and onBindViewHolder
 * sizes it and attaches ClickDispatcher listeners built from this adapter and an int code. Callers
 * set itemWidth, itemHeight, maxCount and the two flags before the list binds. items may be null
 * and is then replaced lazily with an empty list.
 */
package app.adapter;

import android.content.Context;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import io.rong.imkit.R;

import java.util.ArrayList;

import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;
import app.common.CommonUtils2;
import app.binding2.CodecWrapper;
import app.binding2.PickerActionCallback;

public final class ImageGridAdapter extends RecyclerView.Adapter {
    /**
     * Context passed to CommonUtils2 when each thumbnail is loaded.
     */
    public final Context context;
    /**
     * Holds Uri values; onBindViewHolder casts each element to Uri.
     */
    public ArrayList items;
    public int itemWidth;
    /**
     * A value of zero or below makes each cell square, using itemWidth as its height.
     */
    public int itemHeight;
    public ItemActionListener listener;
    /**
     * Upper bound on cells; once items reaches it, the add slot disappears.
     */
    public int maxCount = 9;
    /**
     * Controls whether quaternary is shown on image cells.
     */
    public boolean showDelete = false;
    /**
     * When true, image cells hide secondary; when false this adapter leaves its visibility as it
     * was.
     */
    public boolean hideAddButton = false;

    public ImageGridAdapter(Context context, ArrayList items) {
        new ArrayList();
        this.context = context;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        // Example with maxCount 9: three images give 4 cells (three plus the add slot), nine or
        // more give exactly 9 with no add slot, and a null list gives 1, the add slot alone.
        ArrayList arrayList = this.items;
        if (arrayList != null && arrayList.size() >= this.maxCount) {
            return this.maxCount;
        }
        ArrayList arrayList2 = this.items;
        return arrayList2 == null ? 1 : arrayList2.size() + 1;
    }

    // Type 1 is the trailing "add" slot, shown while fewer than maxCount images are picked.
    @Override
    public final int getItemViewType(int i) {
        // Example with three images and maxCount 9: position 3 returns 1 and positions 0 to 2
        // return 0; at or above the cap every position is type 0.
        ArrayList arrayList = this.items;
        if (arrayList == null || arrayList.size() < this.maxCount) {
            // A null list is replaced here so later size checks and onBindViewHolder see an empty
            // list; position 0 then becomes the add slot.
            if (this.items == null) {
                this.items = new ArrayList();
            }
            if (i == this.items.size()) {
                return 1;
            }
        }
        return 0;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Add slot: sizes the tertiary RelativeLayout and gives its secondary image a
        // ClickDispatcher with code 0.
        if (holder instanceof SlotHolderEleven) {
            SlotHolderEleven addHolder = (SlotHolderEleven) holder;
            ViewGroup.LayoutParams layoutParams = ((RelativeLayout) addHolder.binding.tertiary).getLayoutParams();
            layoutParams.width = this.itemWidth;
            int height = this.itemHeight;
            // Falls back to the width, so itemWidth 200 with itemHeight 0 gives a 200 by 200 cell.
            if (height <= 0) {
                height = layoutParams.width;
            }
            layoutParams.height = height;
            ((ImageView) addHolder.binding.secondary).setOnClickListener(new ClickDispatcher(this, 0));
        } else if (holder instanceof SlotHolderZero) {
            SlotHolderZero imageHolder = (SlotHolderZero) holder;
            PickerActionCallback binding = imageHolder.binding;
            ViewGroup.LayoutParams layoutParams2 = ((RelativeLayout) binding.primary).getLayoutParams();
            layoutParams2.width = this.itemWidth;
            int height = this.itemHeight;
            layoutParams2.height = height > 0 ? height : layoutParams2.width;
            // Position i indexes items directly, which matches getItemViewType because image cells
            // fill positions 0 to size minus 1 ahead of the add slot.
            CommonUtils2.loadRoundedUriImage(this.context, (Uri) this.items.get(i), (ImageView) binding.tertiary, 6);
            ImageView imageView = (ImageView) binding.tertiary;
            // Both clickable views are tagged with the cell position and get new listeners with
            // codes 1 and 2 on every bind, so a recycled holder carries the position it now shows.
            imageView.setTag(Integer.valueOf(i));
            imageView.setOnClickListener(new ClickDispatcher(this, 1));
            Integer num = i;
            ((ImageView) binding.secondary).setTag(num);
            ((ImageView) binding.secondary).setOnClickListener(new ClickDispatcher(this, 2));
            // Visibility is set both ways because recycled holders keep the state from their
            // previous position.
            if (this.showDelete) {
                ((ImageView) binding.quaternary).setVisibility(View.VISIBLE);
            } else {
                ((ImageView) binding.quaternary).setVisibility(View.GONE);
            }
            if (this.hideAddButton) {
                ((ImageView) binding.secondary).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 is an image cell, type 1 the add slot; any other type returns null.
        if (i == 0) {
            // The layout must contain all four views below. missingId holds the id being looked up, so
            // the exception names the first one that is missing.
            View view = CallUtils2.inflateView(viewGroup, 2131493428, viewGroup, false);
            int missingId = R.id.center;
            RelativeLayout centerLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.center, view);
            if (centerLayout != null) {
                missingId = 2131296849;
                ImageView firstIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131296849, view);
                if (firstIcon != null) {
                    missingId = 2131297240;
                    ImageView secondIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, view);
                    if (secondIcon != null) {
                        missingId = 2131298851;
                        ImageView thirdIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131298851, view);
                        if (thirdIcon != null) {
                            RelativeLayout root = (RelativeLayout) view;
                            PickerActionCallback binding = new PickerActionCallback(root, centerLayout, firstIcon, secondIcon, thirdIcon);
                            SlotHolderZero imageHolder = new SlotHolderZero(root);
                            imageHolder.binding = binding;
                            return imageHolder;
                        }
                    }
                }
            }
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (i != 1) {
            return null;
        } else {
            // The add slot layout comes from CodecWrapper.inflate, whose primary view becomes the
            // holder's root.
            CodecWrapper inflate = CodecWrapper.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            SlotHolderEleven addHolder = new SlotHolderEleven((RelativeLayout) inflate.primary);
            addHolder.binding = inflate;
            return addHolder;
        }
    }
}
