/*
 * Holds one camera frame: a depth buffer, the color image size, a rotation and the preview size.
 * All fields are public and mutable, so whoever fills in a frame sets them directly.
 */
package camera;

import java.nio.ByteBuffer;

/**
 * <p> 相机数据类 <p>
 */
public final class CameraData {

    public ByteBuffer depthBuffer;// 深度数据
    public int        colorWidth;// 彩色数据宽
    public int        colorHeight;// 彩色数据高
    public int        rotation;// 数据旋转

    public int previewWidth;
    public int previewHeight;

    /**
     * Lists the color and preview sizes from the fields. Frame mode, depth width, depth height and
     * mirror are written as fixed literals (0, 0, 0, false), and depthBuffer and rotation are not
     * printed.
     */
    @Override
    public final String toString()
    {
        StringBuilder builder;
        builder = new StringBuilder("CameraData{, mColorWidth=");
        builder.append(colorWidth);
        builder.append(", mColorHeight=");
        builder.append(colorHeight);
        builder.append(", mColorFrameMode=");
        builder.append(0);
        builder.append(", mDepthWidth=");
        builder.append(0);
        builder.append(", mDepthHeight=");
        builder.append(0);
        builder.append(", mPreviewWidth=");
        builder.append(previewWidth);
        builder.append(", mPreviewHeight=");
        builder.append(previewHeight);
        builder.append(", mMirror=");
        builder.append(false);
        builder.append('}');
        return builder.toString();
    }
}
