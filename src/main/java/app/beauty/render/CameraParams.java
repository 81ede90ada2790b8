/*
 * Mutable holder of camera settings that RenderInputData fills with defaults and copies field by
 * field.
 */
package app.beauty.render;

import app.util4.CameraFacing;

public final class CameraParams {
    public int count;
    public int format;
    public int mirror;
    public int quality;
    public int rotation;
    public int width;
    public boolean enabled;
    public CameraFacing facing;
}
