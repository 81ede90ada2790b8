/*
 * Stand-in for ExoPlayer's MediaCodecInfo (relocated as codec.* by its importer, not served in
 * that form): one decoder the device offers for a MIME type.
 */
package codec;

public final class DecoderInfoItem {
    public final String name;
    public final boolean hardwareAccelerated;
    public final boolean adaptive;

    public DecoderInfoItem(String name, boolean hardwareAccelerated, boolean adaptive) {
        this.name = name;
        this.hardwareAccelerated = hardwareAccelerated;
        this.adaptive = adaptive;
    }
}
