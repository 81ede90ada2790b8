/*
 * Wraps one RecyclerView row view and exposes a public ChatListBinding field for callers to
 * assign.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.ChatListBinding;

public final class ProfileHolder extends RecyclerView.ViewHolder {
    public ChatListBinding binding;

    public ProfileHolder(View view) {
        super(view);
    }
}
