/*
 * Wraps one RecyclerView row view and exposes a public DispatchHolder field for callers to assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.callbacks.DispatchHolder;

public final class TagHolder3 extends RecyclerView.ViewHolder {
    public DispatchHolder binding;

    public TagHolder3(View view) {
        super(view);
    }
}
