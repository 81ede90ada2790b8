/*
 * Holds a RecyclerView row view plus a ConstraintTextBinding, which the creating code assigns
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ConstraintTextBinding;

public final class SimpleViewHolder extends RecyclerView.ViewHolder {
    public ConstraintTextBinding binding;

    public SimpleViewHolder(View view) {
        super(view);
    }
}
