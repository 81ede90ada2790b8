/*
 * Relays received-call events to an application listener on the thread of a given Android Handler.
 * Each event is logged on the calling thread, then a Runnable is posted to the handler. If either
 * the handler or the listener is null at that moment, the event is reported as an error and
 * dropped. The listener is read again when the Runnable runs, because setReceivedCallListener may
 * swap or clear it between posting and execution.
 */
package cn.rongcloud.calllib.impl;

import android.os.Handler;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSignalRefer;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.Map;

public class RCReceivedCallListenerWrapper extends IRCReceivedCallListener {

    private final Handler mCallBackHandler;

    /**
     * Not final: it is replaced by setReceivedCallListener and is null until then, so every event
     * arriving before it is set is dropped.
     */
    private IRCReceivedCallListener mListener;

    public RCReceivedCallListenerWrapper(Handler callBackHandler) {
        this.mCallBackHandler = callBackHandler;
    }

    /**
     * Runs on the handler thread; its null check plays the role of the run-time check the other
     * callbacks make inside their Runnables.
     */
    private void notifyUpdateCallSession(final RCRTCRongCallSession session) {
        if (mListener == null) {
            CallReportUtil.libError("onUpdateCallSession", "desc", "listener is empty");
            return;
        }
        mListener.onUpdateCallSession(session);
    }

    /**
     * Posts only when both handler and listener exist. Otherwise nothing is queued or retried, so
     * the event is lost apart from the error report.
     */
    private void postCallback(final Runnable runnable) {
        if (mCallBackHandler == null || mListener == null) {
            CallReportUtil.libError("onReceivedCall", "callBackHandler|IRCReceivedCallListener", mCallBackHandler, mListener);
            return;
        }
        mCallBackHandler.post(runnable);
    }

    @Override
    public void onDirectReceivedSignal(final RCSignalRefer refer, final Map<String, Object> map) {
        // Logging happens before posting, so even a dropped event leaves a status entry with its
        // call id.
        CallReportUtil.libStatus("onDirectReceivedSignal", "callId", (String) map.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                // Re-checked at run time because the listener seen by postCallback may have been
                // cleared before this Runnable executes.
                if (mListener == null) {
                    CallReportUtil.libError("onDirectReceivedSignal", "desc", "listener is empty");
                    return;
                }
                mListener.onDirectReceivedSignal(refer, map);
            }
        });
    }

    @Override
    public void onInterceptSignal(final RCSignalRefer refer, final Map<String, Object> map) {
        CallReportUtil.libStatus("onInterceptSignal", "callId", (String) map.get("callId"));
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onInterceptSignal", "desc", "listener is empty");
                    return;
                }
                mListener.onInterceptSignal(refer, map);
            }
        });
    }

    @Override
    public void onReceivedCall(final RCRTCRongCallSession callSession, final String extra) {
        CallReportUtil.libStatusNotSplit("onReceivedCall", "callSession", callSession.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedCall", "desc", "listener is empty");
                    return;
                }
                mListener.onReceivedCall(callSession, extra);
            }
        });
    }

    @Override
    public void onReceivedCallRecords(final RCRecord record) {
        CallReportUtil.libStatus("onReceivedCallRecords", "record", record.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError("onReceivedCallRecords", "desc", "listener is empty");
                    return;
                }
                mListener.onReceivedCallRecords(record);
            }
        });
    }

    @Override
    public void onReceivedOtherClientCallChange(
            final String callId, final RCCallSessionStatus callStatus, final RCCallUser user) {
        // The call id, status name and user text are logged together before the change is handed
        // to the handler thread.
        CallReportUtil.libStatus(
                "onReceivedOtherClientCallChange",
                "callId|callStatus|user",
                callId,
                callStatus.name(),
                user.toString());
        postCallback(new Runnable() {
            @Override
            public void run() {
                if (mListener == null) {
                    CallReportUtil.libError(
                            "onReceivedOtherClientCallChange", "desc", "listener is empty");
                    return;
                }
                mListener.onReceivedOtherClientCallChange(callId, callStatus, user);
            }
        });
    }

    @Override
    public void onUpdateCallSession(final RCRTCRongCallSession profile) {
        CallReportUtil.libStatus("onUpdateCallSession", "callId", profile.getCallId());
        // Unlike the other callbacks, the run-time listener check for this event lives in
        // notifyUpdateCallSession.
        postCallback(
                new Runnable() {
                    @Override
                    public void run() {
                        notifyUpdateCallSession(profile);
                    }
                });
    }

    /**
     * Only assigns the field, with no synchronization or handler hop; Runnables already posted
     * deliver to whichever listener is current when they run.
     */
    public void setReceivedCallListener(final IRCReceivedCallListener listener) {
        mListener = listener;
        CallReportUtil.libStatus("CallProcessLog", "desc", "setReceivedCallListener : " + mListener);
    }
}
