package app.sorting;

import android.content.Context;
import android.net.Uri;

import java.io.File;

/**
 * The video cache's local address book: a video URL plays from its cached copy when one sits in the
 * cache directory (named after the URL's hash), else from its own address. No proxy socket runs.
 */
public final class HttpServer {
    public final File cacheDir;

    public HttpServer(Context context) {
        cacheDir = new File(context.getCacheDir(), "video-cache");
        cacheDir.mkdirs();
    }

    public File cacheFile(String url) {
        return new File(cacheDir, Integer.toHexString(url.hashCode()));
    }

    public boolean isCached(String url) {
        return cacheFile(url).exists();
    }

    public String getProxyUrl(String url) {
        File file = cacheFile(url);
        return file.exists() ? Uri.fromFile(file).toString() : url;
    }
}
