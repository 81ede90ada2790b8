/*
 * RecyclerView holder whose public ListItemBinding field is assigned by the creating code after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ListItemBinding;

public final class BindingViewHolder3 extends RecyclerView.ViewHolder {
    public ListItemBinding binding;

    public BindingViewHolder3(View view) {
        super(view);
    }
}
