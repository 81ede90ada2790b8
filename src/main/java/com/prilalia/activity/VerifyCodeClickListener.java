package com.prilalia.activity;

import android.view.View;

import app.callback.RequestCallback;
import app.network.ApiClient;

import retrofit2.Call;

/**
 * On {@link VerifyCodeActivity}: kinds 0 and 1 both finish the screen, kind 2 resends a code to
 * owner.mobile, and any other kind calls requestSmsCode.
 * On {@link VerifyCodeCSActivity}: variants 0 and 1 both close the screen, and variant 2 does
 * nothing.
 */
public final class VerifyCodeClickListener implements View.OnClickListener
{
    public final int kind;
    public final VerifyCodeActivity owner;
    public final VerifyCodeCSActivity activity;

    public VerifyCodeClickListener(VerifyCodeActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.activity = null;
    }

    public VerifyCodeClickListener(VerifyCodeCSActivity verifyCodeCSActivity, int i) {
        this.kind = i;
        this.owner = null;
        this.activity = verifyCodeCSActivity;
    }

    @Override
    public final void onClick(View view) {
        if (activity != null) {
            onClickCS();
            return;
        }
        int kind = this.kind;
        VerifyCodeActivity owner = this.owner;

        if (kind == 0) {
            owner.finish();
            return;
        } else if (kind == 1) {
            owner.finish();
            return;
        } else if (kind == 2) {
            owner.getDataFromServer((Call) ApiClient.api.service().sendSmsCode(owner.mobile), new VerifyCodeResultCallback(owner, 0));
        } else {
            VerifyCodeActivity.requestSmsCode(owner);
        }
    }

    private void onClickCS() {
        VerifyCodeCSActivity verifyCodeCSActivity = this.activity;
        switch (this.kind) {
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
                // token. Its reply is handled by RequestCallback kind 7.
                verifyCodeCSActivity.getDataFromServer((Call) ApiClient.api.service().loginCustomerService(verifyCodeCSActivity.mobile, verifyCodeCSActivity.token), new RequestCallback(verifyCodeCSActivity, 7));
                return;
        }
    }
}
