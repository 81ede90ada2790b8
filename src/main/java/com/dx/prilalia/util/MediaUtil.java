package com.dx.prilalia.util;

import java.net.URLConnection;

/** Tells picked media files apart by their names. */
public class MediaUtil {

    /** True when the path names a video file (its type guessed from the name is video/*). */
    public static boolean isVideo(String path) {
        if (path == null) {
            return false;
        }
        String type = URLConnection.guessContentTypeFromName(path.toLowerCase());
        if (type != null) {
            return type.startsWith("video/");
        }
        String lower = path.toLowerCase();
        return lower.endsWith(".mp4") || lower.endsWith(".3gp") || lower.endsWith(".mkv")
                || lower.endsWith(".mov") || lower.endsWith(".webm") || lower.endsWith(".avi");
    }
}
