/*
 * Reacts to lifecycle events of the popup animation on a PhotosActivity. For kind 0, used by the
 * slide-in in PhotosActionListener, the popup is made visible at start and the animating flag is
 * cleared at end or cancel. Any other kind clears the flag and hides the popup at end or cancel.
 * Clearing animating on both end and cancel keeps an interrupted run from blocking later open
 * taps.
 */
package app.album;

import android.animation.Animator;
import android.view.View;

import com.dx.prilalia.commonview.photo.PhotosActivity;

public final class PhotosAnimatorListener implements Animator.AnimatorListener {
    public final int kind;
    public final PhotosActivity activity;

    public PhotosAnimatorListener(PhotosActivity owner, int kind) {
        this.kind = kind;
        this.activity = owner;
    }

    private void onAnimationPause(Animator animation) {
    }

    private void onAnimationResume(Animator animation) {
    }

    private void onAnimationStop(Animator animation) {
    }

    @Override // android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animation) {
        // Cancellation is handled the same way as a normal end, so the flag never stays set.
        switch (this.kind) {
            case 0:
                this.activity.animating = false;
                return;
            default:
                PhotosActivity host = this.activity;
                host.animating = false;
                host.popupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                this.activity.animating = false;
                break;
            default:
                PhotosActivity host = this.activity;
                host.animating = false;
                host.popupLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        // Repeats need no handling; the open action sets a repeat count of 0.
        switch (this.kind) {
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        // Showing the popup at start lets it appear before the first translation frame. Other
        // kinds do nothing here.
        switch (kind) {
            case 0:
                this.activity.popupLayout.setVisibility(View.VISIBLE);
                return;
            default:
        }
    }
}
