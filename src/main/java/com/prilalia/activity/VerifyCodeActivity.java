/*
 * Runs an SMS code entry screen. onCreate binds the required views, shows the number from the
 * "mobile" extra, posts a countdown task after one second, and wires the back icon, hint, timer
 * label, code input and submit button. updateCountdownView switches between the remaining-seconds
 * label and the timer label based on countdownSeconds. requestSmsCode disables submit, then either
 * checks independent registration first for certain channels or calls requestVerifyCode directly.
 * requestVerifyCode sends mobile, token and an optional clipboard value to one of two login
 * endpoints. finish removes both posted tasks from handler so neither fires after the screen
 * closes.
 */
package com.prilalia.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.view.VerificationCodeView;

import app.binding2.TitleBarBinding;
import app.binding2.VerificationCodeBinding;
import app.listener.CallbackAdapter;
import app.network.ApiClient;
import retrofit2.Call;
import textutil.TextHelper;
import viewutil.ViewLookup;

public class VerifyCodeActivity extends BaseActivity {

    public VerificationCodeBinding binding;
    public static final int REQUEST_NONE = 0;

    public String mobile,token;
    public String smsCode;

    /**
     * Starts at 60 and is shown as whole seconds. Any value of 0 or below switches the screen to
     * the timer label.
     */
    public int countdownSeconds = 60; // 倒计时时间

    /**
     * false by default, so requestVerifyCode calls login; true sends the same arguments to
     * sandboxLogin instead.
     */
    public boolean useV2Api = false;

    public Handler handler;
    /**
     * Both tasks are kept as fields so finish can pass the same instances to removeCallbacks.
     */
    public final VerifyCodeTask resendRunnable = new VerifyCodeTask(this,0);
    public final VerifyCodeTask countdownRunnable = new VerifyCodeTask(this,1);

