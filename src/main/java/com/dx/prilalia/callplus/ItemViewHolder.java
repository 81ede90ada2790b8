/*
 * View holder for a RecyclerView row whose SingleTextBinding field is left null by the constructor
 * and must be set by the code that creates the holder.
 */
package com.dx.prilalia.callplus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SingleTextBinding;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public SingleTextBinding binding;

    public ItemViewHolder(View itemView) {
        super(itemView);
    }
}
