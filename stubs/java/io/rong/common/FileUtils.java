// Stand-in for RongCloud IMLib's io.rong.common.FileUtils (not served here): only the member the app calls.
package io.rong.common;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.InputStream;

public final class FileUtils {

    private FileUtils() {
    }

    /** A file uri or plain path exists on disk; a content uri exists when the resolver opens it. */
    public static boolean isFileExistsWithUri(Context context, Uri uri) {
        if (uri == null) {
            return false;
        }
        String s = uri.toString();
        if ("file".equals(uri.getScheme())) {
            return uri.getPath() != null && new File(uri.getPath()).exists();
        }
        if ("content".equals(uri.getScheme())) {
            try (InputStream stream = context.getContentResolver().openInputStream(uri)) {
                return stream != null;
            } catch (Exception e) {
                return false;
            }
        }
        return s.startsWith("/") && new File(s).exists();
    }
}
