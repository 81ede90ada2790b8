/*
 * RecyclerView view holder that exposes an AboutBinding through its public item field.
 */
package com.dx.prilalia.callplus;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

public final class CallMemberViewHolder extends RecyclerView.ViewHolder {
    public AboutBinding item;

    public CallMemberViewHolder(View view) {
        super(view);
    }
}
