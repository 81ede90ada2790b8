/*
 * Receives call SDK events in one of two roles chosen by kind. With kind 0 it is held by
 * CallPlusManager2 and installed as the SDK's event listener. In that role it forwards events to
 * the rest of the app on TagBus tags and hangs up incoming calls while another call is on. It also
 * hands other incoming calls to MyApplication and writes call-summary messages into the local
 * private conversation. With any other kind the owner must be a CallPlusActivity; the listener
 * then updates the shared static callStatus, shows toasts, queues UI refreshes and runs the
 * one-second call timer. Every override except onReceivedCall calls the base listener's method,
 * and several do nothing more for the activity role.
 */
package com.dx.prilalia.callplus;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import android.widget.Toast;

import cn.rongcloud.callplus.api.RCCallPlusClient;
import cn.rongcloud.callplus.api.RCCallPlusMediaType;
import cn.rongcloud.callplus.api.RCCallPlusMediaTypeChangeResult;
import cn.rongcloud.callplus.api.RCCallPlusReason;
import cn.rongcloud.callplus.api.RCCallPlusSession;
import cn.rongcloud.callplus.api.RCCallPlusSessionStatus;
import cn.rongcloud.callplus.api.RCCallPlusSummaryMessageContent;
import cn.rongcloud.callplus.api.RCCallPlusUserSessionStatus;

import com.prilalia.app.MyApplication;
import com.dx.prilalia.model.CallExtra;
import com.dx.prilalia.util.AppLogger;
import com.dx.prilalia.util.TempDataUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.bus.TagBus;
import app.geometry.TaskRunnable;

import io.rong.imkit.IMCenter;
import io.rong.imlib.RongCoreClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;

import java.lang.reflect.Type;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 通话事件监听：kind 0 由 CallPlusManager2 持有并转发全局事件，其他值作用于 CallPlusActivity。
 */
public final class CallPlusEventListener extends BaseCallPlusEventListener {

    /**
     * 0 selects the app-wide forwarding role; any other value selects the CallPlusActivity role.
     */
    public final int kind;
    /**
     * A CallPlusManager2 for kind 0; in the other role it is cast to CallPlusActivity, so any
     * other owner type throws ClassCastException.
     */
    public final Object owner;

    public CallPlusEventListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public void onCallConnected(RCCallPlusSession callPlusSession) {
        switch (kind) {
            case 0: {
                AppLogger.d("onCallConnected  callId：" + callPlusSession.getCallId());
                super.onCallConnected(callPlusSession);

                TagBus.getInstance().post(callPlusSession, "event_call_plus_connected");
                break;
            }
            default: {
                super.onCallConnected(callPlusSession);

                // callStatus is static and shared by every CallPlusActivity. This class sets 5 on
                // connect, 1 on end and 2 on an incoming invite.
                CallPlusActivity.callStatus = 5;
                Log.d("CallPlusActivity", "通话建立 callId：" + callPlusSession.getCallId());

                // Both UI updates are queued on the activity's UI thread in this order, 1 before
                // 0.
                CallPlusActivity activity = (CallPlusActivity) owner;
                activity.runOnUiThread(new CallPlusUiUpdater(activity, 1));
                activity.runOnUiThread(new CallPlusUiUpdater(activity, 0));
                break;
            }
        }
    }

    @Override
    public void onCallEnded(RCCallPlusSession callPlusSession, RCCallPlusReason callPlusReason) {
        switch (kind) {
            case 0: {
                Log.d("CallListenerImpl", "onCallEnded  callId：" + callPlusSession.getCallId() + ", reason：" + callPlusReason);
                AppLogger.d("onCallEnded  callId：" + callPlusSession.getCallId() + ", reason：" + callPlusReason);
                // The ended call's id is kept in the static CallPlusManager2.callId before the end
                // event is dispatched.
                CallPlusManager2.callId = callPlusSession.getCallId();
                super.onCallEnded(callPlusSession, callPlusReason);
                // CallEndEvent carries the session and reason here; onReceivedCall fills the same
                // type with the session and the parsed extra instead.
                CallEndEvent event = new CallEndEvent();
                event.session = callPlusSession;
                event.reason = callPlusReason;
                TagBus bus = TagBus.getInstance();
                // 在主线程分发通话结束事件
                new Handler(Looper.getMainLooper()).post(new TaskRunnable(19, bus, event, false));
                break;
            }
            default: {
                super.onCallEnded(callPlusSession, callPlusReason);

                CallPlusActivity.callStatus = 1;
                CallPlusActivity activity = (CallPlusActivity) owner;
                activity.runOnUiThread(() -> Toast.makeText(activity, "通话结束", Toast.LENGTH_SHORT).show());
                activity.runOnUiThread(new CallPlusUiUpdater(activity, 1));

                // Cancelling and nulling both the task and the Timer stops the per-second tick and
                // leaves nothing for onCallStartTimeFromServer to cancel.
                TimerTask timerTask = activity.timerTask;
                if (timerTask != null) {
                    timerTask.cancel();
                    activity.timerTask = null;
                }
                Timer timer = activity.timer;
                if (timer != null) {
                    timer.cancel();
                    activity.timer = null;
                }
                break;
            }
        }
    }

