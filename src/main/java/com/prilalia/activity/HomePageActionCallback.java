/*
 * Stops voice playback on HomePageActivity4 each time the Rx action fires, ignoring the emitted
 * value; no DispatchEventListener method is declared here.
 */
package com.prilalia.activity;

import app.emoji.picker.DispatchEventListener;
import rx.functions.Action1;

public final class HomePageActionCallback implements DispatchEventListener, Action1 {
    public final HomePageActivity4 activity;

    public HomePageActionCallback(HomePageActivity4 homePageActivity4) {
        this.activity = homePageActivity4;
    }

    @Override // rx.functions.Action1
    public void call(Object obj) {
        int i = HomePageActivity4.DEFAULT_INDEX;
        this.activity.stopVoice();
    }
}
