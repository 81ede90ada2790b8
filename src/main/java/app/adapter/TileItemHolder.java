/*
 * A RecyclerView holder keeping its item view and a public binding field, which the creator sets
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageTextBinding3;

public final class TileItemHolder extends RecyclerView.ViewHolder {
    public ImageTextBinding3 binding;

    public TileItemHolder(View view) {
        super(view);
    }
}
