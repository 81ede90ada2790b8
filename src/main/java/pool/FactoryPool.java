/*
 * Wraps a synchronized pool so that acquire reuses a pooled object or creates one through the
 * factory, and release resets an object before returning it to the pool. Poolable objects get
 * their released flag cleared on acquire and set on release.
 */
package pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final Pools.SynchronizedPool pool;
    public final Factory factory;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool, Factory factory, Resetter resetter) {
        this.pool = pool;
        this.factory = factory;
        this.resetter = resetter;
    }

    @Override
    public final Object acquire() {
        Object object = pool.acquire();
        if (object == null) {
            object = factory.create();
            if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                Log.v("FactoryPools", "Created new " + object.getClass());
            }
        }
        if (object instanceof Poolable) {
            ((Poolable) object).getState().released = false;
        }
        return object;
    }

    @Override
    public final boolean release(Object object) {
        if (object instanceof Poolable) {
            ((Poolable) object).getState().released = true;
        }
        // The reset runs before the pool takes the object, so an object refused by a full pool is
        // still reset.
        resetter.reset(object);
        return pool.release(object);
    }
}
