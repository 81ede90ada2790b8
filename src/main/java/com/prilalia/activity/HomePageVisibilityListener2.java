package com.prilalia.activity;

import rx.functions.Action1;

/**
 * g reacts to visibility changes. call reloads the user home on every emission, whatever the
 * emitted value.
 */
public final class HomePageVisibilityListener2 implements po.d_2, Action1 {

    public final HomePageActivity activity;


    public HomePageVisibilityListener2(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void g(boolean isOpen) {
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
