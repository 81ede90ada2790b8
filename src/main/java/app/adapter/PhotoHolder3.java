/*
 * Recycler view holder whose DispatchHolder binding TrendsAdapter's grid mode sets right after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.callbacks.DispatchHolder;

public final class PhotoHolder3 extends RecyclerView.ViewHolder {
    public DispatchHolder binding;

    public PhotoHolder3(View view) {
        super(view);
    }
}
