/*
 * Stand-in for the phone vendor's IFAA service (the biometric trusted app behind the system's IFAA
 * manager; device firmware, not to be had here). This device has no IFAA support: version 0, no
 * biometric types, and no answer to commands.
 */
package security;

import android.os.Build;

public final class IfaaService {
    private static IfaaService instance;

    private IfaaService() {
    }

    public static synchronized IfaaService getInstance() {
        if (instance == null) {
            instance = new IfaaService();
        }
        return instance;
    }

    /** IFAA protocol version of the service; 0 = none. */
    public static int getVersion() {
        return 0;
    }

    /** Vendor-model string the IFAA server identifies the device by. */
    public static String getDeviceModel() {
        return Build.MANUFACTURER + "-" + Build.MODEL;
    }

    /** Bit set of the supported biometric types; none here. */
    public static int getType() {
        return 0;
    }

    /** Sends one command to the trusted app; there is none, so the answer is empty. */
    public static byte[] processCommand(byte[] request) {
        return new byte[0];
    }
}
