/*
 * Runs one of many small UI or timing tasks, chosen by type, against the target object, which each
 * branch casts to the class it expects. Each run does its work once. The animation-step and
 * countdown branches keep a loop going by re-posting the activity's own runnable until a limit is
 * reached. Several branches read view heights and positions, which stay zero until the views have
 * been laid out. The call-timer branches recompute elapsed time from a stored start time on every
 * run rather than counting ticks.
 */
package app.callback;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;


import app.adapter.MultiTypeAdapter2;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.app.R;
import com.prilalia.activity.BlurVideoActivity;
import com.prilalia.activity.EditInfoActivity;
import com.prilalia.activity.EditInfoCallback2;
import com.prilalia.activity.EditIntroductionActivity;
import com.prilalia.activity.EditNameActivity;
import com.prilalia.activity.GiftNumInputActivity;
import com.prilalia.activity.GiveCardDialogActivity;
import com.prilalia.activity.GlideLoadListener;
import com.prilalia.activity.HomePageActivity;
import com.prilalia.activity.HomePageActivity4;
import com.prilalia.activity.HomePageClickListener4;
import com.prilalia.activity.PingjiaDialogActivity;
import com.prilalia.activity.StartActivity;
import com.prilalia.activity.TaskSquareActivity;
import com.prilalia.activity.TrendsDetailActivity;
import com.prilalia.activity.VerifyCodeCSActivity;
import com.prilalia.activity.VoiceDanmuActivity;
import com.dx.prilalia.activity.test.Test3Activity;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallPlusActivity;
import com.dx.prilalia.callplus.CallTimerTask;
import com.dx.prilalia.model.SignItem;
import com.dx.prilalia.util.AppUtils;
import com.dx.prilalia.util.MultiTypeHandler;
import com.valmeza.etas.views.GestureLockViewGroup;
import com.umeng.commonsdk.UMConfigure;

import app.data.ByteTable;
import ui.click.ClickDispatcher;
import app.raldero.AnimationStateListener;
import app.raldero.RaldeRoManager;
import keyboard.KeyboardUtil;


