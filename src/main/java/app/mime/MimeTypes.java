package app.mime;

import android.webkit.MimeTypeMap;

import java.util.Locale;

/**
 * The MIME type of a media file from its name's extension, e.g. "image/jpeg" for a.JPG; "" when the
 * name has no known extension, so callers can test it with contains("image") / contains("video").
 */
public final class MimeTypes {
    private MimeTypes() {
    }

    public static String getMimeType(String path) {
        int dot = path == null ? -1 : path.lastIndexOf('.');
        if (dot < 0) return "";
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(path.substring(dot + 1).toLowerCase(Locale.ROOT));
        return type == null ? "" : type;
    }
}
