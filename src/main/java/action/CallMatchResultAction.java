package action;

import com.bytedance.ads.convert.config.BDConvertConfig;
import com.tencent.mmkv.MMKV;

/**
 * Small callbacks picked by kind. Kind 3 hands the ad-conversion SDK the device's OAID, which
 * the start-up stores in MMKV under "oaid".
 */
public final class CallMatchResultAction implements BDConvertConfig.OaidCallback {
    public final int kind;

    public CallMatchResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public String get() {
        return MMKV.defaultMMKV().decodeString("oaid", "");
    }
}
