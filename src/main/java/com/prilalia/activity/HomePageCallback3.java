/*
 * Handles the results of the home-page requests of HomePageActivity, one callback instance per
 * request, chosen by kind. onBefore and onAfter show and hide the activity's progress view around
 * the request. onSuccess takes the first element of the result list and writes it into the
 * activity's shared state: userHome, viewPagerWidth, giftInfo and the like icon. It then calls
 * back into the activity to rebind, open the gift dialog or reload. For a sent gift it also sends
 * a gift chat message, plays a sound, and either downloads or shows the gift animation.
 */
package com.prilalia.activity;

import android.widget.ImageView;
import android.content.Intent;

import com.prilalia.app.R;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.GiftChatMsg;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.GiftResult;
import com.dx.prilalia.model.UserHome;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.rong.provider.GiftMessage;
import com.dx.prilalia.util.SoundRingPoolUtil;
import com.google.gson.Gson;

import app.network.RequestCallback;
import toast.ToastUtil;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import retrofit2.Call;

/**
 * HomePageActivity 的网络请求回调，按 kind 区分请求。
 */
public final class HomePageCallback3 extends RequestCallback {

    /**
     * Host whose fields (userHome, viewPagerWidth, giftInfo, binding) the success handlers write,
     * and whose progressView the before and after hooks toggle.
     */
    public final HomePageActivity activity;
    /**
     * Selects the request: 0 user home, 1 follow status, 2 subscribe, 3 like, 4 gift info, 5 send
     * gift, 6 block; every other value is treated as unblock by all three dispatchers.
     */
    public final int kind;

