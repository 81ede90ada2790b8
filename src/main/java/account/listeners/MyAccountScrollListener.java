/*
 * Stores each scroll offset of the account page and debounces host.delayedHideTask, so it runs
 * only after scrolling pauses.
 */
package account.listeners;

import androidx.core.widget.NestedScrollView;

import com.dx.prilalia.activity.account.MyAccountActivity;

public final class MyAccountScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final MyAccountActivity activity;

    public MyAccountScrollListener(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onScrollChange(final NestedScrollView v, int scrollX, final int scrollY, int oldScrollX, int oldScrollY) {

        MyAccountActivity host = activity;

        // pendingCount is the offset MyAccountHeightUpdater subtracts.
        host.pendingCount = scrollY;

        host.handler.removeCallbacks(host.delayedHideTask);

        // Removing the pending post first means only the last scroll event within 120 ms triggers
        // the task.
        host.handler.postDelayed(host.delayedHideTask, 120);
    }
}
