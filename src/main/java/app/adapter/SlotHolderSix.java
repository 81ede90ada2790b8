/*
 * ViewHolder holding a GuardBoyItemBinding. The constructor leaves binding null, so the creator
 * must assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.GuardBoyItemBinding;

public final class SlotHolderSix extends RecyclerView.ViewHolder {
    public GuardBoyItemBinding binding;

    public SlotHolderSix(View view) {
        super(view);
    }
}
