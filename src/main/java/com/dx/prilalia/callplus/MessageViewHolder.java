/*
 * Row holder for a RecyclerView; the constructor leaves binding null for the creating code to
 * assign.
 */
package com.dx.prilalia.callplus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageTextBinding2;

public final class MessageViewHolder extends RecyclerView.ViewHolder {
    public ImageTextBinding2 binding;

    public MessageViewHolder(View view) {
        super(view);
    }
}
