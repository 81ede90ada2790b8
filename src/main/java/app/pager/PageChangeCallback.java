package app.pager;

import androidx.viewpager2.widget.ViewPager2;

import android.view.View;

import app.adapter.MultiTypeAdapter3;
import app.binding2.MainScreenBinding;

import com.dx.prilalia.fragment.NearbyTabFragment;
import com.dx.prilalia.fragment.VideoFragment;
import com.dx.prilalia.model.VideoTab;
import com.dx.prilalia.view.EmojiView;
import com.prilalia.activity.HomePageActivity4;
import com.prilalia.activity.HomePageOldActivity;
import com.prilalia.activity.TabPageChangeListener;
import com.prilalia.activity.UserTrendsActivity;

/**
 * A pager's page-change callback; kind picks the screen: 1 = HomePageActivity4 and
 * 2 = HomePageOldActivity (the avatar pager's indicator follows the page), 7 = EmojiView (the
 * page dot follows the page), 3 = UserTrendsActivity (the page's tab, 视频 or 动态, is marked as
 * the other screens' tabs are), 4 = NearbyTabFragment (the page's key, 最新, 赞过 or 附近, likewise),
 * 5 = VideoFragment (the page's channel takes its selected picture in the channel strip, if any).
 */
public final class PageChangeCallback extends ViewPager2.OnPageChangeCallback {
    public final int kind;
    public final Object host;

    public PageChangeCallback(Object host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public void onPageSelected(int position) {
        switch (this.kind) {
            case 1:
                HomePageActivity4.updatePageIndicator((HomePageActivity4) this.host, position);
                return;
            case 2:
                HomePageOldActivity.updateIndicator((HomePageOldActivity) this.host, position);
                return;
            case 3: {
                MainScreenBinding binding = ((UserTrendsActivity) this.host).binding;
                TabPageChangeListener.mark(position, binding.progressView, binding.listView, binding.subtitleText, (View) binding.container);
                return;
            }
            case 4: {
                MainScreenBinding binding = ((NearbyTabFragment) this.host).binding;
                TabPageChangeListener.mark(position, binding.titleText, null, binding.subtitleText, null, (View) binding.container, null);
                return;
            }
            case 5: {
                MultiTypeAdapter3 strip = ((VideoFragment) this.host).tabAdapter;
                if (strip == null) return;
                for (int i = 0; i < strip.items.size(); i++) ((VideoTab) strip.items.get(i)).setSel(i == position);
                strip.notifyDataSetChanged();
                return;
            }
            case 7: {
                EmojiView emojiView = (EmojiView) this.host;
                emojiView.updateIndicator(emojiView.currentPage, position);
                emojiView.currentPage = position;
                return;
            }
            default:
                return;
        }
    }
}
