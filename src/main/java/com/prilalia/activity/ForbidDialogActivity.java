/*
 * Shows an account or feature ban notice with a countdown. onCreate reads the ban details from
 * intent extras and works out the remaining seconds from the release time or the duration. It then
 * either posts a one-off permanent-ban update or starts a one-second tick through tickRunnable.
 * Call and message bans get a colored fixed text and a duration summary, and every other type
 * shows the passed message. handleClose logs the user out for those other types. The countdown
 * handler's pending tick is cleared in onDestroy, and finishing skips the close animation.
 */
package com.prilalia.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.prilalia.app.R;
import io.rong.imkit.RongIM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.prilalia.app.BaseActivity;

import ui.click.ClickDispatcher;
import screens.CityPickerBinding;
import text.StringUtils;
import viewutil.ViewLookup;
import app.ui4.AppUtils;

public class ForbidDialogActivity extends BaseActivity {
    public CityPickerBinding binding;
    public Handler handler;
    /**
     * Ban length in seconds, taken from "during" or from "minutes" times 60.
     */
    public int duration;
    /**
     * Seconds left on the countdown; stays 0 unless a release time is parsed or the fallback to
     * duration runs.
     */
    public int remainingSeconds;
    public String forbidType;// 封禁类型
    /**
     * Posted one second after onCreate for timed bans and removed in onDestroy; kept as a field so
     * that the same instance can be removed.
     */
    public final ForbidDialogTimer tickRunnable = new ForbidDialogTimer(this, 2);

    // 刷新倒计时 时:分:秒
    @SuppressLint("DefaultLocale")
    public static void updateCountdown(ForbidDialogActivity activity) {
        // Example with 3725 seconds: 1 hour, 125 % 3600 / 60 = 2 minutes and 5 seconds, shown as
        // "01小时:02分:05秒". Hours below 10 are padded by hand and larger ones are printed as they
        // are, such as "100小时"; minutes and seconds are padded by %02d.
        int remaining = activity.remainingSeconds;
        int hours = remaining / 3600;
        String minuteSecondTxt = String.format("%02d分:%02d秒", remaining % 3600 / 60, activity.remainingSeconds % 60);
        String hourTxt = hours < 10 ? StringUtils.concat("0", hours) : String.valueOf(hours);
        activity.binding.timeText.setText(hourTxt + "小时:" + minuteSecondTxt);
    }

