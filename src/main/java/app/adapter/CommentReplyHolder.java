/*
 * Reply-row view holder for CommentAdapter, which assigns its CommentItemBinding (relative-layout
 * variant) right after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

public final class CommentReplyHolder extends RecyclerView.ViewHolder {
    public CommentItemBinding binding;

    public CommentReplyHolder(View view) {
        super(view);
    }
}
