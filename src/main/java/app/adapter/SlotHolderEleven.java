/*
 * ViewHolder holding a CodecWrapper binding. The constructor leaves it null, so whoever creates
 * the holder must set it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.CodecWrapper;

public final class SlotHolderEleven extends RecyclerView.ViewHolder {
    public CodecWrapper binding;

    public SlotHolderEleven(View view) {
        super(view);
    }
}