    public HomePageCallback3(HomePageActivity activity, int kind) {
        super();
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onAfter() {
        // Each case closes what the matching before hook in onBefore opened, so kinds must stay
        // paired between the two switches.
        switch (kind) {
            case 0: afterUserInfo();
                break;
            case 1: afterFollowStatus();
                break;
            case 2: afterSubscribe();
                break;
            case 3: afterLike();
                break;
            case 4: afterGiftInfo();
                break;
            case 5: afterSendGift();
                break;
            case 6: afterBlack();
                break;
            default: afterUnblack();
                break;
        }
    }

    @Override
    public final void onBefore() {
        switch (kind) {
            case 0: beforeUserInfo();
                break;
            case 1: beforeFollowStatus();
                break;
            case 2: beforeSubscribe();
                break;
            case 3: beforeLike();
                break;
            case 4: beforeGiftInfo();
                break;
            case 5: beforeSendGift();
                break;
            case 6: beforeBlack();
                break;
            default: beforeUnblack();
                break;
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        // Kinds 0 to 3 write a warning through logFailure; kinds 4 and above, block and unblock
        // included, return false without logging.
        switch (kind) {

            // ──── kind=0: 用户主页信息 ────
            case 0: {
                return HomePageCallback3.logFailure(activity);
            }

            // ──── kind=1: 关注状态 ────
            case 1: {
                return HomePageCallback3.logFailure(activity);
            }

            // ──── kind=2: 订阅 ────
            case 2: {
                return HomePageCallback3.logFailure(activity);
            }

            // ──── kind=3: 喜欢 ────
            case 3: {
                return HomePageCallback3.logFailure(activity);
            }

            default:
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        // Every case except 6 and the default reads list.get(0) and casts it to the type that
        // request returns. An empty list therefore throws IndexOutOfBoundsException, and a
        // different element type throws ClassCastException. The block cases ignore the list and
        // only flip is_black on the userHome already loaded.
        switch (kind) {

            // ──── kind=0: 用户主页信息 ────
            case 0: {
                HomePageCallback3.onUserHome(activity, (UserHome) list.get(0));
                break;
            }

            // ──── kind=1: 关注状态 ────
            case 1: {
                HomePageCallback3.onFollowStatus(activity, (Generic) list.get(0));
                break;
            }

            // ──── kind=2: 订阅 ────
            case 2: {
                HomePageCallback3.onSubscribe(activity, (Generic) list.get(0));
                break;
            }

            // ──── kind=3: 喜欢 ────
            case 3: {
                HomePageCallback3.onLike(activity, (Generic) list.get(0));
                break;
            }

            // ──── kind=4: 礼物信息 ────
            case 4: {
                HomePageCallback3.onGiftInfo(activity, (GiftInfo) list.get(0));
                break;
            }

            // ──── kind=5: 送礼物 ────
            case 5: {
                HomePageCallback3.onGiftSent(activity, (GiftResult) list.get(0));
                break;
            }

            // ──── kind=6: 拉黑 ────
            case 6: {
                activity.userHome.setIs_black("1");
                break;
            }

            default:
                activity.userHome.setIs_black("0");
                break;
        }
    }

    // ════════════════════════════════════════════════════════════════
    // kind=0：用户主页信息获取完成，保存并绑定到页面
    // ════════════════════════════════════════════════════════════════

    private static void onUserHome(HomePageActivity activity, UserHome userHome) {
        // The visitor override is made before bindUserHome(activity) runs, on the same object just
        // stored in activity.userHome.
        activity.userHome = userHome;
        // 访客时把融云状态置为 "0"
        if (activity.isVisitor) {
            userHome.setUser_rong_status("0");
        }
        HomePageActivity.bindUserHome(activity);
    }

    // ════════════════════════════════════════════════════════════════
    // kind=1：记录关注状态
    // ════════════════════════════════════════════════════════════════

    private static void onFollowStatus(HomePageActivity activity, Generic generic) {
        // The status goes into viewPagerWidth, the same field kind 2 overwrites with the subscribe
        // type, so whichever of the two responses arrives last decides its value.
        activity.viewPagerWidth = generic.getStatus();
    }

    // ════════════════════════════════════════════════════════════════
    // kind=2：订阅/取消订阅 Ta 的状态通知
    // ════════════════════════════════════════════════════════════════

    private static void onSubscribe(HomePageActivity activity, Generic generic) {
        activity.viewPagerWidth = generic.getType();
        // Only type 1 counts as subscribed; any other value, 0 included, is reported as cancelled.
        if (activity.viewPagerWidth == 1) {
            ToastUtil.show("订阅成功，你将收到Ta的状态通知");
        } else {
            ToastUtil.show("订阅取消，你将不再收到Ta的状态通知");
        }
    }

    // ════════════════════════════════════════════════════════════════
    // kind=3：喜欢/取消喜欢，更新图标与状态
    // ════════════════════════════════════════════════════════════════

    private static void onLike(HomePageActivity activity, Generic generic) {
        // Only type 1 counts as liked, and only a like shows a toast; an unlike changes the icon
        // and the is_like flag without a message.
        if (generic.getType() == 1) {
            ((ImageView) activity.binding.likeImage).setImageResource(R.mipmap.has_love);
            activity.userHome.setIs_like("1");
            ToastUtil.show("喜欢成功");
        } else {
            ((ImageView) activity.binding.likeImage).setImageResource(R.mipmap.no_love);
            activity.userHome.setIs_like("0");
        }
    }

    // ════════════════════════════════════════════════════════════════
    // kind=4：礼物信息获取完成，显示礼物弹窗
    // ════════════════════════════════════════════════════════════════

    private static void onGiftInfo(HomePageActivity activity, GiftInfo giftInfo) {
        // Stored first and then the dialog is opened; a later kind 4 response replaces the
        // previous giftInfo.
        activity.giftInfo = giftInfo;
        activity.showGiftDialog();
    }

    // ════════════════════════════════════════════════════════════════
    // kind=5：送礼物完成
    // 发送礼物消息、刷新页面、播放音效与礼物动画
    // ════════════════════════════════════════════════════════════════

    private static void onGiftSent(HomePageActivity activity, GiftResult obj) {
        GiftResult bean = obj;

        String userId = HomePageActivity.lastVisitedUid;

        // Copies eight fields of the gift result into a chat payload, serialises it to JSON with
        // Gson and wraps it in a GiftMessage for the private conversation with activity.userId.
        GiftChatMsg msg = new GiftChatMsg();
        msg.setNickname(bean.getName());
        msg.setAvatar(bean.getAvatar());
        msg.setQuantity(bean.getQuantity());
        msg.setAnimation(bean.getAnimation());
        msg.setId(bean.getId());
        msg.setPrice(bean.getPrice());
        msg.setCoins(bean.getCoins());
        msg.setKey(bean.getKey());
        Gson gSon = new Gson();
        GiftMessage giftMessage = GiftMessage.obtain(gSon.toJson(msg));
        Message message = Message.obtain(activity.userId, Conversation.ConversationType.PRIVATE, giftMessage);
        // "[礼物]" is passed as both push content and push data; the empty callback means the send
        // result is not acted on here, and the steps below do not depend on it.
        IMCenter.getInstance().sendMessage(message, "[礼物]", "[礼物]", new EmptySendMessageCallback());

        //发送成功后刷新界面
        activity.loadUserHome();

        //播放音效
        SoundRingPoolUtil.getInstance().playSoundC();


        //本地没有礼物动画文件时下载，否则直接播放
        String localFilePath = activity.getApplicationContext().getGiftAnimationFile(bean.getAnimation());
        // A null path routes to downGiftAnimation with the animation, the gift key and the "home"
        // source. Only a non-null path opens ShowGiftActivity in this call, with the file path
        // under the extra "path".
        if (localFilePath == null) {
            activity.getApplicationContext().downGiftAnimation(bean.getAnimation(), bean.getKey(), "home");
        } else {
            Intent intent = new Intent(HomePageActivity.getRechargeHost(activity), ShowGiftActivity.class);
            intent.putExtra("path", localFilePath);
            activity.startActivity(intent);
        }
    }

    /**
     * Every kind except 1 shows progressView in onBefore and hides it in onAfter; kind 1's hooks
     * are empty, so follow-status lookups run without a loading indicator.
     */
    private void beforeUnblack() {
        activity.binding.progressView.showLoading();
    }
    private void afterUnblack() {
        activity.binding.progressView.hideLoading();
    }
    private void beforeUserInfo() {
        activity.binding.progressView.showLoading();
    }
    private void beforeFollowStatus() {}
    private void beforeSubscribe() {
        activity.binding.progressView.showLoading();
    }
    private void beforeLike() {
        activity.binding.progressView.showLoading();
    }
    private void beforeGiftInfo() {
        activity.binding.progressView.showLoading();
    }
    private void beforeSendGift() {
        activity.binding.progressView.showLoading();
    }
    private void beforeBlack() {
        activity.binding.progressView.showLoading();
    }
    private void afterUserInfo() {
        activity.binding.progressView.hideLoading();
    }
    private void afterFollowStatus() {}
    private void afterSubscribe() {
        activity.binding.progressView.hideLoading();
    }
    private void afterLike() {
        activity.binding.progressView.hideLoading();
    }
    private void afterGiftInfo() {
        activity.binding.progressView.hideLoading();
    }
    private void afterSendGift() {
        activity.binding.progressView.hideLoading();
    }
    private void afterBlack() {
        activity.binding.progressView.hideLoading();
    }

    /**
     * Shared by kinds 0 to 3: writes a fixed "onFailure" warning through log_w with no
     * request-specific detail, then returns false.
     */
    private static boolean logFailure(HomePageActivity activity) {
        String userId = HomePageActivity.lastVisitedUid;
        activity.log_w("onFailure");
        return false;
    }
}
