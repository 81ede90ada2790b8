// Stand-in for RongCloud IMKit's io.rong.imkit.feature.destruct.DestructManager (not served here):
// the "burn after reading" input mode of the conversation page.
package io.rong.imkit.feature.destruct;

import android.content.Context;

public final class DestructManager {
    private static final DestructManager INSTANCE = new DestructManager();
    private static volatile boolean active;

    private DestructManager() {
    }

    public static DestructManager getInstance() {
        return INSTANCE;
    }

    /** True while messages are sent to be destroyed after reading. */
    public static boolean isActive() {
        return active;
    }

    public void activeDestructMode(Context context) {
        active = true;
    }

    public void exitDestructMode() {
        active = false;
    }
}
