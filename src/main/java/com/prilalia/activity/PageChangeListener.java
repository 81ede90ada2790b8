/*
 * Kind 0 drives a looping avatar pager of avatarUrls.size() real pages plus one copy at each end,
 * so positions run from 0 to size + 1; other kinds switch the look of two tabs. For kind 0,
 * onPageSelected turns a pager position into an indicator index, and onPageScrollStateChanged
 * jumps off an end copy once scrolling stops. With one avatar or none, kind 0 does nothing.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final HomePageActivity owner;

    public PageChangeListener(HomePageActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onPageSelected(int position) {
        int tag = this.kind;
        HomePageActivity owner = this.owner;

        if (tag == 0) {
            int realSize = owner.avatarUrls.size();
            if (realSize > 1) {
                // With 3 avatars, position 0 (copy of the last) shows indicator 2, position 4
                // (copy of the first) shows 0, and position 2 shows 1.
                if (position == 0) {
                    //第一个
                   HomePageActivity.updateIndicator(owner, realSize - 1);
                } else if (position == realSize + 1) {
                    //最后一页，重置为 0
                   HomePageActivity.updateIndicator(owner, 0);
                } else {
                    //其他页正常更新
                   HomePageActivity.updateIndicator(owner, position - 1);
                }
            }

        } else {
            // Position 0 highlights the first tab; any other position highlights the second.
            if (position == 0) {
                owner.binding.firstTabText.setTextColor(Color.BLACK);//黑色
                owner.binding.secondTabText.setTextColor(-8355712);
                owner.binding.firstTabIndicator.setVisibility(View.VISIBLE);
                owner.binding.secondTabIndicator.setVisibility(View.GONE);
            } else {
                owner.binding.firstTabText.setTextColor(-8355712);
                owner.binding.secondTabText.setTextColor(Color.BLACK);//黑色
                owner.binding.firstTabIndicator.setVisibility(View.GONE);
                owner.binding.secondTabIndicator.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * #onPageScrollStateChanged
     * 作用是：当页面滑动到最后一页的时候，设置跳到第二页
     * 当页面滑动到第一页的时候，设置跳到倒数第二页
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        int selectIndex = this.kind;
        HomePageActivity owner = this.owner;

        if (selectIndex == 0) {
            super.onPageScrollStateChanged(state);

            int size = owner.avatarUrls.size();
            // State 0 is the idle state, so the jump happens only after scrolling settles and
            // without animation. With 3 avatars, resting on 0 moves to 3 and resting on 4 moves to
            // 1.
            if (state == 0 && size > 1 && owner.binding.avatarPager.getCurrentItem() == 0) {
                owner.binding.avatarPager.setCurrentItem(size, false);
            } else if (state == 0 && size > 1 && owner.binding.avatarPager.getCurrentItem() == size + 1) {
                owner.binding.avatarPager.setCurrentItem(1, false);
            }
        } else {
            super.onPageScrollStateChanged(state);
        }
    }
}
