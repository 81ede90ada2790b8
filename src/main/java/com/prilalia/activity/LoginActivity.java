/*
 * Sets up the login screen. onCreate inflates the layout into a LoginBinding and gives sendCode
 * and login one LoginClickHandler each (modes 0 and 1). It then creates the token handler, shows
 * the loading view and starts the environment check. authHelper exists only after onCreate, so
 * configureAuthUi must not run earlier.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.dx.prilalia.util.MultiTypeHandler;
import com.mobile.auth.gatewayauth.PhoneNumberAuthHelper;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.R;

import app.binding2.LoginBinding;
import app.dispatch.CallbackRouter;
import app.listener.DispatchListener;

/**
 * 登录页：本机号码一键登录（号码认证环境可用时弹出授权页），或手机号 + 验证码登录。
 * 会话过期时由 BaseActivity 打开。
 */
public class LoginActivity extends BaseActivity {
    public LoginBinding binding;
    public PhoneNumberAuthHelper authHelper;
    /** Receives the one-key login token (MultiTypeHandler.onTokenSuccess logs in with it). */
    public MultiTypeHandler clickHandler;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        binding = new LoginBinding(root);
        setContentView(root);
        page_name = "login";
        binding.sendCode.setOnClickListener(new LoginClickHandler(this, 0));
        binding.login.setOnClickListener(new LoginClickHandler(this, 1));
        clickHandler = new MultiTypeHandler(this, 0);
        // The environment check answers through DispatchListener.onTokenSuccess/onTokenFailed,
        // which hide the loading view again.
        binding.progressView.showLoading();
        // The DispatchListener is registered here, before checkEnvAvailable on the next line,
        // because the check's result arrives through it.
        authHelper = PhoneNumberAuthHelper.getInstance(this, new DispatchListener(this, 0));
        authHelper.checkEnvAvailable(PhoneNumberAuthHelper.SERVICE_TYPE_LOGIN);
    }

    /** Sets up the one-key authorisation page before the token is requested. */
    public static void configureAuthUi(LoginActivity activity) {
        // authHelper is null until onCreate has run, so calling this earlier throws a
        // NullPointerException.
        activity.authHelper.setUIClickListener(new CallbackRouter(activity, 0));
    }

    /**
     * These four static accessors return the same mContext field and differ only in name.
     */
    public static Activity getMainContext(LoginActivity activity) {
        return activity.mContext;
    }

    public static Activity getIntroduceContext(LoginActivity activity) {
        return activity.mContext;
    }

    public static Activity getAuthMainContext(LoginActivity activity) {
        return activity.mContext;
    }

    public static Activity getAuthIntroduceContext(LoginActivity activity) {
        return activity.mContext;
    }
}
