/*
 * Wraps a ThreadPoolExecutor and forwards every ExecutorService call to it unchanged. Lifecycle,
 * task submission and bulk invocation all act on the one pool passed to the constructor. No method
 * adds logic of its own, so results, futures and exceptions come straight from the pool.
 */
package app.executor;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public final class DelegatingExecutorService implements ExecutorService {
    /**
     * Ten seconds converted once to milliseconds, giving 10000.
     */
    public static final long KEEP_ALIVE_MS = TimeUnit.SECONDS.toMillis(10);
    /**
     * Static, so one value is shared by all instances; volatile makes each write visible to other
     * threads but does not make read-modify-write updates atomic.
     */
    public static volatile int counter;
    /**
     * Public and final: callers can reach the pool directly and bypass this wrapper, but cannot
     * swap it out.
     */
    public final ThreadPoolExecutor delegate;

    /**
     * Keeps the given pool as is; a null pool is not rejected here and fails with
     * NullPointerException at the first forwarded call.
     */
    public DelegatingExecutorService(ThreadPoolExecutor threadPoolExecutor) {
        this.delegate = threadPoolExecutor;
    }

    @Override
    public final boolean awaitTermination(
            long timeout,
            TimeUnit unit
    ) throws InterruptedException {
        // False means the timeout passed before the pool terminated.
        return delegate.awaitTermination(timeout, unit);
    }

    @Override
    public final void execute(Runnable command) {
        delegate.execute(command);
    }

    @Override
    public final boolean isShutdown() {
        return delegate.isShutdown();
    }

    @Override
    public final boolean isTerminated() {
        return delegate.isTerminated();
    }

    @Override
    public final void shutdown() {
        delegate.shutdown();
    }

    @Override
    public final List shutdownNow() {
        // Returns the queued tasks the pool drained without running them; raw types here leave
        // element types unchecked, so callers cast them themselves.
        return delegate.shutdownNow();
    }

    @Override
    public final String toString() {
        return delegate.toString();
    }

    @Override
    public final List invokeAll(
            Collection collection
    ) throws InterruptedException {
        return delegate.invokeAll(collection);
    }

    @Override
    public final Object invokeAny(
            Collection collection
    ) throws InterruptedException, ExecutionException {
        return delegate.invokeAny(collection);
    }

    @Override
    public final Future submit(Runnable command) {
        return delegate.submit(command);
    }

    @Override
    public final List invokeAll(
            Collection collection,
            long timeout,
            TimeUnit unit
    ) throws InterruptedException {
        return delegate.invokeAll(collection, timeout, unit);
    }

    @Override
    public final Object invokeAny(
            Collection collection,
            long timeout,
            TimeUnit unit
    ) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.invokeAny(collection, timeout, unit);
    }

    @Override
    public final Future submit(
            Runnable command,
            Object result
    ) {
        return delegate.submit(command, result);
    }

    @Override
    public final Future submit(Callable callable) {
        return delegate.submit(callable);
    }
}
