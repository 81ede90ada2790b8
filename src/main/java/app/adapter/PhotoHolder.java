/*
 * RecyclerView view holder whose ImageCardBinding2 field starts null and is assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ImageCardBinding2;

public final class PhotoHolder extends RecyclerView.ViewHolder {
    public ImageCardBinding2 binding;

    public PhotoHolder(View view) {
        super(view);
    }
}
