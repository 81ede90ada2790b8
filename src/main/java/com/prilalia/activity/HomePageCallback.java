/*
 * Dialog and Action1 callbacks for HomePageActivity. The first dialog button does nothing. The
 * second sends an addBlack request for the page's userId. call reloads the user's home data.
 */
package com.prilalia.activity;

import retrofit2.Call;

import rx.functions.Action1;

import ui.dialog.DialogChoiceListener;
import app.network.ApiClient;

/**
 * {@link HomePageActivity} 的弹窗按钮回调与 {@link Action1} 回调：
 * 第二个按钮发起请求，{@link #call} 重新加载主页数据。
 */
public final class HomePageCallback implements DialogChoiceListener, Action1 {

    public final HomePageActivity activity;

    public HomePageCallback(HomePageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object object) {
        HomePageActivity host = this.activity;
        host.loadUserHome();
    }

    @Override
    public void sel_button_1() {}

    @Override
    public void sel_button_2() {
        HomePageActivity host = this.activity;
        // getDataFromServer runs the Retrofit call and sends its results to a HomePageCallback3 in
        // mode 6.
        host.getDataFromServer((Call) ApiClient.api.getService().addBlack(null, host.userId), new HomePageCallback3(host, 6));
    }
}
