package com.prilalia.activity;

import rx.functions.Action1;

/**
 * "event_call_start" on HomePageActivity: a call is starting, so the voice signature that may be
 * playing is stopped and its player released.
 */
public final class HomePageRefreshAction implements Action1 {
    public final HomePageActivity activity;

    public HomePageRefreshAction(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        activity.releaseVoicePlayer();
    }
}
