/*
 * Draws the source bitmap onto a same-sized ARGB_8888 bitmap from the pool, then passes that copy
 * and the value 80 to b_2.g. If b_2.g throws RSRuntimeException, the copy is replaced by what
 * i_2.g returns for the same copy and value. The class has no fields, so all instances are equal
 * and share one hash and one disk cache key.
 */
package app.image2;

import a9.h;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import java.security.MessageDigest;

import app.util.i_2;
import app.util3.b_2;

public final class BlurTransformation extends un.a_2 {

    @Override
    public Bitmap a(Context context, d9.a_2 pool, Bitmap bitmap) {
        float sampling = 1f;
        Bitmap mBitmap = pool.l(
                bitmap.getWidth(),
                bitmap.getHeight(),
                Bitmap.Config.ARGB_8888
        );
        mBitmap.setDensity(bitmap.getDensity());

        Canvas canvas = new Canvas(mBitmap);
        // sampling is 1, so the scale is 1:1 and the drawing fills the pooled bitmap exactly.
        canvas.scale(1.0f / sampling, 1.0f / sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        try {
            b_2.g(context, mBitmap, 80);
        } catch (RSRuntimeException e) {
            mBitmap = i_2.g(mBitmap, 80);
        }
        return mBitmap;
    }

    @Override public boolean equals(Object obj)
    { return obj instanceof BlurTransformation; }
    // fixed hash for radius 80, sampling 1
    @Override public int hashCode()
    { return 1081309327; }
    @Override public String toString()
    { return "BlurTransformation2(radius=80, sampling=1)"; }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        String key = "BlurTransformation2.1801";
        messageDigest.update(key.getBytes(h.a));
    }
}
