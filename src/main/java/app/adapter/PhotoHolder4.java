/*
 * Holds an image tile for PhotoAdapter, which sets its ViewHelper binding right after creating it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ViewHelper;

public final class PhotoHolder4 extends RecyclerView.ViewHolder {
    public ViewHelper binding;

    public PhotoHolder4(View view) {
        super(view);
    }
}
