/*
 * RecyclerView view holder with a public BindingHolder field that the constructor leaves null for
 * later assignment.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingHolder;

public final class ActionHolder extends RecyclerView.ViewHolder {
    public BindingHolder binding;

    public ActionHolder(View view) {
        super(view);
    }
}
