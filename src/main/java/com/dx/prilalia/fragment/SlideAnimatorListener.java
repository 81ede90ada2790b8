package com.dx.prilalia.fragment;

import android.animation.Animator;

/**
 * Only the end of the index 0 animation (the contact bar expanding) does anything.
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
            // The contact bar has expanded: its title shows, as when it expands without animation.
            if (owner.headerTitle != null) owner.headerTitle.setVisibility(android.view.View.VISIBLE);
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
