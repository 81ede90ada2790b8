/*
 * Glide transformation that scales and centre-crops each bitmap to the requested size. Its cache
 * identity is just the class name, so all instances share one disk-cache key and compare equal.
 */
package effect;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * Crops the image to the target's size, keeping its centre.
 */
public class CropTransformation extends BitmapTransformation {
    private static final String ID = CropTransformation.class.getName();

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Glide keys the transformed result on these bytes. Changing ID makes results cached
        // earlier unreachable.
        messageDigest.update(ID.getBytes(StandardCharsets.UTF_8));
    }

    @Override
    public boolean equals(Object o) {
        // The class has no settings, so any two instances give the same result. Glide requires
        // equals and hashCode to agree with updateDiskCacheKey.
        return o instanceof CropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
