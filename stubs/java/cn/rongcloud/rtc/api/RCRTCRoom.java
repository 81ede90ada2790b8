/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCRoomEventsListener;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class RCRTCRoom extends RCRTCBaseRoom {
    private final String mRoomId;
    private final RCRTCLocalUser mLocalUser;
    private final Map<String, RCRTCRemoteUser> mRemoteUsers = new LinkedHashMap<>();
    private volatile IRCRTCRoomEventsListener mListener;
    private volatile boolean mJoined;
    private volatile boolean mRemoteAudioMuted;

    protected RCRTCRoom(String roomId, String userId) {
        mRoomId = roomId;
        mLocalUser = new RCRTCLocalUser(this, userId);
    }

    @Override
    public String getRoomId() {
        return mRoomId;
    }

    @Override
    public RCRTCLocalUser getLocalUser() {
        return mLocalUser;
    }

    @Override
    public synchronized List<RCRTCRemoteUser> getRemoteUsers() {
        return new ArrayList<>(mRemoteUsers.values());
    }

    @Override
    public synchronized RCRTCRemoteUser getRemoteUser(String userId) {
        return mRemoteUsers.get(userId);
    }

    @Override
    public void registerRoomListener(IRCRTCRoomEventsListener listener) {
        mListener = listener;
    }

    @Override
    public void unregisterRoomListener() {
        mListener = null;
    }

    /**
     * This stub only records the flag, unlike RTCLib, which stops playing the remote users' audio.
     */
    public void muteAllRemoteAudio(boolean mute) {
        mRemoteAudioMuted = mute;
    }

    public boolean isRemoteAudioMuted() {
        return mRemoteAudioMuted;
    }

    public boolean isJoined() {
        return mJoined;
    }

    void setJoined(boolean joined) {
        mJoined = joined;
    }

    /** The server tells of a user that is in the room, with what it publishes. */
    void onRemoteUserJoined(String userId, List<RCRTCOutputStream> published, boolean notify) {
        RCRTCRemoteUser user;
        synchronized (this) {
            user = new RCRTCRemoteUser(userId);
            user.setStreams(RTCServer.inputsOf(published));
            mRemoteUsers.put(userId, user);
        }
        IRCRTCRoomEventsListener listener = mListener;
        if (notify && listener != null) {
            listener.onUserJoined(user);
        }
    }

    /** The server tells of a user that now publishes these streams. */
    void onRemoteUserStreams(String userId, List<RCRTCOutputStream> published) {
        RCRTCRemoteUser user;
        List<RCRTCInputStream> added = new ArrayList<>();
        List<RCRTCInputStream> removed;
        synchronized (this) {
            user = mRemoteUsers.get(userId);
            if (user == null) {
                mRemoteUsers.put(userId, user = new RCRTCRemoteUser(userId));
            }
            removed = user.getStreams();
            List<RCRTCInputStream> now = new ArrayList<>();
            for (RCRTCInputStream s : RTCServer.inputsOf(published)) {
                RCRTCInputStream old = user.getStream(s.getStreamId());
                if (old != null) {
                    now.add(old);
                    removed.remove(old);
                } else {
                    now.add(s);
                    added.add(s);
                }
            }
            user.setStreams(now);
        }
        IRCRTCRoomEventsListener listener = mListener;
        if (listener != null) {
            if (!added.isEmpty()) {
                listener.onRemoteUserPublishResource(user, added);
            }
            if (!removed.isEmpty()) {
                listener.onRemoteUserUnpublishResource(user, removed);
            }
        }
    }

    void onRemoteUserLeft(String userId) {
        RCRTCRemoteUser user;
        synchronized (this) {
            user = mRemoteUsers.remove(userId);
        }
        IRCRTCRoomEventsListener listener = mListener;
        if (user != null && listener != null) {
            listener.onUserLeft(user);
        }
    }
}
