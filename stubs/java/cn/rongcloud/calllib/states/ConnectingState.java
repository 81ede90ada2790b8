/* Stand-in for the RongCloud CallLib state of this name (the SDK is not served): the call was
 * answered. Entering joins the call's RTC room (the room id is the call id) and publishes the
 * default microphone (and, for video, camera) streams; then the call is connected. A failure to
 * join ends the call. */
package cn.rongcloud.calllib.states;

import android.os.Message;

import cn.rongcloud.calllib.api.CallErrorCode;
import cn.rongcloud.calllib.api.callback.IRCCallResultCallback;
import cn.rongcloud.calllib.api.callback.IRCCallResultDataCallback;
import cn.rongcloud.calllib.impl.RCCallClientImpl;
import cn.rongcloud.calllib.retry.api.RetryClient;
import cn.rongcloud.calllib.retry.api.TimeIntervalStrategy;
import cn.rongcloud.calllib.retry.api.callback.IRetryListener;
import cn.rongcloud.calllib.retry.work.JoinRTCRoomWork;
import cn.rongcloud.calllib.rtc.RTCManager;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.calllib.utils.CallUtils;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.engine.MsgObjectWraper;

import java.util.ArrayList;
import java.util.List;

public class ConnectingState extends CallBaseState {

    public ConnectingState(RCCallClientImpl client) {
        super(client);
    }

    @Override
    public String getName() {
        return "ConnectingState";
    }

    @Override
    public void enter() {
        super.enter();
        final String callId = mCallClientImpl.mCallSession.getCallId();
        TimeIntervalStrategy strategy = TimeIntervalStrategy.Builder
                .create(new JoinRTCRoomWork(callId, mCallClientImpl.getCallConfig(), new IRCCallResultDataCallback<RCRTCRoom>() {
                    @Override
                    public void onSuccess(RCRTCRoom room) {
                        sendMessage(10023, callId, room);
                    }

                    @Override
                    public void onFailed(CallErrorCode code) {
                        sendMessage(10024, callId, code);
                    }
                }))
                .setTag("JoinRTCRoomWork")
                .setTimeInterval(CallUtils.retryTimeInterval())
                .setRetryListener(new IRetryListener() {
                    @Override
                    public void onComplete(Object error) {
                        sendMessage(10024, callId, error);
                    }

                    @Override
                    public void onInterrupt() {
                        sendMessage(10024, callId, CallErrorCode.EXECUTION_METHOD_INTERRUPTED);
                    }
                })
                .build();
        RetryClient.getInstance().enqueue(strategy);
    }

    @Override
    public boolean handleMessage(Message msg, MsgObjectWraper wrapper) {
        CallReportUtil.libStatus("CallProcessLog", "state|event", getName(), CallEvent.eventToString(msg.what));
        switch (msg.what) {
            case 10023: {
                if (!isCurrentCallSession((String) wrapper.getData(0))) {
                    break;
                }
                RCRTCRoom room = wrapper.getData(1);
                List<RCRTCOutputStream> streams = new ArrayList<>();
                streams.add(RTCManager.getInstance().getDefaultAudioStream());
                if (mCallClientImpl.mCallSession.getMediaType() == cn.rongcloud.rtc.base.RCRTCMediaType.VIDEO) {
                    streams.add(RTCManager.getInstance().getDefaultVideoStream());
                }
                RTCManager.getInstance().publishStreams(streams, new IRCCallResultCallback() {
                    @Override
                    public void onSuccess() {
                        CallReportUtil.libRes("publishDefaultStreams", "roomId", room.getRoomId());
                    }

                    @Override
                    public void onFailed(CallErrorCode code) {
                        CallReportUtil.libError("publishDefaultStreams", "code", code.getValue());
                    }
                });
                transitionTo(mCallClientImpl.mConnectedState);
                break;
            }
            case 10024:
                if (isCurrentCallSession((String) wrapper.getData(0))) {
                    hangupActionTransitionToDisconnectingState(wrapper.getData(0),
                            cn.rongcloud.calllib.api.RCCallReason.JOIN_RTC_ERROR, new cn.rongcloud.calllib.utils.CallExtension(null, ""), null);
                }
                break;
            default:
                return false;
        }
        return true;
    }
}
