/*
 * Wraps one RecyclerView row view and exposes a public PickerActionCallback field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PickerActionCallback;

public final class OrderHolder extends RecyclerView.ViewHolder {
    public PickerActionCallback binding;

    public OrderHolder(View view) {
        super(view);
    }
}
