/*
 * Pager adapter with one page per entry of items, which reuses page views. destroyItem detaches a
 * page and puts it in recycledViews. instantiateItem takes the first recycled view before it
 * inflates a new one. The page view itself is the key object, which isViewFromObject compares by
 * identity. recycledViews must be assigned before the first page is created.
 */
package app.trends;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.dx.prilalia.dkvideo.view.TikTokView;
import com.dx.prilalia.view.ExpandTextView;
import com.mobile.auth.R;

import app.download.ImageCache;

import java.util.ArrayList;

public final class TikTokPagerAdapter extends PagerAdapter {
    public ArrayList<Object> items;
    public ArrayList<View> recycledViews;

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        final Context context = container.getContext();
        final ArrayList<View> recycledViews = this.recycledViews;
        View view = null;
        // Views are taken from the front and returned to the back, so the page destroyed longest
        // ago is reused first.
        if (recycledViews.size() > 0) {
            view = recycledViews.get(0);
            recycledViews.remove(0);
        }

        PageViews pageViews;
        if (view == null) {
            // attachToRoot is false because the view is attached below with addView.
            view = LayoutInflater.from(context).inflate(2131493462, container, false);
            pageViews = new PageViews();

            TikTokView tikTokView = view.findViewById(2131298584);

            ExpandTextView descriptionText = tikTokView.findViewById(2131296990);
            ImageView avatarView = tikTokView.findViewById(2131297364);

            FrameLayout container1 = view.findViewById(R.id.container);

            ImageView musicIcon = view.findViewById(2131296469);
            TextView nicknameText = view.findViewById(2131297637);
            TextView musicText = view.findViewById(2131296580);

            Button followButton = view.findViewById(2131296586);
            ImageView likeIcon = view.findViewById(2131298413);
            ImageView coverImage = view.findViewById(2131298827);
            TextView likeCountText = view.findViewById(2131296778);
            ImageView shareIcon = view.findViewById(2131298983);
            TextView shareCountText = view.findViewById(2131298987);

            // Only these two views are kept in the tag and are available when the view is reused.
            pageViews.primaryView = view.findViewById(2131298827);
            pageViews.secondaryView = view.findViewById(2131296642);

            final ImageView mute = view.findViewById(2131296639);
            final TextView progress = view.findViewById(2131296630);

            view.setTag(pageViews);
        } else {
            // A recycled view already carries the PageViews from its first inflation.
            pageViews = (PageViews) view.getTag();
        }

        // The page view is added to the pager and stands for the page, as isViewFromObject expects.
        if (items.get(position) == null) {
            ImageCache.with(context);
        }
        // The same view object is returned as the page key, which isViewFromObject relies on.
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        // The page is removed before it is recycled, so it has no parent when it is handed out
        // again; addView would throw on a view that still had one.
        container.removeView((View) object);

        if (items.get(position) == null) {
            ImageCache.with(container.getContext());
        }
        recycledViews.add((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public final int getCount() {
        // A null items list gives an empty pager, so instantiateItem and destroyItem are never
        // reached while items is null.
        return items == null ? 0 : items.size();
    }
}
