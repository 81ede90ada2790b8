/*
 * Exposes the PoolState that FactoryPool flips on acquire and release.
 */
package pool;

public interface Poolable {
    PoolState getState();
}
