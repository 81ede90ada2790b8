/*
 * Supplies ViewPager pages in one of two modes fixed at construction, and each PagerAdapter
 * callback switches on the mode to interpret the untyped data field. Mode 0 counts the entries of
 * a String[] and inflates a layout per page that shows fixed drawables. Mode 1 reads a
 * PhotoPreviewActivity's images list for both the count and the content, and loads each MediaItem
 * by Glide or Sketch into a zoomable view. Each page view is added on instantiation, serves as its
 * own key, and is removed on destroy.
 */
package app.adapter;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import app.dialog.ViewClickListener;
import app.media.MediaItem;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.prilalia.app.R;
import com.dx.prilalia.commonview.photo.preivew.PhotoPreviewActivity;

import me.panpf.sketch.Sketch;
import me.panpf.sketch.SketchImageView;

public final class PreviewPagerAdapter extends PagerAdapter {
    // 0: static pages backed by a String[], 1: photo preview backed by the activity
    public final int mode;

    /**
     * In mode 0 this must hold a String[] before getCount runs, or the cast fails or a null is
     * dereferenced. The mode 1 constructor sets it to the activity.
     */
    public Object data;

    public PreviewPagerAdapter() {
        this.mode = 0;
    }

    public PreviewPagerAdapter(PhotoPreviewActivity activity) {
        this.mode = 1;
        this.data = activity;
    }

    @Override
    public int getCount() {
        switch (this.mode) {
            case 0:
                return ((String[]) this.data).length;
            default:
                return ((PhotoPreviewActivity) this.data).images.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        switch (this.mode) {
            case 0:
                // Both modes return the page view itself as the key from instantiateItem, so an
                // identity comparison is enough.
                return view == object;
            default:
                return view == object;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        switch (this.mode) {
            case 0:
                container.removeView((View) object);
                return;
            default:
                container.removeView((View) object);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        switch (this.mode) {
            case 0:
                View view = View.inflate(container.getContext(), R.layout.item_media, null);
                ImageView iv = (ImageView) view.findViewById(R.id.iv);
                // Only positions 0 to 2 get a drawable, and any later position keeps whatever the
                // layout defines.
                if (position == 0) {
                    iv.setImageResource(R.drawable.nc1);
                } else if (position == 1) {
                    iv.setImageResource(R.drawable.nc2);
                } else if (position == 2) {
                    iv.setImageResource(R.drawable.nc3);
                }

                ImageView ivVideo = (ImageView) view.findViewById(R.id.iv_video);
                if (position == 0) {
                    ivVideo.setVisibility(View.VISIBLE);
                }
                container.addView(view);
                return view;
            default:
                SketchImageView imageView = new SketchImageView(container.getContext(), null, 0, 0);
                imageView.setZoomEnabled(true);
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

                PhotoPreviewActivity activity = (PhotoPreviewActivity) this.data;
                Uri uri = ((MediaItem) activity.images.get(position)).uri;
                String path = ((MediaItem) activity.images.get(position)).path;
                // This runs once: the first page instantiated while hasVideo is true shows the
                // toggle view and clears the flag, so later pages skip it.
                if (activity.hasVideo) {
                    activity.originToggleView.setVisibility(View.VISIBLE);
                    activity.hasVideo = false;
                }
                // 视频文件
                if (((MediaItem) activity.images.get(position)).mimeType.contains("video")) {
                    Glide.with(activity.activity)
                            .load(uri)
                            .apply(new RequestOptions().placeholder(R.drawable.ic_placeholder))
                            .into(imageView);
                }
                // gif 动图
                else if (path.toLowerCase().endsWith("gif")) {
                    Glide.with(activity.activity)
                            .asGif()
                            .load(uri)
                            .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.drawable.ic_placeholder))
                            .into(imageView);
                }
                // 显示图片
                else {
                    // Still images are loaded through Sketch using the URI string rather than
                    // through Glide.
                    String url = uri.toString();
                    Sketch.with(imageView.getContext())
                            .display(url, imageView)
                            .commit();
                }
                // Every mode 1 page shares one listener type built from this adapter and the code
                // 7.
                imageView.setOnClickListener(new ViewClickListener(this, 7));
                return imageView;
        }
    }
}
