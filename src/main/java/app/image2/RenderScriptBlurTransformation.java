/*
 * Blurs a bitmap with RenderScript's intrinsic blur at radius 25, then center-crops it to the
 * requested size. The RenderScript context is created once in the constructor and reused by every
 * transform. Each call creates and destroys its own script and allocations.
 */
package app.image2;

import com.bumptech.glide.load.Key;

import android.content.Context;
import android.graphics.Bitmap;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;

import com.bumptech.glide.load.resource.bitmap.TransformationUtils;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public final class RenderScriptBlurTransformation extends BitmapTransformation {

    public final String className;
    public final RenderScript renderScript;
    public final int radius;

    public RenderScriptBlurTransformation(Context context) {
        this.className = RenderScriptBlurTransformation.class.getName();
        this.renderScript = RenderScript.create(context);
        this.radius = 25;
    }

    @Override
    public Bitmap transform(BitmapPool pool, Bitmap bitmap, int outWidth, int outHeight) {
        // The copy is mutable and ARGB_8888, matching the U8_4 element the blur script runs on,
        // and copyTo later writes the result back into it.
        Bitmap mBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Allocation mInAllocation = Allocation.createFromBitmap(
                renderScript,
                mBitmap,
                Allocation.MipmapControl.MIPMAP_FULL,
                Allocation.USAGE_SHARED
        );
        // The output has the input's type, so the blurred pixels can be copied straight back into
        // mBitmap.
        Allocation mOutAllocation = Allocation.createTyped(
                renderScript,
                mInAllocation.getType()
        );
        ScriptIntrinsicBlur blurScript = ScriptIntrinsicBlur.create(
                renderScript,
                Element.U8_4(renderScript)
        );
        blurScript.setInput(mInAllocation);
        blurScript.setRadius(radius);
        blurScript.forEach(mOutAllocation);
        mOutAllocation.copyTo(mBitmap);
        blurScript.destroy();
        mInAllocation.destroy();
        mOutAllocation.destroy();

        return TransformationUtils.centerCrop(pool, mBitmap, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the class name followed by the radius, so its text ends in 25.
        messageDigest.update((className + radius).getBytes(Key.CHARSET));
    }
}
