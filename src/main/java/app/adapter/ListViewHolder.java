/*
 * Holds a RecyclerView row view and a DetailRowBinding that its creator assigns after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DetailRowBinding;

public final class ListViewHolder extends RecyclerView.ViewHolder {
    public DetailRowBinding binding;

    public ListViewHolder(View view) {
        super(view);
    }
}
