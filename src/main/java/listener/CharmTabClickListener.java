/*
 * Moves GuardCharmActivity's viewPager to the page whose index is the kind given at construction,
 * so one listener class serves every title tab.
 */
package listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.activity.guard.GuardCharmActivity;

/**
 * Taps on GuardCharmActivity's title bar: kind n shows board n.
 */
public final class CharmTabClickListener implements View.OnClickListener {
    public final GuardCharmActivity activity;
    public final int kind;

    public CharmTabClickListener(GuardCharmActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.binding.viewPager.setCurrentItem(kind);
    }
}
