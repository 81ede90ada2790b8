/*
 * Argument checks that throw IllegalArgumentException or NullPointerException with a message, plus
 * two shared ThreadExecutor instances: kind 0 posts tasks to a handler, kind 1 runs them inline.
 */
package app.core;

public abstract class Preconditions2 {
    public static final ThreadExecutor MAIN_THREAD = new ThreadExecutor(0);
    public static final ThreadExecutor DIRECT = new ThreadExecutor(1);

    /**
     * Takes the message first and the condition second.
     */
    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    public static void checkNotNull(Object reference) {
        checkNotNullWithMessage(reference, "Argument must not be null");
    }

    public static void checkNotNullWithMessage(Object reference, String message) {
        if (reference == null) {
            throw new NullPointerException(message);
        }
    }
}
