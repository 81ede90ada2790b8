/*
 * Recycler view holder with a public ViewHelper field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewHelper;

public final class BannerHolder2 extends RecyclerView.ViewHolder {
    public ViewHelper binding;

    public BannerHolder2(View view) {
        super(view);
    }
}
