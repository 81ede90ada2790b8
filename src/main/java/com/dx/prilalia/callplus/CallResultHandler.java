/*
 * Applies call plus results to the shared CallManager state. Mode 0 handles the call start result:
 * it stores the returned call id and sets callState to 4 on success or 8 otherwise, the two states
 * CallEventHandler acts on at call end. Other modes handle a remote end, dropping events for
 * another call id and otherwise setting callState to 2.
 */
package com.dx.prilalia.callplus;

import cn.rongcloud.callplus.api.RCCallPlusCode;

import com.dx.prilalia.util.AppLogger;

import app.call.ui.CallUtils2;

import rx.functions.Action1;

public final class CallResultHandler implements Action1 {
    public final CallManager callManager;

    public CallResultHandler(CallManager manager, int mode) {
        this.mode = mode;
        callManager = manager;
    }

    public final int mode;
    @Override
    public final void call(Object obj) {
        switch (mode) {
            case 0:
                CallErrorEvent callErrorEvent = (CallErrorEvent) obj;
                RCCallPlusCode code =callErrorEvent.code;
                // The id comes from the event's message field and is stored before the code is
                // checked, so a failed start still records it.
                callManager.callId = callErrorEvent.message;
                if (code == RCCallPlusCode.SUCCESS) {
                    CallManager.callState = 4;
                } else {
                    CallManager.callState = 8;
                    String error_msg = code.getReason();
                }
                break;
            default:
                String newCallId =  ((String) obj);
                if (!CallManager.isEmpty(callManager.callId) && !CallManager.isEmpty(newCallId) && !callManager.callId.equals(newCallId)) {
                    AppLogger.d("CallBg EVENT_CALL_PLUS_REMOTE_END not now");
                    return;
                }
                AppLogger.d("CallBg EVENT_CALL_PLUS_REMOTE_END currentStatus =".concat(CallUtils2.getCallStateText(CallManager.callState)));
                CallManager.callState = 2;
                break;
        }
    }
}
