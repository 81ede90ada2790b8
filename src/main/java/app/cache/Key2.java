/*
 * Lookup key pairing a bitmap byte size with a config; two keys are equal when both fields match,
 * a null config equalling only null, and offer() passes the key back to its pool for reuse.
 */
package app.cache;

import android.graphics.Bitmap;

import app.pool.KeyPool;

public final class Key2 {
    public final KeyPool pool;

    public int size;
    public Bitmap.Config config;

    public Key2(KeyPool pool) {
        this.pool = pool;
    }

    public void offer() {
        pool.offer(this);
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof Key2 other) {
            return size == other.size && (config == null ? other.config == null : config.equals(other.config));
        }
        return false;
    }

    @Override
    public int hashCode() {
        return size * 31 + (config != null ? config.hashCode() : 0);
    }

    @Override
    public String toString() {
        return SizeConfigStrategy.formatKey(size, config);
    }
}
