/*
 * RecyclerView holder pairing an item view with a CounterRowBinding, which the constructor leaves
 * null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CounterRowBinding;

public final class CityItemHolder extends RecyclerView.ViewHolder {
    public CounterRowBinding binding;

    public CityItemHolder(View itemView) {
        super(itemView);
    }
}
