/*
 * Wraps one RecyclerView row view and exposes a public SubtitleBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.SubtitleBinding;

public final class NoticeHolder extends RecyclerView.ViewHolder {
    public SubtitleBinding binding;

    public NoticeHolder(View view) {
        super(view);
    }
}
