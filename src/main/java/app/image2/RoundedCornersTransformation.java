/*
 * Rounds all four corners of a bitmap with one radius, given in density-independent units and
 * converted to pixels in the constructor. transform draws the source through a clamped shader as a
 * single rounded rectangle on a same-sized ARGB_8888 bitmap. That bitmap is taken from the pool or
 * newly created. Equality, hash and disk cache key all use the pixel radius.
 */
package app.image2;

import com.bumptech.glide.load.Key;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import com.bumptech.glide.util.Util;

public final class RoundedCornersTransformation extends BitmapTransformation {

    /**
     * Static: each constructor call overwrites it with the most recently created instance's
     * radius; each instance draws with its own radius.
     */
    public static float radius = 8.0F;
    public final String className;
    private final float cornerRadius;

    public RoundedCornersTransformation(int value) {
        super();
        // For example, value 8 at density 3.0 gives 24 pixels.
        this.cornerRadius = Resources.getSystem().getDisplayMetrics().density * value;
        radius = this.cornerRadius;
        this.className = RoundedCornersTransformation.class.getName();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof RoundedCornersTransformation &&
                ((RoundedCornersTransformation) obj).cornerRadius == cornerRadius;
    }

    @Override
    public int hashCode() {
        return Util.hashCode(
                Float.floatToIntBits(cornerRadius),
                className.hashCode()
        );
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // A null source returns before the pool is touched.
        if (bitmap == null) return null;

        Bitmap result = pool.get(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        // Falls back to a new bitmap so the canvas always has a target.
        if (result == null) {
            result = Bitmap.createBitmap(
                    bitmap.getWidth(),
                    bitmap.getHeight(),
                    Bitmap.Config.ARGB_8888
            );
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        ));
        paint.setAntiAlias(true);
        // The rectangle spans the whole source, which matches the result's size; outWidth and
        // outHeight are not used.
        RectF rectF = new RectF(0f, 0f, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        return result;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(className.getBytes(Key.CHARSET));
        // The float's four raw bytes follow the class name, so each distinct pixel radius gives a
        // distinct key.
        messageDigest.update(
                ByteBuffer.allocate(4).putFloat(cornerRadius).array()
        );
    }
}
