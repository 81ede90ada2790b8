package com.prilalia.activity;

import android.view.View;

import callback.ResultHandler;
import app.network.ApiClient;

import retrofit2.Call;

/**
 * Variants 0 and 1 both close the screen, and variant 2 does nothing.
 */
public final class VerifyCodeClickListener implements View.OnClickListener {
    public final int variant;
    public final VerifyCodeCSActivity activity;

    public VerifyCodeClickListener(VerifyCodeCSActivity verifyCodeCSActivity, int i) {
        this.variant = i;
        this.activity = verifyCodeCSActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        VerifyCodeCSActivity verifyCodeCSActivity = this.activity;
        switch (this.variant) {
            case 0:
                int i = VerifyCodeCSActivity.REQUEST_NONE;
                verifyCodeCSActivity.finish();
                return;
            case 1:
                int i2 = VerifyCodeCSActivity.REQUEST_NONE;
                verifyCodeCSActivity.finish();
                return;
            case 2:
                int i3 = VerifyCodeCSActivity.REQUEST_NONE;
                return;
            default:
                int i4 = VerifyCodeCSActivity.REQUEST_NONE;
                // Any other variant resends the verification request with the stored mobile and
                // token. Its reply is handled by ResultHandler variant 7.
                verifyCodeCSActivity.getDataFromServer((Call) ApiClient.api.service().loginCustomerService(verifyCodeCSActivity.mobile, verifyCodeCSActivity.token), new ResultHandler(verifyCodeCSActivity, 7));
                return;
        }
    }
}
