/*
 * Glide transformation that shrinks a bitmap by the sampling factor and blurs it with the given
 * radius, trying RenderScript first and falling back to a software blur. equals, hashCode and the
 * disk cache key all derive from radius and sampling, so equal settings share cached results.
 */
package app.transform;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.renderscript.RSRuntimeException;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import java.security.MessageDigest;

import app.image.BlurUtil;

import app.util3.AppUtils;

/**
 * 模糊效果工具
 */
public final class BlurTransformation extends BitmapTransformation {
    /**
     * 模糊半径
     */
    public final int radius;
    /**
     * 采样率
     */
    public final int sampling;

    /**
     * Init.
     *
     * @param radius   模糊半径
     * @param sampling 采样率
     */
    public BlurTransformation(int radius, int sampling) {
        this.radius = radius;
        this.sampling = sampling;
    }

    @Override
    public Bitmap transformBitmap(Context context, BitmapPool bitmapPool, Bitmap bitmap) {
        int localRadius = radius;
        // Integer division gives the smaller size, e.g. 400x300 with sampling 4 becomes 100x75;
        // sampling 0 throws ArithmeticException here.
        Bitmap scaledBitmap = bitmapPool.get(bitmap.getWidth() / sampling, bitmap.getHeight() / sampling, Bitmap.Config.ARGB_8888);
        scaledBitmap.setDensity(bitmap.getDensity());
        Canvas canvas = new Canvas(scaledBitmap);
        // Scaling by 1/sampling makes the whole source, drawn at the origin, fit the smaller
        // bitmap; the filter flag smooths the downscale.
        canvas.scale(1 / (float) sampling, 1 / (float) sampling);
        Paint paint = new Paint();
        paint.setFlags(Paint.FILTER_BITMAP_FLAG);
        canvas.drawBitmap(bitmap, 0, 0, paint);

        try {
            // RenderScript 模糊，失败时改用软件模糊
            AppUtils.blurBitmap(context, scaledBitmap, localRadius);
        } catch (RSRuntimeException e) {
            // The software blur's returned bitmap replaces the scaled one as the result.
            scaledBitmap = BlurUtil.blur(scaledBitmap, localRadius);
        }

        return scaledBitmap;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BlurTransformation)) {
            return false;
        }

        BlurTransformation other = (BlurTransformation) o;
        return other.radius == radius && other.sampling == sampling;
    }

    @Override
    public int hashCode() {
        // With the fixed base, radius 25 and sampling 3 add 25030.
        return 737513610 + radius * 1000 + sampling * 10;
    }

    @Override
    public String toString() {
        return ("BlurTransformation(radius=" + radius + ", sampling=" + sampling + ")");
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Plain concatenation puts the digits side by side, so radius 25 and sampling 3 append
        // "253" to ID.
        messageDigest.update((ID + radius + sampling).getBytes(Key.CHARSET));
    }

    /**
     * 磁盘缓存键前缀
     */
    private static final String ID = "jp.wasabeef.glide.transformations.BlurTransformation" + ".1";
}
