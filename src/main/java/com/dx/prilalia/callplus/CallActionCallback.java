/*
 * Handles network callbacks for call-screen requests, choosing its behaviour by the mode given at
 * construction. Mode 0 loads the gift list and opens a gift picker. Mode 1 sends a gift as a chat
 * message and plays its animation. Mode 2 hangs up when its request fails with code 1, and modes
 * above 2 hang up when a status result asks for it. The loading view is shown in onBefore and
 * hidden in onAfter only for modes 0 and 1. All shared state (binding, gift dialog, call client,
 * handler) lives on the owning CallMainActivity.
 */
package com.dx.prilalia.callplus;

import android.os.Handler;

import com.dx.prilalia.model.Generic;
import com.dx.prilalia.model.GiftChatMsg;
import com.dx.prilalia.model.GiftInfo;
import com.dx.prilalia.model.GiftResult;
import com.dx.prilalia.model.XtomResult;
import com.dx.prilalia.rong.provider.GiftMessage;
import com.dx.prilalia.util.SoundPoolUtil;
import com.google.gson.Gson;

import io.rong.imkit.IMCenter;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.util.List;

import retrofit2.Call;

import app.dialog.GiftPickerDialog;
import app.network.RequestCallback;

/**
 * mode 0 = GIFT_LIST
 * mode 1 = GIFT_SEND
 */
public final class CallActionCallback extends RequestCallback {

  /**
   * Picks the branch in every callback; values other than 0 and 1 leave the loading view alone,
   * and any value above 2 reaches the default branch of onSuccess.
   */
  public final int mode;

  public CallActionCallback(CallMainActivity call, int mode) {
    this.activity = call;
    this.mode = mode;
  }

  public final CallMainActivity activity;

  // ------------------ RequestCallback overrides ------------------

  @Override
  public final void onBefore() {
    switch (mode) {
      case 0:
        activity.binding.loadingView.showLoading();
        break;
      case 1:
        activity.binding.loadingView.showLoading();
        break;
    }
  }

  @Override
  public final boolean onFailure(Call call, XtomResult xtomResult) {
    // Returns true only in mode 2 when the result code is 1, after hanging up; every other mode
    // and code returns false.
    switch (mode) {
      case 0:
        return false;
      case 1:
        return false;
      case 2:
        if (xtomResult.getCode() == 1) {
          activity.callClient.hangup();
          activity.log_w("client.hangup: 3567");
          // The handler is created on first use, so this path works even if the activity has none
          // yet; the speaker task then runs 3000 ms later.
          if (activity.uiHandler == null) {
            activity.uiHandler = new Handler();
          }
          activity.uiHandler.postDelayed(activity.speakerTask, 3000L);
          activity.log_w("mlp start_call_connected error");
          return true;
        }
        return false;
    }
    return false;
  }

  @Override
  public final void onSuccess(Call call, List list) {
    switch (mode) {
      case 0:
        // Expects a non-empty list whose first element is a GiftInfo; only that element is read.
        activity.giftInfo = (GiftInfo) list.get(0);
        GiftPickerDialog dialog = new GiftPickerDialog();
        // The dialog is kept on the activity before it is shown so the callback assignment below
        // and later code reach the same instance.
        activity.giftDialog = dialog;
        dialog.giftInfo = activity.giftInfo;
        dialog.inCall = true;
        dialog.setGiftTarget(activity.giftTarget);
        // Picks made in the dialog are routed to CallActionListener in mode 3.
        activity.giftDialog.callback = new CallActionListener(activity, 3);
        activity.giftDialog.show(activity.getSupportFragmentManager(), "GiftSelDialogFragment");
        break;
      case 1:
        // The server's gift result is copied field by field into a GiftChatMsg, serialized with
        // Gson as the gift message body, and sent to the call target as a private message whose
        // send outcome is ignored.
        GiftResult giftResult = (GiftResult) list.get(0);
        GiftChatMsg msg = new GiftChatMsg();
        msg.setNickname(giftResult.getName());
        msg.setAvatar(giftResult.getAvatar());
        msg.setQuantity(giftResult.getQuantity());
        msg.setAnimation(giftResult.getAnimation());
        msg.setId(giftResult.getId());
        msg.setPrice(giftResult.getPrice());
        msg.setCoins(giftResult.getCoins());
        msg.setKey(giftResult.getKey());
        GiftMessage giftMessage = GiftMessage.obtain(new Gson().toJson(msg));
        Message message = Message.obtain(activity.targetId, Conversation.ConversationType.PRIVATE, giftMessage);
        IMCenter.getInstance().sendMessage(message, "[\u793c\u7269]", "[\u793c\u7269]", new NoOpSendCallback());
        SoundPoolUtil.getInstance().playHighSound();
        // With no local file for this animation, a download starts using the gift key and the
        // "call" tag; otherwise the file plays at once.
        String giftAnimationFile = activity.getApplicationContext().getGiftAnimationFile(giftResult.getAnimation());
        if (giftAnimationFile == null) {
          activity.getApplicationContext().downGiftAnimation(giftResult.getAnimation(), giftResult.getKey(), "call");
        } else {
          activity.playGift(giftAnimationFile);
        }
        break;
      case 2:
        break;
      default:
        // For modes above 2, a status of 2 while the static call status is 6 hangs up and
        // schedules the speaker task, as the mode 2 failure path does.
        Generic result = (Generic) list.get(0);
        if (result.getStatus() == 2) {
          if (CallMainActivity.callStatus == 6) {
            activity.callClient.hangup();
            activity.log_w("client.hangup: 3626");
            if (activity.uiHandler == null) {
              activity.uiHandler = new Handler();
            }
            activity.uiHandler.postDelayed(activity.speakerTask, 3000L);
          }
        }
        break;
    }
  }

  @Override
  public final void onAfter() {
    switch (mode) {
      case 0:
        activity.binding.loadingView.hideLoading();
        break;
      case 1:
        activity.binding.loadingView.hideLoading();
        break;
    }
  }
}
