/*
 * Bundles several delayed tasks for the settings screens into one Runnable, where the action code
 * picks the task and the type that target must have. The countdowns for the phone-change and
 * log-off screens re-post the activity's own runnable every second until the count reaches zero.
 * Other codes launch an app, focus the feedback input, submit feedback, or create a voice
 * signature on the server.
 */
package com.dx.prilalia.activity.setting;

import android.widget.Button;

import config.AppConfig;
import app.network.ApiClient;

import retrofit2.Call;

public final class ActionRunnable implements Runnable {
    public final int action;

    /**
     * Cast by action: AboutActivity for 0, ChangePhoneActivity1 or ChangePhoneActivity2 for 1 and
     * 2, FeedBackActivity for 3, a SettingCallback for 4, LogOffActivity for 5, and a
     * VoiceSignatureUploadCallback for any other code. A mismatch throws ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.action) {
            case 0:
                AboutActivity aboutActivity = (AboutActivity) obj;
                try {
                    aboutActivity.startActivity(aboutActivity.getPackageManager().getLaunchIntentForPackage("com.tencent.mm"));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 1:
                ChangePhoneActivity1 changePhoneActivity1 = (ChangePhoneActivity1) obj;
                changePhoneActivity1.countdown--;
                ChangePhoneActivity1.updateCountdown(changePhoneActivity1);
                // Decrementing before the check ends the chain on the tick that reaches zero. From
                // 60 the count shows 59 and re-posts, and at 1 it drops to 0 with no further post.
                if (changePhoneActivity1.countdown > 0) {
                    changePhoneActivity1.handler.postDelayed(changePhoneActivity1.runnable, 1000);
                    return;
                }
                return;
            case 2:
                ChangePhoneActivity2 changePhoneActivity2 = (ChangePhoneActivity2) obj;
                changePhoneActivity2.countdown--;
                ChangePhoneActivity2.updateCountdown(changePhoneActivity2);
                if (changePhoneActivity2.countdown > 0) {
                    changePhoneActivity2.handler.postDelayed(changePhoneActivity2.runnable, 1000);
                    return;
                }
                return;
            case 3:
                FeedBackActivity feedBackActivity = (FeedBackActivity) obj;
                feedBackActivity.binding.contentInput.requestFocus();
                FeedBackActivity.getInputMethodManager(feedBackActivity).showSoftInput(feedBackActivity.binding.contentInput, 0);
                return;
            case 4:
                int i = FeedBackActivity.DEFAULT_VALUE;
                ((FeedBackActivity) ((SettingCallback) obj).target).submitFeedback();
                return;
            case 5:
                LogOffActivity logOffActivity = (LogOffActivity) obj;
                int secondsLeft = logOffActivity.countdown - 1;
                logOffActivity.countdown = secondsLeft;
                // While seconds remain, the button shows them, so 5 becomes "申请注销 (4s)" and the
                // task is re-posted. At zero the button gets another background and the plain
                // text, and becomes clickable again.
                if (secondsLeft > 0) {
                    ((Button) logOffActivity.binding.api).setText("申请注销 (" + logOffActivity.countdown + "s)");
                    logOffActivity.handler.postDelayed(logOffActivity.runnable, 1000);
                    return;
                }
                ((Button) logOffActivity.binding.api).setBackgroundResource(2131231091);
                ((Button) logOffActivity.binding.api).setText("申请注销");
                ((Button) logOffActivity.binding.api).setClickable(true);
                return;
            default:
                VoiceSignatureActivity voiceSignatureActivity = ((VoiceSignatureUploadCallback) obj).activity;
                // The reference sent is ossUrlPrefix joined to voiceId, and the duration goes as
                // whole seconds in a string. VoiceSignResultCallback with code 1 handles the
                // reply.
                voiceSignatureActivity.getDataFromServer((Call) ApiClient.api.getService().createVoiceSign(AppConfig.ossUrlPrefix + voiceSignatureActivity.voiceId, String.valueOf(voiceSignatureActivity.audioDuration)), new VoiceSignResultCallback(voiceSignatureActivity, 1));
                return;
        }
    }
}