    public static void handleClose(ForbidDialogActivity activity) {
        // Any type other than the two feature bans counts as an account ban, including "default",
        // which onCreate sets when the extra is missing.
        if (!"block_call".equals(activity.forbidType) && !"block_message".equals(activity.forbidType)) {
            // 账号封禁：退出登录
            RongIM.getInstance().logout();
            // Local user and profile data are cleared after the chat logout and before this screen
            // finishes.
            activity.getApplicationContext().clearUser();
            activity.getApplicationContext().clearMyInfo();
            activity.finish();
            activity.startActivity(new Intent(activity.mContext, PhotoWallActivity.class));
            AppUtils.finishAllActivities();
            return;
        }
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492937, null, false);
        // As in the other screens, id follows each lookup so the exception names a missing view.
        // Three of the views looked up here are only checked and are not kept in the binding.
        int id = 2131297051;
        TextView durationText = (TextView) ViewLookup.findChildView(2131297051, view);
        if (durationText != null) {
            id = 2131297052;
            LinearLayout durationLayout = (LinearLayout) ViewLookup.findChildView(2131297052, view);
            if (durationLayout != null) {
                id = 2131298525;
                if ((ImageView) ViewLookup.findChildView(2131298525, view) != null) {
                    id = 2131298535;
                    if ((TextView) ViewLookup.findChildView(2131298535, view) != null) {
                        id = 2131298537;
                        TextView contentText = (TextView) ViewLookup.findChildView(2131298537, view);
                        if (contentText != null) {
                            id = 2131298538;
                            View divider = ViewLookup.findChildView(2131298538, view);
                            if (divider != null) {
                                id = 2131298539;
                                TextView confirmText = (TextView) ViewLookup.findChildView(2131298539, view);
                                if (confirmText != null) {
                                    id = R.id.time;
                                    TextView timeText = (TextView) ViewLookup.findChildView(R.id.time, view);
                                    if (timeText != null) {
                                        id = 2131298587;
                                        if ((LinearLayout) ViewLookup.findChildView(2131298587, view) != null) {
                                            FrameLayout root;
                                            binding = new CityPickerBinding(root = (FrameLayout) view, durationText,
                                                    durationLayout, contentText, divider, confirmText, timeText);
                                            setContentView(root);
                                            overridePendingTransition(2130772047, 0); // 透明到不透明
                                            setFloatCarVisiable(false);
                                            String message = getIntent().getStringExtra("message");
                                            // Only 1 means permanent; a missing extra reads as 0.
                                            int isPermanent = getIntent().getIntExtra("is_perpetual", 0);
                                            duration = getIntent().getIntExtra("during", 0);
                                            forbidType = getIntent().getStringExtra("forbid_type");
                                            // A missing type becomes "default", which handleClose
                                            // treats as an account ban.
                                            if (forbidType == null) {
                                                forbidType = "default";
                                            }
                                            int minutes = getIntent().getIntExtra("minutes", 0);
                                            String releaseDate = getIntent().getStringExtra("released_at");
                                            // The release time is parsed in the device's default
                                            // time zone, and the gap to now is rounded up to whole
                                            // seconds, so 1500 ms gives 2. A time 1.5 s in the
                                            // past gives -1 + 1 = 0, which then falls back to the
                                            // duration below.
                                            if (!isNull(releaseDate)) {
                                                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                                long seconds = -1;
                                                try {
                                                    Date date = sdf.parse(releaseDate);
                                                    Date currentDate = new Date();
                                                    long milliseconds
                                                            = date.getTime() - currentDate.getTime();
                                                    if (milliseconds % 1000 == 0) {
                                                        seconds = milliseconds / 1000;
                                                    } else {
                                                        seconds = (milliseconds / 1000) + 1;
                                                    }
                                                } catch (ParseException e) {
                                                    // On a parse failure seconds stays -1, so
                                                    // remainingSeconds becomes -1 and is not replaced by
                                                    // the duration.
                                                    e.printStackTrace();
                                                }
                                                remainingSeconds = (int) seconds;
                                            }
                                            // A positive "minutes" overrides "during": 90 minutes
                                            // gives 5400 seconds.
                                            if (minutes > 0) {
                                                duration = minutes * 60;
                                            }
                                            // 0 means no usable release time, which includes a
                                            // missing released_at, so the countdown starts from
                                            // the full duration.
                                            if (remainingSeconds == 0) {
                                                remainingSeconds = duration;
                                            }

                                            // Permanent bans get one posted update and no ticking
                                            // handler, which is why handler can be null in
                                            // onDestroy.
                                            if (isPermanent == 1) {
                                                // 表示永久封禁
                                                binding.timeText.post(new ForbidDialogTimer(this, 0));
                                            } else {
                                                binding.timeText.post(new ForbidDialogTimer(this, 1));
                                                handler = new Handler();
                                                // The first tick comes one second after the initial
                                                // display.
                                                handler.postDelayed(tickRunnable, 1000);
                                            }
                                            if ("block_call".equals(forbidType)) {
                                                // 封禁音视频通话
                                                SpannableString spannableString = new SpannableString("监测到您在使用过程中存在违规，音视频通话功能被暂停使用。如有疑问，请前往公众号:demohelpdesk咨询解封");
                                                // Offsets 15 to 27 index into the literal and cover
                                                // the phrase naming the suspended feature; editing
                                                // the text before or inside that phrase needs new
                                                // offsets.
                                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A5A")), 15, 27, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                binding.contentText.setText(spannableString);
                                                showRemainingTime();

                                            } else if ("block_message".equals(forbidType)) {
                                                // 封禁聊天
                                                SpannableString spannableString = new SpannableString("监测到您在使用过程中存在违规，聊天功能被暂停使用。如有疑问，请前往公众号:demohelpdesk咨询解封");
                                                // Same scheme, ending at 24 for this shorter phrase.
                                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5A5A")), 15, 24, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                                                binding.contentText.setText(spannableString);
                                                showRemainingTime();
                                            }else {
                                                // Other types show the intent's message only when it
                                                // is non-empty, and they never show the duration
                                                // summary.
                                                if (!isNull(message)) {
                                                    binding.contentText.setText(message);
                                                }
                                            }

                                            binding.confirmText.setOnClickListener(new ClickDispatcher(this,21));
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
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void showRemainingTime() {
        binding.durationLayout.setVisibility(View.VISIBLE);
        // Whole minutes: a duration of 5400 gives 90, shown as "1小时:30分", and 7200 gives "2小时".
        // Leftover seconds are dropped, so 150 gives "0小时:02分". Hours are not zero-padded here,
        // unlike the countdown.
        int dayTime = duration / 60;
        @SuppressLint("DefaultLocale") String minuteTxt = String.format("%02d分", dayTime % 60);
        String hourTxt = String.valueOf(dayTime / 60);
        if (dayTime % 60 > 0) {
            binding.durationText.setText(hourTxt + "小时:" + minuteTxt);
        } else {
            binding.durationText.setText(hourTxt + "小时");
        }
    }

    @Override
    public final boolean onKeyBack() {
        return true;
    }

    @Override
    public final void finish() {
        super.finish();
        // Called after super.finish so that every finish, handleClose's included, skips the
        // default close animation.
        overridePendingTransition(0, 0);

    }

    @Override
    public final void onDestroy() {
        // Removes a pending tick before teardown; handler is null for permanent bans, hence the
        // check.
        if (handler != null) {
            handler.removeCallbacks(tickRunnable);
        }
        super.onDestroy();
    }

}
