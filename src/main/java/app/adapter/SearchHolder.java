/*
 * RecyclerView view holder whose MultiHandler binding field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.MultiHandler;

public final class SearchHolder extends RecyclerView.ViewHolder {
    public MultiHandler binding;

    public SearchHolder(View view) {
        super(view);
    }
}
