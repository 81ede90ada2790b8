/*
 * RecyclerView view holder exposing an IconBinding field that starts null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.IconBinding;

public final class EmptyHolder extends RecyclerView.ViewHolder {
    public IconBinding binding;

    public EmptyHolder(View view) {
        super(view);
    }
}
