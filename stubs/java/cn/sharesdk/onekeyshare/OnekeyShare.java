/*
 * Stand-in for ShareSDK's OnekeyShare (Mob's repository, not served). There is no share server or
 * share app here: each share is recorded with what it shares, and its listener hears, on the main
 * thread, that the user cancelled it, unless a test has said how the next share ends.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

public class OnekeyShare {
    /** What each share asked for, in order: the platform and the values set ("title", "url" ...). */
    private static final List<HashMap<String, Object>> shared = Collections.synchronizedList(new ArrayList<>());
    /** Set by a test: the next share completes (true) instead of being cancelled. */
    private static volatile boolean completeNext;

    private final HashMap<String, Object> params = new HashMap<>();
    private PlatformActionListener callback;

    public static List<HashMap<String, Object>> getShared() {
        synchronized (shared) {
            return new ArrayList<>(shared);
        }
    }

    public static void setCompleteNext(boolean complete) {
        completeNext = complete;
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImageUrl(String imageUrl) {
        params.put("imageUrl", imageUrl);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setSilent(boolean silent) {
        params.put("silent", silent);
    }

    public void setTheme(OnekeyShareTheme theme) {
        params.put("theme", theme);
    }

    public void setPlatform(String platform) {
        params.put("platform", platform);
    }

    public void setCallback(PlatformActionListener callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        HashMap<String, Object> request = new HashMap<>(params);
        shared.add(request);
        boolean complete = completeNext;
        completeNext = false;
        PlatformActionListener listener = callback;
        if (listener == null) {
            return;
        }
        Platform platform = new Platform((String) request.get("platform"));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (complete) {
                listener.onComplete(platform, Platform.ACTION_SHARE, new HashMap<>());
            } else {
                listener.onCancel(platform, Platform.ACTION_SHARE);
            }
        });
    }
}
