/*
 * Fills a packet part as type 1 with the text's UTF-8 bytes.
 */
package packet;

import java.io.UnsupportedEncodingException;

public final class TextPart extends PacketPart {
    public final String text;

    public TextPart(String text) {
        this.text = text;
    }

    @Override
    public final void fill() throws UnsupportedEncodingException {
        this.type = 1;
        this.payload = text.getBytes("UTF-8");
        // Only the low 8 bits of the count survive, so a 300-byte payload stores 44.
        this.length = (byte) payload.length;
    }
}
