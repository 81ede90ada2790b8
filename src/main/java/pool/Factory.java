/*
 * Supplies new objects when a FactoryPool has none left to reuse.
 */
package pool;

public interface Factory {
    Object create();
}
