/*
 * Routes callbacks from a call screen back into CallMainActivity, with one class serving as Rx
 * action, permission callback and gift listener. The type passed at construction only changes what
 * call does: 0 handles a call-placing result, 1 plays a gift, and any other value marks a
 * photo-list message as failed. The permission callbacks either show a tip or attach the local
 * camera and accept the call. The gift callbacks either send a gift request or swap the gift
 * picker for a quantity dialog.
 */
package com.dx.prilalia.callplus;

import android.app.Dialog;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusCode;
import cn.rongcloud.callplus.api.RCCallPlusLocalVideoView;

import com.prilalia.app.R;
import com.prilalia.activity.GenericClickListener;
import com.dx.prilalia.model.Gift;
import com.dx.prilalia.util.GiftActionListener;
import com.hjq.permissions.OnPermissionCallback;

import app.network.ApiClient;
import keyboard.KeyboardUtil;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Message;

import java.util.List;

import retrofit2.Call;

import rx.functions.Action1;

public final class CallActionListener implements Action1, OnPermissionCallback, GiftActionListener {
    public final CallMainActivity activity;
    /**
     * Read only by call; the permission and gift methods behave the same whatever this holds.
     */
    public final int type;

    public CallActionListener(CallMainActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        final CallMainActivity activity = this.activity;
        switch (type) {
            case 0: {
                // The cast assumes a type-0 listener only ever receives CallErrorEvent objects;
                // any other object throws ClassCastException here.
                RCCallPlusCode rcCallPlusCode = ((CallErrorEvent) o).code;
                if (rcCallPlusCode == RCCallPlusCode.SUCCESS) {
                    activity.log_w("拨打成功 callId：");
                    CallMainActivity.callStatus = 4;
                    // Removing before posting keeps at most one pending copy of the timeout task,
                    // now due 600 ms from this result.
                    activity.uiHandler.removeCallbacks(activity.callTimeoutTask);
                    activity.uiHandler.postDelayed(activity.callTimeoutTask, 600L);
                } else {
                    CallMainActivity.callStatus = 8;
                    activity.log_w("拨打失败 code：" + rcCallPlusCode.getReason());
                }
                // Runs after both outcomes so the screen reflects whichever status was just set.
                activity.refreshUi();
                break;
            }
            case 1: {
                activity.playGift((String) o);
                break;
            }
            default: {
                // Returns early when isListNull rejects photoList, so the loop below never touches
                // it.
                if (activity.isListNull(activity.photoList)) {
                    return;
                }
                String uId = (String) o;
                // Mark the first message with this uid as failed
                for (Message message : activity.photoList) {
                    if (uId.equals(message.getUId())) {
                        message.setSentStatus(Message.SentStatus.FAILED);
                        // The status change is pushed to RongCoreClient with a null callback as
                        // well as set on the in-memory message, and the adapter refresh redraws
                        // the row.
                        RongCoreClient.getInstance().setMessageSentStatus(message, null);
                        activity.photoAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onDenied(List permissions, boolean isObjFromEvent) {
        if (isObjFromEvent) {
            // Example: a denial 120 ms after callStartTimeMillis shows the tip, while one at 500
            // ms shows nothing.
            long interval = System.currentTimeMillis() - activity.callStartTimeMillis;
            if (interval < 300) {
                activity.showVideoPermissionTip();
            }
        }
    }

    @Override
    public void onGive(Gift gift, String number) {
        // Stored before the request, so activity.gift already holds this gift when the response
        // reaches CallActionCallback with type 1.
        activity.gift = gift;
        String goodsId = gift.getGoods_id();
        // The chosen count is passed on as the string it arrived as, with no parsing or range
        // check here.
        Call call = ApiClient.api.getService().sendGifts(null, activity.callUserId, goodsId, number, "0");
        activity.getDataFromServer(call, new CallActionCallback(activity, 1));
    }

    @Override
    public void onGranted(List list, boolean allGranted) {
        if (allGranted) {
            final CallMainActivity activity = this.activity;
            // A new local view is built and attached only when this flag is set; otherwise the
            // call is accepted with whatever local view already exists.
            if (activity.cameraPermissionDenied) {
                RCCallPlusLocalVideoView localVideoView = new RCCallPlusLocalVideoView(activity.getApplicationContext());
                // The view is handed to the client before startCamera, then added to
                // localVideoContainer.
                RCCallPlusClient.getInstance().setVideoView(localVideoView);
                RCCallPlusClient.getInstance().startCamera();
                activity.binding.localVideoContainer.addView(localVideoView);
            }
            // Reached only when every permission was granted; a partial grant never accepts the
            // call.
            CallMainActivity.acceptCall(activity);
        }
    }

    @Override
    public void onMore(Gift gift) {
        final CallMainActivity activity = this.activity;
        // Without an open gift picker, the more action does nothing.
        if (activity.giftDialog != null) {
            activity.giftDialog.dismiss();
            activity.gift = gift;
            activity.dialog = new Dialog(activity, 2131952697);
            activity.dialog.setContentView(2131493575);
            Window window = activity.dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams attributes = window.getAttributes();
                // Pins the dialog to the bottom edge at full screen width.
                attributes.gravity = Gravity.BOTTOM;
                attributes.width = ViewGroup.LayoutParams.MATCH_PARENT;
                window.setAttributes(attributes);
            }
            activity.dialog.show();
            EditText editText = (EditText) activity.dialog.findViewById(R.id.edit_num);
            // Focus goes to the count field, and the soft-input mode set below keeps the keyboard
            // shown while the dialog is open.
            editText.requestFocus();
            activity.dialog.findViewById(R.id.zensong).setOnClickListener(new GenericClickListener(activity, 6));
            KeyboardUtil.registerKeyboardListener(activity, new CallEventHandler2(activity, 4));
            activity.dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
    }

}
