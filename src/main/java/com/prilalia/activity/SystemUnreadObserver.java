package com.prilalia.activity;

import io.rong.imkit.manager.UnReadMessageManager;

/** Unread count of the system conversations on the main screen; it is logged. */
public final class SystemUnreadObserver implements UnReadMessageManager.IUnReadMessageObserver {
    public final MainActivity activity;

    public SystemUnreadObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountChanged(int count) {
        activity.log_w("system unread count=" + count);
    }
}
