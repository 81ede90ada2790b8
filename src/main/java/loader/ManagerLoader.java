package loader;

import android.content.Context;

import org.ifaa.android.manager.IFAAManager;

import java.lang.reflect.Method;

/**
 * Loads the phone's IFAA manager for an authentication type (the firmware's
 * IFAAManagerFactory.getIFAAManager); null when the phone has none.
 */
public final class ManagerLoader {
    public static IFAAManager manager;

    private ManagerLoader() {
    }

    public static IFAAManager load(Context context, int authType) {
        try {
            Class<?> factory = Class.forName("org.ifaa.android.manager.IFAAManagerFactory");
            Method get = factory.getDeclaredMethod("getIFAAManager", Context.class, Integer.TYPE);
            manager = (IFAAManager) get.invoke(null, context, authType);
        } catch (Throwable e) {
            manager = null;
        }
        return manager;
    }
}
