package com.prilalia.activity;

import rx.functions.Action1;

/**
 * Rx action that ignores its value: action 0 reloads the home data, and any other value stops the
 * voice sign.
 */
public final class HomePageOldAction implements Action1 {
    public final int action;
    public final HomePageOldActivity activity;

    public HomePageOldAction(HomePageOldActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void call(Object obj) {
        switch (this.action) {
            case 0:
                int i = HomePageOldActivity.ZERO_VALUE;
                this.activity.loadHomeData();
                return;
            case 7:
                // After a recharge the cached gift info is dropped, so the next gift tap loads it
                // again with the new balance.
                this.activity.giftInfo = null;
                return;
            default:
                int i2 = HomePageOldActivity.ZERO_VALUE;
                this.activity.stopVoiceSign();
                return;
        }
    }
}
