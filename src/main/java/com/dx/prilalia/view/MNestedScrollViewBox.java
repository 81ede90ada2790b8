package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * Unlike NestedScrollView, which measures its child with an unspecified height, this box passes
 * the parent's height spec through, so the child is bounded by it.
 */
public class MNestedScrollViewBox extends NestedScrollView {

    public MNestedScrollViewBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measures the child with the parent's specs as they are, ignoring margins and used space
    @Override
    public final void measureChildWithMargins(View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childWidthMeasureSpec = parentWidthMeasureSpec;
        final int childHeightMeasureSpec = parentHeightMeasureSpec;
        child.measure(childWidthMeasureSpec, childHeightMeasureSpec);
    }

}
