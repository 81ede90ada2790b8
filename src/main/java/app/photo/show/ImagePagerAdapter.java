/*
 * ViewPager adapter that shows one zoomable image per entry in images, loading each with Glide.
 * instantiateItem inflates a page, stores the page's position and sibling views as tags, and hands
 * the image to loadImage. loadImage picks a bundled drawable or the entry's url and attaches an
 * ImageLoadListener that updates the page when the load ends. PhotoClickListener reads those tags
 * back to retry a failed load from the text view, or closes the activity when the image is tapped.
 */
package app.photo.show;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.prilalia.app.R;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.view.ProgressView;

import java.util.ArrayList;

import me.panpf.sketch.SketchImageView;

import app.viewutil.TaggedWrapper;

public final class ImagePagerAdapter extends PagerAdapter {
    public ShowPicAnimationActivity activity;
    public TaggedWrapper presenter;
    public ArrayList images;
    public View primaryView;
    public int currentIndex;
    /**
     * With currentIndex, marks the page whose first load starts hidden; loadImage clears it after
     * one use.
     */
    public boolean animateFirst;

    public final void loadImage(SketchImageView imageView, String imagePath, int position, ProgressView progressView, View placeHolderView) {
        int i = currentIndex;
        int drawableRes = 0;
        // Only the first load of the currentIndex page is hidden, so that image stays INVISIBLE
        // until ImageLoadListener shows it on success; later loads, retries included, skip this.
        if (position == i && animateFirst) {
            imageView.setVisibility(View.INVISIBLE);
            animateFirst = false;
        }
        // Glide's view target keeps its request in the view's plain tag and rejects any other
        // object there, so the position tag set in instantiateItem is dropped here; the keyed tags
        // stay.
        imageView.setTag(null);
        ShowPicAnimationActivity context = activity;
        // Bundled guide images are loaded from a local drawable instead of a path
        if (imagePath != null && imagePath.startsWith("kh_drawable_")) {
            // Two names share one resource; any other prefixed name keeps drawableRes at 0 and
            // falls through to the path load, so "kh_drawable_other" reaches Glide as a plain
            // string.
            if ("kh_drawable_beautiful_guide1".equals(imagePath) || "kh_drawable_beautiful_guide2".equals(imagePath)) {
                drawableRes = 2131232171;
            }
            if (drawableRes > 0) {
                RequestManager requestManager = Glide.with(context);
                Integer resource = drawableRes;
                RequestBuilder requestBuilder = requestManager.as(Drawable.class);
                requestBuilder.load(resource).listener(new ImageLoadListener(this, progressView, placeHolderView, imagePath, imageView, 0)).into(imageView);
                return;
            }
        }
        Glide.with(context).load(imagePath).listener(new ImageLoadListener(this, progressView, placeHolderView, imagePath, imageView, 1)).into(imageView);
    }

    @Override
    public final int getCount() {
        ArrayList arrayList = this.images;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Pages are keyed by their own view, since instantiateItem returns the inflated view
        // itself.
        return view == obj;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View view = LayoutInflater.from(this.activity).inflate(R.layout.view_show_image, null);
        SketchImageView imageView = view.findViewById(R.id.image_view);
        ProgressView progressView = view.findViewById(R.id.progress_view);
        View load_failed_view = view.findViewById(R.id.load_failed_view);
        TextView textView = view.findViewById(R.id.text);
        imageView.setZoomEnabled(true);
        imageView.setTag(Integer.valueOf(position));
        imageView.setTag(R.id.progress_view, progressView);
        imageView.setTag(R.id.load_failed_view, load_failed_view);
        load_failed_view.setVisibility(View.GONE);
        String xurl = ((ImageInfos) this.images.get(position)).url;
        progressView.setVisibility(View.VISIBLE);
        loadImage(imageView, xurl, position, progressView, load_failed_view);
        // The text view carries the same tags plus the image view, because PhotoClickListener mode
        // 0 reads all four from it to retry the load.
        textView.setTag(Integer.valueOf(position));
        textView.setTag(R.id.progress_view, progressView);
        textView.setTag(R.id.load_failed_view, load_failed_view);
        textView.setTag(R.id.image_view, imageView);
        textView.setOnClickListener(new PhotoClickListener(this, 0));
        imageView.setOnClickListener(new PhotoClickListener(this, 1));
        // -1 for width and height is MATCH_PARENT, so the page fills the pager.
        container.addView(view, -1, -1);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public final void setPrimaryItem(ViewGroup container, int position, Object object) {
        this.primaryView = (View) object;
    }
}
