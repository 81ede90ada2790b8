/*
 * RecyclerView holder pairing an item view with a PickerActionCallback binding, which the
 * constructor leaves null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PickerActionCallback;

public final class EmptyCardHolder extends RecyclerView.ViewHolder {
    public PickerActionCallback binding;

    public EmptyCardHolder(View itemView) {
        super(itemView);
    }
}
