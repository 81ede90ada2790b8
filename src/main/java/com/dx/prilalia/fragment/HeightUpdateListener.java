/*
 * An animation update listener that writes each animated integer into the height of the fragment's
 * headerView. While headerView is null it does nothing.
 */
package com.dx.prilalia.fragment;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeightUpdateListener
   implements ValueAnimator.AnimatorUpdateListener {
   public final VideoFeedFragment fragment;

   public HeightUpdateListener(VideoFeedFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      VideoFeedFragment owner = this.fragment;
      if(owner.headerView == null) {
      } else {
         // The animated value must be an Integer, as from ValueAnimator.ofInt; any other type
         // fails this cast.
         int height = (Integer) animator.getAnimatedValue();
         // The header's layout params must be ConstraintLayout.LayoutParams, or the cast throws.
         ViewGroup.MarginLayoutParams layoutParams = (ConstraintLayout.LayoutParams) owner.headerView.getLayoutParams();
         layoutParams.height = height;
         owner.headerView.setLayoutParams(layoutParams);
      }
   }
}
