/*
 * RecyclerView view holder with a public binding field of type a_2, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AppBarHolder extends RecyclerView.ViewHolder {
    public com.google.android.material.appbar.a_2 binding;

    public AppBarHolder(View view) {
        super(view);
    }
}
