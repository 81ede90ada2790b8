package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ItemRowBinding2;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public ItemRowBinding2 binding;

    public TagViewHolder(View view) {
        super(view);
    }
}
