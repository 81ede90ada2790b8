/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.engine;

import android.content.Context;

import cn.rongcloud.rtc.api.RCRTCConfig;
import cn.rongcloud.rtc.api.RCRTCEngine;
import cn.rongcloud.rtc.api.RCRTCRoom;
import cn.rongcloud.rtc.api.RCRTCRoomConfig;
import cn.rongcloud.rtc.api.RTCServer;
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
import cn.rongcloud.rtc.base.RTCErrorCode;
import cn.rongcloud.rtc.center.RCRoomImpl;

import io.rong.imlib.RongCoreClient;

import java.util.List;

public final class RTCEngineImpl extends RCRTCEngine {
    /** The tag of the default camera and microphone streams. */
    public static final String DEFAULT_TAG = "RongCloudRTC";
    private static final RTCEngineImpl INSTANCE = new RTCEngineImpl();

    private Context mContext;
    private RCRTCConfig mConfig;
    private RCRoomImpl mRoom;
    private RCRTCMicOutputStream mAudioStream;
    private RCRTCCameraOutputStream mVideoStream;
    private RCRTCScreenShareOutputStream mScreenShareStream;
    private volatile boolean mSpeakerOn;
    private volatile IRCRTCEngineEventListener mEventListener;
    private volatile IRCRTCStatusReportListener mStatusReportListener;

    private RTCEngineImpl() {
    }

    public static RTCEngineImpl getInstance() {
        return INSTANCE;
    }

    /** The engine acts for the user the IM client is connected as. */
    private String userId() {
        return RongCoreClient.getInstance().getCurrentUserId();
    }

    @Override
    public synchronized void init(Context context, RCRTCConfig config) {
        mContext = context;
        mConfig = config;
    }

    public synchronized RCRTCConfig getConfig() {
        return mConfig;
    }

    @Override
    public void unInit() {
        leaveRoom(null);
        synchronized (this) {
            mAudioStream = null;
            mVideoStream = null;
            mScreenShareStream = null;
            mEventListener = null;
            mStatusReportListener = null;
        }
    }

    @Override
    public void joinRoom(String roomId, RCRTCRoomConfig config, IRCRTCResultDataCallback<RCRTCRoom> callback) {
        String userId = userId();
        if (userId == null) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeIMError);
            }
            return;
        }
        RCRoomImpl room;
        synchronized (this) {
            if (mRoom != null && !mRoom.getRoomId().equals(roomId)) {
                RTCServer.getInstance().leave(mRoom.getRoomId(), userId);
            }
            room = new RCRoomImpl(roomId, userId, config);
            mRoom = room;
        }
        RTCServer.getInstance().join(roomId, userId, room);
        if (callback != null) {
            callback.onSuccess(room);
        }
    }

    @Override
    public void leaveRoom(IRCRTCResultCallback callback) {
        RCRoomImpl room;
        synchronized (this) {
            room = mRoom;
            mRoom = null;
        }
        if (room == null) {
            if (callback != null) {
                callback.onFailed(RTCErrorCode.RongRTCCodeNotInRoom);
            }
            return;
        }
        RTCServer.getInstance().leave(room.getRoomId(), room.getLocalUser().getUserId());
        if (callback != null) {
            callback.onSuccess();
        }
    }

    /** The server put this engine's user out of the room (RTCServer.kick): the room is gone and the listener hears it. */
    public void kicked(RCRTCRoom room) {
        IRCRTCEngineEventListener listener;
        synchronized (this) {
            if (mRoom != room) {
                return;
            }
            mRoom = null;
            listener = mEventListener;
        }
        if (listener != null) {
            listener.onKicked(room.getRoomId(), cn.rongcloud.rtc.base.RCRTCParamsType.RCRTCKickedReason.SERVER);
        }
    }

    @Override
    public synchronized RCRTCRoom getRoom() {
        return mRoom;
    }

    @Override
    public void queryJoinedRoom(IRCRTCResultDataCallback<RCRTCJoinedRoomInfo[]> callback) {
        String userId = userId();
        List<String> ids = RTCServer.getInstance().roomsOf(userId);
        RCRTCJoinedRoomInfo[] infos = new RCRTCJoinedRoomInfo[ids.size()];
        for (int i = 0; i < infos.length; i++) {
            // Every room is reported with a join time of 0, where the RongCloud engine gives the
            // time the user joined.
            infos[i] = new RCRTCJoinedRoomInfo(ids.get(i), userId, 0);
        }
        if (callback != null) {
            callback.onSuccess(infos);
        }
    }

    @Override
    public int enableSpeaker(boolean enable) {
        // Only records the flag that isSpeakerphoneEnabled reads and always returns 0; unlike the
        // RongCloud engine, it switches no audio output between speaker and earpiece.
        mSpeakerOn = enable;
        return 0;
    }

    public boolean isSpeakerphoneEnabled() {
        return mSpeakerOn;
    }

    /** There is no media server to warm up: answers at once. */
    public void preconnectMediaServer(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    @Override
    public synchronized RCRTCMicOutputStream getDefaultAudioStream() {
        if (mAudioStream == null || !sameUser(mAudioStream.getUserId())) {
            mAudioStream = new RCRTCMicOutputStream(userId(), DEFAULT_TAG);
        }
        return mAudioStream;
    }

    @Override
    public synchronized RCRTCCameraOutputStream getDefaultVideoStream() {
        if (mVideoStream == null || !sameUser(mVideoStream.getUserId())) {
            mVideoStream = new RCRTCCameraOutputStream(userId(), DEFAULT_TAG, RCRTCVideoStreamConfig.Builder.create().build());
        }
        return mVideoStream;
    }

    @Override
    public synchronized RCRTCScreenShareOutputStream getScreenShareVideoStream() {
        if (mScreenShareStream == null || !sameUser(mScreenShareStream.getUserId())) {
            mScreenShareStream = new RCRTCScreenShareOutputStream(userId(), "screenshare", RCRTCVideoStreamConfig.Builder.create().build());
        }
        return mScreenShareStream;
    }

    @Override
    public RCRTCVideoOutputStream createVideoStream(String tag, RCRTCVideoStreamConfig config) {
        return new RCRTCVideoOutputStream(userId(), tag, config);
    }

    @Override
    public RCRTCFileVideoOutputStream createFileVideoOutputStream(String tag, boolean hasAudio, boolean repeat,
            String videoFilePath, RCRTCVideoStreamConfig config) {
        return new RCRTCFileVideoOutputStream(userId(), tag, config, videoFilePath);
    }

    private boolean sameUser(String id) {
        String now = userId();
        return now == null ? id == null : now.equals(id);
    }

    @Override
    public void registerEventListener(IRCRTCEngineEventListener listener) {
        mEventListener = listener;
    }

    @Override
    public void unregisterEventListener() {
        mEventListener = null;
    }

    @Override
    public void registerStatusReportListener(IRCRTCStatusReportListener listener) {
        mStatusReportListener = listener;
    }

    @Override
    public void unregisterStatusReportListener() {
        mStatusReportListener = null;
    }
}
