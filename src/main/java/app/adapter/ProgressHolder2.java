/*
 * Wraps one RecyclerView row view and exposes a public CommentItemBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

public final class ProgressHolder2 extends RecyclerView.ViewHolder {
    public CommentItemBinding binding;

    public ProgressHolder2(View view) {
        super(view);
    }
}
