/*
 * Stand-in for the Heytap (OPPO) push SDK's statistics reporter (vendor AAR, not served): the SDK hands
 * message events to the phone's push service; here they are kept in a bounded in-memory list.
 */
package stat;

import android.content.Context;
import android.util.Log;

import com.heytap.msp.push.mode.MessageStat;

import java.util.ArrayList;
import java.util.List;

public final class StatReporter {
    private static final int MAX = 200;
    private static final List<MessageStat> REPORTED = new ArrayList<>();

    private StatReporter() {
    }

    /** Hands the events to the push service; false when there is nothing to report. */
    public static synchronized boolean report(Context context, List<MessageStat> stats) {
        if (context == null || stats == null || stats.isEmpty()) {
            return false;
        }
        for (MessageStat stat : stats) {
            Log.d("StatReporter", context.getPackageName() + " " + stat.eventId + " " + stat.globalId);
            if (REPORTED.size() == MAX) {
                REPORTED.remove(0);
            }
            REPORTED.add(stat);
        }
        return true;
    }

    /** The events reported so far, oldest first. */
    public static synchronized List<MessageStat> reported() {
        return new ArrayList<>(REPORTED);
    }
}
