/*
 * RecyclerView holder pairing an item view with an ImageCardBinding, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageCardBinding;

public final class SeatHolder extends RecyclerView.ViewHolder {
    public ImageCardBinding binding;

    public SeatHolder(View itemView) {
        super(itemView);
    }
}
