/*
 * Moves GuardBoyListActivity's pager to the page whose index is the kind given at construction, so
 * one listener class serves every title tab.
 */
package listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.activity.guard.GuardBoyListActivity;

/**
 * Taps on GuardBoyListActivity's title bar: kind n shows board n.
 */
public final class BoyTabClickListener implements View.OnClickListener {
    public final GuardBoyListActivity activity;
    public final int kind;

    public BoyTabClickListener(GuardBoyListActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        activity.binding.pager.setCurrentItem(kind);
    }
}
