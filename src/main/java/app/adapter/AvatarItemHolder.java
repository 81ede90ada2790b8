/*
 * RecyclerView holder pairing an item view with a DetailRowBinding, which the constructor leaves
 * null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.DetailRowBinding;

public final class AvatarItemHolder extends RecyclerView.ViewHolder {
    public DetailRowBinding binding;

    public AvatarItemHolder(View itemView) {
        super(itemView);
    }
}
