/*
 * Stand-in for the Aliyun face verification SDK's camera parameters (vendor AAR, not served; in
 * package camera beside its in-tree DepthCamera interface): the preview size the camera runs at.
 */
package camera;

public class CameraParams {
    public int previewWidth;
    public int previewHeight;
}
