package app.anim;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

import app.dialog.DayRecommendDialog;

/**
 * The recommend dialog's card flip: while its animator runs from 1 to -1, every card waiting in
 * pendingItems is squeezed to the animated width and turned over at 0.
 */
public final class FlyAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final DayRecommendDialog dialog;
    public final int kind;

    public FlyAnimationListener(DayRecommendDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        for (Object holder : dialog.pendingItems) {
            ((RecyclerView.ViewHolder) holder).itemView.setScaleX(Math.abs(value));
        }
    }
}
