/*
 * RecyclerView holder pairing an item view with a BindingHolder, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.BindingHolder;

public final class PhotoHolder2 extends RecyclerView.ViewHolder {
    public BindingHolder binding;

    public PhotoHolder2(View itemView) {
        super(itemView);
    }
}
