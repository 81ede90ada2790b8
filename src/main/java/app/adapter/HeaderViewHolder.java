/*
 * Wraps a RecyclerView row view plus an AboutBinding field, which the constructor leaves null.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

public final class HeaderViewHolder extends RecyclerView.ViewHolder {
    public AboutBinding headerData;

    public HeaderViewHolder(View view) {
        super(view);
    }
}
