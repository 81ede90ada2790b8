package app.codec;

/**
 * A byte array read and written in order from position, for TLV nodes: tags and lengths are
 * unsigned 16-bit little-endian values.
 */
public final class TlvBuffer {
    public int position;
    public final byte[] bytes;

    public TlvBuffer(byte[] bytes) {
        this.bytes = bytes;
    }

    /** Reads the next unsigned 16-bit value. */
    public int readUInt16() {
        int low = bytes[position++] & 0xFF;
        int high = bytes[position++] & 0xFF;
        return (high << 8) | low;
    }

    /** Writes value as an unsigned 16-bit value. */
    public void writeUInt16(int value) {
        bytes[position++] = (byte) (value & 0xFF);
        bytes[position++] = (byte) ((value >> 8) & 0xFF);
    }
}
