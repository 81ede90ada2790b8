/*
 * RecyclerView view holder whose TaggedWrapper binding field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.viewutil.TaggedWrapper;

public final class MediaHolder extends RecyclerView.ViewHolder {
    public TaggedWrapper binding;

    public MediaHolder(View view) {
        super(view);
    }
}
