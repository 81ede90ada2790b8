/*
 * Click handler for pager pages: mode 0, set on a page's text view, retries the image load using
 * the views and position stored as tags by ImagePagerAdapter.instantiateItem; any other mode, set
 * on the image itself, closes the viewer activity.
 */
package app.photo.show;

import android.view.View;

import com.prilalia.app.R;
import com.dx.prilalia.commonview.photo.show.entity.ImageInfos;
import com.dx.prilalia.view.ProgressView;

import me.panpf.sketch.SketchImageView;

public final class PhotoClickListener implements View.OnClickListener {
    public final int mode;
    public final ImagePagerAdapter pager;

    public PhotoClickListener(ImagePagerAdapter adapter, int mode) {
        this.mode = mode;
        this.pager = adapter;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0:
                ImagePagerAdapter adapter = this.pager;
                // The position has to come from the text view's tag, because loadImage clears the
                // image view's plain tag.
                Integer position = (Integer) clickedView.getTag();
                SketchImageView imageView = (SketchImageView) clickedView.getTag(R.id.image_view);
                ProgressView progressView = (ProgressView) clickedView.getTag(R.id.progress_view);
                View view = (View) clickedView.getTag(R.id.load_failed_view);
                view.setVisibility(View.GONE);
                progressView.setVisibility(View.VISIBLE);
                String url = ((ImageInfos) adapter.images.get(position)).url;
                adapter.loadImage(imageView, url, position, progressView, view);
                break;
            default:
                this.pager.activity.finish();
                break;
        }
    }
}
