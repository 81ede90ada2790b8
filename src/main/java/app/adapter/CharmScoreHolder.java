package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.callbacks.DispatchHolder;

/**
 * The binding field stays null until the creating code assigns it.
 */
public final class CharmScoreHolder extends RecyclerView.ViewHolder {
    public DispatchHolder binding;

    public CharmScoreHolder(View view) {
        super(view);
    }
}
