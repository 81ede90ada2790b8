/*
 * Waits for a call's start signal after the user accepted or joined it from a push notification.
 * Message 10062 stores the pending AcceptCallAction, and when 10019 arrives for the same call id,
 * the session is updated, the call rings and the stored accept or join runs. A start signal for
 * any other call id, or one arriving with no stored action, sends the machine back to idle and
 * replays the message there. Success events move to the connecting state, and the stored action is
 * cleared on exit.
 */
package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

/**
 * State entered after a call announced by push was accepted or joined,
 * waiting for the call's start signal to complete the pending action.
 */
public class CallPushConnectingState extends CallBaseState {

    /**
     * Set only by message 10062 and cleared in exit(); while it is null, isSameCall returns false.
     */
    private AcceptCallAction mAcceptCallAction;

    public CallPushConnectingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }


    @Override
    public void enter() {
        super.enter();
        CallReportUtil.libStatus("CallProcessLog", "state", "CallPushConnectingState");
    }

    @Override
    public void exit() {
        super.exit();
        // Clearing on exit keeps an action from one push call from matching a later call that
        // re-enters this state.
        mAcceptCallAction = null;
    }

    @Override
    public boolean handleMessage(Message message, MsgObjectWraper wrapper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(message.what));
        switch (message.what) {
            //push call
            case 10019:
                receivedStartCall(message, wrapper);
                break;
            //Hang up
            case 10064:
                hangUpCall((String) wrapper.getData());
                break;
            //accept call success
            case 10028:
                // Slot 0 of the payload is the result callback.
                onSuccessCallback(wrapper.getData(0));
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;

            case 10020:
                // Here the whole payload is passed as the callback, not an indexed slot.
                acceptSuccessWitoutTransitionTo(wrapper.getData());
                mCallClientImpl.transitionTo(mCallClientImpl.mConnectingState);
                break;

            //Store the pending accept or join action
            case 10062:
                // A later 10062 replaces any action stored earlier.
                mAcceptCallAction = wrapper.getData();
                break;

            case 10063:
                blockCall(mCallClientImpl, wrapper);
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Received the push incoming call event and processed it according to the scenario
     * 1. Answer new calls
     * 2. Participate in new calls
     */
    private void receivedStartCall(Message message, MsgObjectWraper wrapper) {
        // The session is updated and the call rings before the stored action runs. An accept is
        // sent with an empty offer URL.
        if (isSameCall(wrapper.getData(0)).booleanValue()) {
            updateCallSession(mCallClientImpl, wrapper);
            ringCall(mCallClientImpl.getCurrentCallSession().getCallId());

            if (mAcceptCallAction == null) {
                CallReportUtil.libError("CallProcessLog", "desc", "receivedStartCall().mAcceptCallAction is empty");
                return;
            }
            String callId = mAcceptCallAction.getCallId();
            IRCCallResultCallback callback = mAcceptCallAction.getCallback();
            if (mAcceptCallAction.isAccept()) {
                acceptCallGeneralMethod(callId, "", callback);
            } else {
                joinCallGeneralMethod(callId, callback);
            }
        } else {
            // The machine moves to idle first, so the replayed copy is handled by the idle state's
            // 10019 case, which builds a new session.
            transitionTo(mCallClientImpl.mIdleState);
            Message m = new Message();
            m.copyFrom(message);
            sendMessage(m);
        }
    }

    private Boolean isSameCall(String callId) {
        CallReportUtil.libStatus("CallProcessLog", "callId|desc", callId, "isSameCall()");
        if (mAcceptCallAction == null) {
            CallReportUtil.libError("CallProcessLog", "desc", "isSameCall().mAcceptCallAction is empty");
            return false;
        }
        // TextUtils.equals tolerates null ids, and two null ids count as the same call.
        return TextUtils.equals(mAcceptCallAction.getCallId(), callId);
    }

    /**
     * Currently does nothing.
     *
     * @param callId Call ID
     */
    private void hangUpCall(String callId) {
    }
}
