/*
 * RecyclerView holder pairing an item view with a TypedHolder binding, left null by the
 * constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.holder.TypedHolder;

public final class ListItemHolder3 extends RecyclerView.ViewHolder {
    public TypedHolder binding;

    public ListItemHolder3(View itemView) {
        super(itemView);
    }
}
