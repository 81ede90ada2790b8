package util;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

/** Debug log lines under the app's tag. */
public class LogUtil {
    private static final String TAG = "prilalia";
    /** The request log: lines go out at warning level while level is 4 or more. */
    public static int level = 4;

    public static void log(String tag, String msg) {
        if (level >= 4) Log.w(tag, msg);
    }

    public static void i(Object msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void d(Object msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    /** A value after its label, e.g. "onPlayStateChanged: playState 3". */
    public static void logValue(int value, String label, String tag) {
        Log.d(tag, label + value);
    }

    public static void logInfo(String tag, String msg) {
        Log.i(TAG + "-" + tag, String.valueOf(msg));
    }

    public static void showToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }
}
