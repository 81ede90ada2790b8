package com.prilalia.activity;

import android.graphics.Typeface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import app.binding2.PagerBinding;

/**
 * Keeps a screen's tab row in step with its pager: kind 1 = MyGiftActivity (received / sent
 * gifts): the tab of the page swiped to is bold with its indicator shown, the other plain with
 * its indicator hidden.
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object host;

    public TabPageChangeListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 1: {
                PagerBinding binding = ((MyGiftActivity) this.host).binding;
                boolean first = position == 0;
                binding.pageTitleA.setTypeface(first ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
                binding.pageTitleB.setTypeface(first ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
                binding.pageDividerA.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
                binding.pageDividerB.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
