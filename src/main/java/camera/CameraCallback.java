/*
 * Callback interface a camera uses to report preview frames, readiness, errors and position
 * changes.
 */
package camera;

/**
 *  透出给外界的回调
 */
public interface CameraCallback {

    void onPreviewFrame(CameraData data);

    void onCameraReady();

    void onError(Throwable e);

    void onPositionChanged(double width, double height);
}
