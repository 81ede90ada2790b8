package cn.rongcloud.calllib.states;

import android.os.Message;
import android.text.TextUtils;

import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

/**
 * State for a call announced by push before its start signal arrives.
 * Accepting or joining the call moves to the "push connecting" state.
 */
public class CallPushInComingState extends CallBaseState {

    public CallPushInComingState(RCCallClientImpl callClientImpl) {
        super(callClientImpl);
    }

    @Override
    public void enter() {
        super.enter();
        CallReportUtil.libStatus("CallProcessLog", "state", "PushInComingState");
    }

    @Override
    public boolean handleMessage(Message message, MsgObjectWraper wrapper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(message.what));
        switch (message.what) {
            //Ignored in this state
            case 10064:

                break;
            //Accept the call
            case 10003:
                acceptOrJoinCall(wrapper, true);
                break;
            //Join the call; the message is still reported as not handled
            case 10005:
                acceptOrJoinCall(wrapper, false);
                return false;
            case 10019:
                String callId = wrapper.getData(0);
                // A start signal for the call already held updates that session and moves to the
                // normal incoming state. With no current session, or a different id, it goes to
                // the idle path.
                if (mCallClientImpl.getCurrentCallSession() != null && TextUtils.equals(mCallClientImpl.getCurrentCallSession().getCallId(), callId)) {
                    updateCallSession(mCallClientImpl, wrapper);
                    transitionTo(mCallClientImpl.mIncomingState);
                    return true;
                }
                transitionTo(mCallClientImpl.mIdleState);
                // A copy is posted because the message being dispatched cannot be sent again
                // itself.
                Message m = new Message();
                m.copyFrom(message);
                sendMessage(m);
                return true;
            case 10063:
                blockCall(mCallClientImpl, wrapper);
                return true;
            default:
                return false;
        }
        return true;
    }


    /**
     * Success is reported to the caller before the call has started. The move to "push connecting"
     * happens before 10062 is posted, so that state, not this one, receives the pending action.
     */
    private void acceptOrJoinCall(MsgObjectWraper wrapper,
                                  boolean isAccept) {
        String callId = wrapper.getData(0);
        CallReportUtil.libTask("acceptPushCall", "callId", callId);
        IRCCallResultCallback callback = wrapper.getData(1);
        AcceptCallAction acceptCallAction = new AcceptCallAction(callId, callback, isAccept);
        //Report success without a state transition
        acceptSuccessWitoutTransitionTo(acceptCallAction.getCallback());
        //Enter the "push connecting" state
        transitionTo(mCallClientImpl.mPushConnectingState);

        //The pending accept or join action is handed to the "push connecting" state
        sendMessage(10062, acceptCallAction);
    }
}
