/*
 * Immutable value that names a texture by its id and its size; it is compared and hashed on all
 * three fields.
 */
package app.beauty.render;

import text.ListJoiner;
import text.StringUtils;

public final class TextureInfo {
    public final int texId;
    public final int width;
    public final int height;

    public TextureInfo(int tex, int width, int height) {
        this.texId = tex;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TextureInfo)) {
            return false;
        }
        final TextureInfo other = (TextureInfo) o;
        return texId == other.texId && width == other.width && height == other.height;
    }

    @Override
    public final int hashCode() {
        // texId goes in first, scaled by 31, then width is folded in, and height is added last, so
        // each field that equals checks also affects the hash.
        int result = Integer.hashCode(texId) * 31;
        int combined = ListJoiner.hashStep(width, result, 31);
        return Integer.hashCode(height) + combined;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FUTexture(texId=").append(texId).append(", width=").append(width)
                .append(", height=");
        return StringUtils.appendCount(height, ")", builder);
    }
}
