package toast;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Locale;

/** Short toasts from any thread, shown on the main one (the application sets context at start-up), and image saving. */
public class ToastUtil {
    public static Context context;

    public static void show(String msg) {
        if (context == null) {
            throw new IllegalStateException("ToastUtil has no context");
        }
        if (Looper.myLooper() != Looper.getMainLooper()) {
            new Handler(Looper.getMainLooper()).post(() -> show(msg));
            return;
        }
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(String msg) {
        show(msg);
    }

    /** Milliseconds as mm:ss, or H:mm:ss from one hour on. */
    public static String formatTime(long millis) {
        long total = millis / 1000;
        long hours = total / 3600;
        long minutes = (total % 3600) / 60;
        long seconds = total % 60;
        if (hours > 0) {
            return String.format(Locale.US, "%d:%02d:%02d", hours, minutes, seconds);
        }
        return String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }

    /** The Activity behind a (possibly wrapped) context, or null. */
    public static Activity findActivity(Context ctx) {
        while (ctx instanceof ContextWrapper) {
            if (ctx instanceof Activity) {
                return (Activity) ctx;
            }
            ctx = ((ContextWrapper) ctx).getBaseContext();
        }
        return null;
    }

    /** Writes the bitmap as JPEG into the app's pictures folder; returns the file path or null. */
    public static String saveImageToFile(Bitmap bitmap, Context ctx, String fileName) {
        File dir = ctx.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = ctx.getFilesDir();
        }
        File file = new File(dir, fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        }
    }

    /** Adds the bitmap to the shared gallery (MediaStore); returns its uri text or null. */
    public static String saveImageToGallery(Bitmap bitmap, Context ctx, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri uri = ctx.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            return null;
        }
        try (OutputStream out = ctx.getContentResolver().openOutputStream(uri)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            return uri.toString();
        } catch (Exception e) {
            return null;
        }
    }

    public static String saveImage(Bitmap bitmap, Context ctx, String fileName) {
        return saveImageToGallery(bitmap, ctx, fileName);
    }

    public static String saveBitmap(Bitmap bitmap, Context ctx, String fileName) {
        return saveImageToFile(bitmap, ctx, fileName);
    }
}
