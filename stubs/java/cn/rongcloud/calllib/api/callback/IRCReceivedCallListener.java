/* Stand-in for the RongCloud CallLib listener of this name (the SDK is not served): every event is empty by default. */
package cn.rongcloud.calllib.api.callback;

import cn.rongcloud.calllib.api.RCCallSessionStatus;
import cn.rongcloud.calllib.api.RCCallUser;
import cn.rongcloud.calllib.api.RCRTCRongCallSession;
import cn.rongcloud.calllib.api.RCRecord;
import cn.rongcloud.calllib.api.RCSignalRefer;
import java.util.Map;

public abstract class IRCReceivedCallListener {

    public void onDirectReceivedSignal(RCSignalRefer refer, Map<String, Object> map) { }

    public void onInterceptSignal(RCSignalRefer refer, Map<String, Object> map) { }

    public void onReceivedCall(RCRTCRongCallSession callSession, String extra) { }

    public void onReceivedCallRecords(RCRecord record) { }

    public void onReceivedOtherClientCallChange(String callId, RCCallSessionStatus callStatus, RCCallUser user) { }

    public void onUpdateCallSession(RCRTCRongCallSession callSession) { }
}
