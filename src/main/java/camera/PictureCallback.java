/*
 * Single-method callback that receives a captured picture as a Bitmap.
 */
package camera;

import android.graphics.Bitmap;

/**
 *  同android api中的相似
 */
public interface PictureCallback {
    void onTakenPicture(Bitmap bmp);
}
