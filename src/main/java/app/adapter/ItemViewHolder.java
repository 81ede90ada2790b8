/*
 * Wraps a RecyclerView row view plus a PickerActionCallback field, which the constructor leaves
 * null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PickerActionCallback;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public PickerActionCallback itemData;

    public ItemViewHolder(View view) {
        super(view);
    }
}
