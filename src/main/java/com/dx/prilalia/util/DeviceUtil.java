package com.dx.prilalia.util;

import android.content.Context;
import android.os.Build;

import java.util.Locale;

/** Device facts MainActivity asks for: the maker's brand and dp sizes in pixels. */
public class DeviceUtil {

    /** The device brand in lower case ("xiaomi", "huawei", ...). */
    public static String getBrand() {
        return Build.BRAND == null ? "" : Build.BRAND.toLowerCase(Locale.ROOT);
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
