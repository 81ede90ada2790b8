/*
 * Measures two views of MyAccountActivity on screen and stores what MyAccountHeightUpdater reads:
 * the top and height of layoutAssets in pageSize and loadCount, and the top of layoutBottom in
 * pageNumber.
 */
package account.listeners;

import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dx.prilalia.activity.account.MyAccountActivity;

/**
 * 按目标 view 在屏幕上的位置和大小放置覆盖 view，并记录相关坐标。
 */
public final class MyAccountOverlayPositioner implements Runnable {
    public final MyAccountActivity activity;

    public MyAccountOverlayPositioner(MyAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {

        int[] locations = new int[2];

        activity.binding.layoutAssets.getLocationOnScreen(locations);

        // view 在屏幕上的 x 坐标
        int x = locations[0];

        // view 在屏幕上的 y 坐标
        int y = locations[1];

        // view 的高度
        int height = activity.binding.layoutAssets.getHeight();

        // view 的宽度
        int width = activity.binding.layoutAssets.getWidth();

        // All four values must be positive, so nothing changes while layoutAssets is not laid out
        // or touches a screen edge. When they are, the overlay copies its size and uses its screen
        // position as margins.
        if (x > 0 && y > 0 && height > 0 && width > 0) {
            ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) activity.binding.viewOverlay.getLayoutParams();

            layoutParams.width = width;
            layoutParams.height = height;
            layoutParams.topMargin = y;
            layoutParams.leftMargin = x;

            activity.binding.viewOverlay.setLayoutParams(layoutParams);

            activity.pageSize = y;
            activity.loadCount = height;
        }

        locations = new int[2];
        activity.binding.layoutBottom.getLocationOnScreen(locations);
        int homeY = locations[1];

        // Recorded on every run, even when the check above fails.
        activity.pageNumber = homeY;
    }
}
