// Stand-in for RongCloud IMKit's io.rong.imkit.picture.tools.ToastUtils (not served here).
package io.rong.imkit.picture.tools;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void s(Context context, String text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    public static void show(Context context, String text, int duration) {
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
