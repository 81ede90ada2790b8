/*
 * Plain renderer state holder (size, program id, sampler location, frame, shader, vertex buffer)
 * that passes its id to AsnHolder and has no behavior of its own.
 */
package app.render;

import app.call.ui.Framebuffer;

import app.codec.AsnHolder;

import app.shader.ShaderProgram;

import java.nio.FloatBuffer;

public final class RendererBase extends AsnHolder {

    public int width;
    public int height;
    public int programId;
    public int uniformTexture;
    public Framebuffer frame;
    public ShaderProgram texture;
    public FloatBuffer vertexBuffer;

    public RendererBase(int id) {
        super(id);
    }
}
