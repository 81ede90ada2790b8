/*
 * Wraps one RecyclerView row view and exposes a public TripleTextBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TripleTextBinding;

public final class PriceHolder extends RecyclerView.ViewHolder {
    public TripleTextBinding binding;

    public PriceHolder(View view) {
        super(view);
    }
}
