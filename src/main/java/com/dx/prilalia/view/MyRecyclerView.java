/*
 * RecyclerView that neither intercepts nor handles any touch event while the shared
 * ScrollState.disableScroll flag is set, which MyNestedScrollView sets on a down before the page
 * passes its anchor. Returning false lets the surrounding views take the gesture instead.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import config.ScrollState;

public class MyRecyclerView extends RecyclerView {
    public MyRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent e) {
        if(ScrollState.disableScroll){
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent e) {
        if(ScrollState.disableScroll){
            return false;
        }
        return super.onTouchEvent(e);
    }
}
