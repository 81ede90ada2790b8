/*
 * Receives the IM kit's unread-message count on each change, logs it and passes it unchanged to
 * the main screen's message badge.
 */
package com.prilalia.activity;

import io.rong.imkit.manager.UnReadMessageManager;

/**
 * 主界面（MainActivity）未读消息数监听。
 */
public final class MainUnreadCountObserver implements UnReadMessageManager.IUnReadMessageObserver {
    public final MainActivity activity;

    public MainUnreadCountObserver(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCountChanged(int i) {
        String error = "onCountChanged   count=" + i;
        int i2 = MainActivity.ZERO_VALUE;
        MainActivity activity = this.activity;
        activity.log_w(error);
        activity.updateMsgBadge(i);
    }
}
