/*
 * Exposes a ByteBuffer as an InputStream, reading from the buffer's current position and moving it
 * forward, so the buffer and the stream share one cursor. mark records that position and reset
 * returns to it.
 */
package app.core;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
    public final ByteBuffer buffer;
    /**
     * -1 means no mark has been set; reset then throws instead of moving the buffer.
     */
    public int markPosition = -1;

    public ByteBufferInputStream(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    public final int available() {
        return buffer.remaining();
    }

    /**
     * readLimit is not used: the whole buffer stays in memory, so a mark remains valid however far
     * reading goes.
     */
    public final synchronized void mark(int readLimit) {
        this.markPosition = this.buffer.position();
    }

    public final boolean markSupported() {
        return true;
    }

    public final int read() {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Masks to 0..255 so a byte such as 0xFF returns 255, not -1, which callers would read as
        // end of stream.
        return byteBuffer.get() & 255;
    }

    public final synchronized void reset() throws IOException {
        int position = this.markPosition;
        if (position != -1) {
            ((Buffer) this.buffer).position(position);
        } else {
            throw new IOException("Cannot reset to unset mark position");
        }
    }

    public final long skip(long count) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        long min = Math.min(count, (long) byteBuffer.remaining());
        ((Buffer) byteBuffer).position((int) (((long) byteBuffer.position()) + min));
        return min;
    }

    public final int read(byte[] bytes, int offset, int length) {
        ByteBuffer byteBuffer = this.buffer;
        if (!byteBuffer.hasRemaining()) {
            return -1;
        }
        // Copies at most what remains: a request for 100 bytes with 30 left copies 30 and returns
        // 30.
        int min = Math.min(length, byteBuffer.remaining());
        byteBuffer.get(bytes, offset, min);
        return min;
    }
}
