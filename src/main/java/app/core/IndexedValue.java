/*
 * Pairs a value with an index, both fixed at construction.
 */
package app.core;

public final class IndexedValue<T> {
    public final T value;
    public final int index;

    public IndexedValue(T value, int index) {
        this.value = value;
        this.index = index;
    }
}
