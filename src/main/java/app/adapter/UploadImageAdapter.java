/*
 * Shows uploaded images, given as String sources in items, in square cells of itemSize, followed
 * by a single add cell while fewer than maxCount images exist. getItemCount and getItemViewType
 * apply the same cap. onCreateViewHolder builds an image holder for type 0 and an add holder for
 * type 1, and onBindViewHolder sizes each cell and attaches UploadClickListener instances built
 * from this adapter and an int code. There is no explicit constructor, so the caller sets every
 * public field before binding.
 */
package app.adapter;

import android.content.Context;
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
import app.binding2.BindingHolder;
import app.binding2.CodecWrapper;
import app.listener.CallbackAdapter;

public final class UploadImageAdapter extends RecyclerView.Adapter {
    public CallbackAdapter listener;
    /**
     * Used as both width and height of every cell, in the pixel units layout params take.
     */
    public int itemSize;
    /**
     * Context passed to CommonUtils2 when each image is loaded.
     */
    public Context context;
    /**
     * Has no initializer, so it starts at 0; a non-null list then gives getItemCount 0 and nothing
     * shows, so it must be set to the cap first.
     */
    public int maxCount;
    /**
     * Holds Strings; onBindViewHolder casts each element and passes it to
     * CommonUtils2.loadImageWithOptions.
     */
    public ArrayList items;

    @Override
    public final int getItemCount() {
        // Example with maxCount 6: two images give 3 cells, six or more give 6 with no add cell,
        // and a null list gives 1.
        ArrayList arrayList = this.items;
        if (arrayList != null && arrayList.size() >= this.maxCount) {
            return this.maxCount;
        }
        ArrayList arrayList2 = this.items;
        return arrayList2 == null ? 1 : arrayList2.size() + 1;
    }

    // Type 1 is the trailing "add" slot, shown while fewer than maxCount images are present.
    @Override
    public final int getItemViewType(int i) {
        ArrayList arrayList = this.items;
        if (arrayList == null || arrayList.size() < this.maxCount) {
            // Replacing null here makes position 0 the add cell and lets onBindViewHolder index
            // the list.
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
        // Add cell: the tertiary RelativeLayout becomes an itemSize square and secondary gets a
        // listener with code 0.
        if (holder instanceof AddImageHolder) {
            CodecWrapper binding = ((AddImageHolder) holder).binding;
            ViewGroup.LayoutParams layoutParams = ((RelativeLayout) binding.tertiary).getLayoutParams();
            int size = this.itemSize;
            layoutParams.height = size;
            layoutParams.width = size;
            ((ImageView) binding.secondary).setOnClickListener(new UploadClickListener(this, 0));
        } else if (holder instanceof ActionHolder) {
            BindingHolder binding = ((ActionHolder) holder).binding;
            ViewGroup.LayoutParams layoutParams2 = ((RelativeLayout) binding.first).getLayoutParams();
            int size = this.itemSize;
            layoutParams2.height = size;
            layoutParams2.width = size;
            // Position i indexes items directly because image cells fill positions 0 to size minus
            // 1 before the add cell.
            CommonUtils2.loadImageWithOptions(this.context, (String) this.items.get(i), 0, (ImageView) binding.third, 6);
            ImageView imageView = (ImageView) binding.third;
            // Both clickable views are tagged with the position and get fresh listeners with codes
            // 1 and 2 on each bind, so recycled holders carry the position they now show.
            imageView.setTag(Integer.valueOf(i));
            imageView.setOnClickListener(new UploadClickListener(this, 1));
            Integer num = i;
            ((ImageView) binding.second).setTag(num);
            ((ImageView) binding.second).setOnClickListener(new UploadClickListener(this, 2));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 0 is an image cell checked view by view, type 1 the add cell built through
        // CodecWrapper.inflate, and any other type returns null.
        if (i == 0) {
            View view = CallUtils2.inflateView(viewGroup, 2131493427, viewGroup, false);
            int missingId = R.id.center;
            RelativeLayout centerLayout = (RelativeLayout) AppUtils2.findViewByIdRecursive(R.id.center, view);
            if (centerLayout != null) {
                missingId = 2131296849;
                ImageView firstIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131296849, view);
                if (firstIcon != null) {
                    missingId = 2131297240;
                    ImageView secondIcon = (ImageView) AppUtils2.findViewByIdRecursive(2131297240, view);
                    if (secondIcon != null) {
                        RelativeLayout root = (RelativeLayout) view;
                        BindingHolder binding = new BindingHolder(7, centerLayout, firstIcon, root, secondIcon);
                        ActionHolder imageHolder = new ActionHolder(root);
                        imageHolder.binding = binding;
                        return imageHolder;
                    }
                }
            }
            // missingId holds the id being looked up, so the exception names the first missing view.
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
        } else if (i != 1) {
            return null;
        } else {
            CodecWrapper binding = CodecWrapper.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
            AddImageHolder addHolder = new AddImageHolder((RelativeLayout) binding.primary);
            addHolder.binding = binding;
            return addHolder;
        }
    }
}
