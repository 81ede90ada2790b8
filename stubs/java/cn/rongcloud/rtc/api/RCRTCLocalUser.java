/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.callback.IRCRTCResultCallback;
import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.api.stream.RCRTCOutputStream;
import cn.rongcloud.rtc.base.RTCErrorCode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RCRTCLocalUser {
    private final RCRTCRoom mRoom;
    private final String mUserId;
    private final List<RCRTCOutputStream> mPublished = new ArrayList<>();
    private final List<RCRTCInputStream> mSubscribed = new ArrayList<>();

    RCRTCLocalUser(RCRTCRoom room, String userId) {
        mRoom = room;
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    /** The streams this user publishes now. */
    public synchronized List<RCRTCOutputStream> getStreams() {
        return new ArrayList<>(mPublished);
    }

    /**
     * The callback runs on the calling thread before this returns, unlike RTCLib, which answers
     * only after its media server replies.
     */
    public void publishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
        if (!mRoom.isJoined()) {
            fail(callback, RTCErrorCode.RongRTCCodeNotInRoom);
            return;
        }
        synchronized (this) {
            for (RCRTCOutputStream s : streams) {
                if (s != null && !mPublished.contains(s)) {
                    mPublished.add(s);
                }
            }
        }
        RTCServer.getInstance().publish(mRoom.getRoomId(), mUserId, getStreams());
        ok(callback);
    }

    public void publishStream(RCRTCOutputStream stream, IRCRTCResultCallback callback) {
        publishStreams(Collections.singletonList(stream), callback);
    }

    public void unpublishStreams(List<? extends RCRTCOutputStream> streams, IRCRTCResultCallback callback) {
        synchronized (this) {
            mPublished.removeAll(streams);
        }
        if (mRoom.isJoined()) {
            RTCServer.getInstance().publish(mRoom.getRoomId(), mUserId, getStreams());
        }
        ok(callback);
    }

    public void unpublishStream(RCRTCOutputStream stream, IRCRTCResultCallback callback) {
        unpublishStreams(Collections.singletonList(stream), callback);
    }

    /** Only streams a remote user of the room publishes can be subscribed. */
    public void subscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        for (RCRTCInputStream s : streams) {
            RCRTCRemoteUser owner = mRoom.getRemoteUser(s.getUserId());
            if (owner == null || owner.getStream(s.getStreamId()) == null) {
                fail(callback, RTCErrorCode.RongRTCCodeParameterError);
                return;
            }
        }
        synchronized (this) {
            for (RCRTCInputStream s : streams) {
                if (!mSubscribed.contains(s)) {
                    mSubscribed.add(s);
                }
            }
        }
        ok(callback);
    }

    public void unsubscribeStreams(List<? extends RCRTCInputStream> streams, IRCRTCResultCallback callback) {
        synchronized (this) {
            mSubscribed.removeAll(streams);
        }
        ok(callback);
    }

    public void subscribeAndUnsubscribeStreams(List<? extends RCRTCInputStream> subscribe,
            List<? extends RCRTCInputStream> unsubscribe, IRCRTCResultCallback callback) {
        synchronized (this) {
            mSubscribed.removeAll(unsubscribe);
        }
        subscribeStreams(subscribe, callback);
    }

    public synchronized List<RCRTCInputStream> getSubscribedStreams() {
        return new ArrayList<>(mSubscribed);
    }

    private static void ok(IRCRTCResultCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    private static void fail(IRCRTCResultCallback callback, RTCErrorCode code) {
        if (callback != null) {
            callback.onFailed(code);
        }
    }
}
