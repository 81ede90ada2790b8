/*
 * Wraps an ErrorRecordingInputStream and, after mark, lets no more than readLimit bytes be read or
 * skipped until reset; clampToLimit shrinks each request and consumeLimit counts down what was
 * actually taken.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * Integer.MIN_VALUE means no mark is active and nothing is clamped.
     */
    public int limit = Integer.MIN_VALUE;

    public LimitedInputStream(ErrorRecordingInputStream errorRecordingInputStream) {
        super(errorRecordingInputStream);
    }

    public final int available() throws IOException {
        int currentLimit = this.limit;
        if (currentLimit == Integer.MIN_VALUE) {
            return super.available();
        }
        return Math.min(currentLimit, super.available());
    }

    public final long clampToLimit(long requested) {
        int currentLimit = this.limit;
        // A spent limit returns -1, which read reports as end of stream and skip as 0 bytes.
        if (currentLimit == 0) {
            return -1;
        }
        return (currentLimit == Integer.MIN_VALUE || requested <= ((long) currentLimit)) ? requested : (long) currentLimit;
    }

    public final void consumeLimit(long consumed) {
        int currentLimit = this.limit;
        // A result of -1 means end of stream and takes nothing off the limit.
        if (currentLimit != Integer.MIN_VALUE && consumed != -1) {
            this.limit = (int) (((long) currentLimit) - consumed);
        }
    }

    public final synchronized void mark(int readLimit) {
        super.mark(readLimit);
        this.limit = readLimit;
    }

    public final int read() throws IOException {
        if (clampToLimit(1) == -1) {
            return -1;
        }
        int read = super.read();
        consumeLimit(1);
        return read;
    }

    public final synchronized void reset() throws IOException {
        super.reset();
        this.limit = Integer.MIN_VALUE;
    }

    public final long skip(long count) throws IOException {
        long clampToLimit = clampToLimit(count);
        if (clampToLimit == -1) {
            return 0;
        }
        long skip = super.skip(clampToLimit);
        consumeLimit(skip);
        return skip;
    }

    public final int read(byte[] bytes, int offset, int length) throws IOException {
        // With mark(10) and 4 bytes already read the limit is 6, so a request for 100 reads at
        // most 6 and the next read returns -1.
        int clampToLimit = (int) clampToLimit(length);
        if (clampToLimit == -1) {
            return -1;
        }
        int read = super.read(bytes, offset, clampToLimit);
        consumeLimit(read);
        return read;
    }
}
