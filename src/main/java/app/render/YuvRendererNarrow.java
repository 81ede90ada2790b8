/*
 * State holder with the same quad corners as YuvRendererBase plus a coefficient table, uniform and
 * attribute locations, texture, framebuffer and buffer fields; it only forwards its id to
 * AsnHolder.
 */
package app.render;

import app.call.ui.Framebuffer;

import app.codec.AsnHolder;

import app.shader.ShaderProgram;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class YuvRendererNarrow extends AsnHolder {
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    /**
     * Nine coefficients in three rows of three; YuvRendererWide keeps a table with the same layout
     * and slightly different values.
     */
    public static final float[] YUV_TO_RGB = {
            1.0f, 1.0f, 1.0f,
            0.0f, -0.343f, 1.765f,
            1.4f, -0.711f, 0.0f
    };
    public int width;
    public int uniformWidth;
    public int uniformTexture;
    public int uniformHeight;
    public int attribPosition;
    public int attribTexCoord;
    public int[] textureIds;
    public Framebuffer frame;
    public FloatBuffer vertexBuffer;
    public ShaderProgram texture;
    public ByteBuffer pixelBuffer;
    public ByteBuffer yBuffer;
    public int pboIndex;
    public int[] framebufferIds;

    public YuvRendererNarrow(int id) {
        super(id);
    }
}
