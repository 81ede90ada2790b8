/*
 * RecyclerView holder whose public FormScreenBinding field is filled in after construction, not by
 * the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.FormScreenBinding;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public FormScreenBinding binding;

    public ItemViewHolder2(View view) {
        super(view);
    }
}
