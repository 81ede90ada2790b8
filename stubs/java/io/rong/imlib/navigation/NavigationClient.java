// Stand-in for RongCloud IMLib's io.rong.imlib.navigation.NavigationClient (not served here): the
// navigation data of the connected user.
package io.rong.imlib.navigation;

import android.content.Context;

import io.rong.imlib.RongCoreClient;

public final class NavigationClient {
    private static final NavigationClient INSTANCE = new NavigationClient();

    public static NavigationClient getInstance() {
        return INSTANCE;
    }

    /** The user the IM client is connected as, or "" before any connect. */
    public String getUserId(Context context) {
        String id = RongCoreClient.getInstance().getCurrentUserId();
        return id == null ? "" : id;
    }
}
