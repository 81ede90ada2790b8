/*
 * Runnable whose action code selects a posted job on MainActivity. One job measures the bottom bar
 * and fragment container, stores their heights in MMKV and works out the allowed bottom-margin
 * range and the message badge position. Others show the guide video or rating prompt, retry the IM
 * connection, show the next reminder or defer it until resume, and refresh a payment countdown
 * every half second. Each job reads and writes MainActivity fields and views directly, so Android
 * requires it to run on the main thread.
 */
package com.prilalia.activity;

import android.util.Log;
import android.widget.FrameLayout;
import android.widget.RadioButton;

import com.dx.prilalia.util.AppUtils;
import com.tencent.mmkv.MMKV;

public final class MainActivityTask implements Runnable {
    public final int action;
    public final MainActivity activity;

    public MainActivityTask(MainActivity that, int i) {
        this.action = i;
        this.activity = that;
    }

    @Override
    public final void run() {
        // These locals are reused across cases for unrelated values. height, for example, holds
        // the bar height, then 60 dp, and in case 5 the seconds part.
        int height;
        int fullScreenHeight;
        int dimensionPixelSize;
        MainActivity that;
        switch (this.action) {
            case 0:
                // Measure the layout once it is drawn and derive the allowed bottom margins
                that = this.activity;
                // Case 0 needs laid-out views; run before layout, both heights would be 0.
                height = that.binding.bottomBar.getHeight();
                fullScreenHeight = that.binding.fragmentContainer.getHeight();
                MMKV mmkv = MMKV.defaultMMKV();
                // fullscreen_height is bar plus container. For example, a 150 px bar over a 2000
                // px container stores 2150.
                mmkv.encode("fullscreen_height", height + fullScreenHeight);
                mmkv.encode("bottomlay_height", height);
                // The platform status-bar dimension is looked up by name. A missing resource (id
                // 0) or a zero size falls back to 30 dp.
                int statusBarHeightResId = that.getResources().getIdentifier("status_bar_height", "dimen", "android");
                if (statusBarHeightResId > 0) {
                    dimensionPixelSize = that.getResources().getDimensionPixelSize(statusBarHeightResId);
                } else {
                    dimensionPixelSize = 0;
                }
                if (dimensionPixelSize == 0) {
                    dimensionPixelSize = AppUtils.dpToPx(that, 30.0F);
                }
                height = AppUtils.dpToPx(that, 60.0F);
                // Worked example at 3x density: container 2000 px and status bar 90 px give
                // bottomMargin 1910. With 60 dp = 180 px and 120 dp = 360 px, the max is 1730 and
                // the min 1550, so the min always sits 60 dp below the max.
                int bottomMargin = fullScreenHeight - dimensionPixelSize;
                that.maxBottomMargin = bottomMargin - height;
                that.minBottomMargin = bottomMargin - AppUtils.dpToPx(that, 120.0F);
                Log.w(that.TAG, "maxBottomMargin=" + that.maxBottomMargin);
                int[] radioLocation = new int[2];
                that.binding.rbMsg.getLocationOnScreen(radioLocation);
                // The badge's x offset is the message tab's left edge on screen, and its size is
                // the tab's width.
                that.badgeMargin = radioLocation[0];
                that.badgeSize = that.binding.rbMsg.getWidth();
                // the unread count kept while the tab's place was unknown is drawn now
                that.updateMsgBadge(that.getBadgeCount());
                // pendingMargin is applied last, after maxBottomMargin and minBottomMargin have
                // been set.
                that.applyBottomMargin(that.pendingMargin);
                return;
            case 1:
                that = this.activity;
                MainActivity.showGuideVideo(that);
                return;
            case 2:
                that = this.activity;
                that.showPingjia();
                return;
            case 3:
                that = this.activity;
                // The counter rises before each attempt, so connectRongIM sees a count that
                // includes this retry.
                that.rongRetryCount++;
                that.connectRongIM();
                return;
            case 4:
                that = this.activity;
                // A reminder that comes while the activity is not resumed is only flagged in
                // needShowRemind, for showing later.
                if (that.isResumed) {
                    that.showNextRemind();
                } else {
                    that.needShowRemind = true;
                }
                return;
            case 5:
                // Countdown display; values above 72 hours are shown as zero and not refreshed
                that = this.activity;
                fullScreenHeight = MainActivity.ZERO_VALUE;
                long now = System.currentTimeMillis();
                // A negative difference, meaning the end time has passed, leaves the last shown
                // values and stops the refresh.
                long diff = that.payEndTime - now;
                if (diff >= 0) {
                    // Example: 3,723,400 ms left gives 3723 s, which splits into hours 1, minutes
                    // 2 and seconds 3.
                    int totalSeconds = (int) (diff / 1000);
                    int hours = totalSeconds / 3600;
                    dimensionPixelSize = (totalSeconds % 3600) / 60;
                    height = totalSeconds % 60;
                    if (hours > 72) {
                        that.binding.hourText.setText(MainActivity.padZero(0));
                        that.binding.minuteText.setText(MainActivity.padZero(0));
                        that.binding.secondText.setText(MainActivity.padZero(0));
                        return;
                    }
                    that.binding.hourText.setText(MainActivity.padZero(hours));
                    that.binding.minuteText.setText(MainActivity.padZero(dimensionPixelSize));
                    that.binding.secondText.setText(MainActivity.padZero(height));
                    // The loop goes on through delayedRunnable, so the display updates twice per
                    // second while time remains.
                    that.handler.postDelayed(that.delayedRunnable, 500);
                    return;
                }
                return;
            default:
                that = this.activity;
                height = MainActivity.ZERO_VALUE;
                that.log_w("mlpxxxx  prepareChargePackDialog");
                // chargePackLoading is cleared before the next reminder is shown or deferred, the
                // same way case 4 handles reminders.
                that.chargePackLoading = false;
                if (that.isResumed) {
                    that.showNextRemind();
                    return;
                } else {
                    that.needShowRemind = true;
                    return;
                }
        }
    }
}
