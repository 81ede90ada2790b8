/*
 * Wraps one RecyclerView row view and exposes a public CommentItemBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

public final class SwitchHolder extends RecyclerView.ViewHolder {
    public CommentItemBinding binding;

    public SwitchHolder(View view) {
        super(view);
    }
}
