/*
 * RecyclerView view holder whose TaggedWrapper binding field starts null until assigned.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewutil.TaggedWrapper;

public final class TagHolder extends RecyclerView.ViewHolder {
    public TaggedWrapper binding;

    public TagHolder(View view) {
        super(view);
    }
}
