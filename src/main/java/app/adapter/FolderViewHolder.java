/*
 * Wraps a RecyclerView row view plus a CommentItemBinding field, which the constructor leaves
 * null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

public final class FolderViewHolder extends RecyclerView.ViewHolder {
    public CommentItemBinding folderData;

    public FolderViewHolder(View view) {
        super(view);
    }
}
