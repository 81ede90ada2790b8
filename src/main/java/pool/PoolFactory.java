/*
 * Creates FactoryPools of a given capacity, all sharing one static ArrayResetter as their
 * resetter.
 */
package pool;

import androidx.core.util.Pools;

import codec.ArrayResetter;

public abstract class PoolFactory {
    public static final ArrayResetter resetter = new ArrayResetter(3);

    public static FactoryPool createPool(int size, Factory factory) {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool<>(size);
        return new FactoryPool(pool, factory, resetter);
    }
}
