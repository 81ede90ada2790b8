/*
 * Serves as both the activity-result callback and an event action for the home page: an OK result
 * carrying "changed" reloads the user home, and any event closes the page.
 */
package com.prilalia.activity;

import android.app.Activity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import rx.functions.Action1;

/**
 * 首页（HomePage）的页面返回结果回调与关闭事件处理。
 */
public final class HomePageResultCallback implements Action1, ActivityResultCallback {
    public final HomePageActivity activity;

    public HomePageResultCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActivityResult(Object o) {
        ActivityResult result = (ActivityResult) o;
        String str = HomePageActivity.lastVisitedUid;
        HomePageActivity activity = this.activity;
        // 返回数据带 changed 标记时刷新主页信息
        if (result.getResultCode() == Activity.RESULT_OK && result.getData().getBooleanExtra("changed", false)) {
            activity.loadUserHome();
        }
    }

    @Override
    public void call(Object o) {
        Integer code = (Integer) o;
        String str = HomePageActivity.lastVisitedUid;
        activity.finish();
    }
}
