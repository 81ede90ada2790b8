/*
 * Stand-in for mobile-ffmpeg's Config (com.arthenica:mobile-ffmpeg, retired, not served): return
 * codes and the cancel of a running execution.
 */
package com.arthenica.mobileffmpeg;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class Config {
    public static final int RETURN_CODE_SUCCESS = 0;
    public static final int RETURN_CODE_CANCEL = 255;

    static final Set<Long> running = ConcurrentHashMap.newKeySet();
    static final Set<Long> cancelled = ConcurrentHashMap.newKeySet();

    /** Stops the execution: it ends with RETURN_CODE_CANCEL and leaves no output file. */
    public static void nativeFFmpegCancel(long executionId) {
        if (running.contains(executionId)) {
            cancelled.add(executionId);
        }
    }
}
