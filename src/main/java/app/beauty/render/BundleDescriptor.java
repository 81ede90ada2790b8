package app.beauty.render;

import java.util.LinkedHashMap;

/**
 * What a filter loads: the bundle, its starting parameters, whether it is on, extra properties
 * and the time the effect was set up.
 */
public final class BundleDescriptor {
    public final BundleInfo info;
    public final LinkedHashMap bundleArgs;
    public final boolean enabled;
    public final LinkedHashMap extras;
    public final long startTime;

    public BundleDescriptor(BundleInfo info, LinkedHashMap bundleArgs, boolean enabled, LinkedHashMap extras, long startTime) {
        this.info = info;
        this.bundleArgs = bundleArgs;
        this.enabled = enabled;
        this.extras = extras;
        this.startTime = startTime;
    }
}
