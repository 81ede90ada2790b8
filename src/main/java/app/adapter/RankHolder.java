/*
 * RecyclerView holder pairing an item view with a TitleBinding, left null by the constructor.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.TitleBinding;

public final class RankHolder extends RecyclerView.ViewHolder {
    public TitleBinding binding;

    public RankHolder(View itemView) {
        super(itemView);
    }
}
