/*
 * Recycler view holder with a public AuthTimeoutTask field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import v7.AuthTimeoutTask;

public final class CardHolder2 extends RecyclerView.ViewHolder {
    public AuthTimeoutTask binding;

    public CardHolder2(View view) {
        super(view);
    }
}
