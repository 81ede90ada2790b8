package keyboard;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Upload folders of the app's log files: one per day (yyyyMMdd). */
public class KeyboardUtil {
    public static String logFolder() {
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(new Date());
    }
}
