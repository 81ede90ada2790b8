/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api;

import android.content.Context;

import cn.rongcloud.rtc.api.callback.IRCRTCEngineEventListener;
import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCResultDataCallback;
import cn.rongcloud.rtc.api.callback.IRCRTCStatusReportListener;
import cn.rongcloud.rtc.api.stream.RCRTCCameraOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCFileVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCMicOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCScreenShareOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoOutputStream;
import cn.rongcloud.rtc.api.stream.RCRTCVideoStreamConfig;
import cn.rongcloud.rtc.base.RCRTCJoinedRoomInfo;
import cn.rongcloud.rtc.engine.RTCEngineImpl;

public abstract class RCRTCEngine {

    public static RCRTCEngine getInstance() {
        return RTCEngineImpl.getInstance();
    }

    public abstract void init(Context context, RCRTCConfig config);

    public abstract void unInit();

    public abstract void joinRoom(String roomId, RCRTCRoomConfig config, IRCRTCResultDataCallback<RCRTCRoom> callback);

    public abstract void leaveRoom(IRCRTCResultCallback callback);

    public abstract RCRTCRoom getRoom();

    public abstract void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback);

    public abstract int enableSpeaker(boolean enable);

    public abstract RCRTCMicOutputStream getDefaultAudioStream();

    public abstract RCRTCCameraOutputStream getDefaultVideoStream();

    public abstract RCRTCScreenShareOutputStream getScreenShareVideoStream();

    public abstract RCRTCVideoOutputStream createVideoStream(String tag, RCRTCVideoStreamConfig config);

    public abstract RCRTCFileVideoOutputStream createFileVideoOutputStream(String tag, boolean hasAudio, boolean repeat,
            String videoFilePath, RCRTCVideoStreamConfig config);

    public abstract void registerEventListener(IRCRTCEngineEventListener listener);

    public abstract void unregisterEventListener();

    public abstract void registerStatusReportListener(IRCRTCStatusReportListener listener);

    public abstract void unregisterStatusReportListener();
}
