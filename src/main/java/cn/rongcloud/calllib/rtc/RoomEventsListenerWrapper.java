/*
 * Forwards remote-user, stream, message and first-frame room callbacks to the call engine as
 * integer-coded events, mostly passing the user's id rather than the user object. Each event has
 * its own argument order, which the receiving side has to match. Leave-room and live-stream
 * callbacks are overridden as no-ops and post nothing.
 */
package cn.rongcloud.calllib.rtc;

import cn.rongcloud.calllib.states.AbstractCallEngineImpl;
import cn.rongcloud.calllib.utils.CallReportUtil;
import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import io.rong.imlib.model.Message;

import java.util.List;

public class RoomEventsListenerWrapper extends IRCRTCRoomEventsListener {

    public RoomEventsListenerWrapper(AbstractCallEngineImpl callClient) {
        mCallClient = callClient;
    }

    /**
     * Declared after the constructor but still assigned there once. A null value is only detected
     * inside sendMessage.
     */
    private final AbstractCallEngineImpl mCallClient;

    /**
     * Posts are dropped after logging if no call engine was supplied.
     */
    private void sendMessage(int event, Object... args) {
        if (mCallClient == null) {
            CallReportUtil.libError("IRCRTCRoomEventsListener" , "desc" , "mCallClient is empty");
            return;
        }
        mCallClient.sendMessage(event, args);
    }

    @Override
    public void onRemoteUserUnpublishResource(
            RCRTCRemoteUser remoteUser, List<RCRTCInputStream> list) {
        // Calls remoteUser.getUserId() directly, so a null remoteUser throws NullPointerException
        // before anything is posted.
        sendMessage(20015, remoteUser.getUserId(),
                list);
    }

    @Override
    public void onRemoteUserPublishResource(
            RCRTCRemoteUser remoteUser, List<RCRTCInputStream> list) {
        sendMessage(
                20014, remoteUser.getUserId(), list);
    }

    @Override
    public void onUserOffline(RCRTCRemoteUser remoteUser) {
        sendMessage(20025, remoteUser.getUserId());
    }

    @Override
    public void onUserJoined(RCRTCRemoteUser remoteUser) {
        sendMessage(20026, remoteUser.getUserId());
    }

    @Override
    public void onUserLeft(RCRTCRemoteUser remoteUser) {
        sendMessage(20024, remoteUser.getUserId());
    }

    @Override
    public void onRemoteUserMuteAudio(
            RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
        // Arguments go in the order user id, stream, mute flag. The video variant below uses the
        // same order under event 20010.
        sendMessage(
                20009,
                remoteUser.getUserId(),
                stream,
                mute);
    }

    @Override
    public void onRemoteUserMuteVideo(
            RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {
        sendMessage(
                20010,
                remoteUser.getUserId(),
                stream,
                mute);
    }

    /**
     * These three callbacks are intentionally empty, so no event reaches the call engine for them.
     */
    @Override
    public void onLeaveRoom(int reason) {}

    @Override
    public void onPublishLiveStreams(List<RCRTCInputStream> streams) {}

    @Override
    public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {}

    @Override
    public void onReceiveMessage(Message message) {
        super.onReceiveMessage(message);
        sendMessage(20013, message);
    }

    @Override
    public void onFirstRemoteAudioFrame(String userId, String firstFrame) {
        super.onFirstRemoteAudioFrame(userId, firstFrame);
        // Besides posting the event, this and the other first-frame callbacks also call the
        // superclass method first.
        sendMessage(20019, userId, firstFrame);
    }

    @Override
    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {
        super.onFirstRemoteVideoFrame(userId, tag, width, height);
        // Arguments are userId, tag, width, height. The local first-frame event below has no user
        // id and starts at tag.
        sendMessage(20020, userId, tag, width, height);
    }

    @Override
    public void onFirstLocalVideoFrame(String tag, int width, int height) {
        super.onFirstLocalVideoFrame(tag, width, height);
        sendMessage(20018, tag, width, height);
    }
}
