/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api.callback;

import cn.rongcloud.rtc.api.RCRTCRemoteUser;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import io.rong.imlib.model.Message;

import java.util.List;

public abstract class IRCRTCRoomEventsListener {

    public void onFirstLocalVideoFrame(String tag, int width, int height) {}

    public void onFirstRemoteAudioFrame(String userId, String tag) {}

    public void onFirstRemoteVideoFrame(String userId, String tag, int width, int height) {}

    public void onLeaveRoom(int reason) {}

    public void onPublishLiveStreams(List<RCRTCInputStream> streams) {}

    public void onReceiveMessage(Message message) {}

    public void onRemoteUserMuteAudio(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {}

    public void onRemoteUserMuteVideo(RCRTCRemoteUser remoteUser, RCRTCInputStream stream, boolean mute) {}

    public void onRemoteUserPublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams) {}

    public void onRemoteUserUnpublishResource(RCRTCRemoteUser remoteUser, List<RCRTCInputStream> streams) {}

    public void onUnpublishLiveStreams(List<RCRTCInputStream> streams) {}

    public void onUserJoined(RCRTCRemoteUser remoteUser) {}

    public void onUserLeft(RCRTCRemoteUser remoteUser) {}

    public void onUserOffline(RCRTCRemoteUser remoteUser) {}
}
