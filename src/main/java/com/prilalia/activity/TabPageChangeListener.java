package com.prilalia.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.binding2.PagerBinding;
import app.binding2.PagerPanelBinding;
import app.binding2.PagerTabsBinding;
import app.binding2.TabPagerBinding;
import app.media.MediaItem;

import com.dx.prilalia.activity.account.MyDaojuActivity;
import com.dx.prilalia.activity.fans.MyFansActivity;
import com.dx.prilalia.activity.goldicon.MyGoldActivity;
import com.dx.prilalia.activity.guard.GuardBoyListActivity;
import com.dx.prilalia.activity.guard.GuardCharmActivity;
import com.dx.prilalia.activity.guard.GuardForBoyActivity;
import com.dx.prilalia.activity.guard.GuardForGirlActivity;
import com.dx.prilalia.activity.invite.InviteRankActivity;
import com.dx.prilalia.activity.msg.FriendsActivity;
import com.dx.prilalia.activity.msg.InteractActivity;
import com.dx.prilalia.activity.talent.TalentOrderActivity;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import viewbinding.CommentItemBinding;

/**
 * Keeps a screen's tab row in step with its pager: kind 1 = MyGiftActivity (received / sent
 * gifts), 8 = MyDaojuActivity, 3 = FriendsActivity, 4 = InteractActivity, 9 = MyFansActivity,
 * 0 = CharmScoreActivity, 2 = MyLevelNewActivity (tabs without indicators), 10 = MyGoldActivity,
 * 11 = GuardBoyListActivity, 12 = GuardCharmActivity, 13 = GuardForBoyActivity, 14 =
 * GuardForGirlActivity, 15 = InviteRankActivity, 16 = TalentOrderActivity: the tab of the page
 * swiped to is bold with its indicator shown, the others plain with their indicators hidden. Kind 5
 * (FirstPageForBoyFragment's banner) has no tabs of its pages: its two tabs are pay choices.
 * Kind 6 = PhotoPreviewActivity and 7 = ShowPicAnimationActivity: the picture swiped to becomes
 * the current one (its counter, and in the preview its pick mark and video key).
 */
public final class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    public final int kind;
    public final Object host;

    public TabPageChangeListener(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 1:
            case 8:
            case 14: {
                PagerBinding binding = this.kind == 1 ? ((MyGiftActivity) this.host).binding
                        : this.kind == 8 ? ((MyDaojuActivity) this.host).binding : ((GuardForGirlActivity) this.host).binding;
                mark(position, binding.pageTitleA, binding.pageDividerA, binding.pageTitleB, binding.pageDividerB);
                return;
            }
            case 3: {
                // the friends screen's page 0 is its second text (the binding's first constructor)
                PagerPanelBinding binding = ((FriendsActivity) this.host).binding;
                mark(position, binding.secondText, binding.middleDivider, binding.firstText, binding.topDivider);
                return;
            }
            case 4:
            case 11:
            case 16: {
                PagerPanelBinding binding = this.kind == 4 ? ((InteractActivity) this.host).binding
                        : this.kind == 11 ? ((GuardBoyListActivity) this.host).binding : ((TalentOrderActivity) this.host).binding;
                mark(position, binding.firstText, binding.middleDivider, binding.secondText, binding.bottomDivider);
                return;
            }
            case 9: {
                PagerTabsBinding binding = ((MyFansActivity) this.host).binding;
                mark(position, binding.firstText, binding.middleDivider, binding.secondText, binding.bottomDivider);
                return;
            }
            case 12:
            case 15: {
                TabPagerBinding binding = this.kind == 12 ? ((GuardCharmActivity) this.host).binding : ((InviteRankActivity) this.host).binding;
                mark(position, binding.tabLabelA, binding.tabDividerA, binding.tabLabelB, binding.tabDividerB, binding.tabLabelC, binding.tabDividerC);
                return;
            }
            // The bindings of kinds 0, 10 and 13 keep the tabs but not their indicators: those are looked up by id.
            case 0: {
                CharmScoreActivity screen = (CharmScoreActivity) this.host;
                mark(position, screen.binding.firstTab, screen.findViewById(2131298449), screen.binding.secondTab, screen.findViewById(2131298451));
                return;
            }
            case 10: {
                MyGoldActivity screen = (MyGoldActivity) this.host;
                mark(position, screen.binding.actionText, screen.findViewById(2131296898), screen.binding.actionText2, screen.findViewById(2131297918));
                return;
            }
            case 13: {
                GuardForBoyActivity screen = (GuardForBoyActivity) this.host;
                CommentItemBinding binding = screen.binding;
                mark(position, binding.firstTab, screen.findViewById(2131298449), binding.secondTab, screen.findViewById(2131298451),
                        binding.thirdTab, screen.findViewById(2131298453));
                return;
            }
            case 2: {
                MyLevelNewActivity screen = (MyLevelNewActivity) this.host;
                mark(position, (View) screen.binding.target, null, (View) screen.binding.holder, null);
                return;
            }
            case 6: {
                PhotoPreviewActivity preview = (PhotoPreviewActivity) this.host;
                preview.currentIndex = position;
                preview.lastIndex = position;
                preview.pageCountView.setText(String.format("%d/%d", position + 1, preview.images.size()));
                preview.updatePreviewBadge();
                boolean video = ((MediaItem) preview.images.get(position)).mimeType.contains("video");
                preview.originToggleView.setVisibility(video ? View.VISIBLE : View.GONE);
                return;
            }
            case 7: {
                ShowPicAnimationActivity show = (ShowPicAnimationActivity) this.host;
                show.currentPosition = position;
                ShowPicAnimationActivity.updateIndexLabel(show);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * The page's tab bold with its indicator shown, the others plain with their indicators hidden;
     * tabsAndMarks holds each page's tab then its indicator (null for a tab without one).
     */
    public static void mark(int page, View... tabsAndMarks) {
        for (int i = 0; i < tabsAndMarks.length; i += 2) {
            ((TextView) tabsAndMarks[i]).setTypeface(i == 2 * page ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            if (tabsAndMarks[i + 1] != null) {
                tabsAndMarks[i + 1].setVisibility(i == 2 * page ? View.VISIBLE : View.INVISIBLE);
            }
        }
    }
}
