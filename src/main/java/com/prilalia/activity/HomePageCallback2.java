/*
 * Handles one server request for HomePageActivity4, with the kind given at construction choosing
 * the branch in each override. onBefore shows the activity's progress view and onAfter hides it
 * for every kind except 1. onFailure logs for kinds 0 to 3 and returns false for every kind.
 * onSuccess reads the first element of the response list and writes it into the activity's
 * userHome, subscribeStatus or giftInfo, or into its views. Kind 0 sets userHome, and kinds 3, 6
 * and the default write into it, so userHome must already be non-null when those responses arrive.
 */
package com.prilalia.activity;

import android.content.Intent;

import com.prilalia.app.BaseActivity;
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
import io.rong.imkit.IMCenter;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import java.util.List;
import app.network.RequestCallback;
import retrofit2.Call;
import toast.ToastUtil;

/**
 * Request callback for HomePageActivity4. The kinds are: 0 user home, 1 and 2 subscribeStatus, 3
 * like, 4 gift info, 5 gift sent, 6 block, and the rest unblock.
 */
public final class HomePageCallback2 extends RequestCallback {

    /**
     * HomePageClickListener2 passes 2 for subscribe, 5 for sending a gift and 7 for unblock.
     * Values above 6 all take the default branches.
     */
    public final int kind;
    public final HomePageActivity4 activity;

