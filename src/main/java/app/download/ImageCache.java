package app.download;

import android.content.Context;

import app.sorting.HttpServer;

import java.util.LinkedHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Preloads the first part of the feed's videos: one task per video URL (the pager queues them, the
 * feed cancels the one it starts playing), run one at a time through the video cache.
 */
public final class ImageCache {
    private static ImageCache instance;

    public final LinkedHashMap<String, DownloadTask> tasks = new LinkedHashMap<>();
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    public final HttpServer proxyServer;
    // Tasks queued while this is false wait in the map.
    public boolean started = true;

    private ImageCache(Context context) {
        proxyServer = new HttpServer(context.getApplicationContext());
    }

    public static synchronized ImageCache getInstance(Context context) {
        if (instance == null) {
            instance = new ImageCache(context);
        }
        return instance;
    }

    public static ImageCache with(Context context) {
        return getInstance(context);
    }

    public boolean isQueued(String url) {
        return tasks.containsKey(url);
    }

    public boolean isCached(String url) {
        return proxyServer.isCached(url);
    }

    /** Cancels every queued task and forgets them. */
    public void release() {
        for (DownloadTask task : tasks.values()) {
            task.cancelled = true;
        }
        tasks.clear();
    }
}
