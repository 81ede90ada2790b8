/*
 * Exposes one time point, startTime, with one item list. Before startTime, d gives 0 and f gives
 * s0_2.e; from startTime on, d gives -1 and f gives items. o reports a count of 1, and m returns
 * startTime after passing index == 0 to a_2.h.
 */
package app.timeline;

import app.check.a_2;
import ii.s0_2;

import java.util.List;

import qg.g_2;

public final class SingleSegmentSource implements g_2 {
    public final long startTime;
    public final s0_2 items;

    public SingleSegmentSource(long startTime, s0_2 items) {
        this.startTime = startTime;
        this.items = items;
    }

    @Override
    public int d(long timeUs) {
        if (startTime > timeUs) {
            return 0;
        } else {
            return -1;
        }
    }

    @Override
    public List f(long timeUs) {
        if (timeUs >= startTime) {
            return items;
        } else {
            return s0_2.e;
        }
    }

    @Override
    public long m(int index) {
        a_2.h(index == 0);
        return startTime;
    }

    @Override
    public int o() {
        return 1;
    }
}
