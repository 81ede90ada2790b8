/*
 * A RecyclerView decoration that adds the same offset on all four sides of every item. Adjacent
 * items each add their own offset, so with spacing 8 the gap between two items is 16 while the
 * outer edges get 8.
 */
package com.dx.prilalia.util;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    /**
     * The view and state are ignored, so every position, including the first and last, gets
     * identical offsets.
     */
    @Override
    public void getItemOffsets(Rect rect, View view, RecyclerView recyclerView, RecyclerView.State state) {
        rect.left = spacing;
        rect.right = spacing;
        rect.bottom = spacing;
        rect.top = spacing;
    }

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }
}
