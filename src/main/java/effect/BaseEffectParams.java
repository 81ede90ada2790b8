package effect;

import java.util.LinkedHashMap;

import app.beauty.render.BundleInfo;
import filter.BaseFilter;

/**
 * The parameters of one effect (beauty, makeup, ...) on its bundle. A change goes to the effect's
 * filter at once, or waits in pendingActions while the item is still being loaded (deferred).
 */
public abstract class BaseEffectParams {
    public final BundleInfo bundle;
    public boolean enabled = true;
    public boolean deferred;
    public int handle;
    public final LinkedHashMap<String, Runnable> pendingActions = new LinkedHashMap<>();

    public BaseEffectParams(BundleInfo bundle) {
        this.bundle = bundle;
    }

    public abstract LinkedHashMap buildParams();

    public abstract BaseFilter createFilter();

    public final BaseFilter controller() {
        return createFilter();
    }


    public final void updateParam(double value, String key) {
        if (deferred) {
            pendingActions.put(key, () -> controller().setItemParam(handle, key, value));
        } else {
            controller().setItemParam(handle, key, value);
        }
    }
}
