package listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.activity.guard.GuardForGirlActivity;

/**
 * Taps on GuardForGirlActivity's title bar: kind 0 the back icon closes the screen, kind n shows board n - 1.
 */
public final class ForGirlClickListener implements View.OnClickListener {
    public final GuardForGirlActivity activity;
    public final int kind;

    public ForGirlClickListener(GuardForGirlActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        if (kind == 0) {
            activity.finish();
            return;
        }
        activity.binding.viewPager.setCurrentItem(kind - 1);
    }
}
