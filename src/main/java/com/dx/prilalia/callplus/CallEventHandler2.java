/*
 * Sends call-screen callbacks back into CallMainActivity: one class serves an RxJava subscription,
 * a permission result and keyboard visibility, and the action code given to the constructor picks
 * which Action1 branch runs. Every branch reads or writes the activity's public fields directly,
 * such as its ban flags, countdown task, call client and UI handler. The activity owns all of that
 * state, and this object keeps only the action code and the activity reference. For a ban event
 * the handler first decides whether the current user is the one banned, then updates flags, icons
 * and texts, and starts the ban countdown only for that user.
 */
package com.dx.prilalia.callplus;

import android.util.Log;

import cn.rongcloud.callplus.api.RCCallPlusAudioRouteClient;
import cn.rongcloud.callplus.api.RCCallPlusAudioRouteType;
import cn.rongcloud.callplus.api.RCCallPlusCode;

import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.CallAutoForbid;
import com.dx.prilalia.model.User;
import com.dx.prilalia.util.SoundPoolUtil;
import com.hjq.permissions.OnPermissionCallback;

import java.util.List;

import keyboard.KeyboardVisibilityListener;

import rx.functions.Action1;

import toast.ToastUtil;

/**
 * 通话事件处理器。
 * 实现 Action1（结束页面/接听结果/自动禁言）、OnPermissionCallback（蓝牙权限授权）、KeyboardVisibilityListener（输入键盘显示状态）。
 * action 参数区分 Action1 处理的事件类型。
 */
public final class CallEventHandler2 implements Action1, OnPermissionCallback, KeyboardVisibilityListener {
    /**
     * 事件类型标识：
     *   0 — 满足条件时结束通话页面（Action1）
     *   1 — 接听结果处理（Action1）
     *   其他 — 通话自动禁言事件（Action1）
     */
    public final int action;
    /** 回调所属的 Activity */
    public final CallMainActivity activity;

    public CallEventHandler2(CallMainActivity callMainActivity, int action) {
        this.action = action;
        this.activity = callMainActivity;
    }

    /**
     * Action1 的 call 方法（用于 RxJava 事件订阅）。
     * 当 action=0：按标记结束页面；action=1：接听结果处理；其他：自动禁言事件。
     */
    @Override
    public void call(Object obj) {
        // The action is fixed at construction, so obj must match that branch's cast. For 1 it must
        // be an RCCallPlusCode, for any value other than 0 or 1 a CallAutoForbid, and for 0 it is
        // ignored. An object of the wrong type throws ClassCastException.
        switch (this.action) {
            case 0:
                // Only a set isNoMoneyCall flag closes the screen; otherwise the event is dropped.
                if (this.activity.isNoMoneyCall) {
                    this.activity.log_w("finish -------648");
                    this.activity.finish();
                    return;
                }
                return;
            case 1:
                RCCallPlusCode code = (RCCallPlusCode) obj;
                // SUCCESS needs no handling. UNKNOWN tears the call down completely, while any
                // other failure code only marks the call as not accepted and leaves the screen
                // open.
                if (code != RCCallPlusCode.SUCCESS) {
                    if (code == RCCallPlusCode.UNKNOWN) {
                        // Hang up first, then remove the pending timeout task so it cannot fire on
                        // a finishing activity, stop the ring, play the low sound, and only then
                        // finish.
                        this.activity.callClient.hangup();
                        this.activity.log_w("hangup 1250");
                        this.activity.uiHandler.removeCallbacks(this.activity.callTimeoutTask);
                        this.activity.stopRing();
                        SoundPoolUtil.getInstance().playLowSound();
                        this.activity.finish();
                        return;
                    }
                    // Resetting callAccepted lets a later answer attempt run; the follow-up task
                    // goes through runOnUiThread so it executes on the main thread whichever
                    // thread delivers this result.
                    this.activity.callAccepted = false;
                    this.activity.log_w("接听失败 code：" + code.getReason());
                    this.activity.runOnUiThread(new com.prilalia.app.DelayedInitTask(2));
                    return;
                }
                return;
            default:
                CallAutoForbid callAutoForbid = (CallAutoForbid) obj;
                int type = callAutoForbid.getType();
                String callId = String.valueOf(callAutoForbid.getCall_id());
                String forbid_user_id = callAutoForbid.getForbid_user_id();
                User currentUser = this.activity.getCurrentUser();
                String user_id = currentUser != null ? currentUser.getUser_id() : null;
                // bannedMe is true only when the event names a non-null id equal to the current
                // user's id; a missing user or a missing id gives false.
                if (forbid_user_id == null || !forbid_user_id.equals(user_id)) {
                    this.activity.bannedMe = false;
                } else {
                    this.activity.bannedMe = true;
                }
                // bannedMe is already updated before this check, so it changes even for events
                // about another call or with a type other than 1 or 2.
                if (!callId.equals(this.activity.myCallId) || (type != 1 && type != 2)) {
                    return;
                }
                // If neither ban was active yet, this is the first ban of the call, so
                // bannedConfirmed is cleared; a ban arriving while another is active keeps its
                // value.
                if (!this.activity.bannedImage && !this.activity.bannedAudio) {
                    this.activity.bannedConfirmed = false;
                }
                // Type 1 bans images and refreshes the video switch icons; type 2 bans audio and
                // turns off the local microphone only when the current user is the one banned.
                if (type == 1) {
                    this.activity.bannedImage = true;
                    this.activity.updateVideoSwitchIcons();
                } else if (type == 2) {
                    this.activity.bannedAudio = true;
                    if (this.activity.bannedMe) {
                        this.activity.callClient.enableMicrophone(false);
                    }
                }
                this.activity.updateBanText();
                this.activity.updateBannerVisibility();
                // For type 1 the countdown length is always taken from the event. For type 2 it is
                // taken only when no image ban is active, so an audio ban does not overwrite a
                // running image-ban countdown.
                if (type == 1) {
                    this.activity.bannedLeftTime = callAutoForbid.getSeconds();
                    if (!this.activity.bannedMe) {
                        return;
                    }
                    // Removing before posting leaves a single queued copy of the countdown task
                    // when the same ban event repeats.
                    this.activity.uiHandler.removeCallbacks(this.activity.banCountdownTask);
                    this.activity.uiHandler.post(this.activity.banCountdownTask);
                    return;
                } else if (type != 2 || this.activity.bannedImage) {
                    return;
                } else {
                    // Example: a type 2 event with 60 seconds while bannedImage is false sets
                    // bannedLeftTime to 60 and, if this user is banned, restarts the countdown.
                    this.activity.bannedLeftTime = callAutoForbid.getSeconds();
                    if (!this.activity.bannedMe) {
                        return;
                    }
                    this.activity.uiHandler.removeCallbacks(this.activity.banCountdownTask);
                    this.activity.uiHandler.post(this.activity.banCountdownTask);
                    return;
                }
        }
    }

