/*
 * RecyclerView holder whose public ExtraItem field is assigned by the caller after construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import binding.ExtraItem;

public final class ExtraItemHolder extends RecyclerView.ViewHolder {
    public ExtraItem extra;

    public ExtraItemHolder(View view) {
        super(view);
    }
}
