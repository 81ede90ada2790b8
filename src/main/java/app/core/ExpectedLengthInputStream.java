/*
 * Passes reads through to the wrapped stream while counting bytes, and raises an IOException if
 * the stream ends before expectedLength bytes have arrived.
 */
package app.core;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import text.StringUtils;

public final class ExpectedLengthInputStream extends FilterInputStream {
    public final long expectedLength;
    public int bytesRead;

    public ExpectedLengthInputStream(InputStream inputStream, long expectedLength) {
        super(inputStream);
        this.expectedLength = expectedLength;
    }

    public final synchronized int available() throws IOException {
        // Reports the larger of the bytes still expected and what the wrapped stream says is
        // ready; expected 100 with 40 read and 10 ready gives 60.
        return (int) Math.max(this.expectedLength - ((long) this.bytesRead), (long) this.in.available());
    }

    /**
     * A non-negative count is added to the total; a negative one marks end of stream, which is an
     * error only while bytes are still owed, for example end after 60 of 100.
     */
    public final void checkReadCount(int count) throws IOException {
        if (count >= 0) {
            this.bytesRead += count;
        } else if (this.expectedLength - ((long) this.bytesRead) > 0) {
            throw new IOException(StringUtils.newBuilder(this.expectedLength, "Failed to read all expected data, expected: ", ", but read: ").append(this.bytesRead).toString());
        }
    }

    public final synchronized int read() throws IOException {
        int read = super.read();
        checkReadCount(read >= 0 ? 1 : -1);
        return read;
    }

    public final synchronized int read(byte[] bytes, int offset, int length) throws IOException {
        int read = super.read(bytes, offset, length);
        checkReadCount(read);
        return read;
    }

    public final int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }
}
