/*
 * ViewHolder holding a TitleRowBinding. The constructor leaves binding null, so the creator must
 * assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleRowBinding;

public final class SlotHolderThree extends RecyclerView.ViewHolder {
    public TitleRowBinding binding;

    public SlotHolderThree(View view) {
        super(view);
    }
}
