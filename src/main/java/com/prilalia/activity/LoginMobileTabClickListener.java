/*
 * Click handler for LoginMobileActivity whose action depends on type. Type 0 runs
 * checkMobileAndProceed, 1 opens the user rule page, and any other type opens the privacy page.
 */
package com.prilalia.activity;

import android.view.View;

import com.dx.prilalia.model.WebInit;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;

public final class LoginMobileTabClickListener implements View.OnClickListener {
    public final int type;
    public final LoginMobileActivity activity;

    public LoginMobileTabClickListener(LoginMobileActivity loginMobileActivity, int i) {
        this.type = i;
        this.activity = loginMobileActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.type;
        LoginMobileActivity loginMobileActivity = this.activity;
        switch (i) {
            case 0:
                LoginMobileActivity.checkMobileAndProceed(loginMobileActivity);
                return;
            case 1:
                // Reads the WebInit cached under webInit, so one must already be stored before
                // getRule_user can be reached.
                WebInit webInit = MMKV.defaultMMKV().decodeParcelable("webInit", WebInit.class);
                CommonWebActivity.open(LoginMobileActivity.getContext(loginMobileActivity), webInit.getRule_user());
                return;
            default:
                // A prilalia.web.base_url system property overrides ApiClient.BASE_URL, and the
                // base must end with a slash because the page path is appended directly.
                CommonWebActivity.open(LoginMobileActivity.getActivity(loginMobileActivity), System.getProperty("prilalia.web.base_url", ApiClient.BASE_URL) + "app/page/privacy_android.html");
                return;
        }
    }
}
