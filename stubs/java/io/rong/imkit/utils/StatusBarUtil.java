// Stand-in for RongCloud IMKit's StatusBarUtil (not served here): dark or light status-bar icons.
package io.rong.imkit.utils;

import android.app.Activity;
import android.view.View;

public class StatusBarUtil {
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
