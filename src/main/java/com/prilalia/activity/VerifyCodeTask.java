/*
 * Runnable posted by VerifyCodeActivity. Mode 0 writes the stored smsCode into codeInput through
 * setPasteText. Other modes tick the countdown: they lower countdownSeconds, refresh the view, and
 * re-post countdownRunnable every 1000 ms while the count stays positive.
 */
package com.prilalia.activity;

/**
 * {@link VerifyCodeActivity} 的 {@link Runnable}：mode 0 回填粘贴的验证码，其余为倒计时。
 */
public final class VerifyCodeTask implements Runnable {

    public final int mode;
    public final VerifyCodeActivity activity;

    public VerifyCodeTask(VerifyCodeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0:
                activity.binding.codeInput.setPasteText(activity.smsCode);
                return;
            default: {
                activity.countdownSeconds--;
                activity.updateCountdownView();
                // Starting from 60, the counts 59 down to 1 each re-post. The tick that reaches 0
                // updates the view and stops.
                if (activity.countdownSeconds > 0) {
                    activity.handler.postDelayed(activity.countdownRunnable, 1000L);
                }
            }
        }
    }
}
