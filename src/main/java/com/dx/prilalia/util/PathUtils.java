package com.dx.prilalia.util;

import java.net.URLConnection;

/**
 * Path checks for picked media: the pickers hand back one path, which is taken as a video (and
 * sent as one) when its name's type is video/*.
 */
public final class PathUtils {
    private PathUtils() {
    }

    /** True when the path names a video file (by its extension's MIME type); false for null. */
    public static boolean isVideoFile(String path) {
        if (path == null) return false;
        String type = URLConnection.guessContentTypeFromName(path.toLowerCase());
        return type != null && type.startsWith("video/");
    }
}
