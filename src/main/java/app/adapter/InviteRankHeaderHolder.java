/*
 * Header row holder for InviteRankAdapter; the adapter sets binding right after construction and
 * reads its views when binding.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.banner.AboutBinding;

public final class InviteRankHeaderHolder extends RecyclerView.ViewHolder {
    public AboutBinding binding;

    public InviteRankHeaderHolder(View view) {
        super(view);
    }
}
