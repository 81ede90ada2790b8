package com.dx.prilalia.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * App log: lines go to logcat and into a buffer that flush() appends to files/app_log.txt.
 * application is set by MyApplication at start-up; without it nothing is written to files.
 */
public class AppLogger {
    private static final String TAG = "AppLogger";
    private static final int FLUSH_SIZE = 8 * 1024;
    public static Context application;
    private static final StringBuilder buffer = new StringBuilder();

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
        logMessage(msg);
    }

    public static void debug(String msg) {
        d(msg);
    }

    /** Adds a time-stamped line to the buffer; a full buffer is flushed. */
    public static void logMessage(String msg) {
        synchronized (buffer) {
            buffer.append(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US).format(new Date()))
                    .append(' ').append(msg).append('\n');
            if (buffer.length() >= FLUSH_SIZE) {
                flush();
            }
        }
    }

    /** Marks the log (with the time) and writes it out. */
    public static void record() {
        logMessage("---- record ----");
        flush();
    }

    public static void flush() {
        synchronized (buffer) {
            if (application == null || buffer.length() == 0) {
                return;
            }
            try (FileWriter writer = new FileWriter(new File(application.getFilesDir(), "app_log.txt"), true)) {
                writer.write(buffer.toString());
                buffer.setLength(0);
            } catch (Exception e) {
                Log.w(TAG, "flush failed", e);
            }
        }
    }

    /** Saves a snapshot as files/snapshot/&lt;time&gt;.jpg. */
    public static void saveBitmap(Bitmap bitmap) {
        if (application == null || bitmap == null) {
            return;
        }
        File dir = new File(application.getFilesDir(), "snapshot");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, System.currentTimeMillis() + ".jpg"))) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (Exception e) {
            Log.w(TAG, "saveBitmap failed", e);
        }
    }
}
