/*
 * Holds one RecyclerView row view plus a public MainScreenBinding field that callers set after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.MainScreenBinding;

public final class BindingViewHolder extends RecyclerView.ViewHolder {
    public MainScreenBinding binding;

    public BindingViewHolder(View view) {
        super(view);
    }
}
