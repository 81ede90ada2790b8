/*
 * RecyclerView holder whose public MultiHandler binding is assigned by the caller after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.MultiHandler;

public final class BinderItemHolder extends RecyclerView.ViewHolder {
    public MultiHandler binding;

    public BinderItemHolder(View view) {
        super(view);
    }
}
