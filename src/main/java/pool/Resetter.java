package pool;

/**
 * FactoryPool calls this on each object before it goes back to the pool.
 */
public interface Resetter {
    void reset(Object object);
}
