/*
 * Recycler view holder exposing a public BlurInfoBinding field, left null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BlurInfoBinding;

public final class LoadingHolder extends RecyclerView.ViewHolder {
    public BlurInfoBinding binding;

    public LoadingHolder(View view) {
        super(view);
    }
}
