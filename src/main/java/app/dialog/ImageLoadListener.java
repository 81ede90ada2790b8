/*
 * Glide request listener for ImagePreviewDialog. On success it can resize the preview to the
 * loaded bitmap's proportions. On both success and failure it posts a DispatchRunnable with code 7
 * to the activity's UI thread. Both callbacks return false, so Glide still hands the resource or
 * error to the target in the normal way.
 */
package app.dialog;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dx.prilalia.fragment.DispatchRunnable;

public final class ImageLoadListener implements RequestListener {
    public final ImagePreviewDialog fragment;
    /**
     * ImagePreviewDialog passes false for the first image, which keeps the size set from pic_size,
     * and true for images reached with next or previous.
     */
    public final boolean refresh;

    public ImageLoadListener(ImagePreviewDialog imagePreviewDialog, boolean refresh) {
        this.fragment = imagePreviewDialog;
        this.refresh = refresh;
    }

    @Override
    public final boolean onLoadFailed(GlideException error, Object model, Target target, boolean isFirst) {
        this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 7));
        return false;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirst) {
        // The cast holds because ImagePreviewDialog builds the request with asBitmap.
        Bitmap bitmap = (Bitmap) resource;
        if (this.refresh) {
            this.fragment.adjustImageSize(new int[]{bitmap.getWidth(), bitmap.getHeight()});
        }
        this.fragment.getActivity().runOnUiThread(new DispatchRunnable(this, 7));
        return false;
    }
}
