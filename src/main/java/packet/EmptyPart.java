/*
 * Fills a packet part as type 2 with no payload bytes.
 */
package packet;

public final class EmptyPart extends PacketPart {
    @Override
    public final void fill() {
        this.type = 2;
        this.payload = new byte[0];
        this.length = 0;
    }
}
