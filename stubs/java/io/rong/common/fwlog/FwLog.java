// Stand-in for RongCloud's io.rong.common.fwlog.FwLog (not served here): the SDK's structured log,
// written to android.util.Log as "tag key=value|...".
package io.rong.common.fwlog;

import android.util.Log;

import java.util.LinkedHashMap;
import java.util.Map;

public class FwLog {
    public static class LogInfo {
        final Map<String, Object> values = new LinkedHashMap<>();

        public LogInfo add(String key, Object value) {
            values.put(key, value);
            return this;
        }

        @Override
        public String toString() {
            return values.toString();
        }
    }

    public static LogInfo param(String key, Object value) {
        return new LogInfo().add(key, value);
    }

    public static void write(int level, int type, String tag, String keys, Object... values) {
        printLog(level, type, tag, keys, values);
    }

    public static void printLog(int level, int type, String tag, String keys, Object... values) {
        Log.println(level <= 2 ? Log.ERROR : level == 3 ? Log.WARN : Log.INFO, "FwLog", format(tag, keys, values));
    }

    static String format(String tag, String keys, Object... values) {
        StringBuilder sb = new StringBuilder(String.valueOf(tag));
        String[] names = keys == null ? new String[0] : keys.split("\\|");
        int n = values == null ? 0 : values.length;
        for (int i = 0; i < Math.max(names.length, n); i++) {
            sb.append(i == 0 ? " " : "|").append(i < names.length ? names[i] : "").append('=')
                    .append(i < n ? values[i] : "");
        }
        return sb.toString();
    }
}
