/*
 * Empties a pooled list; a non-List argument fails the cast.
 */
package pool;

import java.util.List;

public final class ListResetter implements Resetter {
    @Override
    public final void reset(Object o) {
        ((List) o).clear();
    }
}
