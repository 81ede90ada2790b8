/*
 * Holds one RecyclerView row view plus a public IconBinding field that callers set after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.IconBinding;

public final class VideoTabViewHolder extends RecyclerView.ViewHolder {
    public IconBinding binding;

    public VideoTabViewHolder(View v) {
        super(v);
    }
}
