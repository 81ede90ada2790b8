/*
 * Draws the input frame's texture into an offscreen Framebuffer this renderer owns, sized by its
 * public width and height fields rather than by onSizeChanged, which ignores its arguments. The
 * offscreen target is rebuilt whenever those fields stop matching it, and draw restores the
 * default framebuffer, texture and program at the end.
 */
package app.render;

import android.opengl.GLES20;

import app.call.ui.Framebuffer;

import app.gl.GlFilterListener;
import app.gl.GlUtil;

import app.shader.ShaderProgram;

import java.nio.FloatBuffer;

public final class PassthroughRenderer implements GlFilterListener {
    public int width;
    public int height;
    public int attribPosition;
    public int attribTexCoord;
    public int uniformTexture;
    public FloatBuffer vertexBuffer;
    public ShaderProgram texture;
    public Framebuffer frame;
    public Framebuffer offscreenFrame;

    @Override
    public final void setInputFrame(Framebuffer frame) {
        this.frame = frame;
    }

    /**
     * Size changes must be applied by setting width and height directly; the next draw picks them
     * up.
     */
    @Override
    public final void onSizeChanged(int width, int height) {

    }

    @Override
    public final void draw() {
        FloatBuffer vertexBuffer = this.vertexBuffer;
        FloatBuffer texCoordBuffer = GlUtil.toFloatBuffer( GlUtil.getTextureCoords( 1 ));
        texture.use();

        // Releasing before dropping the reference frees the old GL objects; e.g. going from
        // 640x480 to 1280x720 releases the old target, then a 1280x720 one is created.
        if (offscreenFrame != null && (width != offscreenFrame.width || height != offscreenFrame.height)) {
            offscreenFrame.release();
            offscreenFrame = null;
        }
        if (offscreenFrame == null) {
            offscreenFrame = new Framebuffer(width, height);
        }
        // Binding the offscreen target here makes the clear and draw below land in it, not on
        // screen.
        offscreenFrame.bind();
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16384);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((int[]) frame.textureIds)[0]);

        // Sampler bound to unit 2, matching GL_TEXTURE2 above.
        GLES20.glUniform1i(this.uniformTexture, 2);

        int attribPosition = this.attribPosition;
        int attribTexCoord = this.attribTexCoord;
        GLES20.glEnableVertexAttribArray(attribPosition);
        GLES20.glEnableVertexAttribArray(attribTexCoord);

        GLES20.glVertexAttribPointer(attribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(attribTexCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTexCoord);

        // Unbind framebuffer.
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);
        // Unbind texture.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        // Unbind program.
        GLES20.glUseProgram(0);
    }
}
