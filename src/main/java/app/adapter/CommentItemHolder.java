package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import commentview.CommentItemBinding;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class CommentItemHolder extends RecyclerView.ViewHolder {
    public CommentItemBinding binding;

    public CommentItemHolder(View view) {
        super(view);
    }
}
