/*
 * RecyclerView holder pairing an item view with an n_2 binding, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.n_2;

public final class NavItemHolder2 extends RecyclerView.ViewHolder {
    public n_2 binding;

    public NavItemHolder2(View itemView) {
        super(itemView);
    }
}
