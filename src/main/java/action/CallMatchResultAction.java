package action;

import com.bytedance.ads.convert.config.BDConvertConfig;
import com.tencent.mmkv.MMKV;

import rx.functions.Action1;

/**
 * Small callbacks picked by kind. Kind 3 hands the ad-conversion SDK the device's OAID, which
 * the start-up stores in MMKV under "oaid". Kind 4 takes the result of the match screen's deferred
 * work (CallMatchRunnable), which needs nothing more.
 */
public final class CallMatchResultAction implements BDConvertConfig.OaidCallback, Action1<Object> {
    public final int kind;

    public CallMatchResultAction(int kind) {
        this.kind = kind;
    }

    @Override
    public String get() {
        return MMKV.defaultMMKV().decodeString("oaid", "");
    }

    @Override
    public void call(Object result) {
    }
}
