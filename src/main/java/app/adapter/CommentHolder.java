/*
 * Recycler view holder exposing a public HeaderBinding field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.HeaderBinding;

public final class CommentHolder extends RecyclerView.ViewHolder {
    public HeaderBinding binding;

    public CommentHolder(View v) {
        super(v);
    }
}
