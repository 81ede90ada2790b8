package com.dx.prilalia.util;

import android.net.Uri;

/** Text form of the Uris the IM user cache keeps (portraits). */
public final class UriUtils {
    private UriUtils() {
    }

    /** The Uri as text; null stays null. */
    public static String uriToString(Uri uri) {
        return uri == null ? null : uri.toString();
    }
}