    /**
     * KeyboardVisibilityListener 回调：聊天输入键盘显示/隐藏时触发。
     * @param isOpen true 表示键盘可见，false 表示键盘隐藏（此时关闭对话框）
     */
    @Override
    public void onVisibilityChanged(boolean isOpen) {
        String message = "onVisibilityChanged isOpen= " + isOpen;
        int status = CallMainActivity.callStatus;
        this.activity.log_w(message);
        // Only hiding the keyboard dismisses the activity's dialog; showing it just logs.
        if (!isOpen) {
            this.activity.dialog.dismiss();
        }
    }

    /**
     * OnPermissionCallback 回调：蓝牙权限被拒绝。
     * @param permissions   被拒绝的权限列表
     * @param doNotAskAgain true 表示权限被永久拒绝（"不再提示"）
     */
    @Override
    public void onDenied(List permissions, boolean doNotAskAgain) {
        // The request has finished, so the flag is reset to allow a later request, and audio
        // routing is initialized even though the permission was refused.
        this.activity.bluetoothPermissionRequested = false;
        CallPlusManager2.getInstance().initAudioRoute();
        // The toast appears only for a permanent denial, where the system will not prompt again.
        if (doNotAskAgain) {
            ToastUtil.show("蓝牙耳机无法获取权限");
        }
    }

    /**
     * OnPermissionCallback 回调：蓝牙权限被授予。
     * 检查 RCCallPlusAudioRouteClient 是否已初始化，若未初始化则触发初始化；
     * 若已初始化且音频输出已是蓝牙则直接返回，否则重置路由。
     */
    @Override
    public void onGranted(List permissions, boolean allGranted) {
        boolean hasInit = RCCallPlusAudioRouteClient.getInstance().hasInit();
        Log.w("CallListenerImpl", "BLUETOOTH_CONNECT: hasInit=" + hasInit);
        if (!hasInit) {
            CallPlusManager2.getInstance().initAudioRoute();
        } else {
            RCCallPlusAudioRouteType currentRouteType = RCCallPlusAudioRouteClient.getInstance().getCurrentRouteType();
            // Both Bluetooth headset route types count as already routed; this early return leaves
            // bluetoothPermissionRequested unchanged.
            if (currentRouteType == RCCallPlusAudioRouteType.HEADSET_BLUETOOTH || currentRouteType == RCCallPlusAudioRouteType.HEADSET_BLUETOOTH_SCO) {
                return;
            }
            Log.w("CallListenerImpl", "RCCallPlusAudioRouteClient reset callPlusAudioRouteType=" + currentRouteType);
            // Tearing the route client down and initializing it again with the application context
            // rebuilds it now that the permission is held.
            RCCallPlusAudioRouteClient.getInstance().unInit();
            RCCallPlusAudioRouteClient.getInstance().init(MyApplication.getmAppContext());
        }
        this.activity.bluetoothPermissionRequested = false;
    }
}
