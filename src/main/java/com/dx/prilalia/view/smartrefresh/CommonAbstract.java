/*
 * Shared base for the pull-to-refresh header and footer views. When the layout is released it
 * starts the progress image, and on finish it stops and hides it. It also paints its background
 * through the kernel, applies a title text color and adjusts vertical padding while measuring.
 * Subclasses are expected to assign arrowView and progressView in their constructors, because
 * onStartAnimator, onFinish and onDetachedFromWindow use them without null checks; titleView may
 * stay null. The kernel is known only after onInitialized, so a color set earlier is just stored
 * until then.
 */
package com.dx.prilalia.view.smartrefresh;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshKernel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smart.refresh.layout.util.SmartUtil;

public abstract class CommonAbstract<T extends CommonAbstract> extends SimpleComponent {

    public TextView titleView;
    public ImageView arrowView;
    public ImageView progressView;
    public RefreshKernel refreshKernel;
    public boolean isSettingTextColor;
    public boolean isSettingPrimaryColor;
    /**
     * Last requested background color, which onInitialized hands to the kernel.
     */
    public int primaryColor;
    /**
     * The footer's onFinish also returns this value unless its no-more-data mode is on.
     */
    public final int finishDuration = 200;//动画结束时间
    /**
     * Used as the vertical padding whenever the height spec is not EXACTLY. The first measure
     * replaces it with the view's own padding, or with 20dp where that padding is zero.
     */
    public int paddingTop = 20;
    public int paddingBottom = 20;
    /**
     * Tallest child height, captured after the first measure that yields a nonzero child. While it
     * stays 0, the padding setup in onMeasure runs again on each pass.
     */
    public int maxChildHeight = 0;

    public CommonAbstract(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpinnerStyle = SpinnerStyle.Translate;//手动指定样式
    }


    @Override
    public final void onReleased(@NonNull RefreshLayout smartRefreshLayout, int firstHeight, int maxHeadHeight) {
        onStartAnimator(smartRefreshLayout, firstHeight, maxHeadHeight);
    }

    @CallSuper
    @Override
    public final void onStartAnimator(@NonNull RefreshLayout layout, int height, int maxDragHeight) {
        View switchedView = progressView;
        // Starts only when the progress view is not already visible, so a repeated call does not
        // restart the animation.
        if (switchedView.getVisibility() != VISIBLE) {
            switchedView.setVisibility(VISIBLE);
            final Drawable drawable = progressView.getDrawable();
            // Animatable drawables run their own animation, so the rotation fallback is skipped
            // for them.
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
                return;
            }
            // Fallback spin of 3 * 9000 = 27000 degrees over 100000 ms, which is 75 full turns in
            // 100 s. onFinish resets it.
            switchedView.animate().rotation(3 * 9000).setDuration(100000L);
        }
    }

    @CallSuper
    @Override
    public int onFinish(@NonNull RefreshLayout layout, boolean success) {
        final ImageView progressView = this.progressView;
        final Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            final Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        } else {
            // Sets the rotation back to 0 with zero duration, so the next start begins from the
            // rest angle.
            progressView.animate().rotation(0).setDuration(0);
        }
        progressView.setVisibility(GONE);
        return finishDuration;
    }

    /**
     * 公用都有的部分
     *
     * @param refreshKernel This object, to send events to.
     */
    @Override
    public final void onInitialized(@NonNull RefreshKernel refreshKernel, int height, int maxDragHeight) {
        // Kept so that later setPrimaryColors calls can reach the layout.
        this.refreshKernel = refreshKernel;
        refreshKernel.requestDrawBackgroundFor(this, this.primaryColor);
    }

    @CallSuper
    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        final ImageView progressView = this.progressView;
        // Cancels the pending property animations on both images so that none keep running after
        // the view leaves the window.
        arrowView.animate().cancel();
        progressView.animate().cancel();
        Drawable drawable = progressView.getDrawable();
        if (drawable instanceof Animatable) {
            Animatable animatable = (Animatable) drawable;
            if (animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        // First pass only: makes sure the vertical padding is nonzero and turns off clipping to
        // padding.
        if (maxChildHeight == 0) {
            paddingTop = getPaddingTop();
            paddingBottom = getPaddingBottom();
            // A zero side becomes 20dp while a set side is kept, e.g. top 0 and bottom 12 become
            // 20dp and 12.
            if (paddingTop == 0 || paddingBottom == 0) {
                int paddingLeft = getPaddingLeft();
                int paddingRight = getPaddingRight();
                paddingTop = paddingTop == 0 ? SmartUtil.dp2px(20.0F) : paddingTop;
                paddingBottom = paddingBottom == 0 ? SmartUtil.dp2px(20.0F) : paddingBottom;
                setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
            }
            setClipToPadding(false);
        }
        // With an exact height the saved padding is ignored. If the tallest child is taller than
        // the given height, top and bottom padding are half the difference, which is negative:
        // height 100 with child 140 gives -20. Otherwise the padding is 0.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            int maxHeight = MeasureSpec.getSize(heightMeasureSpec);
            if (maxHeight < maxChildHeight) {
                int padding = (maxHeight - maxChildHeight) / 2;
                setPadding(getPaddingLeft(), padding, getPaddingRight(), padding);
            } else {
                setPadding(getPaddingLeft(), 0, getPaddingRight(), 0);
            }
        } else {
            // For unbounded or at-most heights the saved padding is used, so the view wraps its
            // children plus that space.
            setPadding(getPaddingLeft(), paddingTop, getPaddingRight(), paddingBottom);
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs after the children are measured and keeps the tallest height for later EXACTLY
        // passes.
        if (maxChildHeight == 0) {
            for (int i = 0; i < getChildCount(); i++) {
                int h = getChildAt(i).getMeasuredHeight();
                if (maxChildHeight < h) {
                    maxChildHeight = h;
                }
            }
        }
    }

    @Override
    public void setPrimaryColors(int... colors) {
        // An empty array changes nothing. colors[0] sets the background unless the background is a
        // bitmap, and colors[1], if present, becomes the title text color.
        if (colors.length > 0) {
            if (!(getBackground() instanceof BitmapDrawable) && !isSettingPrimaryColor) {
                int primaryColor = colors[0];
                // While the kernel request runs, this flag makes a nested setPrimaryColors call
                // skip the background step.
                isSettingPrimaryColor = true;
                this.primaryColor = primaryColor;
                if (refreshKernel != null) {
                    refreshKernel.requestDrawBackgroundFor(this, primaryColor);
                }
                isSettingPrimaryColor = false;
            }
            if (!isSettingTextColor) {
                if (colors.length > 1 && titleView != null) {
                    int primaryColor = colors[1];
                    isSettingTextColor = true;
                    titleView.setTextColor(primaryColor);
                }
                // The flag is cleared even when no text color was applied.
                isSettingTextColor = false;
            }
        }
    }
}
