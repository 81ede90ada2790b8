package app.core;

import android.os.Handler;
import android.os.Looper;

/**
 * Small shared helpers of the image-loading code: the main-thread handler, hashing and equality of
 * keys, target size checks.
 */
public final class ThreadUtils2 {
    /** Hex digits, lower case. */
    public static final char[] CHAR_TABLE = "0123456789abcdef".toCharArray();

    private static volatile Handler handler;

    private ThreadUtils2() {
    }

    /** The one handler on the main looper, made on first use. */
    public static Handler getHandler() {
        if (handler == null) {
            synchronized (ThreadUtils2.class) {
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
            }
        }
        return handler;
    }

    /** True when both are null or a equals b. */
    public static boolean objectsEqual(Object a, Object b) {
        return a == null ? b == null : a.equals(b);
    }

    /** Combines an int with the hash of an object (0 for null), factor 31. */
    public static int hash(int value, Object object) {
        return (object == null ? 0 : object.hashCode()) * 31 + value;
    }

    /** Each size must be positive or Integer.MIN_VALUE (Target.SIZE_ORIGINAL). */
    public static boolean isValidDimensions(int width, int height) {
        return (width > 0 || width == Integer.MIN_VALUE) && (height > 0 || height == Integer.MIN_VALUE);
    }
}
