/*
 * Links the profile page to two events. As an Rx action, any emitted value makes the page reload
 * the user's home data. As a keyboard listener, it logs each visibility change and dismisses the
 * page's dialog when the keyboard closes.
 */
package com.prilalia.activity;

import keyboard.KeyboardVisibilityListener;
import rx.functions.Action1;

public final class HomePageVisibilityListener implements KeyboardVisibilityListener, Action1 {
    public final HomePageActivity4 activity;

    public HomePageVisibilityListener(HomePageActivity4 activity) {
        this.activity = activity;
    }

    @Override // rx.functions.Action1
    public final void call(Object obj) {
        int i = HomePageActivity4.DEFAULT_INDEX;
        this.activity.loadUserHome();
    }

    @Override // keyboard.KeyboardVisibilityListener
    public final void onVisibilityChanged(boolean isOpen) {
        int i = HomePageActivity4.DEFAULT_INDEX;
        activity.log_w("onVisibilityChanged isOpen= " + isOpen);
        if (!isOpen) {
            activity.dialog.dismiss();
        }
    }
}
