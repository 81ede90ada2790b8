/*
 * State holder with quad corners, a three-by-three coefficient table, size, program and uniform
 * locations, texture and framebuffer ids, pboIds with an index, and y and uv byte buffers; it only
 * forwards its id to AsnHolder.
 */
package app.render;

import app.call.ui.Framebuffer;

import app.codec.AsnHolder;

import app.shader.ShaderProgram;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class YuvRendererWide extends AsnHolder {
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    /**
     * Same layout as the table in YuvRendererNarrow, with slightly different values.
     */
    public static final float[] YUV_TO_RGB = {
            1.0f, 1.0f, 1.0f,
            0.0f, -0.3441f, 1.772f,
            1.402f, -0.7141f, 0.0f
    };
    public int width;
    public int height;
    public int programId;
    public int uniformWidth;
    public int uniformHeight;
    public int uniformTexture;
    public int attribPosition;
    public int[] textureIds;
    public Framebuffer frame;
    public FloatBuffer vertexBuffer;
    public ShaderProgram texture;
    public ByteBuffer pixelBuffer;
    public ByteBuffer yBuffer;
    public ByteBuffer uvBuffer;
    public int[] pboIds;
    public int pboIndex;
    public int[] framebufferIds;

    public YuvRendererWide(int id) {
        super(id);
    }
}
