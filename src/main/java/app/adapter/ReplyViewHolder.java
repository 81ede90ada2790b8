/*
 * Holds a reply row; CommentAdapter2 assigns the CommentItemBinding inflated with the
 * RelativeLayout variant.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

public final class ReplyViewHolder extends RecyclerView.ViewHolder {
    public CommentItemBinding binding;

    public ReplyViewHolder(View view) {
        super(view);
    }
}
