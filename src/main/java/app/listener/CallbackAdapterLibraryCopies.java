/*
 * Holds one target object that each callback casts to the type it needs, so calling a method with
 * the wrong kind of target throws ClassCastException. The window-insets callback uses a
 * BottomAppBar, the cache-directory methods use the Context inside a MultiTypeHandler, and menu
 * selection uses m_2. The insets callback records system-window insets into the bar and reruns its
 * follow-up calls when a side inset changes. The cache methods build sanitized file names and
 * stream downloaded data into a temporary file inside a dedicated directory under the app cache.
 */
package app.listener;

import android.animation.Animator;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;

import androidx.core.view.WindowInsetsCompat;

import app.insets.RelativePadding;
import app.menu.MenuBuilder;
import app.menu.PlaybackListener;

import com.dx.prilalia.util.MultiTypeHandler;
import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.internal.y_2;
import com.google.android.material.navigation.m_2;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copy of Material (BottomAppBar window-insets listener, NavigationBarView menu callback) and Lottie
 * (NetworkCache file names and directory) internals (CallbackAdapter): members of CallbackAdapter that
 * did the libraries' own work, moved here unchanged. The libraries run their own copies; these reach
 * non-public members.
 */
public final class CallbackAdapterLibraryCopies implements y_2, PlaybackListener {
    public final int type;
    public final Object target;

    public CallbackAdapterLibraryCopies(Object target, int index) {
        this.type = index;
        this.target = target;
    }

    @Override
    public WindowInsetsCompat b(View view, WindowInsetsCompat windowInsets, RelativePadding initialPadding) {
        boolean changed;
        boolean changed2;
        BottomAppBar bottomAppBar = (BottomAppBar) target;

        // The bottom inset is stored only when i is set; otherwise o keeps its earlier value.
        bottomAppBar.o = bottomAppBar.i ? windowInsets.getSystemWindowInsetBottom() : bottomAppBar.o;
        if (bottomAppBar.j) {
            // changed is true only when j is set and the left inset differs from the stored q; for
            // example, q of 0 and a new left inset of 48 gives true.
            changed = bottomAppBar.q != windowInsets.getSystemWindowInsetLeft();
            bottomAppBar.q = windowInsets.getSystemWindowInsetLeft();
        } else {
            changed = false;
        }
        if (bottomAppBar.k) {
            changed2 = bottomAppBar.p != windowInsets.getSystemWindowInsetRight();
            bottomAppBar.p = windowInsets.getSystemWindowInsetRight();
        } else {
            changed2 = false;
        }
        // Only a left or right change gets here; a new bottom inset alone does not cancel the
        // Animators in e and d or call z and y.
        if (changed || changed2) {
            Animator previousFabAnimation = bottomAppBar.e;
            if (previousFabAnimation != null) {
                previousFabAnimation.cancel();
            }
            Animator previousAnimation = bottomAppBar.d;
            if (previousAnimation != null) {
                previousAnimation.cancel();
            }
            bottomAppBar.z();
            bottomAppBar.y();
        }
        // The insets are returned as received, not consumed.
        return windowInsets;
    }

    public File getLottieNetworkCacheDir() {
        File file = new File(((Context) ((MultiTypeHandler) this.target).value).getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name would block mkdirs, so it is deleted first.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    @Override
    public void onMenuChanged(MenuBuilder menubuilder) {
    }

    public static String buildCacheFileName(String str, CacheFileType cacheType, boolean temporary) {
        StringBuilder builder = new StringBuilder();
        builder.append("lottie_cache_");
        String sanitized = str.replaceAll("\\W+", "");
        builder.append(sanitized);
        builder.append(temporary ? ".temp".concat(cacheType.extension) : cacheType.extension);
        return builder.toString();
    }

    @Override
    public boolean onMenuItemSelected(MenuBuilder menubuilder, MenuItem menuitem) {
        m_2 navigationView = (m_2) this.target;
        // The cast throws ClassCastException on a target of another type, and the selection is
        // reported as not handled in every case.
        return false;
    }

    public File saveToCache(String str, InputStream inputStream, CacheFileType cacheType) throws IOException {
        File file = new File(getLottieNetworkCacheDir(), buildCacheFileName(str, cacheType, true));
        // The outer finally closes inputStream even when opening or writing the file throws. The
        // returned file keeps its temporary name.
        try {
            OutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    int n = inputStream.read(buffer);
                    if (n == -1) {
                        break;
                    }
                    fileOutputStream.write(buffer, 0, n);
                }
                fileOutputStream.flush();
            } finally {
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
        return file;
    }
}
