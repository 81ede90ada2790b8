/*
 * Runs one of two deferred jobs, chosen by the task id passed to the constructor. Id 16 runs a
 * start step on i4.h inside a trace section, and only when i4.h.c() returns true. Id 17 shuts down
 * the shared executors held in the static fields of BackgroundExecutors, nulls each field, and
 * releases one reference on the worker thread's registered handler. Any other id does nothing.
 */
package com.prilalia.app;

import androidx.core.os.TraceCompat;

import executor.BackgroundExecutors;
import executor.ThreadRefHandler;
import executor.ThreadRefRegistry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * Copy of emoji2 (EmojiCompatInitializer) and a background-executor pool release internals (DelayedInitTask): cases of DelayedInitTask that did the library's own work, moved here unchanged.
 * The library runs its own copy; this reaches non-public members.
 */
final class DelayedInitTaskLibraryCopies implements Runnable {
    /**
     * Selects the branch in run. The field is final, so one object always runs the same job.
     */
    public final int taskId;

    DelayedInitTaskLibraryCopies(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public void run() {
        switch (taskId) {
            case 16: {
                try {
                    // The finally block ends the trace section even if the calls inside throw, so
                    // begin and end always stay paired.
                    TraceCompat.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    if (i4.h.c()) {
                        i4.h instance = i4.h.a();
                        instance.d();
                    }
                } finally {
                    TraceCompat.endSection();
                }
                return;
            }
            case 17: {
                // 关闭线程池，并释放对工作线程的引用
                ExecutorService executorService = BackgroundExecutors.executorService;
                if (executorService != null) {
                    executorService.shutdownNow();
                }
                BackgroundExecutors.executorService = null;
                Thread workerThread = BackgroundExecutors.workerThread;
                if (workerThread != null) {
                    String name = workerThread.getName();
                    // The handler is looked up by the worker thread's name, and its count is
                    // changed under the registry lock. A thread with no registered handler is
                    // skipped.
                    synchronized (ThreadRefRegistry.lock) {
                        ThreadRefHandler handler = (ThreadRefHandler) ThreadRefRegistry.handlers.get(name);
                        if (handler != null) {
                            // The count drops by one. Below zero it throws IllegalStateException,
                            // for example 0 becomes -1. At exactly zero it posts an empty message
                            // 0 to the handler with no delay.
                            int refCount = handler.refCount - 1;
                            handler.refCount = refCount;
                            if (refCount < 0) {
                                throw new IllegalStateException("defRef called on dead thread");
                            }
                            if (refCount == 0) {
                                handler.sendEmptyMessageDelayed(0, 0L);
                            }
                        }
                    }
                }
                BackgroundExecutors.workerThread = null;
                BackgroundExecutors.workerHandler = null;
                ThreadPoolExecutor threadPool = BackgroundExecutors.threadPool;
                if (threadPool != null) {
                    threadPool.shutdownNow();
                }
                BackgroundExecutors.threadPool = null;
                return;
            }
        }
    }
}