import xyz.doikki.videoplayer.player.VideoView;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the switch branch. Any value without its own case, including 1 to 5, 9, 11 and
     * anything above 28, falls to the default call-timer branch.
     */
    public final int type;
    /**
     * Cast to a different class in each branch, so a target that does not match its type throws
     * ClassCastException when run.
     */
    public final Object target;

    public TaskRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                Test3Activity test3Activity = (Test3Activity) this.target;
                // Integer division: with frameDelay 10 the step is 48, and a frameDelay of 0
                // throws ArithmeticException.
                int step = 487 / test3Activity.frameDelay;
                // The value climbs from -487 toward 0 as pageIndex grows. With step 48, pageIndex
                // 10 gives -7 and pageIndex 11 gives 41, which the next check clamps to 0 and
                // marks finished.
                int value = test3Activity.pageIndex * step - 487;
                boolean finished = false;
                if (value >= 0) {
                    value = 0;
                    finished = true;
                }
                // Re-posts the activity's pollTask every 20 ms only while unfinished, so the loop
                // ends on the first step that reaches 0.
                if (!finished) {
                    test3Activity.handler.postDelayed(test3Activity.pollTask, 20L);
                }
                test3Activity.log_w("onAnimationUpdate v=" + value);
                // pageIndex advances even on the finishing step, so a later run that does not
                // reset it finishes at once.
                test3Activity.pageIndex = test3Activity.pageIndex + 1;
                return;
            case 6:
                GestureLockViewGroup gestureLockViewGroup = (GestureLockViewGroup) this.target;
                // Reapplies the stored displayStatus as the current pattern.
                gestureLockViewGroup.setPattern(gestureLockViewGroup.displayStatus);
                return;
            case 7:
                ((kotlin.jvm.functions.Function0) this.target).invoke();
                return;
            case 8:
                // Lowers the calling thread to the platform's background priority (10) before
                // running the wrapped task. The priority stays on that thread after the task
                // returns.
                android.os.Process.setThreadPriority(10);
                ((Runnable) this.target).run();
                return;
            case 10:
                RaldeRoManager raldeRoManager = (RaldeRoManager) this.target;
                raldeRoManager.state = 3;
                // Slides anchorView up by twice offsetPx over 200 ms; with offsetPx 40 it moves
                // from 0 to -80 px.
                raldeRoManager.hideAnimator = ObjectAnimator.ofFloat(raldeRoManager.anchorView, "translationY", new float[]{0.0f, (float) (0 - raldeRoManager.offsetPx - raldeRoManager.offsetPx)});
                ObjectAnimator objectAnimator = raldeRoManager.hideAnimator;
                objectAnimator.setDuration(200);
                objectAnimator.start();
                raldeRoManager.hideAnimator.addListener(new AnimationStateListener(raldeRoManager, 1));
                return;
            case 12:
                GlideLoadListener glideLoadListener = (GlideLoadListener) this.target;
                BlurVideoActivity blurVideoActivity = (BlurVideoActivity) glideLoadListener.data;
                // The video view's height is set to the content layout's current height, kept in
                // offset. requestLayout makes the new height take effect.
                blurVideoActivity.offset = blurVideoActivity.binding.contentLayout.getHeight();
                ((VideoView) ((BlurVideoActivity) glideLoadListener.data).binding.videoView).getLayoutParams().height = ((BlurVideoActivity) glideLoadListener.data).offset;
                ((VideoView) ((BlurVideoActivity) glideLoadListener.data).binding.videoView).requestLayout();
                return;
            case 13:
                EditInfoCallback2 editInfoCallback2 = (EditInfoCallback2) this.target;
                // Delegates to the activity held by the callback to scroll to the voice guide.
                EditInfoActivity.scrollToVoiceGuide(editInfoCallback2.activity);
                return;
            case 14:
                EditIntroductionActivity editIntroductionActivity = (EditIntroductionActivity) this.target;
                ((EditText) editIntroductionActivity.binding.target).requestFocus();
                // The edit text gets focus first because showSoftInput only opens the keyboard for
                // a focused view, so these two steps must stay in this order.
                EditIntroductionActivity.getInputMethodManager(editIntroductionActivity).showSoftInput((EditText) editIntroductionActivity.binding.target, 0);
                return;
            case 15:
                EditNameActivity editNameActivity = (EditNameActivity) this.target;
                ((EditText) editNameActivity.binding.nameEdit).requestFocus();
                // Same focus-then-show order as the introduction editor.
                EditNameActivity.getInputMethodManager(editNameActivity).showSoftInput((EditText) editNameActivity.binding.nameEdit, 0);
                return;
            case 16:
                GiftNumInputActivity giftNumInputActivity = (GiftNumInputActivity) this.target;
                ((EditText) giftNumInputActivity.binding.api).requestFocus();
                GiftNumInputActivity.getInputMethodManager(giftNumInputActivity).showSoftInput((EditText) giftNumInputActivity.binding.api, 0);
                // Also registers a keyboard listener, a MultiTypeHandler of type 9 on this
                // activity, each time this branch runs.
                KeyboardUtil.registerKeyboardListener(giftNumInputActivity, new MultiTypeHandler(giftNumInputActivity, 9));
                return;
            case 17:
                GiveCardDialogActivity giveCardDialogActivity = (GiveCardDialogActivity) this.target;
                LottieAnimationView lottieAnimationView = (LottieAnimationView) giveCardDialogActivity.binding.cardLottie;
                // closeTask listens only to the card animation, which is limited to frames 0 to
                // 60. The effect animation plays in full alongside it.
                lottieAnimationView.addAnimatorListener(giveCardDialogActivity.closeTask);
                ((LottieAnimationView) giveCardDialogActivity.binding.cardLottie).setMinFrame(0);
                ((LottieAnimationView) giveCardDialogActivity.binding.cardLottie).setMaxFrame(60);
                ((LottieAnimationView) giveCardDialogActivity.binding.cardLottie).playAnimation();
                ((LottieAnimationView) giveCardDialogActivity.binding.effectLottie).playAnimation();
                return;
            case 18:
                HomePageActivity homePageActivity = (HomePageActivity) this.target;
                // headerTopOffset is the bar's top, plus its height when the top is positive. A
                // top of 24 and height 56 give 80, while a top of 0 leaves 0.
                int top = homePageActivity.binding.topBar.getTop();
                homePageActivity.headerTopOffset = top;
                if (top > 0) {
                    homePageActivity.headerTopOffset = homePageActivity.binding.topBar.getHeight() + homePageActivity.headerTopOffset;
                }
                // Without a header behavior the sheet sizing is skipped, but the sheet container
                // is still made visible.
                if (homePageActivity.headerBehavior != null) {
                    int height = homePageActivity.binding.contentContainer.getHeight();
                    ViewGroup.LayoutParams layoutParams = homePageActivity.binding.sheetSpace.getLayoutParams();
                    // The spacer takes the container's full height.
                    layoutParams.height = height;
                    homePageActivity.binding.sheetSpace.setLayoutParams(layoutParams);
                    // A headerHeight of 0 means it has not been measured yet. It is then computed
                    // once as the anchor's top plus 36 dp and reused on later runs.
                    if (homePageActivity.headerHeight == 0) {
                        int top2 = homePageActivity.binding.sheetAnchor.getTop();
                        homePageActivity.headerHeight = AppUtils.dpToPx(HomePageActivity.getDetailHost(homePageActivity), 36.0f) + top2;
                    }
                    int height2 = homePageActivity.binding.contentContainer.getHeight();
                    // The behavior gets the part of the container below headerHeight; a container
                    // of 1800 and headerHeight 300 give 1500.
                    homePageActivity.headerBehavior.setHeaderHeight(height2 - homePageActivity.headerHeight);
                }
                homePageActivity.binding.sheetContainer.setVisibility(View.VISIBLE);
                return;
            case 19:
                HomePageClickListener4 homePageClickListener4 = (HomePageClickListener4) this.target;
                // Repeats the spacer and header-height sizing of the home page branch, using the
                // headerHeight already stored on the activity rather than recomputing it.
                int height3 = homePageClickListener4.activity.binding.contentContainer.getHeight();
                ViewGroup.LayoutParams layoutParams2 = homePageClickListener4.activity.binding.sheetSpace.getLayoutParams();
                layoutParams2.height = height3;
                homePageClickListener4.activity.binding.sheetSpace.setLayoutParams(layoutParams2);
                int height4 = homePageClickListener4.activity.binding.contentContainer.getHeight();
                HomePageActivity homePageActivity2 = homePageClickListener4.activity;
                homePageActivity2.headerBehavior.setHeaderHeight(height4 - homePageActivity2.headerHeight);
                return;
            case 20:
                HomePageActivity4 homePageActivity4 = (HomePageActivity4) this.target;
                // Same top-plus-height rule as the home page branch, applied to headerView.
                homePageActivity4.headerOffset = homePageActivity4.binding.headerView.getTop();
                int offset = homePageActivity4.headerOffset;
                if (offset > 0) {
                    homePageActivity4.headerOffset = offset + homePageActivity4.binding.headerView.getHeight();
                    return;
                }
                return;
            case 21:
                PingjiaDialogActivity pingjiaDialogActivity = (PingjiaDialogActivity) this.target;
                // Builds a market view intent for the app's own store listing.
                Uri parse = Uri.parse("market://details?id=com.dx.prilalia");
                Intent intent = new Intent("android.intent.action.VIEW", parse);
                // For five ROM brands the intent is pinned to that brand's store package. Other
                // brands leave it unpinned, so any handler can take it.
                String romBrand = AppUtils.getRomBrand();
                if ("huawei".equals(romBrand)) {
                    intent.setPackage("com.huawei.appmarket");
                } else if ("honor".equals(romBrand)) {
                    intent.setPackage("com.hihonor.appmarket");
                } else if ("xiaomi".equals(romBrand)) {
                    intent.setPackage("com.xiaomi.market");
                } else if ("oppo".equals(romBrand)) {
                    intent.setPackage("com.oppo.market");
                } else if ("vivo".equals(romBrand)) {
                    intent.setPackage("com.bbk.appstore");
                }
                // Tries the pinned intent first. If nothing resolves it, one brand gets a second
                // store package, and failing that an unpinned intent to the same URI is tried. If
                // none resolves, nothing opens.
                if (intent.resolveActivity(pingjiaDialogActivity.getPackageManager()) != null) {
                    pingjiaDialogActivity.startActivity(intent);
                } else {
                    if ("oppo".equals(romBrand)) {
                        intent.setPackage("com.heytap.market");
                    }
                    if (intent.resolveActivity(pingjiaDialogActivity.getPackageManager()) != null) {
                        pingjiaDialogActivity.startActivity(intent);
                    } else {
                        Intent intent2 = new Intent("android.intent.action.VIEW", parse);
                        if (intent2.resolveActivity(pingjiaDialogActivity.getPackageManager()) != null) {
                            pingjiaDialogActivity.startActivity(intent2);
                        }
                    }
                }
                // The dialog finishes whether or not a store was opened.
                pingjiaDialogActivity.finish();
                return;
            case 22:
                MultiTypeHandler multiTypeHandler = (MultiTypeHandler) this.target;
                StartActivity startActivity = (StartActivity) multiTypeHandler.object;
                // The channel read from the app context is mapped through ByteTable to the name
                // that UMConfigure.init receives, together with the application context.
                String channelName = ByteTable.getChannelName(AppUtils.getChannel(StartActivity.getAppContext(startActivity)));
                UMConfigure.init(StartActivity.getApplicationOf(startActivity), "YOUR_UMENG_APP_KEY", channelName, 1, "");
                return;
            case 23:
                StartActivity startActivity2 = (StartActivity) this.target;
                // dataReady is set before routeByUserState runs, so that call already reads it as
                // true.
                startActivity2.dataReady = true;
                Log.d("mlp", "mAnimationEnd");
                startActivity2.routeByUserState();
                return;
            case 24:
                TaskSquareActivity taskSquareActivity = (TaskSquareActivity) this.target;
                MultiTypeAdapter2 multiTypeAdapter2 = taskSquareActivity.taskAdapter;
                // If the adapter exists and columnCount is not a valid position, the badge is
                // hidden and nothing else happens. With a null adapter this check is skipped.
                if (multiTypeAdapter2 != null) {
                    int itemCount = multiTypeAdapter2.getItemCount();
                    if (taskSquareActivity.columnCount >= itemCount) {
                        ((ImageView) taskSquareActivity.binding.signBadge).setVisibility(View.GONE);
                        return;
                    }
                }
                // A null holder, for a position that is not laid out yet, leaves the badge
                // unchanged.
                RecyclerView.ViewHolder viewHolder = ((RecyclerView) taskSquareActivity.binding.signRecycler).findViewHolderForAdapterPosition(taskSquareActivity.columnCount);
                if (viewHolder != null) {
                    View view = viewHolder.itemView;
                    int left = view.getLeft();
                    int top3 = view.getTop();
                    int width = view.getWidth();
                    taskSquareActivity.log_w("mlp relativeX =" + left + ", relativeY=" + top3 + ", relativeW=" + width);
                    float density = taskSquareActivity.getResources().getDisplayMetrics().density;
                    int left2 = ((RecyclerView) taskSquareActivity.binding.signRecycler).getLeft();
                    int top4 = ((RecyclerView) taskSquareActivity.binding.signRecycler).getTop();
                    // Worked example at density 2: the badge is (int)115.5 = 115 px wide. Item
                    // left 100, width 120 and list left 16 give leftMargin 60 + 116 - 57 = 119.
                    // List top 200, item top 10 and 44 px for 22 dp give topMargin 166.
                    ViewGroup.MarginLayoutParams layoutParams3 = (ConstraintLayout.LayoutParams) ((ImageView) taskSquareActivity.binding.signBadge).getLayoutParams();
                    // Center the 57.5dp badge horizontally over the item, 22dp above it
                    layoutParams3.leftMargin = width / 2 + (left2 + left) - (int) (density * 57.5 + 0.5) / 2;
                    layoutParams3.topMargin = (top4 + top3) - ((int) ((density * 22.0f) + 0.5f));
                    ((ImageView) taskSquareActivity.binding.signBadge).setLayoutParams(layoutParams3);
                    // A getToday() of 1 picks bg_today_signed, and any other value picks
                    // bg_today_sign.
                    if (((SignItem) taskSquareActivity.items.get(taskSquareActivity.columnCount)).getToday() == 1) {
                        ((ImageView) taskSquareActivity.binding.signBadge).setImageResource(R.mipmap.bg_today_signed);
                    } else {
                        ((ImageView) taskSquareActivity.binding.signBadge).setImageResource(R.mipmap.bg_today_sign);
                    }
                    ((ImageView) taskSquareActivity.binding.signBadge).setVisibility(View.VISIBLE);
                }
                return;
            case 25:
                TrendsDetailActivity trendsDetailActivity = (TrendsDetailActivity) this.target;
                // Records the root layout's current height in currentPage.
                trendsDetailActivity.currentPage = trendsDetailActivity.binding.rootLayout.getHeight();
                trendsDetailActivity.log_w("oldRootHeight = " + trendsDetailActivity.currentPage);
                return;
            case 26:
                VerifyCodeCSActivity verifyCodeCSActivity = (VerifyCodeCSActivity) this.target;
                // Decrements before updating, so the view first shows the reduced count.
                // countdownRunnable is re-posted every second until the count reaches 0, and then
                // the loop stops.
                verifyCodeCSActivity.countdownSeconds--;
                verifyCodeCSActivity.updateCountdownView();
                if (verifyCodeCSActivity.countdownSeconds > 0) {
                    verifyCodeCSActivity.handler.postDelayed(verifyCodeCSActivity.countdownRunnable, 1000);
                    return;
                }
                return;
            case 27:
                ((VoiceDanmuActivity) ((ClickDispatcher) this.target).target).running = false;
                return;
            case 28:
                long currentTimeMillis = System.currentTimeMillis();
                CallTimerTask callTimerTask = (CallTimerTask) this.target;
                // interval is subtracted from the current time in milliseconds, so it acts as the
                // start time. Integer division drops the partial second.
                long elapsed = (currentTimeMillis - callTimerTask.interval) / 1000;
                // Calls of an hour or more show H:MM:SS and shorter ones MM:SS; 3725 s gives
                // 1:02:05 and 125 s gives 02:05.
                String timeText = elapsed >= 3600 ? String.format("%d:%02d:%02d", Long.valueOf(elapsed / 3600), Long.valueOf((elapsed % 3600) / 60), Long.valueOf(elapsed % 60)) : String.format("%02d:%02d", Long.valueOf((elapsed % 3600) / 60), Long.valueOf(elapsed % 60));
                CallMainActivity callMainActivity = (CallMainActivity) callTimerTask.activity;
                // Match calls show the seconds left of matchFixTime, clamped at 0. Other calls
                // show the elapsed time on the voice or video label, chosen by callType.
                if ("match_fixed".equals(callMainActivity.fromSource) || "match_free".equals(callMainActivity.fromSource)) {
                    int matchLeft = callMainActivity.matchFixTime - ((int) elapsed);
                    if (matchLeft < 0) {
                        matchLeft = 0;
                    }
                    callMainActivity.binding.matchTimeText.setText(String.valueOf(matchLeft));
                } else if (callMainActivity.callType == 0) {
                    callMainActivity.binding.voiceTimeText.setText(timeText);
                } else {
                    callMainActivity.binding.videoTimeText.setText(timeText);
                }
                int vouchersTime = callMainActivity.vouchersTime;
                // While voucher seconds remain, the price label shows the free time left and hides
                // the price icon and unit; vouchersTime 60 with 45 s elapsed shows 15s. Voice uses
                // GONE, but video uses INVISIBLE, so the video row keeps its spacing.
                if (vouchersTime > 0) {
                    int vouchersLeft = vouchersTime - ((int) elapsed);
                    if (callMainActivity.callType == 0) {
                        if (vouchersLeft > 0) {
                            callMainActivity.binding.voicePriceText.setText("免费时长" + vouchersLeft + "s");
                            callMainActivity.binding.voicePriceIcon.setVisibility(View.GONE);
                            callMainActivity.binding.voicePriceUnit.setVisibility(View.GONE);
                        } else {
                            callMainActivity.binding.voicePriceText.setText(callMainActivity.price);
                            callMainActivity.binding.voicePriceIcon.setVisibility(View.VISIBLE);
                            callMainActivity.binding.voicePriceUnit.setVisibility(View.VISIBLE);
                        }
                    } else if (vouchersLeft > 0) {
                        callMainActivity.binding.videoPriceText.setText("免费时长" + vouchersLeft + "s");
                        callMainActivity.binding.videoPriceIcon.setVisibility(View.INVISIBLE);
                        callMainActivity.binding.videoPriceUnit.setVisibility(View.INVISIBLE);
                    } else {
                        callMainActivity.binding.videoPriceText.setText(callMainActivity.price);
                        callMainActivity.binding.videoPriceIcon.setVisibility(View.VISIBLE);
                        callMainActivity.binding.videoPriceUnit.setVisibility(View.VISIBLE);
                    }
                }
                // Runs after the voucher block, so once free time is used up the earnings text
                // replaces any price text the voucher block set on this tick.
                int freeTime = callMainActivity.freeTimeSeconds;
                if (freeTime > 0) {
                    int freeLeft = freeTime - ((int) elapsed);
                    if (callMainActivity.callType == 0) {
                        if (freeLeft > 0) {
                            callMainActivity.binding.voiceFreeTag.setVisibility(View.VISIBLE);
                        } else {
                            callMainActivity.binding.voicePriceText.setText("收益：" + callMainActivity.price);
                            callMainActivity.binding.voiceFreeTag.setVisibility(View.GONE);
                        }
                    } else if (freeLeft > 0) {
                        callMainActivity.binding.videoFreeTag.setVisibility(View.VISIBLE);
                    } else {
                        callMainActivity.binding.videoPriceText.setText("收益：" + callMainActivity.price);
                        callMainActivity.binding.videoFreeTag.setVisibility(View.GONE);
                    }
                }
                // Hangs up match calls once elapsed reaches matchFixTime. hangupDone keeps later
                // ticks from hanging up again, and speakerTask is posted 3 s later on a handler
                // created on first use.
                if (("match_fixed".equals(callMainActivity.fromSource) || "match_free".equals(callMainActivity.fromSource)) && elapsed >= ((long) callMainActivity.matchFixTime) && !callMainActivity.hangupDone) {
                    callMainActivity.endType = 1;
                    callMainActivity.callClient.hangup();
                    callMainActivity.hangupDone = true;
                    if (callMainActivity.uiHandler == null) {
                        callMainActivity.uiHandler = new Handler();
                    }
                    callMainActivity.uiHandler.postDelayed(callMainActivity.speakerTask, 3000);
                    callMainActivity.log_w("client.hangup: 2074");
                    return;
                }
                return;
            default:
                // Same elapsed-time formatting as the previous branch, shown after an in-call
                // prefix on the CallPlusActivity status text.
                long currentTimeMillis2 = System.currentTimeMillis();
                CallTimerTask callTimerTask2 = (CallTimerTask) this.target;
                long callSeconds = (currentTimeMillis2 - callTimerTask2.interval) / 1000;
                if (callSeconds >= 3600) {
                    TextView textView = ((CallPlusActivity) callTimerTask2.activity).statusText;
                    textView.setText("通话中 " + String.format("%d:%02d:%02d", Long.valueOf(callSeconds / 3600), Long.valueOf((callSeconds % 3600) / 60), Long.valueOf(callSeconds % 60)));
                    return;
                }
                TextView textView2 = ((CallPlusActivity) callTimerTask2.activity).statusText;
                textView2.setText("通话中 " + String.format("%02d:%02d", Long.valueOf((callSeconds % 3600) / 60), Long.valueOf(callSeconds % 60)));
                return;
        }
    }
}
