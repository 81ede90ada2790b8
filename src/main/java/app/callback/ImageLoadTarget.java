/*
 * Glide target that places a loaded bitmap into the views of an owner chosen by mode. Modes 0, 2
 * and 3 blur a shrunk copy for a background, and 0 and 3 also show the original as the avatar.
 * Mode 1 sets the bitmap unchanged on blurBackground, and any other mode fits it into a list
 * item's avatar according to its shape. onLoadCleared does nothing in any mode, so views keep
 * their last bitmap.
 */
package app.callback;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import com.prilalia.activity.BlurImgLoadTask;
import com.dx.prilalia.activity.test.Test5Activity;
import com.dx.prilalia.callplus.CallEndActivity;
import com.dx.prilalia.callplus.CallMainActivity;

import app.image.BlurUtil;
import app.trends.ItemViewHolder;

public final class ImageLoadTarget extends CustomTarget {

    public final int mode;
    /**
     * Its type must match mode: Test5Activity, BlurImgLoadTask, CallEndActivity, CallMainActivity,
     * or ItemViewHolder for any other value.
     */
    public final Object owner;

    public ImageLoadTarget(Object owner, int mode) {
        super();
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {

        switch (mode) {

            case 0:
                Bitmap resource8 = (Bitmap) resource;
                Test5Activity activity8 = (Test5Activity) this.owner;

                ((ImageView) activity8.binding.avatarImage).setImageBitmap(resource8);

                int w = resource8.getWidth();
                activity8.log_w("onResourceReady: w=" + w);

                // Integer division, raised to at least 1 so no division by zero follows. A
                // 1080x1920 bitmap gives scale 10 and a 108x192 copy; an 80-pixel-wide one gives
                // 0, which is raised to 1, so the copy keeps its full size.
                int scale = w / 100;
                if (scale < 1) {
                    scale = 1;
                }

                // filter false skips bilinear filtering while shrinking.
                Bitmap largeCopy = Bitmap.createScaledBitmap(resource8, resource8.getWidth() / scale, resource8.getHeight() / scale, false);
                // The blur's second argument is read from the activity's avatarSize field; modes 2
                // and 3 read maxRetry and countdownSeconds instead.
                Bitmap blurredCopy = BlurUtil.blur(largeCopy, activity8.avatarSize);

                ((ImageView) activity8.binding.blurBackground).setImageBitmap(blurredCopy);
                break;

            case 1:
                Bitmap blurBitmap = (Bitmap) resource;
                ((BlurImgLoadTask) owner).activity.binding.blurBackground.setImageBitmap(blurBitmap);
                break;

            case 2:
                Bitmap blurImage = (Bitmap) resource;
                int blurWidth = blurImage.getWidth();
                String logStr1 = "onResourceReady: w=" + blurWidth;
                int logCode2 = CallEndActivity.DEFAULT_VALUE;
                CallEndActivity callEndActivity = (CallEndActivity) this.owner;
                callEndActivity.log_w(logStr1);
                // Same shrink rule as mode 0, so for images at least 100 pixels wide the copy ends
                // up 100 to 199 pixels wide.
                int blurScale = blurWidth / 100;
                if (blurScale < 1) {
                    blurScale = 1;
                }
                Bitmap resizedImage = Bitmap.createScaledBitmap(blurImage, blurImage.getWidth() / blurScale, blurImage.getHeight() / blurScale, false);
                int threshold = callEndActivity.maxRetry;
                Bitmap finalBlurredImage = BlurUtil.blur(resizedImage, threshold);

                ((ImageView) callEndActivity.binding.imageBackground).setImageBitmap(finalBlurredImage);


                break;

            case 3:
                Bitmap resource4 = (Bitmap) resource;
                CallMainActivity callMainActivity = (CallMainActivity) this.owner;

                callMainActivity.binding.avatarImage.setImageBitmap(resource4);


                int width4 = resource4.getWidth();
                callMainActivity.log_w("onResourceReady: w=" + width4);

                int imageScale4 = width4 / 100;
                if (imageScale4 < 1) {
                    imageScale4 = 1;
                }
                Bitmap scaledCopy4 = Bitmap.createScaledBitmap(resource4, resource4.getWidth() / imageScale4, resource4.getHeight() / imageScale4, false);

                int countdown4 = callMainActivity.countdownSeconds;
                Bitmap largeBlurredImage4 = BlurUtil.blur(scaledCopy4, countdown4);
                callMainActivity.binding.blurBackground.setImageBitmap(largeBlurredImage4);
                break;

            default :
                Bitmap bitmap = (Bitmap) resource;
                int width = bitmap.getWidth();
                int height = bitmap.getHeight();
                ItemViewHolder itemViewHolder = (ItemViewHolder) this.owner;

                // Bitmaps taller than they are wide are cropped to fill the view, while square or
                // wide ones are fitted whole. For example, 600x800 gets CENTER_CROP and 800x800
                // gets FIT_CENTER.
                if (height > width) {
                    itemViewHolder.avatarView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                } else {
                    itemViewHolder.avatarView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                }
                itemViewHolder.avatarView.setImageBitmap(bitmap);
                break;
        }

    }


    @Override
    public final void onLoadCleared(Drawable placeholder) {
        switch (mode) {

            case 0:

                break;

            default:
                break;
        }

    }
}
