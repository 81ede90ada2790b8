package com.prilalia.activity;

import keyboard.KeyboardVisibilityListener;

import rx.functions.Action1;

/**
 * onVisibilityChanged reacts to the keyboard opening or closing. call reloads the user home on every emission, whatever the
 * emitted value.
 */
public final class HomePageVisibilityListener2 implements KeyboardVisibilityListener, Action1 {

    public final HomePageActivity activity;


    public HomePageVisibilityListener2(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onVisibilityChanged(boolean isOpen) {
        activity.log_w("onVisibilityChanged isOpen= " + isOpen);
        HomePageActivity activity = this.activity;
        // The loading dialog is dismissed only on close; opening leaves it as it is.
        if (!isOpen) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void call(Object o) {
        HomePageActivity activity = this.activity;
        activity.loadUserHome();
    }
}
