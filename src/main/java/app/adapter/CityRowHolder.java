/*
 * RecyclerView holder for CityFollowAdapter's city rows; that adapter sets its CounterRowBinding
 * right after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CounterRowBinding;

public final class CityRowHolder extends RecyclerView.ViewHolder {
    public CounterRowBinding binding;

    public CityRowHolder(View itemView) {
        super(itemView);
    }
}
