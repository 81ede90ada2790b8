package handlers;

import android.util.Log;

import com.mobile.auth.gatewayauth.PreLoginResultListener;

/**
 * Callbacks of an activity picked by kind. Kind 10: the answer to the photo wall's
 * accelerateLoginPage, which only reports whether the sign-in page could be prepared.
 */
public final class ActivityCallbacks implements PreLoginResultListener {
    public final Object activity;
    public final int kind;

    public ActivityCallbacks(Object activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTokenSuccess(String vendor) {
        Log.i(activity.getClass().getSimpleName(), "预取号成功: " + vendor);
    }

    @Override
    public void onTokenFailed(String vendor, String ret) {
        Log.e(activity.getClass().getSimpleName(), "预取号失败: " + vendor + " " + ret);
    }
}
