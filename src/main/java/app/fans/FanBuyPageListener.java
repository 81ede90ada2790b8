/*
 * Keeps the tab row of a UserFanBuyActivity in step with its ViewPager. When a page is selected,
 * the level stored for that position in the activity's levels list decides which of three label
 * and indicator pairs is highlighted. The matching level name is then looked up and handed to
 * updateBuyButton, so the buy button follows the page. Scroll callbacks are left empty.
 */
package app.fans;

import android.graphics.Color;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.activity.fans.UserFanBuyActivity;

public final class FanBuyPageListener implements ViewPager.OnPageChangeListener {
    public final UserFanBuyActivity activity;

    public FanBuyPageListener(UserFanBuyActivity userFanBuyActivity) {
        this.activity = userFanBuyActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // Each tab is set on its own. The selected one gets opaque black text and a
        // VISIBLE indicator. The others get gray 0xFF808080 and INVISIBLE, which keeps the tab
        // row's layout.
        if (this.activity.levels.get(position).intValue() == 0) {
            this.activity.binding.labelTwo.setTextColor(Color.BLACK);
            this.activity.binding.divider.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.labelTwo.setTextColor(-8355712);
            this.activity.binding.divider.setVisibility(View.INVISIBLE);
        }
        if (this.activity.levels.get(position).intValue() == 1) {
            this.activity.binding.labelThree.setTextColor(Color.BLACK);
            this.activity.binding.firstFrame.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.labelThree.setTextColor(-8355712);
            this.activity.binding.firstFrame.setVisibility(View.INVISIBLE);
        }
        if (this.activity.levels.get(position).intValue() == 2) {
            this.activity.binding.labelFour.setTextColor(Color.BLACK);
            this.activity.binding.secondFrame.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.labelFour.setTextColor(-8355712);
            this.activity.binding.secondFrame.setVisibility(View.INVISIBLE);
        }
        // Levels 0, 1 and 2 map to "铁粉", "银粉" and "金粉", and any other value passes null to
        // findFollowerByName. For example, a page whose level is 2 looks up "金粉" and passes the
        // result to updateBuyButton.
        int intValue = this.activity.levels.get(position).intValue();
        this.activity.updateBuyButton(this.activity.findFollowerByName(intValue == 0 ? "铁粉" : intValue == 1 ? "银粉" : intValue == 2 ? "金粉" : null));
    }
}
