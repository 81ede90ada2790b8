/*
 * Glide target that sets a blurred copy of each loaded bitmap on TestActivity's blurImage. getSize
 * answers at once with the original-size marker, so no size callback is ever held and
 * removeCallback has nothing to drop.
 */
package app.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.request.target.BaseTarget;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.util.Util;

import app.image.BlurUtil;
import com.dx.prilalia.activity.test.TestActivity;

public final class ThumbnailTarget extends BaseTarget {

    public final TestActivity activity;

    public ThumbnailTarget(TestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {

        Bitmap resource2 = (Bitmap) resource;
        // Integer division: a 1000x1500 bitmap becomes 200x300, and a side under 5 pixels becomes
        // 0, which createScaledBitmap rejects.
        Bitmap largeCopy = Bitmap.createScaledBitmap(resource2, resource2.getWidth() / 5, resource2.getHeight() / 5, false);
        Bitmap blurredCopy = BlurUtil.blur(largeCopy, 10);

        //缩小为原图的1/5后进行模糊处理，生成背景图

        ((ImageView) this.activity.binding.blurImage).setImageBitmap(blurredCopy);
    }


    @Override
    public final void removeCallback(SizeReadyCallback callback) {

    }

    @Override
    public final void getSize(SizeReadyCallback cb) {
        // Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, which isValidDimensions accepts, so this
        // check passes and Glide loads at the source size.
        if (!Util.isValidDimensions(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        cb.onSizeReady(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
