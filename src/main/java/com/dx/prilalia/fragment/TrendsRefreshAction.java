/*
 * Handles a channel event for a VideoFeedFragment and the confirm button of its delete dialog. For
 * a matching channel it reports watch progress, shows the double-tap refresh tip in the refresh
 * layout and schedules that layout's refresh runnable. It then posts a follow-up task. The second
 * dialog button deletes the current trend.
 */
package com.dx.prilalia.fragment;

import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.dx.prilalia.model.Trends;
import com.dx.prilalia.view.MyRefreshLayout;
import ui.dialog.DialogChoiceListener;
import app.network.ApiClient;
import app.callback.TaskRunner;

import rx.functions.Action1;

public final class TrendsRefreshAction implements Action1, DialogChoiceListener {
    public final int type;
    public final VideoFeedFragment fragment;

    public TrendsRefreshAction(VideoFeedFragment item, int index) {
        this.type = index;
        this.fragment = item;
    }

    @Override
    public void call(Object v) {
        switch (this.type) {
            case 0:
                VideoFeedFragment fragment = this.fragment;
                // The event value must be an Integer channel number, and events for other channels
                // are ignored.
                int targetChannel = (Integer) v;
                if (targetChannel == fragment.channel) {
                    fragment.reportWatchProgress();
                    MyRefreshLayout rl = (MyRefreshLayout)fragment.binding.refreshLayout;
                    // While pending is true, further events skip this block, so the tip is not
                    // shown again and the 500 ms wait does not restart.
                    if (!rl.pending) {
                        final String tipViewText = "双击刷新精彩视频";
                        rl.tipView.setText(tipViewText);
                        // The tip sits at the sum of the layout's two offsets; for example,
                        // maxOffset 300 plus minTop 60 gives a 360 px top margin.
                        int topMargin = rl.maxOffset + rl.minTop;
                        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rl.tipView.getLayoutParams();
                        params.topMargin = topMargin;
                        rl.tipView.setLayoutParams(params);
                        rl.tipView.setVisibility(View.VISIBLE);
                        rl.pending = true;
                        if (rl.handler == null) {
                            // new Handler() binds to the calling thread's Looper, so this must run
                            // on a thread that has one, such as the main thread.
                            rl.handler = new Handler();
                        }
                        final long delayTime = 500L;
                        // Removing any earlier post first keeps a single refresh queued.
                        rl.handler.removeCallbacks(rl.refreshRunnable);
                        rl.handler.postDelayed(rl.refreshRunnable, delayTime);
                    }
                    if (fragment.handler == null) {
                        fragment.handler = new Handler();
                    }
                    final long delayTime = 200L;
                    // Runs even when the tip was already pending, using the fragment's own lazily
                    // created handler.
                    fragment.handler.postDelayed(new TaskRunner(this, 12), delayTime);
                }
                break;
            default:
                break;
        }
    }

    // 实现 DialogChoiceListener 接口
    @Override
    public void sel_button_1() {
    }

    @Override
    public void sel_button_2() {
        VideoFeedFragment fragment = this.fragment;
        Trends currentTrends = fragment.currentTrends;
        // currentTrends must be set before the dialog's second button is pressed; the delete reply
        // goes to TrendsRequestCallback index 2.
        final String trendsId = currentTrends.getTrend_id();

        fragment.getDataFromServer(ApiClient.api.getService().deleteTrend(trendsId),
                new TrendsRequestCallback(fragment, 2));
    }
}
