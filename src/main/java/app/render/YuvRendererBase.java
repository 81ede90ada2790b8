/*
 * State holder for a renderer with a program, scale and sampler uniforms, texture ids, frame,
 * shader and buffers; it only forwards its id to AsnHolder.
 */
package app.render;

import app.call.ui.Framebuffer;

import app.codec.AsnHolder;

import app.shader.ShaderProgram;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class YuvRendererBase extends AsnHolder {
    /**
     * Four clip-space corners, two floats each, ordered to cover the viewport as a triangle strip.
     */
    public static final float[] VERTEX_COORDS = {
            -1.0f, -1.0f,
            1.0f, -1.0f,
            -1.0f, 1.0f,
            1.0f, 1.0f
    };
    public int width;
    public int programId;
    public int uniformScale;
    public int uniformTexture;
    public int[] textureIds;
    public Framebuffer frame;
    public ShaderProgram texture;
    public ByteBuffer pixelBuffer;
    public FloatBuffer vertexBuffer;

    public YuvRendererBase(int id) {
        super(id);
    }
}
