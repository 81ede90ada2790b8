/*
 * Forwards IFAAManagerV2 queries and commands to IfaaService's static methods, with one class
 * serving two tagged variants chosen by the variant field. Each method switches on variant, and
 * every branch makes the same calls; only the log tag differs: 0 logs failures under the V3 tag
 * and any other value under the V4 tag. getInstance lazily creates only a variant-0 object, and
 * other variants come from the public constructor. Failures are logged and turned into defaults
 * (0, null or an empty array).
 */
package velvatia;

import android.content.Context;
import android.util.Log;

import org.ifaa.android.manager.IFAAManagerV2;
import security.IfaaService;

public final class IfaaManagerImplV3 extends IFAAManagerV2 {
    private static final String TAG_V3 = "IFAAManagerImplV3";
    private static final String TAG_V4 = "IFAAManagerImplV4";
    /**
     * Shared variant-0 instance, filled by getInstance.
     */
    public static IfaaManagerImplV3 instance = null;
    public static IfaaManagerImplV3 altInstance = null;
    // 0 logs under the V3 tag, any other value under the V4 tag.
    public final int variant;

    /**
     * Any int is accepted and only 0 is singled out, so variant 4 and variant 1 behave alike.
     */
    public IfaaManagerImplV3(int variant) {
        this.variant = variant;
    }

    public static IfaaManagerImplV3 getInstance() {
        Log.i(TAG_V3, "IFAAManagerImplV3 getInstance");
        // Lazily builds the variant-0 object. The getInstance log line always uses the V3 tag.
        if (instance == null) {
            instance = new IfaaManagerImplV3(0);
        }
        return instance;
    }

    @Override
    public int getSupportBIOTypes(Context context) {
        switch (variant) {
            default: {
                // Branch for nonzero variants. It is identical to case 0 except that failures are
                // logged under the V4 tag.
                int bioTypes = 0;
                try {
                    IfaaService.getInstance();
                    bioTypes = IfaaService.getType();
                } catch (Exception e) {
                    Log.e(TAG_V4, e.toString());
                }
                return bioTypes;
            }
            case 0: {
                int bioTypes = 0;
                try {
                    IfaaService.getInstance();
                    bioTypes = IfaaService.getType();
                } catch (Exception e) {
                    Log.e(TAG_V3, e.toString());
                }
                return bioTypes;
            }
        }
    }

    @Override
    public String getDeviceModel() {
        switch (variant) {
            default: {
                // Null when the lookup throws, for either variant.
                String deviceModel = null;
                try {
                    IfaaService.getInstance();
                    deviceModel = IfaaService.getDeviceModel();
                } catch (Exception e) {
                    Log.e(TAG_V4, e.toString());
                }
                return deviceModel;
            }
            case 0: {
                String deviceModel = null;
                try {
                    IfaaService.getInstance();
                    deviceModel = IfaaService.getDeviceModel();
                } catch (Exception e) {
                    Log.e(TAG_V3, e.toString());
                }
                return deviceModel;
            }
        }
    }

    @Override
    public int getVersion() {
        switch (variant) {
            default: {
                // 0 is returned when the version query throws.
                int result = 0;
                try {
                    IfaaService.getInstance();
                    result = IfaaService.getVersion();
                } catch (Exception e) {
                    Log.e(TAG_V4, e.toString());
                }
                return result;
            }
            case 0: {
                int result = 0;
                try {
                    IfaaService.getInstance();
                    result = IfaaService.getVersion();
                } catch (Exception e) {
                    Log.e(TAG_V3, e.toString());
                }
                return result;
            }
        }
    }

    @Override
    public byte[] processCmdV2(Context context, byte[] request) {
        switch (variant) {
            default: {
                // Nonzero variants catch only NullPointerException here, so any other runtime
                // exception from IfaaService reaches the caller instead of producing the empty
                // array.
                byte[] response = new byte[0];
                try {
                    IfaaService.getInstance();
                    response = IfaaService.processCommand(request);
                } catch (NullPointerException e) {
                    Log.e(TAG_V4, e.toString());
                }
                return response;
            }
            case 0: {
                // Variant 0 catches every Exception and falls back to a zero-length array.
                byte[] response = new byte[0];
                try {
                    IfaaService.getInstance();
                    response = IfaaService.processCommand(request);
                } catch (Exception e) {
                    Log.e(TAG_V3, e.toString());
                }
                return response;
            }
        }
    }
}
