/*
 * RecyclerView holder whose public CommentItemBinding field is assigned by the caller after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import viewbinding.CommentItemBinding;

public final class InfoItemHolder extends RecyclerView.ViewHolder {
    public CommentItemBinding info;

    public InfoItemHolder(View view) {
        super(view);
    }
}
