/* Stand-in for the RongCloud CallLib state of this name (the SDK is not served): a call rings this
 * user. Entering tells the server it rings and starts the answer timer; an accept (or a join) goes
 * to the server and, once it succeeds, to the connecting state; the timer running out hangs the
 * call up as missed. */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.RCCallReason;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.utils.CallExtension;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

public class IncomingState extends CallBaseState {

    public IncomingState(RCCallClientImpl client) {
        super(client);
    }

    @Override
    public String getName() {
        return "IncomingState";
    }

    @Override
    public void enter() {
        super.enter();
        String callId = mCallClientImpl.mCallSession.getCallId();
        ringCall(callId);
        TimerUtils.getInstance().startTimer(mCallClientImpl, callId);
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper wrapper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            case 10003: {
                String callId = wrapper.getData(0);
                IRCCallResultCallback callback = wrapper.getData(2);
                if (!isCurrentCallSession(callId)) {
                    onFailedCallback(CallErrorCode.CALL_ID_NOT_THE_CURRENT_CALL, callback);
                    break;
                }
                acceptCallGeneralMethod(callId, wrapper.getData(1), callback);
                break;
            }
            case 10005: {
                String callId = wrapper.getData(0);
                TimerUtils.getInstance().cancelTimer(callId);
                joinCallGeneralMethod(callId, wrapper.getData(1));
                break;
            }
            case 10020:
            case 10028:
                onSuccessCallback((IRCCallResultCallback) wrapper.getData(0));
                transitionTo(mCallClientImpl.mConnectingState);
                break;
            case 10042:
                hangupActionTransitionToDisconnectingState(wrapper.getData(), RCCallReason.MISSED, new CallExtension(null, ""), null);
                break;
            case 10025:
            case 10029:
                onAcceptCallFailed(wrapper.getData(0), wrapper.getData(1));
                break;
            default:
                return false;
        }
        return true;
    }
}
