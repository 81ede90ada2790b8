/*
 * Stand-in for the IFAA framework's IFAAManager (org.ifaa.android.manager, part of the phone's
 * firmware, compileOnly; not to be had here): the vendor's biometric manager. A manager that
 * cannot take commands answers none.
 */
package org.ifaa.android.manager;

import android.content.Context;

public abstract class IFAAManager {
    /** Bit set of the biometric types the device supports (1 fingerprint, 4 face). */
    public abstract int getSupportBIOTypes(Context context);

    public abstract String getDeviceModel();

    /** IFAA protocol version; from 2 on commands go through IFAAManagerV2.processCmdV2. */
    public abstract int getVersion();

    public byte[] processCmd(Context context, byte[] command) {
        return null;
    }
}
