/*
 * Stand-in for ExoPlayer's MediaCodecUtil.getDecoderInfos (relocated as codec.* by its importer,
 * not served in that form): the decoders of a MIME type, read from the platform's codec list.
 */
package codec;

import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import java.util.ArrayList;
import java.util.List;

public final class DecoderLookup {
    private DecoderLookup() {
    }

    /** Decoders for mimeType; with secure, only those with the secure-playback feature. */
    public static List<DecoderInfoItem> getDecoderInfos(String mimeType, boolean secure, boolean tunneling) throws DecoderLookupException {
        List<DecoderInfoItem> out = new ArrayList<>();
        try {
            for (MediaCodecInfo info : new MediaCodecList(MediaCodecList.ALL_CODECS).getCodecInfos()) {
                if (info.isEncoder()) continue;
                for (String type : info.getSupportedTypes()) {
                    if (!type.equalsIgnoreCase(mimeType)) continue;
                    MediaCodecInfo.CodecCapabilities caps = info.getCapabilitiesForType(type);
                    if (secure && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_SecurePlayback)) continue;
                    if (tunneling && !caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_TunneledPlayback)) continue;
                    out.add(new DecoderInfoItem(info.getName(), info.isHardwareAccelerated(),
                            caps.isFeatureSupported(MediaCodecInfo.CodecCapabilities.FEATURE_AdaptivePlayback)));
                }
            }
        } catch (RuntimeException e) {
            throw new DecoderLookupException(e);
        }
        return out;
    }
}
