package app.callback;

import android.graphics.Bitmap;
import android.widget.ImageView;

import app.image.BlurUtil;
import com.dx.prilalia.activity.test.TestActivity;

/**
 * Glide target that shows a blurred thumbnail of the loaded bitmap in TestActivity's blurImage.
 */
public final class ThumbnailTarget extends com.bumptech.glide.request.target.a_2 {

    public final TestActivity activity;

    public ThumbnailTarget(TestActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onResourceReady(Object resource, t9.c_2 transition) {

        Bitmap resource2 = (Bitmap) resource;
        // Integer division turns 1080x1920 into 216x384. A side below 5 px becomes 0, which
        // createScaledBitmap rejects with IllegalArgumentException.
        Bitmap largeCopy = Bitmap.createScaledBitmap(resource2, resource2.getWidth() / 5, resource2.getHeight() / 5, false);
        Bitmap blurredCopy = BlurUtil.blur(largeCopy, 10);

        //缩小为原图的1/5后进行模糊处理，生成背景图

        ((ImageView) this.activity.binding.blurImage).setImageBitmap(blurredCopy);
    }


    @Override
    public final void removeCallback(com.bumptech.glide.request.target.f_2 callback) {

    }

    @Override
    public final void getSize(com.bumptech.glide.request.target.f_2 cb) {
        // Integer.MIN_VALUE on both sides asks Glide for the original image size.
        if (!v9.n_2.i(Integer.MIN_VALUE, Integer.MIN_VALUE)) {
            throw new IllegalArgumentException("Width and height must both be > 0 or Target#SIZE_ORIGINAL, but given width: -2147483648 and height: -2147483648, either provide dimensions in the constructor or call override()");
        }
        ((s9.h) cb).k(Integer.MIN_VALUE, Integer.MIN_VALUE);
    }
}
