package logging;

import android.util.Log;

/** The request log: lines go out at warning level while level is 4 or more. */
public final class LogUtil {
    public static int level = 4;

    public static void log(String tag, String msg) {
        if (level >= 4) Log.w(tag, msg);
    }
}
