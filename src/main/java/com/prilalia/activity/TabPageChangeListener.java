package com.prilalia.activity;

import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import app.binding2.PagerBinding;
import app.binding2.PagerPanelBinding;
import app.binding2.PagerTabsBinding;
import app.media.MediaItem;

import com.dx.prilalia.activity.account.MyDaojuActivity;
import com.dx.prilalia.activity.fans.MyFansActivity;
import com.dx.prilalia.activity.msg.FriendsActivity;
import com.dx.prilalia.activity.msg.InteractActivity;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;

/**
 * Keeps a screen's tab row in step with its pager: kind 1 = MyGiftActivity (received / sent
 * gifts), 8 = MyDaojuActivity, 3 = FriendsActivity, 4 = InteractActivity, 9 = MyFansActivity: the
 * tab of the page swiped to is bold with its indicator shown, the other plain with its indicator
 * hidden. Kind 6 = PhotoPreviewActivity and 7 = ShowPicAnimationActivity: the picture swiped to
 * becomes the current one (its counter, and in the preview its pick mark and video key).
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
            case 8: {
                PagerBinding binding = this.kind == 1 ? ((MyGiftActivity) this.host).binding : ((MyDaojuActivity) this.host).binding;
                mark(position == 0, binding.pageTitleA, binding.pageDividerA, binding.pageTitleB, binding.pageDividerB);
                return;
            }
            case 3: {
                // the friends screen's page 0 is its second text (the binding's first constructor)
                PagerPanelBinding binding = ((FriendsActivity) this.host).binding;
                mark(position == 0, binding.secondText, binding.middleDivider, binding.firstText, binding.topDivider);
                return;
            }
            case 4: {
                PagerPanelBinding binding = ((InteractActivity) this.host).binding;
                mark(position == 0, binding.firstText, binding.middleDivider, binding.secondText, binding.bottomDivider);
                return;
            }
            case 9: {
                PagerTabsBinding binding = ((MyFansActivity) this.host).binding;
                mark(position == 0, binding.firstText, binding.middleDivider, binding.secondText, binding.bottomDivider);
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

    /** The selected tab bold with its indicator shown, the other plain with its indicator hidden. */
    private static void mark(boolean first, TextView a, View aMark, TextView b, View bMark) {
        a.setTypeface(first ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
        b.setTypeface(first ? Typeface.DEFAULT : Typeface.DEFAULT_BOLD);
        aMark.setVisibility(first ? View.VISIBLE : View.INVISIBLE);
        bMark.setVisibility(first ? View.INVISIBLE : View.VISIBLE);
    }
}
