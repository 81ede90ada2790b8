/*
 * Callback object for HomePageOldActivity with two separate roles. As an ActivityResultCallback,
 * it reloads home data when a launched page returns RESULT_OK with a true "changed" extra. As an
 * Action1, it finishes the activity whatever value it receives.
 */
package com.prilalia.activity;

import android.app.Activity;
import androidx.activity.result.ActivityResult;

import androidx.activity.result.ActivityResultCallback;
import rx.functions.Action1;

public final class HomePageOldCallbacks implements Action1, ActivityResultCallback {
    public final HomePageOldActivity activity;

    public HomePageOldCallbacks(HomePageOldActivity that) {
        this.activity = that;
    }

    @Override
    public void onActivityResult(Object obj) {
        ActivityResult activityResult = (ActivityResult) obj;
        int i = HomePageOldActivity.ZERO_VALUE;
        HomePageOldActivity that = this.activity;
        // Reload only when the opened page reports a change
        if (activityResult.getResultCode() == Activity.RESULT_OK && activityResult.getData().getBooleanExtra("changed", false)) {
            that.loadHomeData();
        }
    }

    @Override
    public void call(Object obj) {
        int i = HomePageOldActivity.ZERO_VALUE;
        // The emitted value is ignored; any emission closes the page.
        this.activity.finish();
    }
}
