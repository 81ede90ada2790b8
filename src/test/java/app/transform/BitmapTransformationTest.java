/*
 * Checks the BitmapTransformation base class through Keep, a transformation that returns its input
 * bitmap unchanged. A non-positive width is rejected with a fixed message, and
 * Target.SIZE_ORIGINAL passes the size check.
 */
package app.transform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter;

import java.security.MessageDigest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The image transformations' base: size checks, and an unchanged bitmap keeps its resource. */
@RunWith(RobolectricTestRunner.class)
public class BitmapTransformationTest {
    /**
     * Adds nothing to the cache key, so only the base class's size checks and resource handling
     * are exercised.
     */
    static final class Keep extends BitmapTransformation {
        @Override
        public Bitmap transformBitmap(Context context, BitmapPool bitmapPool, Bitmap bitmap) {
            return bitmap;
        }

        @Override
        public void updateDiskCacheKey(MessageDigest messageDigest) {
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void rejectsEmptySizesAndKeepsAnUnchangedResource() {
        Context context = RuntimeEnvironment.getApplication();
        Resource<Bitmap> resource = BitmapResource.obtain(
                Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), new BitmapPoolAdapter());
        Keep keep = new Keep();
        try {
            // Width 0 fails the size check before transformBitmap runs. The message names both
            // values even though only the width is out of range.
            keep.transform(context, resource, 0, 10);
            throw new AssertionError("width 0 must be refused");
        } catch (IllegalArgumentException e) {
            assertEquals("Cannot apply transformation on width: 0 or height: 10 less than or equal to zero"
                    + " and not Target.SIZE_ORIGINAL", e.getMessage());
        }
        // Integer.MIN_VALUE is Glide's Target.SIZE_ORIGINAL, which is allowed as a width. Because
        // Keep returns the same bitmap, the very same resource object comes back.
        assertSame(resource, keep.transform(context, resource, Integer.MIN_VALUE, 8));
    }
}
