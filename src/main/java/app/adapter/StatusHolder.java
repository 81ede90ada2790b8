/*
 * Wraps one RecyclerView row view and exposes a public DispatchHolder field for callers to assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.callbacks.DispatchHolder;

public final class StatusHolder extends RecyclerView.ViewHolder {
    public DispatchHolder binding;

    public StatusHolder(View view) {
        super(view);
    }
}
