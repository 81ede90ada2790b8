/*
 * Creates an empty ArrayList for pools of lists.
 */
package pool;

import java.util.ArrayList;

public final class ListFactory implements Factory {
    @Override
    public final Object create() {
        return new ArrayList<>();
    }
}
