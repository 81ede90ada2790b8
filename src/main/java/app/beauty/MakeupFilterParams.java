/*
 * Effect parameters for a makeup bundle. buildParams turns the optional combination bundle and the
 * intensity into an ordered key-value map, and createFilter hands back a filter that is built
 * lazily.
 */
package app.beauty;

import java.util.LinkedHashMap;

import effect.BaseEffectParams;
import filter.BaseFilter;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.beauty.render.BundleInfo;
import repository.AppRepository;

public final class MakeupFilterParams extends BaseEffectParams {
    public BundleInfo combination;
    public final Lazy filterLazy;
    public double makeupIntensity;

    public MakeupFilterParams(BundleInfo bundleInfo) {
        super(bundleInfo);
        this.filterLazy = LazyKt.lazy(FilterProviders.MAKEUP_FILTER);
        // Starts at full intensity, 1.0, until a caller changes the public field.
        this.makeupIntensity = 1.00d;
    }

    @Override // effect.BaseEffectParams
    public final LinkedHashMap buildParams() {
        // LinkedHashMap keeps insertion order, so Combination comes first when it is set.
        // filter_level and machine_level are always 0.0, whatever the intensity.
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        BundleInfo bundleInfo2 = this.combination;
        if (bundleInfo2 != null) {
            linkedHashMap.put("Combination", bundleInfo2);
        }
        linkedHashMap.put("makeup_intensity", Double.valueOf(this.makeupIntensity));
        linkedHashMap.put("filter_level", Double.valueOf(0.0d));
        linkedHashMap.put("machine_level", Double.valueOf(0.0d));
        return linkedHashMap;
    }

    @Override // effect.BaseEffectParams
    public final BaseFilter createFilter() {
        // The lazy builds the filter from FilterProviders.MAKEUP_FILTER on the first call and
        // returns that same instance on later calls.
        return (AppRepository) this.filterLazy.getValue();
    }
}
