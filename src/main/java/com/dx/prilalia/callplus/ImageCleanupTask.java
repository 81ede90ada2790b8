/*
 * Multi-role callback for the call screen. The permission callbacks accept the call once every
 * requested permission is granted. The second dialog button requests the overlay permission and
 * routes the result back to this object through CallbackRouter. In call(), action 0 starts the
 * duration timer from the first start time received. Action 1 plays or downloads the animation of
 * a gift message from the current call partner. Other values append a message to the list and
 * scroll to its end.
 */
package com.dx.prilalia.callplus;

import android.text.TextUtils;

import com.dx.prilalia.model.GiftChatMsg;
import com.dx.prilalia.rong.provider.GiftMessage;
import com.google.gson.Gson;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;

import app.dispatch.CallbackRouter;
import io.rong.imlib.model.Message;

import java.util.List;

import rx.functions.Action1;

import ui.dialog.DialogChoiceListener;

public final class ImageCleanupTask implements OnPermissionCallback, DialogChoiceListener, Action1 {
    public final int action;
    public final CallMainActivity activity;

    public ImageCleanupTask(CallMainActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onGranted(List<String> permissions, boolean allGranted) {
        if (allGranted) {
            CallMainActivity.acceptCall(activity);
        }
    }

    @Override
    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
        // The tip shows only for a permanent denial reported within 300 ms of callStartTimeMillis.
        // For example, a denial at 250 ms shows it and one at 400 ms does not.
        if (doNotAskAgain && System.currentTimeMillis() - activity.callStartTimeMillis < 300) {
            activity.showVoicePermissionTip();
        }
    }

    @Override
    public void sel_button_1() {
    }

    @Override
    public void sel_button_2() {
        XXPermissions.with(CallMainActivity.getCurrentActivity(activity)).permission("android.permission.SYSTEM_ALERT_WINDOW").request(new CallbackRouter(
                this, 21));
    }

    @Override
    public void call(Object event) {
        switch (action) {
            case 0:
                activity.log_w("EVENT_CALL_PLUS_START_TIME  mlp");
                // A connectedTime of 0 means no start time has arrived yet, so only the first
                // event starts the timer and later ones are ignored.
                if (activity.connectedTime == 0L) {
                    long startTime = (Long) event;
                    activity.startDurationTimer(startTime);
                    activity.connectedTime = startTime;
                }
                return;
            case 1: {
                Message message = (Message) event;
                // The content is cast to GiftMessage, and its text is parsed as JSON into
                // GiftChatMsg. Bad JSON leaves giftMsg null, so nothing plays.
                String jsonStr = ((GiftMessage) message.getContent()).getContent();
                GiftChatMsg giftMsg = null;
                if (!TextUtils.isEmpty(jsonStr)) {
                    try {
                        giftMsg = new Gson().fromJson(jsonStr, GiftChatMsg.class);
                    } catch (Exception ignored) {
                    }
                }
                // A gift is acted on only when the message's target id equals callUserId.
                if (giftMsg != null && message.getTargetId().equals(activity.callUserId)) {
                    String animFile = activity.getApplicationContext().getGiftAnimationFile(giftMsg.getAnimation());
                    // A null file means the animation is not stored locally, so it is downloaded
                    // with the source "call" instead of being played.
                    if (animFile == null) {
                        activity.getApplicationContext().downGiftAnimation(giftMsg.getAnimation(), giftMsg.getKey(), "call");
                    } else {
                        activity.playGift(animFile);
                    }
                }
                return;
            }
            default: {
                Message message = (Message) event;
                activity.messages.add(message);
                CallMainActivity.refreshMessageList(activity);
                // Scrolls to the new last position, itemCount - 1, after the message is added.
                activity.binding.messageList.smoothScrollToPosition(activity.messageAdapter.getItemCount() - 1);
                return;
            }
        }
    }
}
