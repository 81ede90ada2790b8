/*
 * RecyclerView view holder exposing an ItemRowBinding field that starts null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemRowBinding;

public final class ListItemHolder extends RecyclerView.ViewHolder {
    public ItemRowBinding binding;

    public ListItemHolder(View view) {
        super(view);
    }
}
