/*
 * Animation listener for StartGuideActivity that reveals views in step with an animation. When the
 * animation starts, the binding's secondary Button becomes visible, and when it ends, the tertiary
 * Lottie view is shown and played.
 */
package com.prilalia.activity;

import android.view.View;
import android.view.animation.Animation;
import android.widget.Button;

import com.airbnb.lottie.LottieAnimationView;

public final class StartGuideAnimationListener implements Animation.AnimationListener {
    public final StartGuideActivity activity;

    public StartGuideAnimationListener(StartGuideActivity that) {
        this.activity = that;
    }

    /**
     * At the end of the animation the Lottie view becomes visible (0 is View.VISIBLE) and its
     * animation is played.
     */
    @Override
    public final void onAnimationEnd(Animation animation) {
        ((LottieAnimationView) this.activity.getActivityStartBinding().tertiary).setVisibility(View.VISIBLE);
        ((LottieAnimationView) this.activity.getActivityStartBinding().tertiary).playAnimation();
    }

    /**
     * Repeats change nothing; views are shown only at start and end.
     */
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    /**
     * The button appears as the animation begins, before the Lottie view is shown at its end.
     */
    @Override
    public final void onAnimationStart(Animation animation) {
        ((Button) this.activity.getActivityStartBinding().secondary).setVisibility(View.VISIBLE);
    }
}
