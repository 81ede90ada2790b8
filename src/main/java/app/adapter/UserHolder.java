/*
 * RecyclerView view holder exposing a SubtitleBinding field that starts null until assigned after
 * construction.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SubtitleBinding;

public final class UserHolder extends RecyclerView.ViewHolder {
    public SubtitleBinding binding;

    public UserHolder(View view) {
        super(view);
    }
}
