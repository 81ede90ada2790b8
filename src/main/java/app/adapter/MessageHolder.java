/*
 * RecyclerView view holder exposing an EditDialog binding field that starts null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layout.EditDialog;

public final class MessageHolder extends RecyclerView.ViewHolder {
    public EditDialog binding;

    public MessageHolder(View view) {
        super(view);
    }
}