    @Override
    public void onReceivedCall(RCCallPlusSession callPlusSession, String s) {
        switch (kind) {
            case 0: {
                AppLogger.d("onReceivedCall  callId：" + callPlusSession.getCallId());
                // If a call is already on, the new call is hung up by its own id and nothing else
                // happens; with no current session or any other state the new call goes on to be
                // shown.
                RCCallPlusSession currentCallSession = RCCallPlusClient.getInstance().getCurrentCallSession();
                if (currentCallSession != null) {
                    RCCallPlusSessionStatus state = currentCallSession.getState();
                    if (state != null && state == RCCallPlusSessionStatus.ON_CALL){
                        RCCallPlusClient.getInstance().hangup(callPlusSession.getCallId());
                        return;
                    }
                }

                CallExtra callExtra = null;
                // The extra string is parsed as a CallExtra JSON object only when non-empty;
                // otherwise extra stays null, and malformed JSON makes Gson throw.
                if (!TextUtils.isEmpty(s)) {
                    TypeToken<CallExtra> token = new TypeToken<CallExtra>() {};
                    Type type = token.getType();
                    callExtra = new Gson().fromJson(s, type);
                }

                CallEndEvent event = new CallEndEvent();
                event.session = callPlusSession;
                event.extra = callExtra;
                // The event is stored in TempDataUtil before showIncomingCall is called, so it is
                // already set when that call runs.
                TempDataUtil.instance().callSession = event;
                MyApplication.getInstance().showIncomingCall();
                break;
            }
            default: {
                Log.d("CallPlusActivity", "有人邀请你callId：" + callPlusSession.getCallId());

                CallPlusActivity.callStatus = 2;

                CallPlusActivity activity = (CallPlusActivity) owner;
                // The activity keeps the invited call's id.
                activity.callId = callPlusSession.getCallId();
                activity.runOnUiThread(() -> Toast.makeText(activity, "有人呼叫你", Toast.LENGTH_SHORT).show());
                activity.runOnUiThread(new CallPlusUiUpdater(activity, 1));
                break;
            }
        }
    }

    @Override
    public void onCallStartTimeFromServer(long startTime) {
        switch (kind) {
            case 0: {
                Log.d("CallListenerImpl", "onCallStartTimeFromServer  callStartTime：" + startTime);
                super.onCallStartTimeFromServer(startTime);
                TagBus.getInstance().post(System.currentTimeMillis(), "event_call_plus_start_time");
                break;
            }
            default: {
                super.onCallStartTimeFromServer(startTime);
                CallPlusActivity activity = (CallPlusActivity) owner;
                // Any earlier timer is cancelled first, so a repeated start-time callback leaves
                // one ticking timer, not two.
                TimerTask timerTask = activity.timerTask;
                if (timerTask != null) {
                    timerTask.cancel();
                    activity.timerTask = null;
                }
                Timer timer = activity.timer;
                if (timer != null) {
                    timer.cancel();
                    activity.timer = null;
                }
                // java.util.Timer runs the task on its own background thread, starting with no
                // delay; the task is built with the server start time.
                activity.timerTask = new CallTimerTask(activity, startTime, 1);
                activity.timer = new Timer();
                //1s 定时器
                activity.timer.schedule(activity.timerTask, 0, 1000);
                break;
            }
        }
    }

