package cn.rongcloud.callplus.utils;

/* Stand-in for the RongCloud CallPlus type of this name (the SDK is not served): written from its in-tree callers. */
public final class Sequence {
    private static final long EPOCH = 1577808000000L;
    private static final Object LOCK = new Object();
    private static long lastMillis = -1;
    private static long counter;

    private final long mWorkerId;

    /** The worker part of each id comes from the seed (a call id or share token). */
    public Sequence(Object unused, String seed) {
        mWorkerId = seed == null ? 0 : (seed.hashCode() & 0x3FF);
    }

    /** A positive id: milliseconds since 2020, worker and a per-millisecond counter; -1 if the clock went back. */
    public long nextId() {
        synchronized (LOCK) {
            long now = System.currentTimeMillis();
            if (now < lastMillis) {
                return -1;
            }
            if (now == lastMillis) {
                counter = (counter + 1) & 0xFFF;
                if (counter == 0) {
                    while (now <= lastMillis) {
                        now = System.currentTimeMillis();
                    }
                }
            } else {
                counter = 0;
            }
            lastMillis = now;
            return ((now - EPOCH) << 22) | (mWorkerId << 12) | counter;
        }
    }
}
