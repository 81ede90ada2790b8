/*
 * Declares the operations of a depth-capable camera. These cover setup and release, start and
 * stop, preview on a SurfaceHolder and callback registration. The rest are color-to-depth point
 * mapping, getters for color, depth and preview sizes and rotation, and still capture with flash
 * control. No implementation is shown here, so call order and threading are left to implementers.
 */
package camera;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.dtf.face.config.DeviceSetting;

/**
 * 相机接口
 */
public interface DepthCamera {
    void initCamera(Context context, boolean isNormal, boolean isRgbInfrared, DeviceSetting deviceSetting);

    void releaseCamera();

    void setCallback(CameraCallback callback);

    void startCamera();

    void stopCamera();

    Camera getCamera();

    Rect getROI();

    void startPreview(SurfaceHolder mHolder, float reviewValue, int viewWidth, int viewHeight);

    void stopPreview();

    PointF colorToDepth(PointF point);

    int getColorWidth();

    int getColorHeight();

    int getDepthWidth();

    int getDepthHeight();

    int getPreviewWidth();

    int getPreviewHeight();

    boolean isMirror();

    void takePhoto(PictureCallback callback);

    void turnOnTakePhotoFlash();

    void turnOffTakePhotoFlash();

    int getCameraViewRotation();

    CameraParams getCameraParams();
}
