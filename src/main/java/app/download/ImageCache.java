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

    /**
     * The feed started scrolling (PageChangeListener): nothing new is started, and the queued
     * tasks behind the scroll direction (at or before position going forward, at or after it
     * going back) are cancelled.
     */
    public void pausePreload(int position, boolean reverse) {
        started = false;
        for (DownloadTask task : tasks.values()) {
            if (reverse ? task.position >= position : task.position <= position) {
                task.cancelled = true;
            }
        }
    }

    /**
     * The feed stopped on position: the tasks ahead in the scroll direction that are not running
     * are submitted again.
     */
    public void resumePreload(int position, boolean reverse) {
        started = true;
        for (DownloadTask task : tasks.values()) {
            if (!task.running && (reverse ? task.position < position : task.position > position)) {
                task.cancelled = false;
                task.running = true;
                executor.submit(task);
            }
        }
    }
}
