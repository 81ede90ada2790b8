/*
 * Recycler view holder with a public LabelBinding field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.LabelBinding;

public final class MenuHolder extends RecyclerView.ViewHolder {
    public LabelBinding binding;

    public MenuHolder(View view) {
        super(view);
    }
}
