/*
 * ViewHolder holding a TitleBarBinding. The constructor leaves binding null, so the creator must
 * assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding;

public final class SlotHolderFour extends RecyclerView.ViewHolder {
    public TitleBarBinding binding;

    public SlotHolderFour(View view) {
        super(view);
    }
}
