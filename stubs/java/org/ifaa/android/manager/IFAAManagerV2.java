/*
 * Stand-in for the IFAA framework's IFAAManagerV2 (org.ifaa.android.manager, part of the phone's
 * firmware; not to be had here): a manager that passes commands to the trusted application.
 */
package org.ifaa.android.manager;

import android.content.Context;

public abstract class IFAAManagerV2 extends IFAAManager {
    public abstract byte[] processCmdV2(Context context, byte[] command);
}
