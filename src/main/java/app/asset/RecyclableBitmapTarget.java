/*
 * ImageTarget backed by a RecyclableBitmap holder instead of a raw Bitmap. The request and ready
 * flag are plain mutable fields behind the interface accessors, and the source and holder are
 * fixed at construction.
 */
package app.asset;

import app.decode.RecyclableBitmap;

import app.text2.ImageRequest;

import app.options.ImageDecodeOptions;

public final class RecyclableBitmapTarget implements ImageTarget {

    public final AssetLocation source;
    public final RecyclableBitmap holder;

    public ImageRequest request;
    public boolean ready;

    public RecyclableBitmapTarget(AssetLocation source, RecyclableBitmap holder) {
        this.source = source;
        this.holder = holder;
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
        // The decode options are ignored here. Release means recycling the holder, and a null
        // holder makes the call do nothing.
        if (holder != null) {
            holder.recycle();
        }
    }

    @Override
    public AssetLocation getSource() {
        return source;
    }
}
