package app.options;

import android.graphics.Bitmap;

/** The bitmap pool an image decode hands its spare bitmaps to (AppUtils.releaseBitmap). */
public interface ImageDecodeOptions {
    /** Keeps the bitmap for reuse; false when the pool does not take it (the caller recycles it). */
    boolean put(Bitmap bitmap);
}
