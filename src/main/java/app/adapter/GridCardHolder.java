/*
 * RecyclerView view holder whose ImageTextBinding field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageTextBinding;

public final class GridCardHolder extends RecyclerView.ViewHolder {
    public ImageTextBinding binding;

    public GridCardHolder(View view) {
        super(view);
    }
}
