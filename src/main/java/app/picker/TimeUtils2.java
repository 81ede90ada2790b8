package app.picker;

import text.StringUtils;

import android.text.format.DateUtils;

public abstract class TimeUtils2 extends DateUtils {
    public static final int NONE;

    static {
        NONE = 0;
    }

    /**
     * Single digits get a leading zero: 7 gives "07", 12 stays "12".
     */
    public static String padTwoDigits(int value) {
        return StringUtils.concat(value < 10 ? "0" : "", value);
    }

    // Drops one leading zero before parsing; returns 0 for text that is not a number.
    public static int parseTimeValue(String str) {
        try {
            // "09" becomes 9. A null argument throws NullPointerException instead of returning 0.
            return Integer.parseInt(str.startsWith("0") ? str.substring(1) : str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
