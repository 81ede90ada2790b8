package extras;

/**
 * Extra data handed to PacketBuilder.build along with a packet's parts.
 */
public interface PacketExtras {
}
