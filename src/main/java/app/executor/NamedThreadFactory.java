/*
 * Builds named worker threads. Each runnable is wrapped in a TaskRunnable that carries this
 * factory, and the DefaultThreadFactory creates the real thread. The thread is then named from the
 * prefix and a counter kept per factory.
 */
package app.executor;

import app.geometry.TaskRunnable;
import com.bumptech.glide.load.engine.executor.GlideExecutor.UncaughtThrowableStrategy;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public final class NamedThreadFactory implements ThreadFactory {
    /**
     * getAndIncrement gives each thread a distinct number starting at 0, even under concurrent
     * creation.
     */
    public final AtomicInteger threadCount = new AtomicInteger();
    public final DefaultThreadFactory factory;
    public final String namePrefix;
    public final UncaughtThrowableStrategy policy = UncaughtThrowableStrategy.DEFAULT;
    public final boolean daemon;

    public NamedThreadFactory(DefaultThreadFactory threadFactory, String namePrefix, boolean daemon) {
        this.factory = threadFactory;
        this.namePrefix = namePrefix;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        TaskRunnable priorityRunnable;
        priorityRunnable = new TaskRunnable(11, this, runnable, false);
        Thread thread = this.factory.newThread(priorityRunnable);
        // With prefix "source", the first two threads get the names glide-source-thread-0 and
        // glide-source-thread-1.
        thread.setName("glide-" + this.namePrefix + "-thread-" + this.threadCount.getAndIncrement());
        return thread;
    }
}
