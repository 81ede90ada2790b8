package app.core;

public abstract class Preconditions2 {
    /**
     * MAIN_THREAD goes through the handler, while DIRECT runs tasks inline on the caller's thread.
     */
    public static final ThreadExecutor MAIN_THREAD = new ThreadExecutor(0);
    public static final ThreadExecutor DIRECT = new ThreadExecutor(1);

    /**
     * The message comes first and the condition second.
     */
    public static void checkArgument(String str, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        checkNotNullWithMessage(obj, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object obj, String str) {
        if (obj == null) {
            throw new NullPointerException(str);
        }
    }
}
