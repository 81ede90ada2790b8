/*
 * Reacts to push, permission and call events: a click on a system notification routes to the
 * messages tab, a grant starts an OAID request, and call() handles one call event chosen by the
 * type fixed at construction. Every branch reads and writes shared call state on the MyApplication
 * instance, such as float views, floatType, ban flags and the current call user. Each instance
 * must receive the data class its type casts to: CallEndEvent for type 1, CallRequest for 4 and 5,
 * CallAutoForbid for 7 and RCCallPlusSession for unlisted types. Any other class fails with
 * ClassCastException.
 */
package com.prilalia.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.view.ViewGroup;
import android.view.WindowManager;

import app.ui4.AppUtils;

import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusUser;
import cn.rongcloud.rtc.api.RCRTCEngine;

import com.bun.miitmdid.interfaces.IPermissionCallbackListener;
import com.prilalia.activity.MainActivity;
import com.dx.prilalia.callplus.FrameOutputHolder;
import com.dx.prilalia.callplus.CallEndActivity;
import com.dx.prilalia.callplus.CallEndEvent;
import com.dx.prilalia.callplus.CallMainActivity;
import com.dx.prilalia.callplus.CallPlusManager2;
import com.dx.prilalia.model.CallAutoForbid;
import com.dx.prilalia.model.CallRequest;
import com.dx.prilalia.model.MsgPushData;
import com.dx.prilalia.model.User;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;

import io.rong.push.PushEventListener;
import io.rong.push.PushType;
import io.rong.push.notification.PushNotificationMessage;

import java.util.List;

import rx.functions.Action1;

public final class CallEventListener implements PushEventListener, Action1, IPermissionCallbackListener {
    // selects which event call() handles
    public final int type;
    /**
     * Application whose shared call and UI state every handler here reads and changes.
     */
    public final MyApplication application;

    @Override
    public void afterNotificationMessageArrived(Context context, PushType channel, PushNotificationMessage msg) {
    }

    @Override
    public boolean preNotificationMessageArrived(Context context, PushType channel, PushNotificationMessage msg) {
        return false;
    }

    @Override
    public void onTokenReceived(PushType channel, String token) {
    }

    @Override
    public void onThirdPartyPushState(PushType channel, String event, long flag) {
    }

    @Override
    public void onTokenReportResult(PushType channel, int code, PushType pushType, String msg) {
    }

    @Override
    public void onAskAgain(List permissions) {
    }

    @Override
    public void onDenied(List permissions) {
    }

