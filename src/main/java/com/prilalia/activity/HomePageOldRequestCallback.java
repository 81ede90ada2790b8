/*
 * Serves as the network callback for the old home page, with one instance per request; the kind
 * picks the reply it handles: 0 user home, 1 status, 2 subscription, 3 like, 4 gift list, 5 gift
 * sent, 6 block, and any other value unblock. Each reply is read from the first list element and
 * written into the activity's fields and views. Kind 1 runs without the loading indicator, and
 * every other kind shows it before the request and hides it after. On failure, kinds 0 to 3 log
 * and return false, and the other kinds return false without logging.
 */
package com.prilalia.activity;

import android.content.Intent;

import com.prilalia.app.BaseActivity;
import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.GiftChatMsg;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.GiftResult;
import com.dx.prilalia.model.UserHome;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.rong.provider.GiftMessage;
import com.dx.prilalia.util.SoundRingPoolUtil;
import com.google.gson.Gson;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import app.network.RequestCallback;
import retrofit2.Call;
import toast.ToastUtil;

/**
 * 旧版首页（HomePageOld）的请求回调，按 kind 区分各接口。
 */
public final class HomePageOldRequestCallback extends RequestCallback {
    public final int kind;
    public final HomePageOldActivity activity;

    public HomePageOldRequestCallback(HomePageOldActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onBefore() {
        
        // Kind 1 skips the loading overlay, so its request runs without visible progress.
        switch (kind) {
            case 0:
        activity.binding.progressView.showLoading();
        return;
            case 1:
        return;
            default:
        activity.binding.progressView.showLoading();
        } 
    }

    @Override
    public final void onAfter() {
        
        switch (kind) {
            case 0:
        activity.binding.progressView.hideLoading();
        return;
            case 1:
        return;
            default:
        activity.binding.progressView.hideLoading();
        } 
    }

    @Override
    public final void onSuccess(Call call, List callBackList) {
        HomePageOldActivity activity = this.activity;
        
        switch (kind) {
            case 0: {
        // 用户主页数据
        UserHome userHome = activity.userHome = (UserHome) callBackList.get(0);
        // Visitors always get rong status "0", whatever the server sent. It is set before bindUserData
        // so that bindUserData renders it.
        if (activity.isVisitor) {
            userHome.setUser_rong_status("0");
        }
        // bindUserData is static and takes the activity, so it reads the userHome stored just
        // above.
        HomePageOldActivity.bindUserData(activity);
        return;
            }
            case 1: {
        // Kinds 1 and 2 both write into pendingIndex, kind 1 from getStatus and kind 2 from
        // getType, so whichever reply arrives last decides its value.
        Generic baseInfo = (Generic) callBackList.get(0);
        activity.pendingIndex = baseInfo.getStatus();
        return;
            }
            case 2: {
        // 订阅 取消订阅
        Generic baseInfo1 = (Generic) callBackList.get(0);
        activity.pendingIndex = baseInfo1.getType();
        // Type 1 means the user is now subscribed; any other type is reported as a cancellation.
        if (activity.pendingIndex == 1) {
            ToastUtil.show("订阅成功，你将收到Ta的状态通知");
        } else {
            ToastUtil.show("订阅取消，你将不再收到Ta的状态通知");
        }
        return;
            }
            case 3:
        // 喜欢 取消喜欢
        if (((Generic) callBackList.get(0)).getType() == 1) {
            activity.binding.likeButton.setImageResource(2131231736);
            activity.userHome.setIs_like("1");
            ToastUtil.show("喜欢成功");
        } else {
            activity.binding.likeButton.setImageResource(2131231735);
            activity.userHome.setIs_like("0");
        }
        return;
            case 4:
        activity.giftInfo = (GiftInfo) callBackList.get(0);
        activity.showGiftDialog();
        return;
            case 5: {
        GiftResult giftResult = (GiftResult) callBackList.get(0);
        int defaultCode = HomePageOldActivity.ZERO_VALUE;
        // 送礼成功，发送礼物消息
        GiftChatMsg msg = new GiftChatMsg();
        msg.setNickname(giftResult.getName());
        msg.setAvatar(giftResult.getAvatar());
        msg.setQuantity(giftResult.getQuantity());
        msg.setAnimation(giftResult.getAnimation());
        msg.setId(giftResult.getId());
        msg.setPrice(giftResult.getPrice());
        msg.setCoins(giftResult.getCoins());
        msg.setKey(giftResult.getKey());
        // The gift fields are serialized to JSON with Gson and wrapped in a GiftMessage, then sent
        // as a private message to the page's user with "[礼物]" as both push content and push data.
        GiftMessage giftMessage = GiftMessage.obtain(new Gson().toJson(msg));
        Message message = Message.obtain(activity.userId, Conversation.ConversationType.PRIVATE, giftMessage);
        IMCenter.getInstance().sendMessage(message, "[礼物]", "[礼物]", new EmptySendMessageCallback());
        activity.loadHomeData();
        SoundRingPoolUtil.getInstance().playSoundC();
        // 动画文件未下载时先下载，否则直接播放
        String giftAnimationFile = activity.getApplicationContext().getGiftAnimationFile(giftResult.getAnimation());
        // When the file has to be fetched, the download is tagged "home" and nothing is played
        // from this method.
        if (giftAnimationFile == null) {
            activity.getApplicationContext().downGiftAnimation(giftResult.getAnimation(), giftResult.getKey(), "home");
        } else {
            Intent intent = new Intent(HomePageOldActivity.getActivityContext(activity), ShowGiftActivity.class);
            intent.putExtra("path", giftAnimationFile);
            activity.startActivity(intent);
        }
        return;
            }
            case 6:
        // 拉黑成功
        activity.userHome.setIs_black("1");
        return;
            default:
        // 解除拉黑成功
        activity.userHome.setIs_black("0");
        } 
    }

    @Override
    public final boolean onFailure(Call call, XtomResult result) {
        BaseActivity activity = this.activity;
        
        switch (kind) {
            case 0:
        int i = HomePageOldActivity.ZERO_VALUE;
        activity.log_w("onFailure");
        return false;
            case 1:
        int j = HomePageOldActivity.ZERO_VALUE;
        activity.log_w("onFailure");
        return false;
            case 2:
        int k = HomePageOldActivity.ZERO_VALUE;
        activity.log_w("onFailure");
        return false;
            case 3:
        int l = HomePageOldActivity.ZERO_VALUE;
        activity.log_w("onFailure");
        return false;
            default:
        return false;
        } 
    }
}
