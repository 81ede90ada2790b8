/*
 * Runs an SMS code entry screen with the same VerificationCodeBinding view set as
 * VerifyCodeActivity, but with its own layout and a single countdown task. onCreate binds the
 * required views, shows the "mobile" extra, posts countdownRunnable after one second, and wires
 * the back icon, hint, timer label, code input and submit button. updateCountdownView toggles
 * between the seconds label and the timer label from countdownSeconds. finish hides the keyboard
 * and removes the countdown task before closing.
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
import com.dx.prilalia.view.ProgressView;
import com.dx.prilalia.view.VerificationCodeView;

import app.binding2.TitleBarBinding;
import app.binding2.VerificationCodeBinding;
import app.callback.TaskRunnable;
import app.listener.DispatchListener;
import textutil.TextHelper;
import viewutil.ViewLookup;

public class VerifyCodeCSActivity extends BaseActivity {

    public VerificationCodeBinding binding;
    public static final int REQUEST_NONE = 0;

    public String mobile,token;
    /**
     * Starts at 60. Values above 0 show the seconds label, and 0 or below show the timer label.
     */
    public int countdownSeconds = 60;

    public Handler handler;
    /**
     * Kept as a field so finish can remove the same instance that onCreate posted.
     */
    public final TaskRunnable countdownRunnable = new TaskRunnable(this,26);

    @Override
    public final void finish() {
        // Only a focused view supplies a window token for hiding the keyboard; with nothing
        // focused this step is skipped.
        View view = getCurrentFocus();
        if (view != null) {
            mInputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        // handler must already exist from onCreate. Removing the task stops it from running
        // against a closed screen.
        handler.removeCallbacks(countdownRunnable);

        super.finish();
    }

    public final void updateCountdownView() {
        // Example: at 12, the resend label is built from the prefix, 12 and "s)" and the timer
        // label is hidden. At 0 the resend label hides and the timer label becomes visible.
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
        View view = getLayoutInflater().inflate(2131493044, null, false);
        // missingId is set to each ID just before its lookup, so the throw at the end names the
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
                                // The views at these two IDs must exist but are not kept in the
                                // binding.
                                if ((TextView) ViewLookup.findViewByIdRecursive(2131298525, view) != null) {
                                    missingId = 2131298539;
                                    if ((LinearLayout) ViewLookup.findViewByIdRecursive(2131298539, view) != null) {
                                        missingId = 2131298606;
                                        View view6 = ViewLookup.findViewByIdRecursive(2131298606, view);
                                        if (view6 != null) {
                                            // The title bar is bound separately and handed to the
                                            // screen binding as one unit.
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

                                                // Only mobile is read here. There is no smsCode
                                                // extra and no second task, unlike
                                                // VerifyCodeActivity.
                                                mobile = getIntent().getStringExtra("mobile");

                                                binding.errorLabel.setText("已发送验证码至 " + mobile);

                                                binding.codeHint.setOnClickListener(new VerifyCodeClickListener(this,1));
                                                binding.timerLabel.setOnClickListener(new VerifyCodeClickListener(this,2));

                                                // Created without a Looper argument, so it uses the
                                                // main thread's Looper here, which lets posted tasks
                                                // update views.
                                                handler = new Handler();

                                                handler.postDelayed(countdownRunnable, 1000);
                                                // Shows the starting 60 seconds at once instead of
                                                // waiting for the first tick.
                                                updateCountdownView();

                                                binding.codeInput.setOnCodeFinishListener(new DispatchListener(this, 16));

                                                binding.submitButton.setOnClickListener(new VerifyCodeClickListener(this,3));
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
}
