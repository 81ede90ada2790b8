/*
 * Callback for a finished subscription, with an int tag, the streams and the call id.
 */
package cn.rongcloud.calllib.utils.lifecy;

import cn.rongcloud.rtc.api.stream.RCRTCInputStream;

import java.util.List;

public interface ICallSubCompletedListener {
    void onSubCompleted(int tag, List<RCRTCInputStream> feedsList, String callId);
}
