/*
 * Keeps the attached child view placed directly below the view with id homepage_banner, and slides
 * that banner up or down as the user scrolls a nested vertical list. The banner and the child are
 * captured on the first onDependentViewChanged call, and nested scrolls are ignored until then. On
 * an upward drag, the banner takes up to its own height of the scroll before the list moves. On a
 * downward drag, it returns only once the list is at its top. Each move updates the title through
 * the host and places the child under the banner's new bottom edge.
 */
package com.dx.prilalia.activity.test;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.prilalia.app.R;
import com.prilalia.activity.HomePageActivity;
import com.prilalia.activity.HomePageRefreshAction;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HeaderViewScrollingBehavior extends CoordinatorLayout.Behavior<View> {

    public final String tag = "Behavior";

    // 被依赖的view
    public View dependencyView;
    /** Set once the header offset has been moved by the list (Test7Activity). */
    public boolean offsetAdjusted;
    public int headerOffset;
    // 滚动view
    public View scrollingView;
    // 依赖View的高度
    public int headerHeight = -1;

    public float scrollOffset = 0;
    // 封锁滑动
    public boolean scrollLocked = false;

    public HomePageRefreshAction host;

    public HeaderViewScrollingBehavior() {
        super();
    }

    /**
     * 因为Behavior是以设置到View身上去发挥作用的，而在布局文件中应用到的View默认是通过反射调用布局文件
     * 中指定的构造函数，是两个参数的构造函数，所以这里必须显式地写一个覆盖父类中同样形参的构造函数
     */

    public HeaderViewScrollingBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final boolean layoutDependsOn(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        // Only the banner id counts as a dependency, so only that view's layout changes trigger
        // onDependentViewChanged.
        return dependency.getId() == R.id.homepage_banner;
    }

    /**
     * 如果dependency的高度或位置(坐标)有变化，就会回调这个方法.
     */
    @Override
    public final boolean onDependentViewChanged(@NonNull CoordinatorLayout parent, @NonNull View child, @NonNull View dependency) {
        Log.w(tag, "onDependentViewChanged ");
        if (dependencyView == null) {
            dependencyView = dependency;
            // The height is read once here. A later size change has to come in through
            // setHeaderHeight.
            headerHeight = dependency.getHeight();
        }
        if (scrollingView == null) {
            scrollingView = child;

        }

        positionHeader(child);
        // Returning true tells CoordinatorLayout that the child's position was changed.
        return true;
    }

    @Override
    public final void onNestedPreScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {

        // Until onDependentViewChanged has captured the banner with a positive height, the list
        // keeps the whole scroll.
        if (dependencyView == null) return;
        if (headerHeight <= 0) return;
        // Starts at zero so the check near the end sees only what this behavior took.
        consumed[1] = 0;

        if (dy > 0) {
            // 向上滑动
            if (scrollOffset > -headerHeight) {
                // Clamps the banner at -headerHeight. For example, headerHeight 300, scrollOffset
                // -250, dy 80: max(-50, -80) is -50, so offset is 50, scrollOffset becomes -300,
                // and the list gets the other 30.
                int offset = -(int) Math.max(-headerHeight - scrollOffset, -dy);
                scrollOffset -= offset;
                consumed[1] = offset;
            }
        } else if (dy < 0) {
            boolean isTop = false;
            if (target instanceof RecyclerView) {
                // canScrollVertically(-1) is false when the list cannot move further toward its
                // start, which means it is at the top.
                isTop = !((RecyclerView) target).canScrollVertically(-1);
            } else if (target instanceof SmartRefreshLayout) {

                // smart-refresh
                RecyclerView recyclerView = (RecyclerView) (target).findViewById(R.id.smart_refresh_rv_id);

                // Inside a SmartRefreshLayout the inner list is found by id. Without it, the
                // refresh layout itself is asked.
                if (recyclerView != null) {
                    isTop = !recyclerView.canScrollVertically(-1);
                } else {
                    isTop = !ViewCompat.canScrollVertically(target, -1);
                }

            } else {
                isTop = !ViewCompat.canScrollVertically(target, -1);
            }
            if (isTop) {
                if (scrollOffset < 0) {
                    // Clamps the banner at 0. For example, scrollOffset -40, dy -100: min(40, 100)
                    // is 40, so offset is -40, scrollOffset returns to 0, and 40 of the drag is
                    // consumed.
                    int offset = -(int) Math.min(-scrollOffset, -dy);
                    scrollOffset -= offset;
                    consumed[1] = offset;
                }
            }
        }
        if (consumed[1] != 0) {
            dependencyView.setTranslationY(scrollOffset);
            if (host != null) {
                // -scrollOffset is how far the banner is hidden, from 0 up to headerHeight.
                HomePageActivity.updateTitleAlpha(host.activity, (int) -scrollOffset);
            }
            // This repositions the attached child below the header.
            positionHeader(child);
        }

    }


    @Override
    public final boolean onStartNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View directTargetChild, @NonNull View target, int axes, int type) {

        // Accepting any vertical nested scroll is what lets onNestedPreScroll receive the drags.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public final void onStopNestedScroll(@NonNull CoordinatorLayout coordinatorLayout, @NonNull View child, @NonNull View target, int type) {

    }

    /**
     * 当header尺寸改变,更新Header的高度
     */
    public final void setHeaderHeight(int height) {
        // The new height becomes the clamp range for later scrolls.
        this.headerHeight = height;
        Log.w(tag, "reCalHeaderHeight headerHeight=" + headerHeight);
        if (scrollingView != null) {
            positionHeader(scrollingView);
        }
    }

    public final void positionHeader(@NonNull View child) {
        if (dependencyView != null) {
            // getY includes the banner's translation, so the child follows the banner as it
            // slides.
            child.setTranslationY(dependencyView.getY() + dependencyView.getHeight());
        }
    }


}
