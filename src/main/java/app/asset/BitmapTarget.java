/*
 * ImageTarget that holds a decoded Android Bitmap for a source location, together with the request
 * attached to it and a ready flag. BitmapOrientationFixer may replace the bitmap field in place.
 */
package app.asset;

import android.graphics.Bitmap;

import app.text2.ImageRequest;

import app.ui4.AppUtils;

import app.options.ImageDecodeOptions;

public final class BitmapTarget implements ImageTarget {

    public final AssetLocation source;
    public ImageRequest request;

    public Bitmap bitmap;

    public boolean ready;

    public BitmapTarget(AssetLocation source, Bitmap bitmap) {
        this.source = source;
        this.bitmap = bitmap;
    }

    @Override
    public ImageRequest getRequest() {
        return request;
    }

    @Override
    public void setRequest(ImageRequest request) {
        this.request = request;
    }

    @Override
    public boolean isReady() {
        return ready;
    }

    @Override
    public void applyOptions(ImageDecodeOptions options) {
        // Releasing goes through AppUtils with the given options. The bitmap field still refers to
        // the released bitmap afterwards.
        AppUtils.releaseBitmap(bitmap, options);
    }

    @Override
    public AssetLocation getSource() {
        return source;
    }
}
