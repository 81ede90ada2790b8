/*
 * Handles the login response for LoginActivity. onSuccess stores the first User from the result on
 * the application context, opens MainActivity or IntroduceActivity depending on getComplete(), and
 * finishes the login screen. Mode 0 builds its intents from the main and introduce contexts. Every
 * other mode uses the auth contexts, closes the auth helper's login page and drops the helper.
 * onBefore, onAfter and onFailure do nothing for any mode, and onFailure returns false.
 */
package com.prilalia.activity;

import android.content.Intent;

import com.dx.prilalia.model.User;
import com.dx.prilalia.model.XtomResult;

import java.util.List;

import retrofit2.Call;

import app.network.RequestCallback;

/**
 * {@link LoginActivity} 的登录请求回调：成功后保存用户并按资料完成状态跳转，
 * mode 0 以外的请求成功后还会关闭授权页。
 */
public final class LoginResultCallback extends RequestCallback {

    public final int mode;
    public final LoginActivity activity;

    public LoginResultCallback(LoginActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onBefore() {
        switch (mode) {
        }
    }

    @Override
    public boolean onFailure(Call call, XtomResult result) {
        switch (mode) {
        }
        return false;
    }

    @Override
    public void onSuccess(Call call, List data) {
        switch (mode) {
            case 0:
                // A null list skips everything and leaves the user on the login screen; only
                // element 0 is read.
                if (data != null) {
                    User user = (User) data.get(0);
                    activity.getApplicationContext().setUser(user);
                    activity.log_w("uid = " + user.getUser_id());
                    // getComplete() of 0 leads to MainActivity; any other value, such as 1, leads
                    // to IntroduceActivity.
                    if (user.getComplete() == 0) {
                        activity.startActivity(new Intent(LoginActivity.getMainContext(activity), MainActivity.class));
                    } else {
                        activity.startActivity(new Intent(LoginActivity.getIntroduceContext(activity), IntroduceActivity.class));
                    }
                    activity.finish();
                }
                break;
            default:
                if (data != null) {
                    User user = (User) data.get(0);
                    activity.getApplicationContext().setUser(user);
                    activity.log_w("uid = " + user.getUser_id());
                    if (user.getComplete() == 0) {
                        activity.startActivity(new Intent(LoginActivity.getAuthMainContext(activity), MainActivity.class));
                    } else {
                        activity.startActivity(new Intent(LoginActivity.getAuthIntroduceContext(activity), IntroduceActivity.class));
                    }
                    // The helper's page is closed before the reference is cleared, and both happen
                    // before finish().
                    activity.authHelper.quitLoginPage();
                    activity.authHelper = null;
                    activity.finish();
                }
                break;
        }
    }

    @Override
    public void onAfter() {
        switch (mode) {
        }
    }

    private void handleStepA() {

    }

    private void handleStepB() {

    }

    private void handleStepC() {

    }

    private void handleStepD() {

    }

}
