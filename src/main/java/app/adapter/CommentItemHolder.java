package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class CommentItemHolder extends RecyclerView.ViewHolder {
    public CommentItemBinding binding;

    public CommentItemHolder(View view) {
        super(view);
    }
}
