/*
 * Draws the first texture of the frame passed to setInputFrame as a four-vertex quad into the
 * framebuffer named by framebufferIds[0], at the size last given to onSizeChanged. The shader, the
 * attribute and uniform locations, vertexBuffer and framebufferIds must be set by the caller
 * before draw, and draw restores the default framebuffer, texture and program when done.
 */
package app.render;

import android.opengl.GLES20;

import app.call.ui.Framebuffer;

import app.gl.GlFilterListener;
import app.gl.GlUtil;

import app.shader.ShaderProgram;

import java.nio.FloatBuffer;

public final class FramebufferRenderer implements GlFilterListener {
    public int attribPosition;
    public int attribTexCoord;
    public int uniformTexture;
    public int[] framebufferIds;
    public FloatBuffer vertexBuffer;
    public ShaderProgram texture;
    public Framebuffer frame;
    private int viewportWidth;
    private int viewportHeight;

    @Override
    public final void setInputFrame(Framebuffer frame) {
        this.frame = frame;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        this.viewportWidth = width;
        this.viewportHeight = height;

    }

    @Override
    public final void draw() {
        FloatBuffer vertexBuffer = this.vertexBuffer;
        FloatBuffer texCoordBuffer = GlUtil.toFloatBuffer( GlUtil.getTextureCoords(1));
        texture.use();

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferIds[0]);
        // Until onSizeChanged runs, the viewport is 0 by 0 and nothing is drawn.
        GLES20.glViewport(0, 0, viewportWidth, viewportHeight);

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        // 16384 is GL_COLOR_BUFFER_BIT, so only color is cleared, to transparent black.
        GLES20.glClear(16384);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((int[]) frame.textureIds)[0]);

        // The sampler reads unit 2 to match the GL_TEXTURE2 chosen above; change both together.
        GLES20.glUniform1i(this.uniformTexture, 2);

        int attribPosition = this.attribPosition;
        int attribTexCoord = this.attribTexCoord;
        GLES20.glEnableVertexAttribArray(attribPosition);
        GLES20.glEnableVertexAttribArray(attribTexCoord);

        // Both attributes take two floats per vertex, tightly packed, for the four strip vertices
        // drawn next.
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