    public HomePageCallback2(HomePageActivity4 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    private final void placeholderHook() {}

    private final void placeholderHookAlt() {}

    @Override
    public final void onAfter() {
        switch (kind) {
            case 0:
                HomePageActivity4 homePageActivity = activity;
                homePageActivity.binding.progressView.hideLoading();
                return;
            case 1:
                // Kind 1 neither shows nor hides the progress view, in onBefore or in onAfter.
                break;
            case 2:
                activity.binding.progressView.hideLoading();
                break;
            case 3:
                activity.binding.progressView.hideLoading();
                return;
            case 4:
                activity.binding.progressView.hideLoading();
                return;
            case 5:
                activity.binding.progressView.hideLoading();
                return;
            case 6:
                activity.binding.progressView.hideLoading();
                return;
            default:
                activity.binding.progressView.hideLoading();
        }
    }

    @Override
    public final void onBefore() {
        switch (kind) {
            case 0:
                HomePageActivity4 homePageActivity = activity;
                homePageActivity.binding.progressView.showLoading();
                return;
            case 1:
                break;
            case 2:
                activity.binding.progressView.showLoading();
                break;
            case 3:
                activity.binding.progressView.showLoading();
                return;
            case 4:
                activity.binding.progressView.showLoading();
                return;
            case 5:
                activity.binding.progressView.showLoading();
                return;
            case 6:
                activity.binding.progressView.showLoading();
                return;
            default:
                activity.binding.progressView.showLoading();
        }
    }

    @Override
    public final boolean onFailure(Call call, XtomResult xtomResult) {
        // Widened to BaseActivity only so that log_w can be called on it.
        BaseActivity baseActivity = activity;
        switch (kind) {
            case 0:
                int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                baseActivity.log_w("onFailure");
                return false;
            case 1:
                int defaultIndex2 = HomePageActivity4.DEFAULT_INDEX;
                baseActivity.log_w("onFailure");
                return false;
            case 2:
                int defaultIndex3 = HomePageActivity4.DEFAULT_INDEX;
                baseActivity.log_w("onFailure");
                return false;
            case 3:
                int defaultIndex4 = HomePageActivity4.DEFAULT_INDEX;
                baseActivity.log_w("onFailure");
                return false;
            default:
                // Kinds 4 and above return false without logging anything.
                return false;
        }
    }

    @Override
    public final void onSuccess(Call call, List list) {
        switch (kind) {
            case 0:
                HomePageActivity4 homePageActivity = activity;
                // Every kind reads only element 0 of the list, so an empty response list would
                // throw here.
                homePageActivity.userHome = (UserHome) list.get(0);
                // For a visitor, the rong status is forced to "0" before bindUserInfo reads
                // userHome.
                if (homePageActivity.visitor) {
                    homePageActivity.userHome.setUser_rong_status("0");
                }
                HomePageActivity4.bindUserInfo(homePageActivity);
                return;
            case 1:
                // Kinds 1 and 2 both write subscribeStatus, from status and type respectively.
                activity.subscribeStatus = ((Generic) list.get(0)).getStatus();
                return;
            case 2:
                activity.subscribeStatus = ((Generic) list.get(0)).getType();
                // A type of 1 is reported as a new subscription. Any other value is reported as
                // cancelled.
                if (activity.subscribeStatus == 1) {
                    ToastUtil.show("订阅成功，你将收到Ta的状态通知");
                    return;
                } else {
                    ToastUtil.show("订阅取消，你将不再收到Ta的状态通知");
                    return;
                }
            case 3:
                // Type 1 sets the filled like icon, sets is_like to "1" and shows a toast. Any
                // other type restores the plain icon and sets "0" without a toast.
                if (((Generic) list.get(0)).getType() == 1) {
                    activity.binding.likeIcon.setImageResource(R.drawable.xz_home_sxh_ys);
                    activity.userHome.setIs_like("1");
                    ToastUtil.show("喜欢成功");
                    return;
                } else {
                    activity.binding.likeIcon.setImageResource(R.drawable.xz_home_sxh);
                    activity.userHome.setIs_like("0");
                    return;
                }
            case 4:
                // The gift info is stored on the activity before showGiftDialog is called.
                activity.giftInfo = (GiftInfo) list.get(0);
                activity.showGiftDialog();
                return;
            case 5:
                GiftResult giftResult = (GiftResult) list.get(0);
                int defaultIndex = HomePageActivity4.DEFAULT_INDEX;
                // Copies eight fields of the gift result into a chat message, which Gson
                // serialises as the payload of the GiftMessage.
                GiftChatMsg giftChatMsg = new GiftChatMsg();
                giftChatMsg.setNickname(giftResult.getName());
                giftChatMsg.setAvatar(giftResult.getAvatar());
                giftChatMsg.setQuantity(giftResult.getQuantity());
                giftChatMsg.setAnimation(giftResult.getAnimation());
                giftChatMsg.setId(giftResult.getId());
                giftChatMsg.setPrice(giftResult.getPrice());
                giftChatMsg.setCoins(giftResult.getCoins());
                giftChatMsg.setKey(giftResult.getKey());
                GiftMessage giftMessage = GiftMessage.obtain(new Gson().toJson(giftChatMsg));
                // Sent to userId as a private conversation, with "[礼物]" as both the push content
                // and the push data. The send callback ignores attach, error and success.
                Message message = Message.obtain(activity.userId, Conversation.ConversationType.PRIVATE, giftMessage);
                IMCenter.getInstance().sendMessage(message, "[礼物]", "[礼物]", new IRongCallback.ISendMessageCallback() {

                    @Override
                    public final void onAttached(Message message) {
                    }

                    @Override
                    public final void onError(Message message, RongIMClient.ErrorCode errorCode) {
                    }

                    @Override
                    public final void onSuccess(Message message) {
                    }
                });
                // The user home is reloaded and the sound is played right after the send is
                // started, without waiting for the send result.
                activity.loadUserHome();
                SoundRingPoolUtil.getInstance().playSoundC();
                String giftAnimationFile = activity.getApplicationContext().getGiftAnimationFile(giftResult.getAnimation());
                // A null path means no local animation file was found, so the animation is
                // downloaded with the "home" argument and nothing is shown yet. Otherwise
                // ShowGiftActivity gets the file through the "path" extra.
                if (giftAnimationFile == null) {
                    activity.getApplicationContext().downGiftAnimation(giftResult.getAnimation(), giftResult.getKey(), "home");
                    return;
                } else {
                    Intent intent = new Intent(activity, ShowGiftActivity.class);
                    intent.putExtra("path", giftAnimationFile);
                    activity.startActivity(intent);
                    return;
                }
            case 6:
                // HomePageClickListener2 reads is_black when menu_3 is clicked: "1" leads to an
                // unblock request, and anything else leads to the block confirmation.
                activity.userHome.setIs_black("1");
                return;
            default:
                activity.userHome.setIs_black("0");
        }
    }
}
