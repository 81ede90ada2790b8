/*
 * Recycler view holder exposing a public ImageTextBinding3 field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageTextBinding3;

public final class EmptyHolder2 extends RecyclerView.ViewHolder {
    public ImageTextBinding3 binding;

    public EmptyHolder2(View view) {
        super(view);
    }
}
