/*
 * RecyclerView holder pairing an item view with a MultiHandler binding, left null by the
 * constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.media2.MultiHandler;

public final class VideoThumbHolder extends RecyclerView.ViewHolder {
    public MultiHandler binding;

    public VideoThumbHolder(View itemView) {
        super(itemView);
    }
}