    @Override
    public boolean onNotificationMessageClicked(Context context, PushType channel, PushNotificationMessage msg) {
        // A click whose push id equals chatTargetId was routed by an earlier click, which stored
        // that id below, so it is reported as handled without opening anything again. A null id
        // skips this check.
        String pushId = msg.getPushId();
        MyApplication app = this.application;
        if (pushId != null && pushId.equals(app.chatTargetId)) {
            return true;
        }
        String pushData = msg.getPushData();
        String pushId2 = msg.getPushId();
        // An empty payload leaves nothing to route, so the click is left unhandled.
        if (MyApplication.isEmptyString(pushData)) {
            return false;
        }
        MsgPushData detail = null;
        // Malformed JSON is swallowed and leaves detail null, which ends in returning false.
        try {
            detail = new Gson().fromJson(pushData, MsgPushData.class);
        } catch (Exception e) {
        }
        if (detail != null) {
            String userId = detail.getUser_id();
            // Only the system notification sender with target page 12 is routed; every other
            // payload returns false.
            if ("chat_system_notification_id".equals(userId)) {
                if (detail.getTarget_page() == 12) {
                    Intent intent = new Intent(context, MainActivity.class);
                    intent.putExtra("toWhere", "toMsg");
                    Activity topAct = AppUtils.getTopActivity();
                    // With no activity on top, the application context needs
                    // FLAG_ACTIVITY_NEW_TASK, as Android requires for starts from outside an
                    // activity.
                    if (topAct != null) {
                        topAct.startActivity(intent);
                    } else {
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        app.startActivity(intent);
                    }
                    // Remembering the push id makes a repeat click on the same notification take
                    // the early return above.
                    app.chatTargetId = pushId2;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onGranted(String[] permissions) {
        // Only a grant triggers the OAID request, because onDenied and onAskAgain do nothing.
        this.application.oaidHelper.requestOaid(MyApplication.appContext);
    }

    @Override
    public void call(Object data) {
        switch (this.type) {
            case 1:
                // While a match is in progress (callMatchIng above zero), the end event is ignored
                // entirely and all call state stays as it was.
                if (application.callMatchIng > 0) {
                    return;
                } else {
                    CallEndEvent endEvent = (CallEndEvent) data;
                    // floatType is copied before it is reset to 0 further down, because the end
                    // screen intent needs the value it had when the call ended.
                    int floatType = application.floatType;
                    application.callId = null;
                    AppLogger.d("App EVENT_CALL_PLUS_END");
                    boolean foreground = false;
                    String calleeId = endEvent.session.getCallId();
                    // The float views are torn down only when the session's call id equals
                    // callAvatarUrl. foreground becomes true only if a call float view existed
                    // too, and it alone decides whether the end screen opens.
                    if (calleeId != null && calleeId.equals(application.callAvatarUrl)) {
                        if (application.callFloatView != null) {
                            ViewGroup callBanSign = (ViewGroup) application.callFloatView.findViewById(R.id.call_ban_sign);
                            if (callBanSign != null) {
                                callBanSign.removeAllViews();
                            }
                            foreground = true;
                        }
                        // The incoming overlay is removed from the window manager at once and the
                        // field is cleared, so later code does not try to remove it again.
                        if (application.incomingFloatView != null) {
                            ((WindowManager) application.getSystemService("window")).removeViewImmediate(application.incomingFloatView);
                            application.incomingFloatView = null;
                        }
                        application.floatType = 0;
                        MyApplication.removeCallFloatView(application);
                    }
                    FrameOutputHolder instance = FrameOutputHolder.instance;
                    if (instance != null) {
                        instance.lastFrameTime = 0L;
                    }
                    Activity topActivity = AppUtils.getTopActivity();
                    // These three returns come before the teardown below, so the engine, audio
                    // route and video views are released here only when another screen is on top.
                    if (topActivity == null) {
                        return;
                    }
                    if (topActivity instanceof CallMainActivity) {
                        return;
                    }
                    if (topActivity instanceof CallEndActivity) {
                        return;
                    }
                    if (foreground) {
                        Intent intent = new Intent(topActivity, CallEndActivity.class);
                        // Example: floatType 2 adds restore_call_type 0 and floatType 3 adds 1.
                        // Any other value adds no restore type, while restore_call_end is always
                        // true.
                        if (floatType == 2) {
                            intent.putExtra("restore_call_type", 0);
                        } else if (floatType == 3) {
                            intent.putExtra("restore_call_type", 1);
                        }
                        intent.putExtra("restore_call_end", true);
                        topActivity.startActivity(intent);
                    }
                    // The frame listener is detached, when a default stream exists, so no listener
                    // stays on the stream once the call is destroyed.
                    if (RCRTCEngine.getInstance().getDefaultVideoStream() != null) {
                        RCRTCEngine.getInstance().getDefaultVideoStream().setVideoFrameListener(null);
                    }
                    // After the call is destroyed and its audio route released, the audio mode
                    // returns to MODE_NORMAL. The cached local and remote video views are then
                    // dropped before the call data thread quits.
                    CallPlusManager2.getInstance().destroyCall();
                    CallPlusManager2.getInstance().releaseAudioRoute();
                    ((AudioManager) MyApplication.appContext.getSystemService("audio")).setMode(AudioManager.MODE_NORMAL);
                    TempDataUtil.instance().localVideoView = null;
                    TempDataUtil.instance().remoteVideoView = null;
                    application.quitCallDataHandlerThread();
                    return;
                }
            default:
                // This branch serves every type not listed, with data being an RCCallPlusSession:
                // the ban flags are cleared and the ban countdown restarts at 10 for the new
                // session.
                application.callBannedMe = false;
                application.callBannedImg = false;
                application.callBannedAudio = false;
                application.callBannedLeftTime = 10;
                List<RCCallPlusUser> users = ((RCCallPlusSession) data).getRemoteUserList();
                // The first remote user becomes callUserId; a null or empty list keeps the
                // previous value.
                if (users != null && users.size() > 0) {
                    application.callUserId = users.get(0).getUserId();
                    return;
                }
                return;
            case 4:
                CallRequest callRequest = (CallRequest) data;
                String from = callRequest.getFrom();
                // Both requests pass false as the fifth argument. A from value of match_free sends
                // 1 as the last argument; any other source sends 0.
                if ("match_free".equals(from)) {
                    application.request_call(callRequest.getUid(), callRequest.getType(), callRequest.getIs_free(), from, false, 1);
                    return;
                } else {
                    application.request_call(callRequest.getUid(), callRequest.getType(), callRequest.getIs_free(), from, false, 0);
                    return;
                }
            case 5:
                CallRequest callRequest2 = (CallRequest) data;
                // Type 5 differs from type 4 by passing true as the fifth argument and the
                // request's is_hearted value as the last.
                application.request_call(callRequest2.getUid(), callRequest2.getType(), callRequest2.getIs_free(), callRequest2.getFrom(), true, callRequest2.getIs_hearted());
                return;
            case 6:
                // new Handler() binds to the calling thread's looper, so StartupRunnable kind 2 runs
                // there after 500 ms.
                new Handler().postDelayed(new StartupRunnable(this, 2), 500L);
                return;
            case 7:
                // Ban notices are dropped whenever AppUtils.findActivity finds a CallMainActivity,
                // so no flag changes then.
                if (AppUtils.findActivity(CallMainActivity.class) != null) {
                    return;
                }
                CallAutoForbid cad = (CallAutoForbid) data;
                int msgType = cad.getType();
                String forbidUserIdMsg = cad.getForbid_user_id();
                User user = application.getUser2();
                // callBannedMe is true only when the forbidden id equals the logged-in user's id.
                // A missing user or id gives false.
                String userIdInfo = user != null ? user.getUser_id() : null;
                if (forbidUserIdMsg != null && forbidUserIdMsg.equals(userIdInfo)) {
                    application.callBannedMe = true;
                } else {
                    application.callBannedMe = false;
                }
                // Type 1 sets the image ban and type 2 the audio ban. Either one, while the call
                // float shows, relaunches the call screen and then removes the float view. Other
                // types only update callBannedMe.
                if (msgType == 1 || msgType == 2) {
                    // The image and audio ban flags are only ever set here; the default branch of
                    // call() is what clears them for the next session.
                    if (msgType == 1) {
                        application.callBannedImg = true;
                    } else if (msgType == 2) {
                        application.callBannedAudio = true;
                    }
                    if (application.callFloatView != null) {
                        ViewGroup callBanSign2 = (ViewGroup) application.callFloatView.findViewById(R.id.call_ban_sign);
                        if (callBanSign2 != null) {
                            callBanSign2.removeAllViews();
                        }
                        MyApplication.launchCallActivity(application);
                        MyApplication.removeCallFloatView(application);
                    }
                    return;
                }
                return;
        }
    }

    /**
     * application must not be null, because every branch of call() and both callbacks dereference
     * it.
     */
    public CallEventListener(MyApplication application, int i) {
        this.type = i;
        this.application = application;
    }
}
