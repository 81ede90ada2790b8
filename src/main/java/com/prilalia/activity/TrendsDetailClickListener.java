/*
 * Each listener instance holds the detail activity and a kind. onClick switches on the kind to
 * update the tab views, send a server request or call a static helper of TrendsDetailActivity.
 */
package com.prilalia.activity;

import android.view.View;

import com.dx.prilalia.fragment.TrendsCommentFragment;
import com.tencent.mmkv.MMKV;

import app.network.ApiClient;
import toast.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Clicks of TrendsDetailActivity's page; kind picks the view: 0 back, 1 comments tab, 2 likes
 * tab, 3 like the trend, 4 say hello to the author (or chat once greeted), 5 emoji panel, 6 send
 * the comment or reply (after the sensitive-word check), 7 play the video.
 */
public final class TrendsDetailClickListener implements View.OnClickListener {
    public final TrendsDetailActivity activity;
    public final int kind;

    public TrendsDetailClickListener(TrendsDetailActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onClick(View v) {
        TrendsDetailActivity activity = this.activity;
        switch (kind) {
            case 0:
                activity.finish();
                return;
            case 1:
                // The mirror of switchToInfoTab: the comments tab, its indicator and the input bar.
                activity.binding.commentTab.setTextColor(-13421773);
                activity.binding.commentTabIndicator.setVisibility(View.VISIBLE);
                activity.binding.likeTab.setTextColor(-7697782);
                activity.binding.likeTabIndicator.setVisibility(View.INVISIBLE);
                activity.switchFragment(TrendsCommentFragment.class);
                activity.binding.commentBar.setVisibility(View.VISIBLE);
                return;
            case 2:
                TrendsDetailActivity.switchToInfoTab(activity);
                return;
            case 3:
                // When auditBlocked is set, the like is refused with a toast before any request is
                // sent.
                if (activity.auditBlocked) {
                    ToastUtil.show("未审核通过不能操作");
                    return;
                }
                // The like request reads the token from the default MMKV store under "token".
                activity.getDataFromServer(ApiClient.api.getService().likeTrend(MMKV.defaultMMKV().decodeString("token"), activity.trendId),
                        new TrendsDetailCallback2(activity, 0));
                return;
            case 4:
                // The label "聊一聊" marks an author already greeted, so the chat opens; any other
                // label sends the greeting request with type "1", and TrendsDetailCallback2 kind 5
                // handles its reply. contentEquals is used because getText returns a CharSequence.
                if ("聊一聊".contentEquals(activity.binding.userActionButton.getText())) {
                    activity.routeToConversationActivity(activity.trend.getUser_id());
                } else {
                    activity.getDataFromServer(ApiClient.api.getService().requestSendMessage(activity.trend.getUser_id(), null, "1", null, null),
                            new TrendsDetailCallback2(activity, 5));
                }
                return;
            case 5:
                TrendsDetailActivity.toggleEmojiPanel(activity);
                return;
            case 6:
                // The check runs on the computation scheduler and its result comes back on the
                // main thread. Callback kind 0 handles a reply when replyTo is set, and kind 1
                // handles a plain comment.
                activity.subscriptions.add(TrendsDetailActivity.checkCommentSafe(activity)
                        .subscribeOn(Schedulers.computation())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new TrendsDetailCallback(activity, activity.replyTo != null ? 0 : 1)));
                return;
            // Default covers kind 7 and any other value.
            default:
                TrendsDetailActivity.playFirstVideo(activity);
        }
    }
}
