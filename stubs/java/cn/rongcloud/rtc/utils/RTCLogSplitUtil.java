// Stand-in for RongCloud RTCLib's cn.rongcloud.rtc.utils.RTCLogSplitUtil (not served here): writes
// one entry through the IM log.
package cn.rongcloud.rtc.utils;

import io.rong.common.fwlog.FwLog;

public class RTCLogSplitUtil {
    public static void write(int level, String tag, String keys, Object... values) {
        FwLog.write(level, 1, tag, keys, values);
    }
}
