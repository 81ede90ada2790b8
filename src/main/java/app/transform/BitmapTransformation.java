/*
 * Adapts a bitmap-only transform to Glide's Transformation contract. transform checks the
 * requested size, unwraps the Bitmap from the Resource, and hands it to the subclass's
 * transformBitmap with the application context and Glide's shared BitmapPool. It then either
 * returns the original resource or wraps the new bitmap.
 */
package app.transform;

import com.bumptech.glide.load.Transformation;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.Glide;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import text.StringJoiner;

import app.core.ThreadUtils2;

/**
 * Bitmap转换基类
 */
public abstract class BitmapTransformation implements Transformation {
    /**
     * Returning the input bitmap itself makes transform hand back the original resource; any other
     * bitmap gets wrapped in a new resource tied to the pool.
     */
    public abstract Bitmap transformBitmap(Context context, BitmapPool bitmapPool, Bitmap bitmap);

    @Override
    public final Resource transform(Context context, Resource resource, int outWidth, int outHeight) {
        // Throws IllegalArgumentException whenever ThreadUtils2.isValidDimensions rejects either
        // requested size.
        if (!ThreadUtils2.isValidDimensions(outWidth, outHeight)) {
            throw new IllegalArgumentException(StringJoiner.join(outWidth, outHeight, "Cannot apply transformation on width: ",
                    " or height: ", " less than or equal to zero and not Target.SIZE_ORIGINAL"));
        }

        BitmapPool bitmapPool = Glide.get(context).getBitmapPool();
        Bitmap toTransform = (Bitmap) resource.get();
        // Integer.MIN_VALUE 即 Target.SIZE_ORIGINAL
        int targetWidth = outWidth == Integer.MIN_VALUE ? toTransform.getWidth() : outWidth;
        int targetHeight = outHeight == Integer.MIN_VALUE ? toTransform.getHeight() : outHeight;
        Bitmap transformed = transformBitmap(context.getApplicationContext(), bitmapPool, toTransform);
        // Only when the subclass hands back the input bitmap is the existing Resource reused, so
        // no second wrapper exists for one bitmap.
        if (toTransform.equals(transformed)) {
            return resource;
        } else {
            // Wrapping with the pool lets Glide put the bitmap back into the pool once this
            // resource is released.
            return BitmapResource.obtain(transformed, bitmapPool);
        }
    }
}
