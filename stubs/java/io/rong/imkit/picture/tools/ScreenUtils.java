// Stand-in for RongCloud IMKit's io.rong.imkit.picture.tools.ScreenUtils (not served here): only the member the app calls.
package io.rong.imkit.picture.tools;

import android.content.Context;

public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** dp to pixels at the screen's density, rounded. */
    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
