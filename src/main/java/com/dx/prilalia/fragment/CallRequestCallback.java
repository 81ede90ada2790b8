package com.dx.prilalia.fragment;

import com.dx.prilalia.model.CSUser;
import com.dx.prilalia.model.XtomResult;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;

/** The "my customer service" entry of the mine page: opens the chat with the user's CS agent. */
public final class CallRequestCallback extends RequestCallback {
    public final MineFragment owner;

    public CallRequestCallback(MineFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onBefore() {
    }

    @Override
    public final void onAfter() {
    }

    @Override
    public final boolean onFailure(Call call, XtomResult error) {
        return false;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        CSUser csUser = (CSUser) list.get(0);
        owner.openConversation(csUser.getId());
    }
}
