/*
 * ViewHolder holding an EditDialog as its binding. The constructor leaves it null, so the creator
 * assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import layout.EditDialog;

public final class SlotHolderSeven extends RecyclerView.ViewHolder {
    public EditDialog binding;

    public SlotHolderSeven(View view) {
        super(view);
    }
}
