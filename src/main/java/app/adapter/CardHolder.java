/*
 * RecyclerView view holder whose ImageTextBinding field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageTextBinding;

public final class CardHolder extends RecyclerView.ViewHolder {
    public ImageTextBinding binding;

    public CardHolder(View view) {
        super(view);
    }
}
