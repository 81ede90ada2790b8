// Stand-in for RongCloud IMKit's RongUtils (not served here): the keyboard height remembered per
// screen orientation.
package io.rong.imkit.utils;

import android.content.Context;

public class RongUtils {
    private static final String SP = "RongKitConfig";

    public static int getSaveKeyBoardHeight(Context context, int orientation) {
        return context.getSharedPreferences(SP, Context.MODE_PRIVATE).getInt("keyboard_height_" + orientation, 0);
    }

    public static void saveKeyboardHeight(Context context, int orientation, int height) {
        context.getSharedPreferences(SP, Context.MODE_PRIVATE).edit().putInt("keyboard_height_" + orientation, height).apply();
    }
}
