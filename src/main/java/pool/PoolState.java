/*
 * Tracks whether a pooled object is released; ensureNotReleased throws once it is.
 */
package pool;

public final class PoolState {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (released) {
            throw new IllegalStateException("Already released");
        }
    }
}
