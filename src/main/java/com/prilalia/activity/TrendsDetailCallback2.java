/*
 * Handles replies to several TrendsDetailActivity requests, with mode naming which one. Mode 0
 * posts a refresh event, 1 and 2 update the comment counts after a send, 3 reports deletion and
 * closes the screen, and 4 rebinds a freshly loaded trend. Any other mode passes chat info to the
 * application's sayHelloWithExpansion. onBefore and onAfter show and hide the activity's loading
 * view only for modes 1, 2 and 4. Updates are announced on TagBus so other listeners can refresh.
 */
package com.prilalia.activity;

import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.dx.prilalia.model.SendChatInfo;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.TrendsComment;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.util.TempDataUtil;

import app.bus.TagBus;
import app.network.RequestCallback;
import toast.ToastUtil;

import java.util.List;

import retrofit2.Call;

public final class TrendsDetailCallback2 extends RequestCallback {

    /**
     * Values 0 to 4 pick specific replies; any other value falls to onSuccess's default branch.
     */
    public final int mode;
    public final TrendsDetailActivity activity;

    public TrendsDetailCallback2(TrendsDetailActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        TrendsDetailActivity activity = this.activity;
        String TAG = TrendsDetailActivity.lastTrendIdCache;
        // Only logs; the input text and counts are left as they were.
        activity.log_w("onFailure");
        return false;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        TrendsDetailActivity activity = this.activity;
        
        switch (this.mode) {
            case 0:
                TagBus.getInstance().post("event_trends_zan_refresh", "event_trends_zan_refresh");
                break;
            case 1:
                // Modes 1, 4 and the default read list.get(0), so their replies must hold at least
                // one item.
                activity.binding.commentInput.setText("");
                activity.binding.commentInput.clearFocus();
                InputMethodManager imm = TrendsDetailActivity.getInputMethodManager(activity);
                imm.hideSoftInputFromWindow(activity.binding.commentInput.getWindowToken(), 0);

                TrendsComment comment = (TrendsComment) list.get(0);
                TagBus.getInstance().post(comment, "event_trends_add_comment");

                // The count is bumped locally, then both the counter text and the tab label are
                // refreshed from it.
                activity.trend.add_comment_count();
                activity.binding.commentCountText.setText(activity.trend.getComment_count());
                activity.binding.commentTab.setText("评论 " + activity.trend.getComment_count());
                break;
            case 2:
                TagBus tagBus = TagBus.getInstance();
                // replyTo is posted before it is cleared below, so the event carries its current
                // value.
                tagBus.post(activity.replyTo, "event_trends_refresh_comment");

                activity.trend.add_comment_count();
                activity.binding.commentCountText.setText(activity.trend.getComment_count());
                activity.binding.commentTab.setText("评论 " + activity.trend.getComment_count());
                activity.replyTo = null;
                activity.binding.commentInput.setText("");
                activity.binding.commentInput.clearFocus();

                InputMethodManager imm2 = TrendsDetailActivity.getInputMethodManager(activity);
                imm2.hideSoftInputFromWindow(activity.binding.commentInput.getWindowToken(), 0);
                break;
            case 3:
                ToastUtil.show("删除成功");
                tagBus = TagBus.getInstance();
                // The event carries the trend's id, read before finish closes the screen.
                tagBus.post(activity.trend.getTrend_id(), "event_trends_del");
                activity.finish();
                break;
            case 4:
                Trends trend = (Trends) list.get(0);
                // Replaces the whole trend object, then bindTrendDetail redraws the screen from
                // it.
                activity.trend = trend;
                TrendsDetailActivity.bindTrendDetail(activity);
                break;
            default:
                SendChatInfo chatInfo = (SendChatInfo) list.get(0);
                TempDataUtil tempDataUtil = TempDataUtil.instance();
                // addHello records the author first. The message text is the first element of
                // chatInfo's list, and the coins are passed as a string.
                tempDataUtil.addHello(activity.trend.getUser_id());
                String text = String.valueOf(chatInfo.getList()[0]);

                activity.getApplicationContext().sayHelloWithExpansion(activity.trend.getUser_id(), String.valueOf(chatInfo.getCoins()), text);

                // The action button then gets new text, color and background and is made visible.
                activity.binding.userActionButton.setText("聊一聊");
                activity.binding.userActionButton.setTextColor(-7697782);
                activity.binding.userActionButton.setBackgroundResource(2131231009);
                activity.binding.userActionButton.setVisibility(View.VISIBLE);

                tagBus = TagBus.getInstance();
                tagBus.post("", "event_refresh_say_hello");
                break;
        }
    }

    private final void reserveA() {
    }

    private final void reserveB() {
    }

    private final void reserveC() {
    }

    private final void reserveD() {
    }

    private final void reserveE() {
    }

    private final void reserveF() {
    }

    @Override
    public final void onBefore() {
        // Loading is shown for modes 1, 2 and 4 only; 0, 3 and any other value return unchanged.
        // Mode 2 passes the i != 2 test and reaches the last line.
        int i = this.mode;
        if (i == 0) {
            return;
        }
        if (i == 1) {
            this.activity.binding.loadingView.showLoading();
            return;
        }
        if (i != 2) {
            if (i == 3) {
                return;
            }
            if (i != 4) {
                return;
            }
            this.activity.binding.loadingView.showLoading();
            return;
        }
        this.activity.binding.loadingView.showLoading();
    }

    @Override
    public final void onAfter() {
        // Mirrors onBefore, hiding the loading view for exactly the modes that showed it.
        int i = this.mode;
        if (i == 0) {
            return;
        }
        if (i == 1) {
            this.activity.binding.loadingView.hideLoading();
            return;
        }
        if (i != 2) {
            if (i == 3) {
                return;
            }
            if (i != 4) {
                return;
            }
            this.activity.binding.loadingView.hideLoading();
            return;
        }
        this.activity.binding.loadingView.hideLoading();
    }
}
