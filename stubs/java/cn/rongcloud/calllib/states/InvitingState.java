/* Stand-in for the RongCloud CallLib state of this name (the SDK is not served): the caller waits
 * for the callee. The call times out unless the callee answers (a status change to connecting or on
 * call, which the parent's handling turns into the connecting state); a hang-up cancels it. */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.TimerUtils;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

public class InvitingState extends CallBaseState {

    public InvitingState(RCCallClientImpl client) {
        super(client);
    }

    @Override
    public String getName() {
        return "InvitingState";
    }

    @Override
    public void enter() {
        super.enter();
        String callId = mCallClientImpl.mCallSession.getCallId();
        CallReportUtil.libStatus("CallProcessLog", "state|callId", getName(), callId);
        TimerUtils.getInstance().startTimer(mCallClientImpl, callId);
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper wrapper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        return false;
    }
}
