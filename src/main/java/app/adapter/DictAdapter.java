/*
 * Lists DictItem entries by their dict_value, using a row with an icon at position 0 and a
 * title-only row everywhere else. getItemViewType gives 1 for position 0 and 0 otherwise;
 * onCreateViewHolder turns type 1 into a BindingViewHolder3 over ListItemBinding and type 0 into a
 * DictTagHolder over TitleRowBinding, and onBindViewHolder fills whichever holder it gets. items
 * and displayMode are plain public fields with no constructor setting them, and getItemCount calls
 * items.size(), so items must be assigned before the list is shown.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ListItemBinding;
import app.binding2.TitleRowBinding;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

import com.dx.prilalia.model.DictItem;

import java.util.ArrayList;

public final class DictAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    /**
     * When 1, the position-0 row's icon is replaced by a fixed drawable; other values leave the
     * icon as it is.
     */
    public int displayMode;

    @Override // RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Position 0 is type 1, the icon row; all other positions are type 0.
        return (i != 0) ? 0 : 1;
    }

    @Override // RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        // Positions at or past the end of items are ignored instead of read.
        if (i < this.items.size()) {
            if (holder instanceof DictTagHolder) {
                ((DictTagHolder) holder).binding.titleView.setText(((DictItem) this.items.get(i)).getDict_value());
                return;
            }
            if (holder instanceof BindingViewHolder3) {
                DictItem dictItem = (DictItem) this.items.get(i);
                BindingViewHolder3 bindingViewHolder3 = (BindingViewHolder3) holder;
                bindingViewHolder3.binding.titleView.setText(dictItem.getDict_value());
                if (this.displayMode == 1) {
                    bindingViewHolder3.binding.iconView.setImageResource(2131231289);
                }
            }
        }
    }

    @Override // RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        String resourceName;
        // Type 1 inflates the icon row, type 0 the title row, and any other type returns null.
        if (i != 0) {
            if (i != 1) {
                return null;
            }
            View inflate = CallUtils2.inflateView(viewGroup, 2131493327, viewGroup, false);
            // viewId holds the id being checked, so a failed lookup names that view in the
            // exception below.
            int viewId = 2131298312;
            ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131298312, inflate);
            if (imageView != null) {
                viewId = 2131298495;
                TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131298495, inflate);
                if (textView != null) {
                    RelativeLayout relativeLayout = (RelativeLayout) inflate;
                    ListItemBinding listItemBinding = new ListItemBinding(imageView, relativeLayout, textView);
                    BindingViewHolder3 bindingViewHolder3 = new BindingViewHolder3(relativeLayout);
                    bindingViewHolder3.binding = listItemBinding;
                    return bindingViewHolder3;
                }
            }
            resourceName = inflate.getResources().getResourceName(viewId);
        } else {
            View inflate2 = CallUtils2.inflateView(viewGroup, 2131493328, viewGroup, false);
            int viewId2 = 2131298487;
            // The image in the title row must exist, but TitleRowBinding keeps only the root and
            // the text view.
            if (((ImageView) AppUtils2.findViewByIdRecursive(2131298487, inflate2)) != null) {
                viewId2 = 2131298495;
                TextView textView2 = (TextView) AppUtils2.findViewByIdRecursive(2131298495, inflate2);
                if (textView2 != null) {
                    RelativeLayout relativeLayout2 = (RelativeLayout) inflate2;
                    TitleRowBinding titleRowBinding = new TitleRowBinding(relativeLayout2, textView2);
                    DictTagHolder dictTagHolder = new DictTagHolder(relativeLayout2);
                    dictTagHolder.binding = titleRowBinding;
                    return dictTagHolder;
                }
            }
            resourceName = inflate2.getResources().getResourceName(viewId2);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
