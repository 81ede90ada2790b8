/*
 * Forwards incoming group calls and call records to the CallPlus event listener given at
 * construction, wrapping library objects in CallPlus implementations. Intercepted and direct
 * signals, session updates and other-client call changes are accepted but not acted on here. When
 * the listener is null, each forwarding handler logs an error through CallReportUtil and returns.
 */
package cn.rongcloud.callplus.impl;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSignalRefer;
import cn.rongcloud.calllib.api.callback.IRCReceivedCallListener;
import cn.rongcloud.calllib.utils.CallReportUtil;

import java.util.Map;

public final class GroupCallReceivedListenerImpl extends IRCReceivedCallListener {

    private final CallPlusEventListenerImpl mEventListener;

    public GroupCallReceivedListenerImpl(CallPlusEventListenerImpl eventListener) {
        this.mEventListener = eventListener;
    }

    @Override
    public void onInterceptSignal(RCSignalRefer refer, Map<String, Object> map) {

    }

    @Override
    public void onDirectReceivedSignal(RCSignalRefer refer, Map<String, Object> map) {

    }

    @Override
    public void onReceivedCall(RCRTCRongCallSession rongCallSession, String eventId) {
        if (checkedCallPlusEventListenerNotAvailable(mEventListener)) return;

        CallPlusCallSessionImpl rcCallPlusCallSession = new CallPlusCallSessionImpl(rongCallSession);
        // 传入 extra
        mEventListener.onReceivedCall(rcCallPlusCallSession, rongCallSession.getExtra());
    }

    @Override
    public void onUpdateCallSession(RCRTCRongCallSession rongCallSession) {

    }

    @Override
    public void onReceivedOtherClientCallChange(String callId, RCCallSessionStatus status, RCCallUser callUser) {

    }

    @Override
    public void onReceivedCallRecords(RCRecord record) {
        if (checkedCallPlusEventListenerNotAvailable(mEventListener)) return;

        // The raw record is wrapped before delivery, so the listener only sees the CallPlus record
        // type.
        CallPlusCallRecordImpl rcCallPlusCallRecord = new CallPlusCallRecordImpl(record);
        mEventListener.onReceivedCallRecord(rcCallPlusCallRecord);
    }

    /**
     * Returns true and records an error when the listener is null, so each caller can bail out in
     * one line.
     */
    private boolean checkedCallPlusEventListenerNotAvailable(CallPlusEventListenerImpl listener) {
        if (listener == null) {
            CallReportUtil.libError("CallProcessLog",
                    "desc", "GroupCallReceivedListenerImpl#listener is empty");
            return true;
        }
        return false;
    }
}
