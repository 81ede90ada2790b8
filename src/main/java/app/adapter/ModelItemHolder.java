/*
 * RecyclerView holder whose public ChatListBinding field is assigned by the caller after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ChatListBinding;

public final class ModelItemHolder extends RecyclerView.ViewHolder {
    public ChatListBinding model;

    public ModelItemHolder(View view) {
        super(view);
    }
}
