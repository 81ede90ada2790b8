package app.url;

import config.AppConfig;

/** Addresses the server sends relative to its image host. */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** A path starting with "http" is kept; any other non-empty path gets the image host before it. */
    public static String toFullUrl(String url) {
        if (url == null || url.isEmpty() || url.startsWith("http")) {
            return url;
        }
        return AppConfig.imageHost + url;
    }
}
