/*
 * ViewHolder for a RecyclerView row that keeps no binding, only the view it was given.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adds nothing to the base class, so callers reach children through itemView alone.
 */
public final class SlotHolderEight extends RecyclerView.ViewHolder {
    public SlotHolderEight(View view) {
        super(view);
    }
}
