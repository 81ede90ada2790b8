package cn.rongcloud.rtc.api;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;
import cn.rongcloud.rtc.base.RCRTCMediaType;

import java.util.ArrayList;
import java.util.List;

/* Stand-in for RongCloud RTCLib (not served here): no media is captured or rendered; rooms and
 * published streams live in the in-process RTCServer. */
public class RCRTCRemoteUser {
    private final String mUserId;
    private final List<RCRTCInputStream> mStreams = new ArrayList<>();

    public RCRTCRemoteUser(String userId) {
        mUserId = userId;
    }

    public String getUserId() {
        return mUserId;
    }

    /** The streams the user publishes now. */
    public synchronized List<RCRTCInputStream> getStreams() {
        return new ArrayList<>(mStreams);
    }

    public synchronized RCRTCInputStream getStream(String streamId) {
        for (RCRTCInputStream s : mStreams) {
            if (s.getStreamId().equals(streamId)) {
                return s;
            }
        }
        return null;
    }

    /** The stream of this tag (or stream id) and media type. */
    public synchronized RCRTCInputStream getStream(String tag, RCRTCMediaType mediaType) {
        for (RCRTCInputStream s : mStreams) {
            if ((s.getTag().equals(tag) || s.getStreamId().equals(tag)) && s.getMediaType() == mediaType) {
                return s;
            }
        }
        return null;
    }

    synchronized void setStreams(List<RCRTCInputStream> streams) {
        mStreams.clear();
        mStreams.addAll(streams);
    }
}
