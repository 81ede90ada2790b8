/*
 * Stand-in for the Aliyun real-person verification SDK (com.dtf.face / zoloz toyger, vendor AAR,
 * not served): the event log of a verification; events are kept in memory and written to the log.
 */
package com.dtf.face.log;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class RecordService {
    private static final RecordService INSTANCE = new RecordService();

    public final List<String> records = new ArrayList<>();

    public static RecordService getInstance() {
        return INSTANCE;
    }

    /** level: 1 debug, 2 info, 3 warn, 4 error; then key/value pairs. */
    public synchronized void recordEvent(int level, String event, String... keyValues) {
        String line = event + " " + Arrays.toString(keyValues);
        records.add(line);
        Log.println(level >= 4 ? Log.ERROR : Log.INFO, "RecordService", line);
    }

    public void recordException(Throwable t) {
        recordEvent(4, "exception", "errMsg", Log.getStackTraceString(t));
    }
}
