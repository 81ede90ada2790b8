/*
 * Recycler view holder exposing a public ConstraintTextBinding field, left null until assigned
 * after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ConstraintTextBinding;

public final class SectionHolder extends RecyclerView.ViewHolder {
    public ConstraintTextBinding binding;

    public SectionHolder(View view) {
        super(view);
    }
}
