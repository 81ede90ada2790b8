/*
 * Reacts to events for a VideoFeedFragment, with the constructor's index picking the action. Index
 * 0 shows the recharge dialog only while the feed is on screen. Index 1 refreshes a nearby feed
 * once a longitude is stored, and index 2 opens the filter screen for one named channel. Any other
 * index removes a trend from the list by id.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;

import com.dx.prilalia.filter.FilterAndSearchActivity;
import com.dx.prilalia.model.Trends;
import com.tencent.mmkv.MMKV;
import app.dialog.RechargeDialog;

import java.util.Iterator;

import rx.functions.Action1;

public final class TrendsActionListener implements Action1 {
    public final int type;
    public final VideoFeedFragment fragment;

    public TrendsActionListener(VideoFeedFragment item, int index) {
        this.type = index;
        this.fragment = item;
    }

    @Override
    public final void call(Object v) {
        switch (this.type) {
            case 0:
                VideoFeedFragment fragment = this.fragment;

                // All three checks are needed so the dialog appears only for the feed in view, not
                // for one that is hidden or paused.
                if (!fragment.isHidden() && fragment.isVisible() && fragment.isResumed()) {
                    RechargeDialog bottomPopupView = new RechargeDialog();
                    bottomPopupView.show(fragment.getChildFragmentManager(), "RechargeDialog");
                }
                return;
            case 1:
                VideoFeedFragment fragment1 = this.fragment;
                final int channel = fragment1.channel;
                final boolean nearby = fragment1.nearby;
                // Feeds that are not nearby ignore this event.
                if (fragment1.nearby) {
                    double longitude = MMKV.defaultMMKV().decodeDouble("longitude");
                    // 0.0 is also what decodeDouble returns when no longitude was stored, so both
                    // cases prompt for location instead of loading.
                    if (longitude == 0.0) {
                        VideoFeedFragment.showNearbyPrompt(fragment1);
                        return;
                    }
                    fragment1.fetchTrends("refresh");
                }
                return;
            case 2:
                VideoFeedFragment fragment2 = this.fragment;
                // Only this channel name opens the filter screen, passing the fragment's talentId
                // as the extra.
                if ("心动连麦".equals(fragment2.channelName)) {
                    Intent intent = new Intent(fragment2.getContext(), FilterAndSearchActivity.class);
                    intent.putExtra("key_filter_show_type", fragment2.talentId);
                    fragment2.startActivity(intent);
                }
                return;
            default:
                VideoFeedFragment fragment3 = this.fragment;
                // Runs only while uid is empty, and v must be the String id of the trend to drop.
                if (fragment3.isStringEmpty(fragment3.uid)) {
                    String refreshId = (String) v;
                    Iterator it = fragment3.trendsList.iterator();
                    while (it.hasNext()) {
                        Trends trend = (Trends) it.next();
                        if (trend.getTrend_id().equals(refreshId)) {
                            it.remove();
                            break;
                        }
                    }
                    fragment3.setupAdapter();
                    // Only the first trend with that id is removed; refreshPending is set after
                    // the adapter has been rebuilt.
                    fragment3.refreshPending = true;
                }
                return;
        }
    }
}
