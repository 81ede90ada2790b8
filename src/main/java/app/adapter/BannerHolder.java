/*
 * RecyclerView view holder exposing a LabelBinding field, which the constructor leaves null until
 * assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LabelBinding;

public final class BannerHolder extends RecyclerView.ViewHolder {
    public LabelBinding binding;

    public BannerHolder(View view) {
        super(view);
    }
}
