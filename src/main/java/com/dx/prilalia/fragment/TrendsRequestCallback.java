/*
 * Receives network request callbacks for two fragments and routes each one by which fragment it
 * was built with and by kind. The TrendsFragment constructor sets owner and leaves fragment null,
 * and the VideoFeedFragment constructor does the reverse. All four overrides check owner first.
 * Success handlers read the request itself, through its "description" header or its form body, to
 * learn which page or trend id a reply belongs to. They then update the fragment's list, adapter
 * and refresh layout, or send a gift chat message.
 */
package com.dx.prilalia.fragment;

import android.content.Intent;
import com.prilalia.activity.ShowGiftActivity;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.GiftChatMsg;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.GiftResult;
import com.dx.prilalia.model.SendChatInfo;
import com.dx.prilalia.model.Trends;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.rong.provider.GiftMessage;
import com.dx.prilalia.util.SoundPoolUtil;
import com.dx.prilalia.util.TempDataUtil;
import com.dx.prilalia.view.ProgressView;
import com.google.gson.Gson;
import app.bus.TagBus;
import app.dialog.GiftPickerDialog;
import text.StringUtils;
import app.trends.ItemViewHolder;
import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.Iterator;
import java.util.List;
import androidx.fragment.app.FragmentActivity;
import app.network.RequestCallback;
import com.prilalia.activity.UserTrendsActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import java.util.ArrayList;
import app.network.RequestCallback;
import okhttp3.FormBody;
import retrofit2.Call;

/**
 * Handles responses for TrendsFragment (owner set) and for VideoFeedFragment (fragment set).
 * For TrendsFragment, kind 0 processes a page of trends, and any other kind processes a trend
 * deletion. For VideoFeedFragment, the kind picks the request this callback serves. 6 loads the gift list and 7 sends a gift; both
 * show a loading view. Kinds outside 0 to 7 take the default paths.
 */
public final class TrendsRequestCallback extends RequestCallback {
    private void beforePlainRequest() {
    }
    /**
     * Selects the request this callback serves; fixed at construction.
     */
    public final int kind;
    public final VideoFeedFragment fragment;
    public final TrendsFragment owner;

    /**
     * With owner set and fragment left null, every override takes the TrendsFragment path.
     */
    public TrendsRequestCallback(TrendsFragment fragment, int kind) {
        this.kind = kind;
        this.owner = fragment;
        this.fragment = null;
    }

    private void afterPlainRequest() {
    }

    private void beforeSayHello() {
    }

    private void afterSayHello() {
    }
    private void beforeDeleteTrend() {
    }

    private void afterDeleteTrend() {
    }

    private void beforeSilentRequest() {
    }
    private void afterSilentRequest() {
    }
    private void beforeShareCount() {
    }

    private void afterShareCount() {
    }

    private void beforeLikeUser() {
    }

    private void afterLikeUser() {
    }

    private void beforeConnectCount() {
    }

    private void afterConnectCount() {
    }

    private void onPlainSuccess(Call call, List list) {
    }

    private void onSilentSuccess(Call call, List list) {
    }

    private void onShareCountSuccess(Call call, List list) {
    }

    private void onLikeUserSuccess(Call call, List list) {
    }
    @Override
    public final void onAfter() {
        // With owner set, the kind switch below is skipped entirely.
        if (owner != null) {
            trendsOnAfter();
            return;
        }
        switch (kind){
            default:
                return;
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            // Kinds 6 and 7 hide the loading view here, matching onBefore, which shows it for the
            // same two kinds.
            case 6:
                ((ProgressView) this.fragment.binding.progressView).hideLoading();
                return;
            case 7:
                ((ProgressView) this.fragment.binding.progressView).hideLoading();
                return;
        }

    }

