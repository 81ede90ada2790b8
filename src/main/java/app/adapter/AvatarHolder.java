/*
 * Recycler view holder exposing a public TextTripleBinding field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TextTripleBinding;

public final class AvatarHolder extends RecyclerView.ViewHolder {
    public TextTripleBinding binding;

    public AvatarHolder(View view) {
        super(view);
    }
}
