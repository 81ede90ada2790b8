package com.prilalia.app;

import com.prilalia.activity.HomePageActivity;

import rx.Observable;
import rx.functions.Func0;

/**
 * Deferred work of HomePageActivity, run off the main thread by Observable.defer; kind picks the
 * work. Kind 3 (leaving the page): stops and releases the voice-signature player, then emits 0 for
 * HomePageResultCallback, which closes the page.
 */
public final class ObservableFactory implements Func0<Observable<Integer>> {
    public final HomePageActivity activity;
    public final int kind;

    public ObservableFactory(HomePageActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public Observable<Integer> call() {
        activity.releaseVoicePlayer();
        return Observable.just(0);
    }
}
