/*
 * Sizes the host's viewOverlay to the part of the assets area that lies above the bottom layout
 * after scrolling. It uses values from MyAccountOverlayPositioner and the scroll offset from
 * MyAccountScrollListener.
 */
package account.listeners;

import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.activity.account.MyAccountActivity;

public final class MyAccountHeightUpdater implements Runnable {
    public final MyAccountActivity activity;

    public MyAccountHeightUpdater(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        MyAccountActivity host = activity;

        // 差值
        int diff = host.pageNumber - host.pendingCount;

        // Example: pageSize 300, loadCount 200, pageNumber 1000 and pendingCount 600 give diff 400
        // and a height of min(500, 400) - 300 = 100. With pendingCount 0 the height is the full
        // 200, and with diff at 300 or less the overlay is hidden.
        if (diff <= host.pageSize) {
            host.binding.viewOverlay.setVisibility(View.INVISIBLE);
        } else {
            host.binding.viewOverlay.setVisibility(View.VISIBLE);

            int y = host.pageSize + host.loadCount;

            y = Math.min(y, diff) - host.pageSize;

            if (y > 0) {
                ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) host.binding.viewOverlay.getLayoutParams();

                layoutParams.height = y;

                host.binding.viewOverlay.setLayoutParams(layoutParams);
                host.binding.viewOverlay.setVisibility(View.VISIBLE);
            } else {
                host.binding.viewOverlay.setVisibility(View.INVISIBLE);
            }
        }
    }
}
