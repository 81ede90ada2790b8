/*
 * Describes the input for one render: a fixed width and height, optional sticker and face
 * parameters, and a CameraParams that the constructor fills with defaults. copy builds a separate
 * instance with its own CameraParams. equals and hashCode look only at the size, so two inputs
 * with different parameters compare equal.
 */
package app.beauty.render;

import app.util4.CameraFacing;
import text.StringUtils;

public final class RenderInputData {
    public final int width;
    public final int height;
    public StickerParams facingParams;
    public FaceParams faceParams;

    public final CameraParams config;

    public RenderInputData(int width, int height) {
        this.width = width;
        this.height = height;
        // The defaults are: front camera, format 1, rotation 1, width 1, count 1, mirror 0,
        // quality 0, and disabled.
        final CameraFacing facing = CameraFacing.CAMERA_FRONT;
        final CameraParams params = new CameraParams();
        params.format = 1;
        params.mirror = 0;
        params.quality = 0;
        params.facing = facing;
        params.rotation = 1;
        params.width = 1;
        params.enabled = false;
        params.count = 1;
        config = params;
    }

    public final RenderInputData copy() {
        // 深拷贝
        final RenderInputData copy = new RenderInputData(width, height);
        final StickerParams facingParams = this.facingParams;
        // A null sticker or face parameter stays null in the copy.
        if (facingParams != null) {
            copy.facingParams = new StickerParams(facingParams.data, facingParams.format);
        }
        final FaceParams faceParams = this.faceParams;
        if (faceParams != null) {
            copy.faceParams = new FaceParams(faceParams.data, faceParams.format);
        }
        final CameraParams target = copy.config;
        final CameraParams source = config;
        target.format = source.format;
        target.mirror = source.mirror;
        target.quality = source.quality;
        target.facing = source.facing;
        target.rotation = source.rotation;
        target.width = source.width;
        target.count = source.count;
        target.enabled = source.enabled;
        return copy;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof RenderInputData)) {
            return false;
        }
        final RenderInputData other = (RenderInputData) o;
        // Only the size takes part; facingParams, faceParams and config are ignored.
        return width == other.width && height == other.height;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier combination: width 720 and height 1280 give 720*31 + 1280 =
        // 23600.
        int result = Integer.hashCode(width) * 31;
        return Integer.hashCode(height) + result;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FURenderInputData(width=").append(width).append(", height=");
        return StringUtils.appendCount(height, ")", builder);
    }
}
