/*
 * Recolours a view in the hosting VipActivity as the fragment's scroll view moves, lowering alpha
 * from 255 toward 0 over the first contentHeight pixels.
 */
package app.ui.vip;

import android.view.View;

import androidx.core.widget.NestedScrollView;

import com.prilalia.activity.VipActivity;

public final class VipScrollListener implements NestedScrollView.OnScrollChangeListener {
    public final VipFragment fragment;

    public VipScrollListener(VipFragment vipFragment) {
        this.fragment = vipFragment;
    }

    @Override
    public final void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        VipActivity vipActivity = (VipActivity) this.fragment.getActivity();
        float min = Math.min(1.0f, (scrollY * 1.0f) / vipActivity.contentHeight);
        int color = 16444388;
        // Title bar fades in as the content scrolls up
        int alpha = (int) (255.0f * (1.0f - min));
        // The base colour fits in 24 bits, so OR sets only the alpha byte; scrollY 100 of
        // contentHeight 400 gives alpha 191.
        color = (alpha << 24) | color;
        ((View) vipActivity.binding.quaternary).setBackgroundColor(color);
    }
}
