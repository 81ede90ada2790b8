/*
 * Applies each frame of an integer ValueAnimator to the vertical translation of the activity's
 * folder panel. Both branches do the same thing. The animated value, such as one running from
 * folderPanelHeight down to 0 as started by AlbumClickListener, becomes the panel's translationY
 * in pixels.
 */
package app.album;

import android.animation.ValueAnimator;

import com.dx.prilalia.commonview.photo.AlbumActivity;

public final class AlbumAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener
{
    public final int mode;
    public final AlbumActivity activity;

    public AlbumAnimatorUpdateListener(AlbumActivity activity, int mode)
    {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation)
    {
        AlbumActivity activity = this.activity;
        switch (this.mode)
        {
            case 0:
            {
                // The cast requires an animator built with ofInt; an animator producing floats
                // would throw ClassCastException here.
                Integer value = (Integer)animation.getAnimatedValue();
                int mode = AlbumActivity.DEFAULT_MODE;

                // The panel is drawn value pixels below its place: 0 is in place, folderPanelHeight the far end.
                activity.folderPanel.setTranslationY(value.intValue());
                break;
            }
            default:
            {
                // Same as mode 0: any other mode also maps the animated value straight to
                // translationY.
                Integer value = (Integer)animation.getAnimatedValue();
                int mode = AlbumActivity.DEFAULT_MODE;

                activity.folderPanel.setTranslationY(value.intValue());
                break;
            }
        }
    }
}
