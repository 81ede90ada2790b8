/*
 * Holds a gift row; GiftTalentAdapter assigns the HeaderBinding right after creating it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.HeaderBinding;

public final class GiftViewHolder extends RecyclerView.ViewHolder {
    public HeaderBinding binding;

    public GiftViewHolder(View view) {
        super(view);
    }
}