    @Override
    public final void finish() {
        // The keyboard is hidden only when some view has focus, since the window token comes from
        // that view.
        View view = getCurrentFocus();
        if (view != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // handler must already have been created by onCreate. Both tasks are removed before
        // super.finish().
        handler.removeCallbacks(countdownRunnable);
        handler.removeCallbacks(resendRunnable);

        super.finish();
    }

    public final void requestVerifyCode() {
        // A null clipboard passes through as null. A clipboard text of any other length than 32,
        // such as 31 characters or empty, is also sent as null.
        String clipboardText = AppUtils.getClipboardText(this);

        // 只提交长度为 32 的内容
        if (clipboardText != null && clipboardText.length() != 32) {
            clipboardText = null;
        }

        Call call;
        if (useV2Api)
            call = (Call) ApiClient.Companion.getService().sandboxLogin("1",mobile,token,null,clipboardText);
        else
            call = (Call) ApiClient.Companion.getService().login("1",mobile,token,null, clipboardText);
        // Mode 2 of VerifyCodeResultCallback handles the login reply; requestSmsCode uses mode 1
        // for the registration check.
        var callback = new VerifyCodeResultCallback(this, 2);
        getDataFromServer(call, callback);
    }

    public final void updateCountdownView() {
        // Example: with countdownSeconds at 45, the resend label is built from the prefix, 45 and
        // "s)" while the timer label is hidden. At 0 the two labels swap visibility.
        if (countdownSeconds > 0) {
            TextHelper.appendAndSet(new StringBuilder("重新发送("), countdownSeconds, "s)", binding.resendLabel);
            binding.resendLabel.setVisibility(View.VISIBLE);
            binding.timerLabel.setVisibility(View.GONE);
        } else {
            binding.resendLabel.setVisibility(View.GONE);
            binding.timerLabel.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131493043, null, false);
        // missingId always holds the ID about to be looked up, so the final throw reports the
        // first view that came back null.
        int missingId = 2131296691;
        TextView codeHint = (TextView) ViewLookup.findViewByIdRecursive(2131296691, view);
        if (codeHint != null) {
            missingId = 2131296790;
            Button submitButton = (Button) ViewLookup.findViewByIdRecursive(2131296790, view);
            if (submitButton != null) {
                missingId = 2131297419;
                TextView resendLabel = (TextView) ViewLookup.findViewByIdRecursive(2131297419, view);
                if (resendLabel != null) {
                    missingId = 2131297543;
                    TextView errorLabel = (TextView) ViewLookup.findViewByIdRecursive(2131297543, view);
                    if (errorLabel != null) {
                        missingId = 2131297917;
                        ProgressView sendingIndicator = (ProgressView) ViewLookup.findViewByIdRecursive(2131297917, view);
                        if (sendingIndicator != null) {
                            missingId = 2131298293;
                            TextView timerLabel = (TextView) ViewLookup.findViewByIdRecursive(2131298293, view);
                            if (timerLabel != null) {
                                missingId = 2131298525;
                                // The views at these two IDs must exist but are not passed to the
                                // binding.
                                if ((TextView) ViewLookup.findViewByIdRecursive(2131298525, view) != null) {
                                    missingId = 2131298539;
                                    if ((LinearLayout) ViewLookup.findViewByIdRecursive(2131298539, view) != null) {
                                        missingId = 2131298606;
                                        View view6 = ViewLookup.findViewByIdRecursive(2131298606, view);
                                        if (view6 != null) {
                                            // The title bar view is wrapped in its own
                                            // TitleBarBinding before it is handed to the screen
                                            // binding.
                                            TitleBarBinding titleBar = TitleBarBinding.bind(view6);
                                            missingId = 2131298811;
                                            VerificationCodeView codeInput = (VerificationCodeView) ViewLookup.findViewByIdRecursive(2131298811,
                                                    view);
                                            if (codeInput != null) {
                                                ConstraintLayout layout = (ConstraintLayout) view;
                                                binding = new VerificationCodeBinding(layout, codeHint, submitButton, resendLabel,
                                                        errorLabel, sendingIndicator, timerLabel, titleBar, codeInput);
                                                setContentView(layout);

                                                binding.countdownState.backIcon.setOnClickListener(new VerifyCodeClickListener(this,0));

                                                mobile = getIntent().getStringExtra("mobile");
                                                smsCode = getIntent().getStringExtra("smsCode");

                                                binding.errorLabel.setText("已发送验证码至 " + mobile);

                                                binding.codeHint.setOnClickListener(new VerifyCodeClickListener(this,1));
                                                binding.timerLabel.setOnClickListener(new VerifyCodeClickListener(this,2));

                                                // new Handler() binds to the calling thread's
                                                // Looper, here the main thread, so posted tasks can
                                                // update views. finish depends on this field being
                                                // set.
                                                handler = new Handler();

                                                handler.postDelayed(countdownRunnable, 1000);
                                                // Called right away so the label shows 60 seconds
                                                // before the first delayed tick runs one second
                                                // later.
                                                updateCountdownView();

                                                binding.codeInput.setOnCodeFinishListener(new CallbackAdapter(this,12));

                                                binding.submitButton.setOnClickListener(new VerifyCodeClickListener(this,3));

                                                // resendRunnable is posted only when isNull does not
                                                // flag smsCode; otherwise only the countdown task is
                                                // scheduled.
                                                if (!isNull(smsCode)) {
                                                    handler.postDelayed(resendRunnable, 1000);
                                                }
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }


    /**
     * A static entry point that takes the activity explicitly. The submit button is disabled
     * before any request goes out.
     */
    public static void requestSmsCode(VerifyCodeActivity act) {
        act.binding.submitButton.setEnabled(false);

        String channel = AppUtils.getChannel(act.mappContext);
        // Channels 13 to 16 first go through checkIndependentRegistration with callback mode 1.
        // Any other channel, including null, fails every equals test and calls requestVerifyCode
        // directly.
        if ("16".equals(channel) || "15".equals(channel) || "13".equals(channel) || "14".equals(channel)) {
            Call call = (Call) ApiClient.Companion.getService().checkIndependentRegistration(null);
            var callback = new VerifyCodeResultCallback(act,1);
            act.getDataFromServer(call, callback);
        } else {
            act.requestVerifyCode();
        }
    }
}
