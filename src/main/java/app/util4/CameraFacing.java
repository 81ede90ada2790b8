/*
 * Two-constant enum naming which camera to use: the front one or the back one.
 */
package app.util4;

/**
 * 相机分：前置/后置
 */
public enum CameraFacing {

    CAMERA_FRONT,
    CAMERA_BACK

}
