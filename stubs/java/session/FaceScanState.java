/*
 * Stand-in for the Aliyun face verification SDK's last camera frame and scan message (vendor AAR,
 * not served; named session.* by its importers). A frame is kept as NV21 bytes and made into a
 * bitmap on request.
 */
package session;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;

public final class FaceScanState {
    public static final FaceScanState instance = new FaceScanState();

    public int width;
    public int height;
    /** Degrees the frame is turned by to stand upright. */
    public int rotation;
    public byte[] frameData;
    private String message = "";

    private FaceScanState() {
    }

    public synchronized void setFrame(byte[] nv21, int width, int height, int rotation) {
        this.frameData = nv21;
        this.width = width;
        this.height = height;
        this.rotation = rotation;
    }

    public synchronized String getMessage() {
        return message;
    }

    public synchronized void setMessage(String message) {
        this.message = message == null ? "" : message;
    }

    /** The frame as an upright bitmap; null without a frame. */
    public Bitmap toBitmap(int width, int height, int rotation, byte[] nv21) {
        if (nv21 == null || width <= 0 || height <= 0) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, width, height, null).compressToJpeg(new Rect(0, 0, width, height), 90, out);
        byte[] jpeg = out.toByteArray();
        Bitmap bitmap = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        if (bitmap == null || rotation % 360 == 0) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(rotation);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** Forgets the message of the last attempt, for a new one. */
    public synchronized void reset() {
        message = "";
    }

    /** Drops the frame and the message. */
    public synchronized void release() {
        frameData = null;
        width = 0;
        height = 0;
        message = "";
    }
}
