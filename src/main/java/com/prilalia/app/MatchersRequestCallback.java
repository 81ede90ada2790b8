/*
 * Callback for a match request. It takes the first CallMatch from a successful response and marks
 * it payable when constructed with payable. It then stamps the retry count on it and posts it on
 * the "event_get_matchers" bus tag. Failures return false, and the before and after hooks do
 * nothing.
 */
package com.prilalia.app;

import app.bus.TagBus;
import app.network.RequestCallback;
import com.dx.prilalia.model.CallMatch;
import com.dx.prilalia.model.XtomResult;

import java.util.List;

import retrofit2.Call;

public final class MatchersRequestCallback extends RequestCallback {
    public final boolean payable;
    public final int retryCount;

    public MatchersRequestCallback(boolean payable, int retryCount) {
        this.payable = payable;
        this.retryCount = retryCount;
    }

    @Override // app.network.RequestCallback
    public final void onAfter() {
    }

    @Override // app.network.RequestCallback
    public final void onBefore() {
    }

    @Override // app.network.RequestCallback
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        return false;
    }

    @Override // app.network.RequestCallback
    public final void onSuccess(Call call, List list) {
        // Requires a non-empty list; an empty one throws IndexOutOfBoundsException.
        CallMatch callMatch = (CallMatch) list.get(0);
        if (this.payable) {
            callMatch.setCan_pay(1);
        }
        callMatch.setRetrying(this.retryCount);
        TagBus.getInstance().post(callMatch, "event_get_matchers");
    }
}
