/*
 * RecyclerView view holder exposing an AboutBinding field that starts null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

public final class ProgressHolder extends RecyclerView.ViewHolder {
    public AboutBinding binding;

    public ProgressHolder(View view) {
        super(view);
    }
}
