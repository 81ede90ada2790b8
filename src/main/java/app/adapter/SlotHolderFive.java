/*
 * ViewHolder holding a TitleBarBinding2. The constructor leaves binding null, so the creator must
 * assign it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBarBinding2;

public final class SlotHolderFive extends RecyclerView.ViewHolder {
    public TitleBarBinding2 binding;

    public SlotHolderFive(View view) {
        super(view);
    }
}
