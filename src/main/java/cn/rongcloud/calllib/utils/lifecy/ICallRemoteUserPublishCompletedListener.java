/*
 * Callback for a finished remote publish, with the user, their input streams and the call id;
 * returns a boolean.
 */
package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;

public interface ICallRemoteUserPublishCompletedListener {
    boolean onRemoteUserPublishCompleted(String userId, List<RCRTCInputStream> inputStreams, String callId);
}
