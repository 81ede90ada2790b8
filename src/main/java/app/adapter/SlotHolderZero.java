/*
 * ViewHolder holding a PickerActionCallback binding. The constructor leaves it null, so the
 * creator must assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PickerActionCallback;

public final class SlotHolderZero extends RecyclerView.ViewHolder {
    public PickerActionCallback binding;

    public SlotHolderZero(View view) {
        super(view);
    }
}
