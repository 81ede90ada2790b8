/*
 * Wraps a RecyclableBufferedInputStream and forwards every call to it, while each read and skip
 * stores any IOException it throws in ioException before rethrowing it, so the failure can still
 * be inspected after the caller has handled it. No constructor sets the delegate, so it must be
 * assigned before any call.
 */
package app.core;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;

public final class ErrorRecordingInputStream extends InputStream implements AutoCloseable {
    public static final ArrayDeque<ErrorRecordingInputStream> pool;
    public RecyclableBufferedInputStream delegate;
    /**
     * Holds the most recent failure from a read or skip; available, close, mark and reset pass
     * their exceptions on without recording them.
     */
    public IOException ioException;

    static {
        // reading the field makes sure ThreadUtils2 is initialized first
        char[] chars = ThreadUtils2.CHAR_TABLE;
        pool = new ArrayDeque<>(0);
    }

    public final int available() throws IOException {
        return this.delegate.available();
    }

    public final void close() throws IOException {
        this.delegate.close();
    }

    public final void mark(int readLimit) {
        this.delegate.mark(readLimit);
    }

    public final boolean markSupported() {
        // getClass() throws NullPointerException when no delegate is set, so true comes back only
        // once a delegate is assigned.
        this.delegate.getClass();
        return true;
    }

    public final int read() throws IOException {
        try {
            return this.delegate.read();
        } catch (IOException e) {
            this.ioException = e;
            throw e;
        }
    }

    public final synchronized void reset() throws IOException {
        this.delegate.reset();
    }

    public final long skip(long count) throws IOException {
        try {
            return this.delegate.skip(count);
        } catch (IOException e) {
            this.ioException = e;
            throw e;
        }
    }

    public final int read(byte[] bytes, int offset, int length) throws IOException {
        try {
            return this.delegate.read(bytes, offset, length);
        } catch (IOException e) {
            this.ioException = e;
            throw e;
        }
    }

    public final int read(byte[] bytes) throws IOException {
        try {
            return this.delegate.read(bytes);
        } catch (IOException e) {
            this.ioException = e;
            throw e;
        }
    }
}
