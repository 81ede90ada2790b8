/*
 * ViewHolder holding a DispatchHolder binding. The constructor leaves it null, so the creator must
 * assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.callbacks.DispatchHolder;

public final class SlotHolderOne extends RecyclerView.ViewHolder {
    public DispatchHolder binding;

    public SlotHolderOne(View view) {
        super(view);
    }
}
