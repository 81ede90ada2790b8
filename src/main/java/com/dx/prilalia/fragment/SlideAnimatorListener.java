package com.dx.prilalia.fragment;

import android.animation.Animator;

/**
 * Only the end of the index 0 animation does anything.
 */
public final class SlideAnimatorListener
   implements Animator.AnimatorListener {
   public final int actionIndex;
   public final VideoFeedFragment fragment;

   public SlideAnimatorListener(VideoFeedFragment fragment, int actionIndex) {
      this.actionIndex = actionIndex;
      this.fragment = fragment;
   }

   private void handleCancel(Animator animator) {
   }

   private void handleEnd(Animator animator) {
   }

   private void handleRepeat(Animator animator) {
   }

   private void handleStart(Animator animator) {
   }

   @Override
   public final void onAnimationCancel(Animator animator) {
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (this.actionIndex) {
         case 0:
            VideoFeedFragment owner = this.fragment;
            // Android calls onAnimationEnd after a cancel too, so a cancelled slide still
            // schedules autoplay 100 ms later.
            owner.handler.postDelayed(new FragmentTaskRunnable(owner, 0), 100L);
            break;
         default:
            break;
      }
   }

   @Override
   public final void onAnimationRepeat(Animator animator) {
   }

   @Override
   public final void onAnimationStart(Animator animator) {
   }
}
