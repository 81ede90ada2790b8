/*
 * ViewHolder holding a ViewHelper as its binding. The constructor leaves it null, so the creator
 * assigns it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewHelper;

public final class SlotHolderTwo extends RecyclerView.ViewHolder {
    public ViewHelper binding;

    public SlotHolderTwo(View view) {
        super(view);
    }
}
