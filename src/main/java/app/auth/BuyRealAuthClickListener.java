/*
 * Handles two buttons on the real-auth purchase screen. Mode 0 requests user initialization with
 * the argument "1" and hands the reply to BuyRealAuthCallback in mode 1, which saves the settings
 * and returns to main. Any other mode closes the screen.
 */
package app.auth;

import android.view.View;

import com.dx.prilalia.activity.auth.BuyRealAuthActivity;

import app.network.ApiClient;

import retrofit2.Call;

public final class BuyRealAuthClickListener implements View.OnClickListener {
    public final int mode;
    public final BuyRealAuthActivity activity;

    public BuyRealAuthClickListener(BuyRealAuthActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        BuyRealAuthActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                int value = BuyRealAuthActivity.defaultValue;
                Call call = ApiClient.api.service().initUser("1");
                // Callback mode 1 neither shows nor hides the spinner, so this request runs
                // without a loading indicator.
                activity.getDataFromServer(call, new BuyRealAuthCallback(activity, 1));
                break;
            default:
                int value2 = BuyRealAuthActivity.defaultValue;
                activity.finish();
                break;
        }
    }
}
