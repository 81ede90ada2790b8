package codec;

import java.util.Arrays;
import java.util.Collection;

import pool.Resetter;

/**
 * Resetter of pooled buffers: arrays are blanked and collections emptied before reuse; other objects
 * go back unchanged.
 */
public final class ArrayResetter implements Resetter {
    public final int kind;

    public ArrayResetter(int kind) {
        this.kind = kind;
    }

    @Override
    public void reset(Object object) {
        if (object instanceof Object[]) {
            Arrays.fill((Object[]) object, null);
        } else if (object instanceof byte[]) {
            Arrays.fill((byte[]) object, (byte) 0);
        } else if (object instanceof int[]) {
            Arrays.fill((int[]) object, 0);
        } else if (object instanceof Collection) {
            ((Collection<?>) object).clear();
        }
    }
}
