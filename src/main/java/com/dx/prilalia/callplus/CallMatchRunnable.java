/*
 * Runs one of two call-matching steps, chosen by the mode fixed at construction. Mode 0 starts
 * matching on the activity directly. Any other mode runs a deferred filter task on the IO
 * scheduler and delivers its result on the main thread.
 */
package com.dx.prilalia.callplus;

import action.CallMatchResultAction;
import com.prilalia.app.BannedKeyFilterTask;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class CallMatchRunnable implements Runnable {

    public final int mode;
    public final CallMatchActivity activity;

    public CallMatchRunnable(CallMatchActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        CallMatchActivity activity = this.activity;

        switch (mode) {
            case 0: {
                int count = CallMatchActivity.matchCount;
                activity.startMatching();
                return;
            }

            default: {
                int count = CallMatchActivity.matchCount;

                // defer builds the work only when subscribed, so it runs on the IO thread chosen
                // by subscribeOn.
                Subscription subscription = Observable
                        .defer(new BannedKeyFilterTask(activity, 6))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new CallMatchResultAction(4));

                // The subscription is kept in the activity's subscriptions collection.
                activity.subscriptions.add(subscription);
            }
        }
    }
}
