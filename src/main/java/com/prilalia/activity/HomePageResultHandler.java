/*
 * Serves HomePageActivity4 as two callbacks. As an activity result callback it reloads the user
 * home when a launched page returns RESULT_OK with a true "changed" extra. As an Rx Action1 it
 * finishes the activity whatever value arrives.
 */
package com.prilalia.activity;

import android.app.Activity;
import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import rx.functions.Action1;

public final class HomePageResultHandler implements ActivityResultCallback, Action1 {
    public final HomePageActivity4 activity;

    public HomePageResultHandler(HomePageActivity4 activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
        HomePageActivity4 activity = this.activity;
        // reload when the opened page reports a change
        if (result.getResultCode() == Activity.RESULT_OK && result.getData().getBooleanExtra("changed", false)) {
            // This runs only for RESULT_OK. The extra is read with a default of false, so a
            // missing "changed" key skips the reload.
            activity.loadUserHome();
        }
    }

    @Override
    public void call(Object o) {
        Integer value = (Integer) o;
        int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
        activity.finish();
    }
}
