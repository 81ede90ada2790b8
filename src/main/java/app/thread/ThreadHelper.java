/*
 * Shares a Handler that posts onto the main thread's Looper and a single-thread executor that runs
 * background tasks one at a time in submission order.
 */
package app.thread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class ThreadHelper {
    public static final Handler mainHandler = new Handler( Looper.getMainLooper() );
    public static final ExecutorService backgroundExecutor = Executors.newSingleThreadExecutor();
}
