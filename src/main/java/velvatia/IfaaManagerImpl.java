/*
 * Adapts the IFAAManager API to IfaaService. A lazily created shared instance answers each query
 * by calling IfaaService's static methods, and any Exception thrown there is logged and turned
 * into a default value.
 */
package velvatia;

import android.content.Context;
import android.util.Log;

import org.ifaa.android.manager.IFAAManager;
import security.IfaaService;

public final class IfaaManagerImpl extends IFAAManager {
    private static final String TAG = "IFAAManagerImpl";
    public static IfaaManagerImpl instance;

    public static IfaaManagerImpl getInstance() {
        Log.i(TAG, "IFAAManagerImpl getInstance");
        // The object is created only on the first call, and later calls return the same object
        // held in the public field.
        if (instance == null) {
            instance = new IfaaManagerImpl();
        }
        return instance;
    }

    @Override
    public int getSupportBIOTypes(Context context) {
        // Stays 0 when IfaaService throws, so 0 also serves as the failure result.
        int bioTypes = 0;
        try {
            IfaaService.getInstance();
            bioTypes = IfaaService.getType();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return bioTypes;
    }

    @Override
    public String getDeviceModel() {
        // Returned as null if the model lookup throws.
        String rawDeviceModel = null;
        try {
            IfaaService.getInstance();
            rawDeviceModel = IfaaService.getDeviceModel();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return rawDeviceModel;
    }

    @Override
    public int getVersion() {
        int result = 0;
        try {
            IfaaService.getInstance();
            result = IfaaService.getVersion();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return result;
    }
}
