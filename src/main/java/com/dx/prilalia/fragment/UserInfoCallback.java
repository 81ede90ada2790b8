/*
 * Handles responses for requests made by the "mine" page; the kind given at construction decides
 * how the first list element is read. Kind 0 expects a Generic and switches the badge icon, while
 * any other kind expects an AccountInfo and shows its balance in the price view.
 */
package com.dx.prilalia.fragment;

import android.view.View;
import com.dx.prilalia.model.AccountInfo;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.XtomResult;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;

public final class UserInfoCallback extends RequestCallback {
    public final int kind;
    public final MineFragment owner;

    public UserInfoCallback(MineFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAfter() {
        // No work before or after a request for any kind.
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override
    public final void onBefore() {
        switch (this.kind) {
            case 0:
            default:
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        switch (this.kind) {
            case 0:
                // Every kind returns false on failure, so no failure is marked as handled here.
                return false;
        }
        return false;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (this.kind) {
            case 0:
                // list.get(0) assumes a non-empty result; an empty list throws
                // IndexOutOfBoundsException.
                int is_activity = ((Generic) list.get(0)).getIs_activity();
                // Only 1 shows the badge; any other value, such as 0 or 2, removes it from the
                // layout with GONE.
                if (is_activity == 1) {
                    this.owner.binding.badgeIcon.setVisibility(View.VISIBLE);
                    return;
                } else {
                    this.owner.binding.badgeIcon.setVisibility(View.GONE);
                    return;
                }
        }
        // Reached for every kind other than 0.
        AccountInfo info = (AccountInfo) list.get(0);
        this.owner.binding.priceView.setText(String.valueOf(info.getMine_balance()));
    }
}
