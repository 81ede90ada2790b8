package app.ui4;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import app.common.CommonUtils2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** View lookup for the bindings, app version, time stamps, dialog windows. */
public class AppUtils2 {

    public static View findViewByIdRecursive(int id, View root) {
        return root == null ? null : root.findViewById(id);
    }

    public static View findChildViewById(int id, View root) {
        return findViewByIdRecursive(id, root);
    }

    /** versionName of the installed app ("" when it has none); callers keep their default when the lookup fails. */
    public static String getVersionName(Context context) throws PackageManager.NameNotFoundException {
        String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        return name == null ? "" : name;
    }

    /** Now as yyyyMMdd_HHmmss, for file names. */
    public static String getTimestampString() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    }

    public static void logFingerprint(String msg) {
        Log.d("fingerprint", msg);
    }

    public static void loadImageSimple(Object host, String url, ImageView view) {
        CommonUtils2.loadImageSimple(host, url, view);
    }

    public static void applyWindowAttributes(Window window, WindowManager.LayoutParams lp) {
        window.setAttributes(lp);
    }

    /** Sets the decor view's padding and returns the window's attributes for the caller to edit. */
    public static WindowManager.LayoutParams applyPaddingAndGetAttributes(Window window, int left, int top, int right, int bottom) {
        window.getDecorView().setPadding(left, top, right, bottom);
        return window.getAttributes();
    }
}
