/*
 * RecyclerView view holder whose TripleTextBinding field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TripleTextBinding;

public final class VoteHolder extends RecyclerView.ViewHolder {
    public TripleTextBinding binding;

    public VoteHolder(View view) {
        super(view);
    }
}
