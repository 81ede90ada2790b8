package com.prilalia.activity;

import android.view.View;

import app.network.ApiClient;

import retrofit2.Call;

/**
 * kinds 0 and 1 both finish the screen, kind 2 resends a code to owner.mobile, and any other kind
 * calls requestSmsCode.
 */
public final class VerifyCodeClickListener implements View.OnClickListener
{
    public final int kind;
    public final VerifyCodeActivity owner;

    public VerifyCodeClickListener(VerifyCodeActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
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
}
