/*
 * Runs the SMS-code login screen. onCreate wires the back and login buttons to LoginClickListener
 * (modes 0 and 1), the code button and both agreement links to LoginMobileTabClickListener (modes
 * 0 to 2), and text watchers to the phone and code fields. countdownSeconds is shared state:
 * checkMobileAndProceed sends no code request while it is positive, and updateCountdownView swaps
 * the code button for the remaining seconds. Server requests go through getDataFromServer with
 * LoginResultCallback2 in modes 0, 1 and 3.
 */
package com.prilalia.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dx.prilalia.util.AppUtils;
import com.prilalia.app.BaseActivity;
import com.prilalia.app.MyApplication;
import com.prilalia.app.R;

import app.binding2.LoginMobileBinding;
import app.network.ApiClient;
import retrofit2.Call;

/**
 * 手机号验证码登录：输入手机号获取验证码（60 秒后可重发），输入验证码后登录。
 * 部分渠道先查询是否独立注册，再决定登录接口。
 */
public class LoginMobileActivity extends BaseActivity {
    public static final int ZERO = 0;
    public static final int LOGIN_MODE = 1;
    public LoginMobileBinding binding;
    /** Set when the pre-check answers will_reg_independent == 1. */
    public boolean useAlternateApi = false;
    /**
     * Zero or below means no countdown is running and a new code may be requested.
     */
    public int countdownSeconds = 0;
    public Handler uiHandler;
    /**
     * Kept as one final instance so that finish removes exactly the Runnable that was posted to
     * uiHandler.
     */
    public final LoginMobileTask countdownTask = new LoginMobileTask(this, 0);
    /** The code as typed, kept by LoginMobileTextWatcher. */
    public String verifyToken = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_login_mobile, null, false);
        binding = new LoginMobileBinding(root);
        setContentView(root);
        page_name = "login_mobile";
        uiHandler = new Handler();
        binding.backIcon.setOnClickListener(new LoginClickListener(this, 0));
        binding.btnLogin.setOnClickListener(new LoginClickListener(this, 1));
        binding.nextButton.setOnClickListener(new LoginMobileTabClickListener(this, 0));
        binding.userAgreement.setOnClickListener(new LoginMobileTabClickListener(this, 1));
        binding.privacyAgreement.setOnClickListener(new LoginMobileTabClickListener(this, 2));
        binding.phoneEdit.addTextChangedListener(new LoginMobileTextWatcher(this, 0));
        binding.codeEdit.addTextChangedListener(new LoginMobileTextWatcher(this, 1));
        // Both buttons start disabled, whatever the fields contain.
        binding.nextButton.setEnabled(false);
        binding.btnLogin.setEnabled(false);
        // With countdownSeconds still 0, this hides the countdown text and shows the code button.
        updateCountdownView(this);
    }

    @Override
    public void finish() {
        // Drops any pending countdown step so that it does not run after the activity finishes.
        uiHandler.removeCallbacks(countdownTask);
        super.finish();
    }

    /** Login: channels 13 to 16 ask first whether the number registers independently. */
    public void onNextClicked() {
        binding.btnLogin.setEnabled(false);
        String channel = AppUtils.getChannel(mappContext);
        // Because the constant comes first in each equals, a null channel simply takes the else
        // branch. For example, channel "14" sends the pre-check, while channel "2" logs in
        // directly.
        if ("16".equals(channel) || "15".equals(channel) || "13".equals(channel) || "14".equals(channel)) {
            // requestVerifyCode is not called on this branch. What follows depends on
            // LoginResultCallback2 mode 0.
            getDataFromServer((Call) ApiClient.api.service().checkIndependentRegistration("1"), new LoginResultCallback2(this, 0));
        } else {
            requestVerifyCode();
        }
    }

    /** Logs in with the phone number and the typed code. */
    public void requestVerifyCode() {
        String mobile = binding.phoneEdit.getText().toString();
        String clipboardText = AppUtils.getClipboardText(this);
        // Clipboard text is sent only when it is exactly 32 characters long. For example, a
        // 31-character string becomes null.
        if (clipboardText != null && clipboardText.length() != 32) {
            clipboardText = null;
        }
        Call call = (Call) ApiClient.api.service().login("1", mobile, verifyToken, null, clipboardText);
        getDataFromServer(call, new LoginResultCallback2(this, 1));
    }

    /** Asks for an SMS code once the number is valid; the reply starts the countdown. */
    public static void checkMobileAndProceed(LoginMobileActivity activity) {
        String mobile = activity.binding.phoneEdit.getText().toString();
        // Both checks must pass. With countdownSeconds at 45, nothing is sent, even for a valid
        // number.
        if (AppUtils.checkPhoneNumber(mobile) && activity.countdownSeconds <= 0) {
            activity.getDataFromServer((Call) ApiClient.api.service().sendSmsCode(mobile), new LoginResultCallback2(activity, 3));
        }
    }

    /** Shows the seconds left before a new code may be requested. */
    public static void updateCountdownView(LoginMobileActivity activity) {
        if (activity.countdownSeconds > 0) {
            // For example, 42 seconds shows as "42s".
            activity.binding.countdown.setText(activity.countdownSeconds + "s");
            activity.binding.countdown.setVisibility(View.VISIBLE);
            activity.binding.nextButton.setVisibility(View.GONE);
        } else {
            activity.binding.countdown.setVisibility(View.GONE);
            activity.binding.nextButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static accessors for fields of BaseActivity; the last five all return mContext.
     */
    public static InputMethodManager getInputMethodManager(LoginMobileActivity activity) {
        return activity.mInputMethodManager;
    }

    public static MyApplication getApp(LoginMobileActivity activity) {
        return activity.mappContext;
    }

    public static Activity getUnsubscribeContext(LoginMobileActivity activity) {
        return activity.mContext;
    }

    public static Activity getIntroduceContext(LoginMobileActivity activity) {
        return activity.mContext;
    }

    public static Activity getMainContext(LoginMobileActivity activity) {
        return activity.mContext;
    }

    public static Context getContext(LoginMobileActivity activity) {
        return activity.mContext;
    }

    public static Activity getActivity(LoginMobileActivity activity) {
        return activity.mContext;
    }
}
