/*
 * Routes clicks on MyInviteCodeActivity by action. Action 0 opens the share web page and 1 closes
 * the screen. Action 2 asks the server to create a coupon, with the reply going to
 * InviteInfoCallback action 1. Any other action copies the code using the clicked view.
 */
package com.prilalia.activity;

import android.view.View;

import app.network.ApiClient;

import retrofit2.Call;

public final class MyInviteCodeClickListener implements View.OnClickListener {
    public final int action;
    public final MyInviteCodeActivity activity;

    @Override
    public final void onClick(View view) {
        MyInviteCodeActivity activity = this.activity;
        switch (action) {
            case 0:
                MyInviteCodeActivity.openShareWeb(activity);
                return;
            case 1:
                {
                    int defaultState = MyInviteCodeActivity.MODE_DEFAULT;
                    activity.finish();
                    return;
                }
            case 2:
                {
                    int defaultState = MyInviteCodeActivity.MODE_DEFAULT;
                    activity.getDataFromServer((Call) ApiClient.api.getService().createCoupon(null),
                            new InviteInfoCallback(activity, 1));
                    return;
                }
            default:
                // The clicked view is passed along, so copyCode works from whichever view was
                // tapped.
                MyInviteCodeActivity.copyCode(activity, view);
                return;
        }
    }

    public MyInviteCodeClickListener(MyInviteCodeActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
