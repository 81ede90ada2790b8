// Stand-in for RongCloud's io.rong.common.fwlog.LogSplitUtil (not served here): writes one entry
// through FwLog (the real one splits long entries; log lines here have no size limit).
package io.rong.common.fwlog;

public class LogSplitUtil {
    public static void write(int level, String tag, String keys, Object... values) {
        FwLog.write(level, 1, tag, keys, values);
    }
}
