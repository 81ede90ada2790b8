/*
 * Click listener tied to an EmptyStateFragment that opens the invite share web page from the
 * fragment's context; kind 0 and every other kind run that same action.
 */
package com.dx.prilalia.fragment;

import android.view.View;

import com.dx.prilalia.activity.invite.InviteShareWebActivity;

public final class TalentOrderMessageCallback implements View.OnClickListener {
    public final int kind;
    public final EmptyStateFragment owner;

    public TalentOrderMessageCallback(EmptyStateFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                InviteShareWebActivity.launch(owner.getContext());
                return;
            default:
                InviteShareWebActivity.launch(owner.getContext());
                return;
        }
    }
}
