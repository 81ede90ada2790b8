/*
 * Caches the hash of an IndexedMap, where 0 means not yet computed, and each overridden mutator
 * clears the cache before changing contents so the next hashCode recomputes it.
 */
package app.core;

import collection.IndexedMap;

public final class HashCachedArrayMap extends IndexedMap {
    public int cachedHashCode;

    public HashCachedArrayMap(int capacity) {
        super(capacity);
    }

    public final void clear() {
        this.cachedHashCode = 0;
        super.clear();
    }

    public final void putAllFrom(IndexedMap other) {
        this.cachedHashCode = 0;
        super.putAllFrom(other);
    }

    public final int hashCode() {
        // A map whose real hash is 0 is recomputed on every call.
        if (this.cachedHashCode == 0) {
            this.cachedHashCode = super.hashCode();
        }
        return this.cachedHashCode;
    }

    public final Object removeAt(int index) {
        this.cachedHashCode = 0;
        return super.removeAt(index);
    }

    public final Object setValueAt(int index, Object value) {
        this.cachedHashCode = 0;
        return super.setValueAt(index, value);
    }

    public final Object put(Object key, Object value) {
        this.cachedHashCode = 0;
        return super.put(key, value);
    }
}
