package callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.dx.prilalia.view.smartrefresh.CommonHeader;

/**
 * Kind 2: the pull-to-refresh header's release cue. When the arrow's pop ends, the arrow hides and
 * the header's spinner shows and runs (an Animatable image starts; a plain one spins 27000 degrees
 * over 100 s, as CommonAbstract.onStartAnimator spins it).
 */
public final class CallRequestCallback extends AnimatorListenerAdapter {
    public final int kind;
    public final Object owner;
    public final View view;

    public CallRequestCallback(int kind, Object owner, View view) {
        this.kind = kind;
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (kind == 2) {
            view.setVisibility(View.GONE);
            View progressView = ((CommonHeader) owner).progressView;
            progressView.setVisibility(View.VISIBLE);
            Drawable drawable = ((CommonHeader) owner).progressView.getDrawable();
            if (drawable instanceof Animatable) {
                ((Animatable) drawable).start();
            } else {
                progressView.animate().rotation(27000f).setDuration(100000);
            }
        }
    }
}
