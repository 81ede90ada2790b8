/*
 * Lists DictItem values in rows built from PickerActionCallback: each row shows the item's
 * dict_value and an image that carries the item as its tag and forwards clicks to the
 * TagSelItemClickListener. showChecks decides whether that image is visible. onCreateViewHolder
 * inflates the row layout and checks that its required children exist before building the binding.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.activity.TagSelItemClickListener;
import com.dx.prilalia.model.DictItem;
import com.hjq.shape.layout.ShapeRelativeLayout;

import java.util.ArrayList;

import app.binding2.PickerActionCallback;
import app.call.ui.CallUtils2;
import app.ui4.AppUtils2;

public final class DictItemAdapter extends RecyclerView.Adapter {
    public ArrayList items;
    public TagSelItemClickListener listener;
    /**
     * When false, the clickable image is INVISIBLE, which keeps its layout space so the text does
     * not shift between modes.
     */
    public boolean showChecks;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        DictItem dictItem = (DictItem) this.items.get(i);
        ContentViewHolder contentViewHolder = (ContentViewHolder) viewHolder;
        RelativeLayout relativeLayout = (RelativeLayout) contentViewHolder.binding.primary;
        relativeLayout.setTag(dictItem);
        // The row root gets the item as its tag but no listener; clicks are taken only from the
        // image.
        relativeLayout.setOnClickListener(null);
        PickerActionCallback pickerActionCallback = contentViewHolder.binding;
        ImageView imageView = (ImageView) pickerActionCallback.secondary;
        imageView.setTag(dictItem);
        imageView.setOnClickListener(this.listener);
        ((TextView) pickerActionCallback.tertiary).setText(dictItem.getDict_value());
        boolean showChecks = this.showChecks;
        ImageView imageView2 = (ImageView) pickerActionCallback.quaternary;
        if (showChecks) {
            imageView.setVisibility(View.VISIBLE);
            imageView2.setImageResource(2131232759);
        } else {
            imageView.setVisibility(View.INVISIBLE);
            imageView2.setImageResource(2131232759);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = CallUtils2.inflateView(viewGroup, 2131493446, viewGroup, false);
        // missingId is updated before each lookup so the exception names the first child not
        // found.
        int missingId = 2131296846;
        ImageView imageView = (ImageView) AppUtils2.findViewByIdRecursive(2131296846, inflateView);
        if (imageView != null) {
            missingId = 2131298495;
            TextView textView = (TextView) AppUtils2.findViewByIdRecursive(2131298495, inflateView);
            if (textView != null) {
                missingId = 2131298525;
                ImageView imageView2 = (ImageView) AppUtils2.findViewByIdRecursive(2131298525, inflateView);
                if (imageView2 != null) {
                    missingId = 2131298537;
                    // This fourth child is only checked for presence and is not stored in the
                    // binding; the root itself becomes the binding's first view.
                    if (((ShapeRelativeLayout) AppUtils2.findViewByIdRecursive(2131298537, inflateView)) != null) {
                        RelativeLayout relativeLayout = (RelativeLayout) inflateView;
                        PickerActionCallback pickerActionCallback = new PickerActionCallback(relativeLayout, imageView, textView, imageView2);
                        ContentViewHolder contentViewHolder = new ContentViewHolder(relativeLayout);
                        contentViewHolder.binding = pickerActionCallback;
                        return contentViewHolder;
                    }
                }
            }
        }
        // Any missing child fails fast with its resource name instead of returning a half-built
        // holder.
        throw new NullPointerException("Missing required view with ID: ".concat(inflateView.getResources().getResourceName(missingId)));
    }
}
