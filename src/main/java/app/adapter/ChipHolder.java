/*
 * RecyclerView holder pairing an item view with a TripleTextBinding, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TripleTextBinding;

public final class ChipHolder extends RecyclerView.ViewHolder {
    public TripleTextBinding binding;

    public ChipHolder(View itemView) {
        super(itemView);
    }
}
