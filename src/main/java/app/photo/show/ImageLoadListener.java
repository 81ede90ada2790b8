/*
 * Glide request listener for one pager page: when a load ends it switches the page's progress
 * view, failure view and image view, and reports the outcome through the adapter's presenter.
 * ImagePagerAdapter.loadImage creates one per load, passing mode 0 for a bundled drawable and 1
 * for a path load; both modes act the same in each callback.
 */
package app.photo.show;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dx.prilalia.commonview.photo.show.activity.ShowPicAnimationActivity;
import com.dx.prilalia.view.ProgressView;

import me.panpf.sketch.SketchImageView;

public final class ImageLoadListener implements RequestListener {
    public final View placeholderView;
    public final ProgressView progressView;
    public final ImagePagerAdapter owner;

    public final String imagePath;

    public final SketchImageView imageView;
    public final int mode;

    public ImageLoadListener(ImagePagerAdapter imagePagerAdapter, ProgressView progressView, View view, String imagePath, SketchImageView sketchImageView, int mode) {
        this.mode = mode;
        this.owner = imagePagerAdapter;
        this.progressView = progressView;
        this.placeholderView = view;
        this.imagePath = imagePath;
        this.imageView = sketchImageView;
    }

    @Override
    public final boolean onLoadFailed(GlideException glideException, Object obj, Target target, boolean z) {
        switch (mode) {
            case 0:
                progressView.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                ShowPicAnimationActivity.onImageLoadFailed((ShowPicAnimationActivity) owner.presenter.value);
                return false;
            default:
                progressView.setVisibility(View.GONE);
                placeholderView.setVisibility(View.VISIBLE);
                ShowPicAnimationActivity.onImageLoadFailed((ShowPicAnimationActivity) owner.presenter.value);
                return false;
        }
    }

    @Override
    public final boolean onResourceReady(Object obj, Object obj2, Target target, DataSource dataSource, boolean z) {
        switch (mode) {
            case 0:
                Drawable drawable = (Drawable) obj;
                this.progressView.setVisibility(View.GONE);
                this.placeholderView.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                this.owner.presenter.onLargeImageDownloaded(this.imagePath);
                return false;
            default:
                Drawable drawable2 = (Drawable) obj;
                this.progressView.setVisibility(View.GONE);
                this.placeholderView.setVisibility(View.GONE);
                this.imageView.setVisibility(View.VISIBLE);
                this.owner.presenter.onLargeImageDownloaded(this.imagePath);
                return false;
        }
    }
}
