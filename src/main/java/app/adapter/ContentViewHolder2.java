/*
 * RecyclerView holder exposing a CommentItemBinding field that is left null by the constructor and
 * assigned afterwards.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

public final class ContentViewHolder2 extends RecyclerView.ViewHolder {
    public CommentItemBinding binding;

    public ContentViewHolder2(View view) {
        super(view);
    }
}
