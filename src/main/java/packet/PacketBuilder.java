/*
 * Builds one binary packet: it fills a PacketPart, then joins these into one array: a constant 1,
 * two user-id bytes, the timestamp, random bytes, the part's type, length and payload, the
 * sequence number, more random bytes and a zero byte. The array is then wrapped without copying.
 */
package packet;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

import crypto.RandomSource;
import extras.PacketExtras;

public final class PacketBuilder {
    public final byte[] bytes;

    // Mode 1 keeps its own copy of the array; any other mode wraps the given array.
    public PacketBuilder(byte[] bytes, int mode) {
        switch (mode) {
            case 1:
                this.bytes = new byte[bytes.length];
                System.arraycopy(bytes, 0, this.bytes, 0, bytes.length);
                return;
            default:
                this.bytes = bytes;
                return;
        }
    }

    public static PacketBuilder build(String userId, long timestamp, PacketPart part, short seq, PacketExtras extra) throws UnsupportedEncodingException {
        byte[] fixed = new byte[]{1};
        // Takes the low byte of each of the first two characters; a userId shorter than two
        // characters makes charAt throw.
        byte[] id = {(byte) userId.charAt(0), (byte) userId.charAt(1)};
        // Timestamp, little-endian
        byte[] timeBytes = new byte[8];
        int i = 0;
        while (i < 8) {
            // A timestamp of 0x0102 gives 02 01 then six zero bytes.
            timeBytes[i] = (byte) (timestamp >> (i * 8));
            i++;
        }
        byte[] randomPrefix = new byte[2];
        RandomSource.get().nextBytes(randomPrefix);
        part.fill();
        byte[] type = {part.type};
        byte[] lengthBytes = {part.length};
        byte[] payload = part.payload.clone();
        // Low byte first: seq 0x1234 becomes 34 12.
        byte[] contentSeq = {(byte) seq, (byte) (seq >> 8)};
        byte[] randomMiddle = new byte[2];
        RandomSource.get().nextBytes(randomMiddle);
        byte[] noBytes = new byte[0];
        byte[] empty = {0};
        byte[] noBytesCopy = noBytes.clone();
        byte[] randomSuffix = new byte[4];
        RandomSource.get().nextBytes(randomSuffix);

        // Fixed chunks total 24 bytes, so a 2-byte payload yields a 26-byte packet.
        byte[][] parts = new byte[][]{fixed, id, timeBytes, randomPrefix, type, lengthBytes, payload, contentSeq, randomMiddle, empty, noBytesCopy, randomSuffix};
        int length = 0;
        for (byte[] chunk : parts) {
            length += chunk.length;
        }

        byte[] result = null;
        int index = 0;
        for (byte[] chunk : parts) {
            if (result == null) {
                // The first chunk seeds an array already sized for the whole packet, and later
                // chunks are written after it at index.
                result = Arrays.copyOf(chunk, length);
                index = chunk.length;
            } else {
                System.arraycopy(chunk, 0, result, index, chunk.length);
                index += chunk.length;
            }
        }
        return new PacketBuilder(result, 0);
    }
}
