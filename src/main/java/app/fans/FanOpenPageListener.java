/*
 * Keeps the three level tabs of UserFanOpenActivity in step with its ViewPager. On each page
 * selection, the level id stored for that position in pageIds, not the position itself, decides
 * which tab gets black text and a visible indicator. The other two tabs get gray text (0xFF808080)
 * and an INVISIBLE indicator, so the row keeps its spacing. The level's name is then passed to
 * findFollower, and scroll callbacks are left empty.
 */
package app.fans;

import android.graphics.Color;
import android.view.View;
import androidx.viewpager.widget.ViewPager;

import com.dx.prilalia.activity.fans.UserFanOpenActivity;

public final class FanOpenPageListener implements ViewPager.OnPageChangeListener {
    public final UserFanOpenActivity activity;

    public FanOpenPageListener(UserFanOpenActivity userFanOpenActivity) {
        this.activity = userFanOpenActivity;
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrollStateChanged(int i) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override // androidx.viewpager.widget.ViewPager.OnPageChangeListener
    public final void onPageSelected(int position) {
        // pageIds holds only the levels that got a page, so with pageIds [1, 2], position 0
        // highlights the silver tab; position must be below its size.
        if (this.activity.pageIds.get(position).intValue() == 0) {
            this.activity.binding.ironTabText.setTextColor(Color.BLACK);
            this.activity.binding.ironTabIndicator.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.ironTabText.setTextColor(-8355712);
            this.activity.binding.ironTabIndicator.setVisibility(View.INVISIBLE);
        }
        if (this.activity.pageIds.get(position).intValue() == 1) {
            this.activity.binding.silverTabText.setTextColor(Color.BLACK);
            this.activity.binding.silverTabIndicator.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.silverTabText.setTextColor(-8355712);
            this.activity.binding.silverTabIndicator.setVisibility(View.INVISIBLE);
        }
        if (this.activity.pageIds.get(position).intValue() == 2) {
            this.activity.binding.goldTabText.setTextColor(Color.BLACK);
            this.activity.binding.goldTabIndicator.setVisibility(View.VISIBLE);
        } else {
            this.activity.binding.goldTabText.setTextColor(-8355712);
            this.activity.binding.goldTabIndicator.setVisibility(View.INVISIBLE);
        }
        int intValue = this.activity.pageIds.get(position).intValue();
        // Uses the same mapping of 0, 1 and 2 to level names as FanOpenCallback, and any other id
        // passes null.
        this.activity.findFollower(intValue == 0 ? "铁粉" : intValue == 1 ? "银粉" : intValue == 2 ? "金粉" : null);
    }
}
