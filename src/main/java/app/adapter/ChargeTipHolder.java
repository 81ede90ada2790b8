/*
 * Wraps one RecyclerView row view and exposes a public HomeItemBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.HomeItemBinding;

public final class ChargeTipHolder extends RecyclerView.ViewHolder {
    public HomeItemBinding binding;

    public ChargeTipHolder(View view) {
        super(view);
    }
}
