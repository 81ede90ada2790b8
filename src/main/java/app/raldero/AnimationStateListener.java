/*
 * Reacts to the end of an animation in one of three ways, chosen by mode. Mode 0 marks the
 * RaldeRoManager as shown and posts its hideTask two seconds later. Mode 1 marks the manager idle,
 * hides its message view, clears hideAnimator and asks the manager to detach the banner. Any other
 * mode turns the dialog's Lottie view into an endless loop over frames 60 to 209. Only
 * onAnimationEnd does anything; cancel, repeat and start are ignored.
 */
package app.raldero;

import android.animation.Animator;
import android.os.Handler;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.prilalia.activity.GiveCardDialogActivity;

/**
 * The mode decides both the end action and the type of target. In modes 0 and 1 the target must be
 * a RaldeRoManager. Any other mode expects a GiveCardDialogActivity, otherwise the cast
 * fails.
 */
public final class AnimationStateListener implements Animator.AnimatorListener {
    public final int mode;
    public final Object target;

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    public AnimationStateListener(Object receiver, int mode) {
        this.mode = mode;
        this.target = receiver;
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            case 0:
                RaldeRoManager raldeRoManager = (RaldeRoManager) this.target;
                // State 2 tells RaldeRoManager.show to rebind the content and restart the
                // two-second delay instead of sliding in again.
                raldeRoManager.state = 2;
                raldeRoManager.showAnimator = null;
                // Handler() binds to the Looper of the thread that ends the animation, so the
                // delayed hideTask runs on that thread.
                if (raldeRoManager.handler == null) {
                    raldeRoManager.handler = new Handler();
                }
                raldeRoManager.handler.postDelayed(raldeRoManager.hideTask, 2000L);
                return;
            case 1:
                RaldeRoManager raldeRoManager2 = (RaldeRoManager) this.target;
                // State 0 must be set before remove(), because remove() detaches the window only
                // when the state is 0.
                raldeRoManager2.state = 0;
                View view = raldeRoManager2.messageView;
                if (view != null) {
                    view.setVisibility(View.GONE);
                }
                raldeRoManager2.hideAnimator = null;
                raldeRoManager2.remove();
                return;
            default:
                GiveCardDialogActivity giveCardDialogActivity = (GiveCardDialogActivity) this.target;
                // Each call casts messageView to LottieAnimationView. A min frame of 60, a max
                // frame of 209 and a repeat count of -1 replay that section without end.
                LottieAnimationView animationView = (LottieAnimationView) giveCardDialogActivity.binding.messageView;
                AnimationStateListener animationStateListener = giveCardDialogActivity.closeTask;
                // The activity's closeTask listener is taken off the view before replaying, so it
                // does not fire again for the new playback.
                animationView.removeAnimatorListener(animationStateListener);
                ((LottieAnimationView) giveCardDialogActivity.binding.messageView).setMinFrame(60);
                ((LottieAnimationView) giveCardDialogActivity.binding.messageView).setMaxFrame(209);
                ((LottieAnimationView) giveCardDialogActivity.binding.messageView).setRepeatCount(-1);
                ((LottieAnimationView) giveCardDialogActivity.binding.messageView).playAnimation();
                return;
        }
    }
}
