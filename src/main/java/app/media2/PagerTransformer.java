package app.media2;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Page effect of the share poster gallery (kind 10): the page in front is full size, the pages
 * beside it shrink towards 85% the farther they are from the centre.
 */
public final class PagerTransformer implements ViewPager.PageTransformer {
    public final int kind;

    public PagerTransformer(int kind) {
        this.kind = kind;
    }

    @Override
    public void transformPage(View page, float position) {
        float scale = 1.0f - 0.15f * Math.min(1.0f, Math.abs(position));
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
