/*
 * Static helpers that load images into ImageViews with Glide, resolve app folders and format or
 * test text. Every loader first passes its host through manager, which picks the Glide
 * RequestManager matching the host's kind, then builds a request with an optional size, rounded
 * corners, circle crop or placeholder and hands it to the target view. The folder helpers return
 * absolute paths, and formatNow and newFileName stamp the current time.
 */
package app.common;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.prilalia.app.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Image loading (Glide) for any host the screens pass (fragment, activity, context, view, or a
 * listener that holds one: then the target view's context is used), app folders and small text
 * helpers.
 */
public class CommonUtils2 {

    public static RequestManager getRequestManager(Object host) {
        return manager(host, null);
    }

    private static RequestManager manager(Object host, ImageView target) {
        // Order matters: FragmentActivity is an Activity and Activity is a Context, so the most
        // specific type is tested first to bind the request to that host's lifecycle.
        if (host instanceof Fragment) {
            return Glide.with((Fragment) host);
        }
        if (host instanceof FragmentActivity) {
            return Glide.with((FragmentActivity) host);
        }
        if (host instanceof Activity) {
            return Glide.with((Activity) host);
        }
        if (host instanceof Context) {
            return Glide.with((Context) host);
        }
        if (host instanceof View) {
            return Glide.with((View) host);
        }
        // Any other host, such as a listener, falls back to the target view.
        return Glide.with(target);
    }

    private static int px(ImageView view, int dp) {
        // Converts dp to pixels rounded to nearest; e.g. 3 dp at density 1.5 gives 4.5 + 0.5 = 5
        // px.
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    private static void into(RequestBuilder<?> builder, int placeholder, ImageView view) {
        // 0 means no placeholder; otherwise the same drawable shows while loading and when the
        // load fails.
        if (placeholder != 0) {
            builder = builder.placeholder(placeholder).error(placeholder);
        }
        builder.into(view);
    }

    public static void loadImageSimple(Object host, String url, ImageView view) {
        manager(host, view).load(url).into(view);
    }

    public static void loadImage(Object host, String url, ImageView view) {
        loadImageSimple(host, url, view);
    }

    /** width &gt; 0 loads the image scaled to that square size. */
    public static void loadImage(Object host, String url, int width, ImageView view) {
        RequestBuilder<?> builder = manager(host, view).load(url);
        if (width > 0) {
            // The one-argument override sets both width and height to width; 0 or less keeps
            // Glide's own sizing.
            builder = builder.override(width);
        }
        builder.into(view);
    }

    public static void loadImageWithPlaceholder(Object host, String url, int placeholder, ImageView view) {
        into(manager(host, view).load(url), placeholder, view);
    }

    /** Corners rounded by radiusDp. */
    public static void loadImageWithOptions(Object host, String url, int placeholder, ImageView view, int radiusDp) {
        // RoundedCorners takes pixels, so the dp radius is converted with this view's density
        // first.
        into(manager(host, view).load(url).apply(RequestOptions.bitmapTransform(new RoundedCorners(px(view, radiusDp)))),
                placeholder, view);
    }

    /** The charge option's selected background (bg_charge_sel_top), loaded like the pictures next to it. */
    public static void loadRoundedPlaceholderImage(Object host, ImageView view) {
        manager(host, view).load(R.drawable.bg_charge_sel_top).into(view);
    }

    public static void loadRoundedImage(Object host, String url, int placeholder, ImageView view) {
        loadImageWithOptions(host, url, placeholder, view, 8);
    }

    public static void loadRoundedUriImage(Object host, Uri uri, ImageView view, int radiusDp) {
        manager(host, view).load(uri).apply(RequestOptions.bitmapTransform(new RoundedCorners(px(view, radiusDp))))
                .into(view);
    }

    public static void loadUriImage(Object host, Uri uri, ImageView view) {
        manager(host, view).load(uri).into(view);
    }

    public static void loadCropCircleImage(Object host, String url, int placeholder, ImageView view) {
        // Every avatar method below routes here; 0 as placeholder means none is shown.
        into(manager(host, view).load(url).circleCrop(), placeholder, view);
    }

    public static void loadAvatar(Object host, String url, int placeholder, ImageView view) {
        loadCropCircleImage(host, url, placeholder, view);
    }

    public static void loadAvatar(Object host, String url, ImageView view) {
        loadCropCircleImage(host, url, 0, view);
    }

    public static void loadAvatarIcon(Object host, String url, int placeholder, ImageView view) {
        loadCropCircleImage(host, url, placeholder, view);
    }

    public static void loadAvatarImage(Object host, String url, ImageView view) {
        loadCropCircleImage(host, url, 0, view);
    }

    public static View findChildViewById(int id, View root) {
        // A null root yields null instead of throwing, so callers must null-check the result.
        return root == null ? null : root.findViewById(id);
    }

    /** The app's external files folder (internal one when there is no external storage), ending in a separator. */
    public static String getAppFilesDir(Context context) {
        File dir = context.getExternalFilesDir(null);
        // getExternalFilesDir returns null when shared storage is not available.
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /** The app's internal files folder. */
    public static String getMyFilesDir(Context context) {
        return context.getFilesDir().getAbsolutePath();
    }

    /** A file name made of the current time, down to milliseconds. */
    public static String newFileName() {
        // Two calls in the same millisecond return the same name.
        return formatNow("yyyyMMddHHmmssSSS");
    }

    public static String formatNow(String pattern) {
        // A fresh SimpleDateFormat per call avoids sharing one formatter, which is not
        // thread-safe, across threads; the default locale decides digits and names.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date());
    }

    public static boolean isBlank(String text) {
        // True for null, "" and whitespace-only text such as "  "; trim strips every character up
        // to U+0020.
        return TextUtils.isEmpty(text) || text.trim().isEmpty();
    }
}
