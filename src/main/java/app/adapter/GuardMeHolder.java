/*
 * Header holder for GuardListAdapter2's position 0; that adapter fills its PlayerOverlayBinding
 * right after constructing it.
 */
package app.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.binding2.PlayerOverlayBinding;

public final class GuardMeHolder extends RecyclerView.ViewHolder {
    public PlayerOverlayBinding binding;

    public GuardMeHolder(View itemView) {
        super(itemView);
    }
}
