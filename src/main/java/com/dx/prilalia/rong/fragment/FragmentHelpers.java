/*
 * Stateless static helpers used by the fragment and message classes for several kinds of work:
 * error and debug logging to several loggers, building strings, folding primitive values into hash
 * codes, linear float scaling and releasing closable resources. Each method works only on its
 * arguments. The ones that take a StringBuilder append to it, so the caller's builder is changed,
 * and its full contents, not only the new part, end up logged or returned.
 */
package com.dx.prilalia.rong.fragment;

import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;


import app.check.Assertions;

import com.tencent.mm.opensdk.utils.Log;
import com.umeng.commonsdk.debug.UMLogUtils;

import io.rong.common.rlog.RLog;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;

import util.LogUtil;

import kotlin.collections.IntIterator;
import kotlin.ranges.IntRange;


import org.json.JSONException;


public abstract class FragmentHelpers {
    /**
     * The code is appended straight after the message with no separator, so message "code=" and
     * code 5 log as "code=5".
     */
    public static void logMessageWithCode(int code, String message, String tag) {
        Assertions.log(tag, message + code);
    }

    /**
     * A null exception message is appended as the text "null", and the caller's builder keeps the
     * appended text.
     */
    public static void logErrorWithException(Exception exc, StringBuilder sb, String tag) {
        sb.append(exc.getMessage());
        Log.e(tag, sb.toString());
    }

    /**
     * Linear map: value 5, min 2, scale 3 and offset 1 give (5 - 2) * 3 + 1 = 10.
     */
    public static float scaleAndOffset(float value, float min, float scale, float offset) {
        return (value - min) * scale + offset;
    }

    /**
     * Adds Float.hashCode(value) to the running seed and multiplies the sum. Int overflow wraps
     * silently, so chained calls can fold many fields into one hash.
     */
    public static int combineFloatHash(float value, int seed, int multiplier) {
        return (Float.hashCode(value) + seed) * multiplier;
    }

    public static int combineLongHash(int seed, int multiplier, long value) {
        return (Long.hashCode(value) + seed) * multiplier;
    }

    /**
     * Boolean.hashCode gives 1231 for true and 1237 for false, so seed 1, multiplier 31 and true
     * give (1231 + 1) * 31 = 38192.
     */
    public static int combineBooleanHash(int seed, int multiplier, boolean value) {
        return (Boolean.hashCode(value) + seed) * multiplier;
    }

    /**
     * Plain long multiplication. On overflow only the low 64 bits survive, and those bits are the
     * same whether the operands are read as signed or unsigned.
     */
    public static long multiplyUnsignedLong(long a, long b) {
        return a * b;
    }

    public static ClassCastException newClassCastException(Object obj) {
        // getClass() is called only for its side effect: a null obj throws NullPointerException
        // here instead of the ClassCastException being returned.
        obj.getClass();
        return new ClassCastException();
    }

    public static String concatStrings(String first, String second) {
        return first + second;
    }

    public static String appendUrl(String url, StringBuilder sb) {
        sb.append(UMLogUtils.makeUrl(url));
        return sb.toString();
    }

    /**
     * Returns the whole builder, so "x=" with 1.5f and ',' gives "x=1.5,".
     */
    public static String appendFloatWithSeparator(StringBuilder sb, float value, char separator) {
        sb.append(value);
        sb.append(separator);
        return sb.toString();
    }

    public static String appendLongWithSeparator(StringBuilder sb, long value, char separator) {
        sb.append(value);
        sb.append(separator);
        return sb.toString();
    }

    public static String appendBooleanWithSeparator(StringBuilder sb, boolean value, char separator) {
        sb.append(value);
        sb.append(separator);
        return sb.toString();
    }

    /**
     * Prints the trace first, then returns a fresh builder seeded with text for the caller to
     * append to.
     */
    public static StringBuilder printStackTraceToBuilder(String text, Exception e) {
        e.printStackTrace();
        return new StringBuilder(text);
    }

    /**
     * IntRange includes both ends, so (1, 3) yields 1, 2, 3, and a start greater than the end
     * yields nothing.
     */
    public static IntIterator intRangeIterator(int start, int end) {
        return new IntRange(start, end).iterator();
    }

    /**
     * Only hands each value to LogUtil.d in argument order; nothing is compared or thrown here.
     */
    public static void validateValues(int a, int b, int c, int d, int e) {
        LogUtil.d(a);
        LogUtil.d(b);
        LogUtil.d(c);
        LogUtil.d(d);
        LogUtil.d(e);
    }

    public static void logDebugWithCode(int code, String message, String tag) {
        RLog.d(tag, message + code);
    }

    /**
     * Every non-null argument passes the first AutoCloseable test and is closed there. A null
     * argument fails each instanceof test and ends in IllegalArgumentException.
     */
    public static void closeResource(AutoCloseable resource) throws Exception {
        if (resource instanceof AutoCloseable) {
            resource.close();
            return;
        }
        if (resource instanceof ExecutorService) {
            ExecutorService executor = (ExecutorService) resource;
            if (executor != ForkJoinPool.commonPool()) {
                boolean isTerminated = executor.isTerminated();
                if (!isTerminated) {
                    executor.shutdown();
                    boolean interrupted = false;
                    // Waits in one-day steps until the executor reports termination. The first
                    // interrupt triggers shutdownNow and later ones are ignored. Afterwards the
                    // thread's interrupt flag is set again so callers still see it.
                    while (!isTerminated) {
                        try {
                            isTerminated = executor.awaitTermination(1L, TimeUnit.DAYS);
                        } catch (InterruptedException e) {
                            if (!interrupted) {
                                executor.shutdownNow();
                                interrupted = true;
                            }
                        }
                    }
                    if (interrupted) {
                        Thread.currentThread().interrupt();
                    }
                }
            }
            return;
        }
        if (resource instanceof TypedArray) {
            ((TypedArray) resource).recycle();
            return;
        }
        if (resource instanceof MediaMetadataRetriever) {
            ((MediaMetadataRetriever) resource).release();
            return;
        }
        if (resource instanceof MediaDrm) {
            ((MediaDrm) resource).release();
            return;
        }
        throw new IllegalArgumentException();
    }

    public static void logAndroidError(Exception e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        android.util.Log.e(tag, sb.toString());
    }

    /**
     * Throws ClassCastException for any non-null argument and returns quietly for null.
     */
    public static void requireNull(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    public static void logThrowable(String message, String tag, Throwable th) {
        android.util.Log.e(tag, message + th);
    }

    public static void appendAll(StringBuilder sb, String s1, String s2, String s3, String s4) {
        sb.append(s1);
        sb.append(s2);
        sb.append(s3);
        sb.append(s4);
    }

    public static void logJsonError(JSONException e, StringBuilder sb, String tag) {
        sb.append(e.getMessage());
        android.util.Log.e(tag, sb.toString());
    }

    /**
     * Same shape as scaleAndOffset but divides: 5, 2, 3 and 1 give (5 - 2) / 3 + 1 = 2. Scale 0
     * gives infinity, or NaN when value equals min.
     */
    public static float divideAndOffset(float value, float min, float scale, float offset) {
        return (value - min) / scale + offset;
    }
}
