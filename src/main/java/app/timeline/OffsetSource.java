package app.timeline;

import aa.c_2;
import jf.q_2;
import jf.r_2;
import jf.s_2;

/**
 * A seek map that shifts the positions of another seek map by a fixed offset.
 */
public final class OffsetSource implements r_2 {

    public final r_2 source;
    public final c_2 offset;

    public OffsetSource(c_2 offset, r_2 source) {
        this.offset = offset;
        this.source = source;
    }

    /**
     * Only the second component of each point is shifted by offset.b, and the first passes through
     * unchanged. For example, b of 100 with offset.b of 50 becomes 150.
     */
    @Override
    public final q_2 e(long timeUs) {
        q_2 points = source.e(timeUs);
        return new q_2(
                new s_2(points.a.a, points.a.b + offset.b),
                new s_2(points.b.a, points.b.b + offset.b)
        );
    }

    @Override
    public final boolean h() {
        return source.h();
    }

    @Override
    public final long i() {
        return source.i();
    }
}
