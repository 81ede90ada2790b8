/*
 * Couples a view's scrolling to an offset. findScrollableChild locates the scrollable view under a
 * point, and translateViews shifts the root and extra views by the offset. tryScroll records a
 * starting offset. As an animator listener, the class then scrolls scrollView by each frame's
 * change in the animated value, so tryScroll must run before the animation starts.
 */
package scrollview;

import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.appcompat.app.m0_2;
import androidx.viewpager.widget.ViewPager;

import scrollutil.ScrollHitTest;

public final class ScrollLinkage implements ValueAnimator.AnimatorUpdateListener{
    public final View rootView;
    public final m0_2 scrollState;
    public int lastOffset = 0;
    public View scrollView;
    public View topView;
    public View bottomView;
    public boolean upEnabled = true;
    public boolean downEnabled = true;
    public View currentView;

    /**
     * Walks children from last to first, so the topmost drawn child is tested first, and explores
     * only the first child hit. view2 is returned when nothing qualifies.
     */
    public static View findScrollableChild(final View view, final PointF pointF, View view2) {
        if (view instanceof ViewGroup) {
            final ViewGroup viewGroup = (ViewGroup)view;
            final int childCount = viewGroup.getChildCount();
            final PointF pointF2 = new PointF();
            for (int i = childCount; i > 0; --i) {
                final View child = viewGroup.getChildAt(i - 1);
                if (ScrollHitTest.hitTestChild(viewGroup, child, pointF.x, pointF.y, pointF2)) {
                    if (!(child instanceof ViewPager) && ScrollHitTest.isScrollTarget(child)) {
                        return child;
                    }
                    // The point is shifted into the child's coordinates for the recursion and then
                    // shifted back, so the caller's point is left as it was.
                    pointF.offset(pointF2.x, pointF2.y);
                    view2 = findScrollableChild(child, pointF, view2);
                    pointF.offset(-pointF2.x, -pointF2.y);
                    break;
                }
            }
        }
        return view2;
    }

    public final boolean canScrollUp() {
        // Checks the point held in scrollState.b together with its a_6 flag, gated by downEnabled.
        return this.downEnabled && ScrollHitTest.canScrollUp(this.currentView, (PointF)this.scrollState.b, this.scrollState.a_6);
    }

    public final boolean canScrollDown() {
        return this.upEnabled && ScrollHitTest.canScrollDown(this.currentView, (PointF)this.scrollState.b);
    }

    /**
     * n2 and n3 are view ids, with -1 meaning none; the n2 view follows positive offsets and the
     * n3 view negative ones. The root moves by n only when neither of those views was moved. With
     * n 40 and the n2 view found, that view sits at 40 and the root at 0; if it is missing, the
     * root sits at 40.
     */
    public final void translateViews(final int n, final int n2, final int n3) {
        boolean b = false;
        final View rootView = this.rootView;
        boolean b2;
        if (n2 != -1) {
            final View viewById = rootView.findViewById(n2);
            if (viewById != null) {
                if (n > 0) {
                    viewById.setTranslationY((int)n);
                    b2 = true;
                }
                else {
                    // Clears a positive translation left from an earlier call.
                    if (viewById.getTranslationY() > 0.0f) {
                        viewById.setTranslationY(0.0f);
                    }
                    b2 = false;
                }
            }
            else {
                b2 = false;
            }
        }
        else {
            b2 = false;
        }
        boolean b3 = b2;
        if (n3 != -1) {
            final View viewById2 = rootView.findViewById(n3);
            b3 = b2;
            if (viewById2 != null) {
                if (n < 0) {
                    viewById2.setTranslationY((int)n);
                    b3 = true;
                }
                else {
                    if (viewById2.getTranslationY() < 0.0f) {
                        viewById2.setTranslationY(0.0f);
                    }
                    b3 = b2;
                }
            }
        }
        if (!b3) {
            b = true;
        }
        rootView.setTranslationY(b ? ((float)n) : 0.0f);
        if (this.topView != null) {
            // These move regardless: n -30 puts topView at 0 and bottomView at -30.
            this.topView.setTranslationY(Math.max(0, n));
        }
        if (this.bottomView != null) {
            this.bottomView.setTranslationY(Math.min(0, n));
        }
    }

    public final ScrollLinkage tryScroll(final int lastOffset) {
        // A negative offset needs content further down, and a positive one needs content further
        // up. For example, -50 on a list that can still scroll down returns this with lastOffset
        // -50; otherwise the result is null and lastOffset is unchanged.
        if (this.scrollView != null && lastOffset != 0
                && (lastOffset < 0 && this.scrollView.canScrollVertically(1) || lastOffset > 0 && this.scrollView.canScrollVertically(-1))) {
            this.lastOffset = lastOffset;
            return this;
        }
        return null;
    }

    public ScrollLinkage(final View view) {
        (this.scrollState = new m0_2()).a_6 = true;
        this.scrollView = view;
        this.rootView = view;
        this.currentView = view;
    }

    @Override
    public final void onAnimationUpdate(final ValueAnimator valueAnimator) {
        final int intValue = (int)valueAnimator.getAnimatedValue();
        try {
            // Scrolls by the change since the last frame, scaled by scaleY: lastOffset -50 and
            // value -20 with scale 1 scroll by 30.
            final float n = (intValue - this.lastOffset) * this.scrollView.getScaleY();
            final View scrollView = this.scrollView;
            if (scrollView instanceof AbsListView) {
                ((AbsListView)scrollView).scrollListBy((int)n);
            }
            else {
                this.scrollView.scrollBy(0, (int)n);
            }
        }
        catch (Throwable t) {
            t.printStackTrace();
        }
        // Updated even after a failed scroll, so the next frame measures from this value.
        this.lastOffset = intValue;
    }
}
