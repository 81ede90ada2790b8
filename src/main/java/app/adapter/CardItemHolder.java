/*
 * A RecyclerView holder with a public binding field that the constructor leaves null, so whoever
 * creates the holder assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageCardBinding2;

public final class CardItemHolder extends RecyclerView.ViewHolder {
    public ImageCardBinding2 binding;

    public CardItemHolder(View view) {
        super(view);
    }
}
