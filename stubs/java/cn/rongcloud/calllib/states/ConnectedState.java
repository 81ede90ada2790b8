/* Stand-in for the RongCloud CallLib state of this name (the SDK is not served): the call is on.
 * Entering tells the listeners and subscribes what the others already publish; streams published
 * later are subscribed as they come. A hang-up, the other side's leave or end goes to the parent. */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

public class ConnectedState extends CallBaseState {
    private long mStartTime;

    public ConnectedState(RCCallClientImpl client) {
        super(client);
    }

    @Override
    public String getName() {
        return "ConnectedState";
    }

    public long getStartTime() {
        return mStartTime;
    }

    public void setStartTime(long startTime) {
        mStartTime = startTime;
    }

    @Override
    public void enter() {
        super.enter();
        if (mStartTime <= 0) {
            mStartTime = System.currentTimeMillis();
        }
        mCallClientImpl.getCallListenerWrapper().onCallConnected(mCallClientImpl.mCallSession);
        RCRTCRoom room = RTCManager.getInstance().getRoom();
        if (room != null) {
            List<RCRTCInputStream> streams = new ArrayList<>();
            for (RCRTCRemoteUser user : room.getRemoteUsers()) {
                streams.addAll(user.getStreams());
                receivedRtcUserJoin(user.getUserId());
            }
            subscribe(room, streams);
        }
    }

    @Override
    public void exit() {
        mStartTime = 0;
        super.exit();
    }

    private void subscribe(RCRTCRoom room, List<RCRTCInputStream> streams) {
        if (streams.isEmpty()) {
            return;
        }
        RTCManager.getInstance().subscribeStreams(room.getLocalUser(), streams, new IRCRTCResultCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailed(RTCErrorCode errorCode) {
                CallReportUtil.libError("subscribeStreams", "code", errorCode.getValue());
            }
        });
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper wrapper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            case 20014: {
                RCRTCRoom room = RTCManager.getInstance().getRoom();
                List<RCRTCInputStream> streams = wrapper.getData(1);
                if (room != null && streams != null) {
                    subscribe(room, streams);
                }
                mCallClientImpl.getCallListenerWrapper().onRemoteUserPublishResource((String) wrapper.getData(0), streams);
                break;
            }
            case 20015:
                mCallClientImpl.getCallListenerWrapper().onRemoteUserUnpublishResource((String) wrapper.getData(0), (List<RCRTCInputStream>) wrapper.getData(1));
                break;
            default:
                return false;
        }
        return true;
    }
}
