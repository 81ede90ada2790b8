package com.dx.prilalia.dkvideo.widget;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.os.ParcelableCompat;
import androidx.customview.view.AbsSavedState;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * A ViewPager that pages up and down (the video feed): each page is moved onto the vertical axis
 * and touches are handed to the pager with their axes swapped. While notChangeItemPos is set (0 or
 * more), a refresh of the pages keeps the pager on that item.
 */
public class VerticalViewPager extends ViewPager {
    public int notChangeItemPos = -1;

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(true, new PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
            }
        });
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setNotChangeItemPos(int position) {
        notChangeItemPos = position;
    }

    /** Re-reads the adapter's pages; the current item stays at notChangeItemPos when it is set. */
    public void refreshPages() {
        PagerAdapter adapter = getAdapter();
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        if (notChangeItemPos >= 0 && adapter != null && notChangeItemPos < adapter.getCount()) {
            setCurrentItem(notChangeItemPos, false);
        }
    }

    /** Ends a drag in progress and settles the pager on its current page. */
    public static void resetScrollState(VerticalViewPager pager) {
        if (pager.isFakeDragging()) {
            pager.endFakeDrag();
        }
        pager.setCurrentItem(pager.getCurrentItem(), false);
    }

    private MotionEvent swapXY(MotionEvent event) {
        float width = getWidth();
        float height = getHeight();
        if (width > 0 && height > 0) {
            event.setLocation(event.getY() / height * width, event.getX() / width * height);
        }
        return event;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return super.onTouchEvent(swapXY(event));
    }

    /** The pager's saved position and adapter state (read back by SavedStateCreator). */
    public static class SavedState extends AbsSavedState {
        public int position;
        public Parcelable adapterState;
        public ClassLoader loader;

        public static final Creator<SavedState> CREATOR = ParcelableCompat.newCreator(new SavedStateCreator());

        public SavedState(Parcelable superState) {
            super(superState);
        }

        public SavedState(Parcel parcel) {
            super(parcel, null);
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(position);
            out.writeParcelable(adapterState, flags);
        }
    }
}
