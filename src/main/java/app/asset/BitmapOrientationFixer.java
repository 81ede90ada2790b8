/*
 * Replaces a target's bitmap with a rotated version according to an EXIF orientation value.
 * applyOrientation asks the callbacks to rotate using the request's decode options. It leaves the
 * target untouched when nothing new comes back. Otherwise it rejects a recycled result, releases
 * the original, and stores the rotated bitmap.
 */
package app.asset;

import android.graphics.Bitmap;

import app.image.AppCallbacks;

import app.text2.ImageLoadParams;

import app.ui4.AppUtils;

import app.options.ImageDecodeOptions;

public final class BitmapOrientationFixer {

    public final int orientation;

    public BitmapOrientationFixer(int orientation) {
        this.orientation = orientation;
    }

    public static void applyOrientation(AppCallbacks callbacks, BitmapTarget target, int exifOrientation, ImageLoadParams params) throws BitmapException {
        Bitmap originalBitmap = target.bitmap;
        Bitmap rotatedBitmap = callbacks.rotateBitmap(originalBitmap, exifOrientation,
                (ImageDecodeOptions) params.host.config.decodeOptions);
        // A null result or the same instance means no rotation took place, so the original stays
        // in use and must not be released.
        if (rotatedBitmap == null || rotatedBitmap == originalBitmap) {
            return;
        }
        if (rotatedBitmap.isRecycled()) {
            throw new BitmapException("Bitmap recycled. exifOrientation=" +
                AppCallbacks.orientationName(exifOrientation));
        }
        // The original is released only after the replacement is confirmed usable, so the target
        // never ends up without a live bitmap.
        AppUtils.releaseBitmap(originalBitmap, (ImageDecodeOptions) params.host.config.decodeOptions);
        target.bitmap = rotatedBitmap;
    }
}
