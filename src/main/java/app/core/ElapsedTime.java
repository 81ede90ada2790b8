/*
 * Turns a start time taken from SystemClock.elapsedRealtimeNanos into elapsed milliseconds;
 * 2,500,000 ns gives 2.5.
 */
package app.core;

import android.os.SystemClock;

public abstract class ElapsedTime {
    public static final int ZERO = 0;
    public static final double NANOS_TO_MILLIS = 1.0d / Math.pow(10.0d, 6.0d);

    public static double elapsedMillisSince(long startNanos) {
        return (SystemClock.elapsedRealtimeNanos() - startNanos) * NANOS_TO_MILLIS;
    }
}
