/*
 * Forwards IFAAManagerV2 queries and commands to IfaaService's static methods through a lazily
 * created shared instance. Any Exception is logged and replaced by a fallback: 0, null or an empty
 * array.
 */
package velvatia;

import android.content.Context;
import android.util.Log;

import org.ifaa.android.manager.IFAAManagerV2;
import security.IfaaService;

public final class IfaaManagerImplV2 extends IFAAManagerV2 {
    private static final String TAG = "IFAAManagerImplV2";
    public static IfaaManagerImplV2 instance;

    public static IfaaManagerImplV2 getInstance() {
        Log.i(TAG, "IFAAManagerImplV2 getInstance");
        // The object is created on the first call only. The instance field is public, so other
        // code can also replace it.
        if (instance == null) {
            instance = new IfaaManagerImplV2();
        }
        return instance;
    }

    @Override
    public int getSupportBIOTypes(Context context) {
        // 0 is returned if the type lookup throws.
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

    @Override
    public byte[] processCmdV2(Context context, byte[] request) {
        // Starts as an empty array, so a failed command yields a zero-length response rather than
        // null. The request is handed to IfaaService as it is.
        byte[] response = new byte[0];
        try {
            IfaaService.getInstance();
            response = IfaaService.processCommand(request);
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return response;
    }
}
