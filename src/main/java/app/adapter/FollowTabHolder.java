/*
 * RecyclerView holder pairing an item view with a CardFooterBinding, which the constructor leaves
 * null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardFooterBinding;

public final class FollowTabHolder extends RecyclerView.ViewHolder {
    public CardFooterBinding binding;

    public FollowTabHolder(View itemView) {
        super(itemView);
    }
}
