package task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Runs the face-verify flow's work (upload steps, audio downloads) off the main thread. */
public final class RefreshHelper {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runOnBackground(Runnable task) {
        EXECUTOR.execute(task);
    }

    public static void runAsync(Runnable task) {
        EXECUTOR.execute(task);
    }
}
