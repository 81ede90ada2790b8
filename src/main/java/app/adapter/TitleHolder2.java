/*
 * RecyclerView holder pairing an item view with a ConfigBinding, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ConfigBinding;

public final class TitleHolder2 extends RecyclerView.ViewHolder {
    public ConfigBinding binding;

    public TitleHolder2(View itemView) {
        super(itemView);
    }
}
