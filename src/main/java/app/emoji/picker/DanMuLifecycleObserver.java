/*
 * Ties the danmu scrolling to the lifecycle by posting the view's row adapter, as a Runnable, to
 * its RecyclerView on resume and removing it on pause; both steps do nothing while the
 * RecyclerView is null.
 */
package app.emoji.picker;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.dx.prilalia.view.DanMuView;

/** Runs the danmu view's scrolling while its activity is resumed and stops it when it pauses. */
public class DanMuLifecycleObserver implements DefaultLifecycleObserver {
    private final DanMuView view;

    public DanMuLifecycleObserver(DanMuView view) {
        this.view = view;
    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        RecyclerView recyclerView = view.getRecyclerView();
        if (recyclerView != null) {
            // Removing first keeps a single pending post, so repeated resumes don't stack extra
            // runs.
            recyclerView.removeCallbacks(view.getRowAdapter());
            recyclerView.post(view.getRowAdapter());
        }
    }

    @Override
    public void onPause(@NonNull LifecycleOwner owner) {
        RecyclerView recyclerView = view.getRecyclerView();
        if (recyclerView != null) {
            recyclerView.removeCallbacks(view.getRowAdapter());
        }
    }
}
