/*
 * Wraps one RecyclerView row view and exposes a public DetailRowBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DetailRowBinding;

public final class AddressHolder extends RecyclerView.ViewHolder {
    public DetailRowBinding binding;

    public AddressHolder(View view) {
        super(view);
    }
}
