/*
 * Holds shared state: a handler, three concurrent maps, three lazily built values, an index and a
 * timestamp. The constructor only sets the starting values and has no further behaviour.
 */
package app.concurrent;

import android.os.Handler;

import java.util.HashSet;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class ResourceTracker {
    public Handler handler;
    public final Lazy executorLazy;
    public final Lazy executorLazy2;
    public int activeIndex;
    public final ConcurrentHashMap sessionMap;
    public final ConcurrentHashMap resultMap;
    public final ConcurrentHashMap listenerMap;
    public final Lazy cacheLazy;
    public long lastTimestamp;

    public ResourceTracker() {
        // Each lazy runs its SharedLambda initialiser only on its first getValue call, not here.
        this.executorLazy = LazyKt.lazy(SharedLambda.DISPATCHER);
        this.executorLazy2 = LazyKt.lazy(SharedLambda.COMPONENT);
        // Both the index and the timestamp start at -1.
        this.activeIndex = -1;
        // ConcurrentHashMap lets several threads read and write these maps without outside
        // locking.
        this.sessionMap = new ConcurrentHashMap(16);
        this.resultMap = new ConcurrentHashMap(16);
        new HashSet();
        this.listenerMap = new ConcurrentHashMap(16);
        new HashSet();
        this.cacheLazy = LazyKt.lazy(SharedLambda.CACHE);
        this.lastTimestamp = -1L;
    }
}
