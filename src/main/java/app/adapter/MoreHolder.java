/*
 * RecyclerView holder pairing an item view with a CardFooterBinding, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CardFooterBinding;

public final class MoreHolder extends RecyclerView.ViewHolder {
    public CardFooterBinding binding;

    public MoreHolder(View itemView) {
        super(itemView);
    }
}
