/*
 * Tests FactoryPool with two kinds of object. The first is a Poolable Item whose PoolState tracks
 * whether it has been released. The second is a plain list made by ListFactory. Release resets the
 * object and flags it released, and a later acquire hands the same instance back unflagged. When
 * the pool is full, release returns false but still resets the object.
 */
package pool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The object pool: made on demand, reset and flagged released on the way back, reused after. */
@RunWith(RobolectricTestRunner.class)
public class FactoryPoolTest {
    /**
     * A minimal Poolable: its state carries the released flag, and values is the content that the
     * resetter clears.
     */
    static final class Item implements Poolable {
        final PoolState state = new PoolState();
        final List<String> values = new ArrayList<>();

        @Override
        public PoolState getState() {
            return state;
        }
    }

    @Test
    public void releasedObjectIsResetFlaggedAndHandedOutAgain() {
        // The pool holds at most 2 objects; its resetter empties the Item's values list.
        FactoryPool pool = new FactoryPool(new Pools.SynchronizedPool<>(2), Item::new,
                object -> new ListResetter().reset(((Item) object).values));
        Item item = (Item) pool.acquire();
        item.values.add("a");

        assertTrue(pool.release(item));
        assertTrue(item.state.released);
        assertTrue(item.values.isEmpty());
        try {
            // Using a released object must throw IllegalStateException with the exact message
            // "Already released".
            item.state.ensureNotReleased();
            throw new AssertionError("a released object must refuse use");
        } catch (IllegalStateException expected) {
            assertEquals("Already released", expected.getMessage());
        }

        // The acquire returns the very instance that was released, not a new one.
        assertSame(item, pool.acquire());
        assertFalse(item.state.released);
    }

    @SuppressWarnings("unchecked")
    @Test
    public void fullPoolDropsTheObjectButStillResetsIt() {
        // With capacity 1, the first release fills the only slot.
        FactoryPool pool = new FactoryPool(new Pools.SynchronizedPool<>(1), new ListFactory(), new ListResetter());
        List<?> first = (List<?>) pool.acquire();
        List<?> second = (List<?>) pool.acquire();
        assertTrue(pool.release(first));
        ((List<Object>) second).add("x");
        // The pool is full, so this release returns false, yet the next line shows the list was
        // still emptied.
        assertFalse(pool.release(second));
        assertTrue(second.isEmpty());
    }
}
