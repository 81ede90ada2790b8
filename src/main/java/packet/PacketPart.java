/*
 * Declares the type, length and payload fields that fill sets before PacketBuilder reads them.
 */
package packet;

import java.io.UnsupportedEncodingException;

public abstract class PacketPart {
    public byte type;
    public byte length;
    public byte[] payload;

    public abstract void fill() throws UnsupportedEncodingException;
}