    @Override
    public void onReceivedChangeMediaTypeResult(String s, String s1, RCCallPlusMediaType callPlusMediaType, RCCallPlusMediaTypeChangeResult callPlusChangeMediaTypeResult) {
        switch (kind) {
            case 0: {
                super.onReceivedChangeMediaTypeResult(s, s1, callPlusMediaType, callPlusChangeMediaTypeResult);
                TagBus.getInstance().post(callPlusChangeMediaTypeResult, "event_call_plus_to_video_result");

                break;
            }
            default: {
                super.onReceivedChangeMediaTypeResult(s, s1, callPlusMediaType, callPlusChangeMediaTypeResult);
                break;
            }
        }
    }

    @Override
    public void onReceivedChangeMediaTypeRequest(String s, String s1, RCCallPlusMediaType callPlusMediaType) {
        switch (kind) {
            case 0: {
                super.onReceivedChangeMediaTypeRequest(s, s1, callPlusMediaType);
                // Only requests to switch to video are forwarded, with the first string argument
                // as payload; other media types stop at the base listener.
                if (callPlusMediaType == RCCallPlusMediaType.VIDEO) {
                    TagBus.getInstance().post(s, "event_call_plus_receive_to_video");
                }
                break;
            }
            default: {
                super.onReceivedChangeMediaTypeRequest(s, s1, callPlusMediaType);
                break;
            }
        }
    }

    @Override
    public void onRemoteCameraStateChanged(String s, String s1, boolean b) {
        switch (kind) {
            case 0: {
                super.onRemoteCameraStateChanged(s, s1, b);
                TagBus.getInstance().post(b, "event_call_remote_camera_state");
                break;
            }
            default: {
                super.onRemoteCameraStateChanged(s, s1, b);
                break;
            }
        }
    }

    @Override
    public void onRemoteUserStateChanged(String s, String s1, RCCallPlusUserSessionStatus callPlusUserSessionState, RCCallPlusReason callPlusReason) {
        switch (kind) {
            case 0: {
                super.onRemoteUserStateChanged(s, s1, callPlusUserSessionState, callPlusReason);
                // The reason is compared by its integer value; a null reason or any reason other
                // than ENDED posts nothing.
                if (callPlusReason != null && callPlusReason.getValue() == RCCallPlusReason.ENDED.getValue()) {
                    TagBus.getInstance().post(s, "event_call_plus_remote_end");
                }

                break;
            }
            default: {
                super.onRemoteUserStateChanged(s, s1, callPlusUserSessionState, callPlusReason);
                break;
            }
        }
    }

    @Override
    public void onReceivedCallPlusSummaryMessage(Message message) {
        switch (kind) {
            case 0: {
                super.onReceivedCallPlusSummaryMessage(message);
                // 保存通话摘要消息
                RCCallPlusSummaryMessageContent content = (RCCallPlusSummaryMessageContent) message.getContent();
                String targetId = content.getTargetId();
                String callerUserId = content.getCallerUserId();
                long sentTime = message.getSentTime();
                // A summary whose caller is the current user is written as a sent outgoing message
                // in the conversation with targetId; any other caller's summary is written as an
                // incoming message from that caller.
                if (TextUtils.equals(callerUserId, RongCoreClient.getInstance().getCurrentUserId())) {
                    Message.SentStatus status = Message.SentStatus.SENT;
                    // Because && binds tighter than ||, the insert happens when endTime or
                    // callStartTime is non-zero, or else when no match is in progress and at least
                    // 600000000 ns (0.6 s) on the System.nanoTime clock have passed since the last
                    // match reset; for example, a summary with both times 0 arriving while
                    // call_match_ing is 1 is not written.
                    long endTime = content.getEndTime();
                    long callStartTime = content.getCallStartTime();
                    // 未接通的去电仅在不处于匹配中、且距上次重置匹配足够久时写入
                    if (endTime != 0L || callStartTime != 0L || MyApplication.getInstance().getCall_match_ing() <= 0
                            && System.nanoTime() - MyApplication.getInstance().getLast_reset_call_match_time()
                            >= 600000000L) {
                        IMCenter.getInstance()
                                .insertOutgoingMessage(Conversation.ConversationType.PRIVATE, targetId, status,
                                        content, sentTime, new OutgoingMessageCallback());
                    }
                } else {
                    Message.ReceivedStatus status = new Message.ReceivedStatus(1);
                    IMCenter.getInstance()
                            .insertIncomingMessage(Conversation.ConversationType.PRIVATE, targetId, callerUserId,
                                    status, content, sentTime, new IncomingMessageCallback());
                }
                break;
            }
            default: {
                super.onReceivedCallPlusSummaryMessage(message);
                break;
            }
        }
    }
}
