/*
 * Rounds each corner of a bitmap with its own radius, given in density-independent units and
 * turned into pixels once, at construction. transform paints the source through a clamped shader
 * as one full-size rounded rectangle four times. Each pass is clipped to one quadrant and uses
 * that quadrant's radius, so each corner shows only the rounding meant for it. equals, hashCode
 * and the disk cache key all derive from the radii, so transformations with equal radii share
 * cached results.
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
import java.util.Arrays;

import com.bumptech.glide.util.Util;

public final class FourCornerRoundedTransformation extends BitmapTransformation {

    public final String className;
    /**
     * Pixel radii in the order top left, top right, bottom right, bottom left; transform reads
     * them by these indices.
     */
    public final Float[] radii;

    public FourCornerRoundedTransformation(
            float topLeftRadius,
            float topRightRadius,
            float bottomRightRadius,
            float bottomLeftRadius) {
        super();
        this.className = FourCornerRoundedTransformation.class.getName();
        // Screen density scales each radius to pixels, e.g. 8 at density 2.0 gives 16.
        float f = Resources.getSystem().getDisplayMetrics().density;
        this.radii = new Float[4];
        radii[0] = topLeftRadius * f;
        radii[1] = topRightRadius * f;
        radii[2] = bottomRightRadius * f;
        radii[3] = f * bottomLeftRadius;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof FourCornerRoundedTransformation &&
                Arrays.equals(this.radii, ((FourCornerRoundedTransformation) obj).radii);
    }

    @Override
    public int hashCode() {
        return Util.hashCode(className.hashCode(), Arrays.hashCode(radii));
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // The result keeps the source's size; outWidth and outHeight are not used.
        Bitmap mBitmap = pool.get(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );

        Canvas canvas = new Canvas(mBitmap);
        Paint paint = new Paint();
        paint.setShader(new BitmapShader(
                bitmap,
                Shader.TileMode.CLAMP,
                Shader.TileMode.CLAMP
        ));
        paint.setAntiAlias(true);
        RectF rectF = new RectF(0f, 0f, canvas.getWidth(), canvas.getHeight());
        float radius = radii[0];

        // Top left
        canvas.save();
        // Integer halves still cover every pixel: for width 101 the left clips end at 50 and the
        // right ones start there.
        canvas.clipRect(0, 0, canvas.getWidth() / 2, canvas.getHeight() / 2);
        canvas.drawRoundRect(rectF, radius, radius, paint);
        // restore undoes this clip; without it the next clipRect would intersect with it and the
        // later quadrants would draw nothing.
        canvas.restore();
        // Top right
        radius = radii[1];
        canvas.save();
        canvas.clipRect(
                canvas.getWidth() / 2,
                0,
                canvas.getWidth(),
                canvas.getHeight() / 2
        );
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();
        // Bottom right
        radius = radii[2];
        canvas.save();
        canvas.clipRect(
                canvas.getWidth() / 2,
                canvas.getHeight() / 2,
                canvas.getWidth(),
                canvas.getHeight()
        );
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();
        // Bottom left
        radius = radii[3];
        canvas.save();
        canvas.clipRect(
                0,
                canvas.getHeight() / 2,
                canvas.getWidth() / 2,
                canvas.getHeight()
        );
        canvas.drawRoundRect(rectF, radius, radius, paint);
        canvas.restore();

        return mBitmap;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(className.getBytes(Key.CHARSET));
        // The radii enter the key only through Arrays.hashCode, written as four big-endian bytes.
        messageDigest.update(
                ByteBuffer.allocate(4).putInt(Arrays.hashCode(radii)).array()
        );
    }
}
