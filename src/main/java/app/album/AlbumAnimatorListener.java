/*
 * Reacts to the lifecycle of the folder panel's slide animation on an AlbumActivity. The mode
 * chosen at construction selects the behaviour. Mode 0 shows the panel when the animation starts,
 * and clears the activity's folderAnimating flag when it ends or is cancelled. Any other mode
 * clears the flag and hides the panel with GONE on end or cancel. AlbumClickListener attaches mode
 * 0 next to an AlbumAnimatorUpdateListener, and clearing folderAnimating lets its next click start
 * another animation.
 */
package app.album;

import android.animation.Animator;
import android.view.View;

import com.dx.prilalia.commonview.photo.AlbumActivity;

public final class AlbumAnimatorListener implements Animator.AnimatorListener
{
    public final int mode;
    public final AlbumActivity activity;

    public AlbumAnimatorListener(AlbumActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    private final void releaseAnimator(Animator animator)
    {
    }

    private final void resetAnimator(Animator animator)
    {
    }

    private final void notifyAnimator(Animator animator)
    {
    }

    @Override
    public final void onAnimationCancel(Animator animator)
    {
        // Cancel is handled exactly like end, so the flag is cleared even when the animation is
        // cut short; otherwise folderAnimating would stay true and later clicks would start
        // nothing.
        switch (this.mode)
        {
            case 0:
                this.activity.folderAnimating = false;
                break;
            default:
            {
                AlbumActivity activity = this.activity;
                activity.folderAnimating = false;
                activity.folderPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator)
    {
        switch (this.mode)
        {
            case 0:
                activity.folderAnimating = false;
                break;
            default:
            {
                AlbumActivity activity = this.activity;
                activity.folderAnimating = false;
                activity.folderPanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public final void onAnimationRepeat(Animator animator)
    {
        int mode = this.mode;
    }

    @Override
    public final void onAnimationStart(Animator animator)
    {
        // Only mode 0 acts on start: the panel becomes VISIBLE before the first frame, so the
        // slide can be seen; other modes do nothing here.
        switch (this.mode)
        {
            case 0:
                this.activity.folderPanel.setVisibility(View.VISIBLE);
                break;
            default:
            {
            }
        }
    }
}
