/*
 * Stand-in for ExoPlayer's MediaCodecUtil.DecoderQueryException (relocated as codec.* by its
 * importer, not served in that form): the device's decoder list could not be read.
 */
package codec;

public final class DecoderLookupException extends Exception {
    public DecoderLookupException(Throwable cause) {
        super("Failed to query underlying media codecs", cause);
    }
}
