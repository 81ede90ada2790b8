package app.codec;

/**
 * A byte array read and written in order from position a, for TLV nodes: tags and lengths are
 * unsigned 16-bit little-endian values.
 */
public final class TlvBuffer {
    public int a;
    public final byte[] b;

    public TlvBuffer(byte[] bytes) {
        this.b = bytes;
    }

    /** Reads the next unsigned 16-bit value. */
    public int c() {
        int low = b[a++] & 0xFF;
        int high = b[a++] & 0xFF;
        return (high << 8) | low;
    }

    /** Writes value as an unsigned 16-bit value. */
    public void d(int value) {
        b[a++] = (byte) (value & 0xFF);
        b[a++] = (byte) ((value >> 8) & 0xFF);
    }
}
