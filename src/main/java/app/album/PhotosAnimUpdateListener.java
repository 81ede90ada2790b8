package app.album;

import android.animation.ValueAnimator;

import com.dx.prilalia.commonview.photo.PhotosActivity;

/**
 * Update callback for the popup slide animator built in PhotosActionListener. Every kind value
 * takes the same branch.
 */
public final class PhotosAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final PhotosActivity activity;

    public PhotosAnimUpdateListener(PhotosActivity owner, int kind) {
        this.kind = kind;
        this.activity = owner;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        Integer value;
        switch (kind) {
            default:
                value = (Integer) animation.getAnimatedValue();
                // The popup is drawn value pixels below its place: 0 is in place, popupHeight the far end.
                activity.popupLayout.setTranslationY(value.intValue());
                break;
        }
    }
}