    @Override
    public final void onBefore() {
        if (owner != null) {
            trendsOnBefore();
            return;
        }
        switch (kind){
            default:
                return;
            case 0:
                return;
            case 1:
                return;
            case 2:
                return;
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                ((ProgressView) this.fragment.binding.progressView).showLoading();
                return;
            case 7:
                ((ProgressView) this.fragment.binding.progressView).showLoading();
                return;
        }

    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        if (owner != null) {
            return trendsOnFailure(call, xtomResult);
        }
        switch (kind){
            default:
                break;
            case 0:
                return false;
            case 1:
                return false;
            case 2:
                return false;
            case 3:
                return true;
            case 4:
                return false;
            case 5:
                return false;
            case 6:
                return false;
            case 7:
                return false;
        }
        VideoFeedFragment videoFeedFragment = this.fragment;
        // The request body must be a FormBody; any other body type fails this cast.
        FormBody bodyParams = (FormBody) call.request().body();
        // The scan stops at the first match. If no field matches, targetUserId stays null and the
        // header animation is not toggled.
        int i = 0;
        String targetUserId = null;
        int size = bodyParams.size();
        // Find the target_user_id field of the form body
        while (true) {
            if (i < size) {
                Object fieldName = bodyParams.name(i);
                if ("target_user_id".equals(fieldName)) {
                    targetUserId = bodyParams.value(i);
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        // Example: a body with target_user_id=42 while currentUserId is "42" toggles the
        // animation; "43" only returns true.
        if (targetUserId != null && targetUserId.equals(videoFeedFragment.currentUserId)) {
            VideoFeedFragment.toggleHeaderAnimation(videoFeedFragment);
        }
        return true;
    }

    @Override
    public final void onSuccess(Call call, List list) {
        if (owner != null) {
            trendsOnSuccess(call, list);
            return;
        }
        switch (kind) {
            case 0:
                return;
            case 1:
                // Kind 1: the first element is a SendChatInfo, and getList() must have at least
                // one entry. The target is recorded, a refresh event is posted, and the app sends
                // the hello with the coins and that first entry.
                SendChatInfo sendChatInfo = (SendChatInfo) list.get(0);
                TempDataUtil.instance().addHello(this.fragment.helloTargetId);
                TagBus.getInstance().post("", "event_refresh_say_hello");
                this.fragment.getApp().sayHelloWithExpansion(this.fragment.helloTargetId, String.valueOf(sendChatInfo.getCoins()), String.valueOf(sendChatInfo.getList()[0]));
                return;
            case 2: {
                // The deleted trend id is read as the first form value; only the first trend with
                // that id is removed.
                String fieldValue = ((FormBody) call.request().body()).value(0);
                VideoFeedFragment fragment = this.fragment;
                Iterator it = fragment.trendsList.iterator();
                while (it.hasNext()) {
                    Trends trends = (Trends) it.next();
                    if (trends.getTrend_id().equals(fieldValue)) {
                        it.remove();
                        break;
                    }
                }
                fragment.setupAdapter();
                // Example: deleting the last trend while uid is non-empty closes the activity, and
                // with an empty uid the fragment stays on an empty list. With trends left,
                // FragmentTaskRunnable code 0 runs on the view pager after 100 ms.
                if (fragment.trendsList.size() == 0) {
                    if (!fragment.isStringEmpty(fragment.uid)) {
                        fragment.getActivity().finish();
                    }
                } else {
                    fragment.viewPager.postDelayed(new FragmentTaskRunnable(fragment, 0), 100L);
                }
                // Posted whether or not a matching trend was found in the local list.
                TagBus.getInstance().post(fieldValue, "event_trends_del");
                return;
            }
            case 3:
                return;
            case 4:
                return;
            case 5:
                return;
            case 6:
                // Kind 6: the gift info is stored and handed to a new picker dialog, built on each
                // response, with dimming, the fragment's extra listener and a GiftSendAction
                // callback.
                GiftInfo info = (GiftInfo) list.get(0);
                this.fragment.giftInfo = info;
                this.fragment.giftDialogHelper = new GiftPickerDialog();
                this.fragment.giftDialogHelper.dimEnabled = true;
                this.fragment.giftDialogHelper.giftInfo = this.fragment.giftInfo;
                this.fragment.giftDialogHelper.setExtraClickListener(this.fragment.giftExtraListener);
                this.fragment.giftDialogHelper.callback = new GiftSendAction(this.fragment);
                this.fragment.giftDialogHelper.show(this.fragment.getChildFragmentManager(), "GiftSelDialogFragment");
                return;
            case 7:
                // Kind 7: the result fields are copied into a GiftChatMsg, serialized with Gson as
                // the gift message content, and sent as a private message addressed to nearbyHint.
                GiftResult giftResult = (GiftResult) list.get(0);
                GiftChatMsg chatMessage = new GiftChatMsg();
                chatMessage.setNickname(giftResult.getName());
                chatMessage.setAvatar(giftResult.getAvatar());
                chatMessage.setQuantity(giftResult.getQuantity());
                chatMessage.setAnimation(giftResult.getAnimation());
                chatMessage.setId(giftResult.getId());
                chatMessage.setPrice(giftResult.getPrice());
                chatMessage.setCoins(giftResult.getCoins());
                chatMessage.setKey(giftResult.getKey());
                GiftMessage giftMessage = GiftMessage.obtain(new Gson().toJson(chatMessage));
                Message msg = Message.obtain(this.fragment.nearbyHint, Conversation.ConversationType.PRIVATE, giftMessage);
                IMCenter.getInstance().sendMessage(msg, "[礼物]", "[礼物]", (io.rong.imlib.IRongCallback.ISendMessageCallback) null);
                SoundPoolUtil.getInstance().playHighSound();
                // With a path, ShowGiftActivity plays it and the show time is recorded. With null,
                // the animation is requested for download with the gift key and "video", and no
                // activity starts.
                String giftPath = this.fragment.getApp().getGiftAnimationFile(giftResult.getAnimation());
                if (giftPath != null) {
                    Intent intent = new Intent(this.fragment.getActivity(), ShowGiftActivity.class);
                    intent.putExtra("path", giftPath);
                    this.fragment.startActivity(intent);
                    this.fragment.getApp().setShow_gift_time(System.currentTimeMillis());
                } else {
                    this.fragment.getApp().downGiftAnimation(giftResult.getAnimation(), giftResult.getKey(), "video");
                }
                // The gift event is tracked against oldTrendId in both cases.
                this.fragment.trackVideoEvent("video_give_gift_count", this.fragment.oldTrendId);
                return;
            default: {
                // Reached only for kinds below 0 or above 7; kinds 3 to 5 return at once. The
                // first element may be null and is cast to Generic.
                Generic generic = (Generic) list.get(0);
                FormBody bodyParams = (FormBody) call.request().body();
                String targetUserId = null;
                // Find the target_user_id field of the form body
                for (int i2 = 0; i2 < bodyParams.size(); i2++) {
                    String fieldName = bodyParams.name(i2);
                    if ("target_user_id".equals(fieldName)) {
                        targetUserId = bodyParams.value(i2);
                        break;
                    }
                }
                // Only a reply for the user currently shown changes the view. The number is joined
                // with the two fixed text parts into the hint. Without a current holder the hint
                // is skipped, but the header animation still toggles.
                if (targetUserId != null) {
                    VideoFeedFragment fragment = this.fragment;
                    if (targetUserId.equals(fragment.currentUserId)) {
                        if (generic != null) {
                            int number = generic.getNumber();
                            ItemViewHolder itemHolder = fragment.findCurrentHolder();
                            if (itemHolder != null) {
                                String str2 = StringUtils.join(number, "最近", "人与TA连线过");
                                itemHolder.hintText.setText(str2);
                            }
                        }
                        VideoFeedFragment.toggleHeaderAnimation(fragment);
                    }
                }
                return;
            }
        }
    }

    private void trendsOnAfter() {
        int kind = this.kind;
    }

    private void trendsOnBefore() {
        int kind = this.kind;
    }

    /**
     * Both branches return false, so a TrendsFragment failure never yields true.
     */
    private boolean trendsOnFailure(Call call, XtomResult result) {
        switch (kind) {
            case 0: {
                return false;
            }
            default: {
                return false;
            }
        }
    }

    private void trendsOnSuccess(Call call, List msgList) {
        switch (kind) {
            case 0:
                // The page tag comes back as the request's "description" header. "refresh" clears
                // items, creating the list if it is null, and ends the refresh animation.
                // "loadmore" ends the load-more animation, and any other value leaves both alone.
                final String description = call.request().header("description");

                final boolean equals = "refresh".equals(description);
                final TrendsFragment fragment = owner;
                if (equals) {
                    if (fragment.items == null) {
                        fragment.items = new ArrayList<>();
                    } else {
                        fragment.items.clear();
                    }
                    SmartRefreshLayout layout1 = (SmartRefreshLayout) fragment.binding.data;
                    layout1.finishRefresh();
                } else if ("loadmore".equals(description)) {
                    SmartRefreshLayout layout2 = (SmartRefreshLayout) fragment.binding.data;
                    layout2.finishLoadMore();
                }
                // A null or empty page appends nothing.
                if (msgList != null && msgList.size() > 0) {
                    final ArrayList list2 = fragment.items;
                    list2.addAll(msgList);
                }
                // Example with pageSize 20: a page of 12 disables load-more and marks no more
                // data, while a page of 20 keeps it enabled. A null page counts as short.
                if (msgList == null || msgList.size() < fragment.pageSize) {
                    SmartRefreshLayout layout3 = (SmartRefreshLayout) fragment.binding.data;
                    layout3.setEnableLoadMore(false);
                    SmartRefreshLayout layout4 = (SmartRefreshLayout) fragment.binding.data;
                    layout4.finishLoadMoreWithNoMoreData();
                } else if (msgList.size() >= fragment.pageSize) {
                    SmartRefreshLayout layout5 = (SmartRefreshLayout) fragment.binding.data;
                    layout5.setEnableLoadMore(true);
                }

                // The host UserTrendsActivity tab gets the item count only while showCount is set.
                // The flag is cleared after this page whether or not the host is that activity.
                if (fragment.showCount) {
                    FragmentActivity activity = fragment.getActivity();
                    if (activity != null && activity instanceof UserTrendsActivity) {
                        final int size = fragment.items.size();
                        ((UserTrendsActivity) activity).updateTabState(1, size);
                    }
                    fragment.showCount = false;
                }
                fragment.refreshAdapter();
                return;
            default:
                // The deleted trend id is the first value of the request body
                final String resId = ((FormBody) call.request().body()).value(0);
                // Only the first trend with that id is removed. The adapter is then refreshed and
                // the deletion posted, even if nothing matched.
                final TrendsFragment frag = owner;
                Iterator iterator = frag.items.iterator();
                while (iterator.hasNext()) {
                    if (((Trends) iterator.next()).getTrend_id().equals(resId)) {
                        iterator.remove();
                        break;
                    }
                }

                frag.refreshAdapter();
                TagBus.getInstance().post(resId, "event_trends_del");
                return;
        }
    }

    /**
     * With fragment set and owner left null, the overrides use their kind switches.
     */
    public TrendsRequestCallback(VideoFeedFragment videoFeedFragment, int mod){
        this.kind = mod;
        this.fragment = videoFeedFragment;
        this.owner = null;
    }
}
