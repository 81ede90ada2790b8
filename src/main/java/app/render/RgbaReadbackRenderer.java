/*
 * Draws the frame given to setInputFrame into an internal stride-by-height framebuffer, then reads
 * a full width-by-height RGBA image back through pixelBuffer into pixels. The framebuffer is
 * rebuilt when stride or height changes. Unlike ReadbackRenderer, it reads four bytes for every
 * pixel.
 */
package app.render;

import android.opengl.GLES20;

import app.call.ui.Framebuffer;

import app.gl.GlFilterListener;
import app.gl.GlUtil;

import app.shader.ShaderProgram;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class RgbaReadbackRenderer implements GlFilterListener {
    public int width;
    public int height;
    public int stride;
    public int attribPosition;
    public int attribTexCoord;
    public int uniformTexture;
    public ShaderProgram texture;
    public FloatBuffer vertexBuffer;
    public Framebuffer frame;
    public Framebuffer outputFrame;
    public ByteBuffer pixelBuffer;
    public byte[] pixels;

    @Override
    public final void setInputFrame(Framebuffer frame) {
        outputFrame = frame;
    }

    @Override
    public final void onSizeChanged(int width, int height) {

    }

    @Override
    public final void draw() {
        FloatBuffer vertexBuffer = this.vertexBuffer;
        FloatBuffer texCoordBuffer = GlUtil.toFloatBuffer(GlUtil.getTextureCoords(1));
        texture.use();

        // Release-and-recreate keeps the target matching stride by height; a stride change from
        // 640 to 704 frees the old one first.
        if (frame != null && (stride != frame.width || height != frame.height)) {
            frame.release();
            frame = null;
        }
        if (frame == null) {
            frame = new Framebuffer(stride, height);
        }
        frame.bind();

        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 0.0f);
        GLES20.glClear(16384);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((int[]) outputFrame.textureIds)[0]);

        GLES20.glUniform1i(uniformTexture, 2);
        GLES20.glUniform1f(0, width);
        GLES20.glUniform1f(0, height);

        int attribPosition = this.attribPosition;
        int attribTexCoord = this.attribTexCoord;
        GLES20.glEnableVertexAttribArray(attribPosition);
        GLES20.glEnableVertexAttribArray(attribTexCoord);

        float[] texCoord_Array = GlUtil.getTextureCoords(1);
        int texCoordLast_index = texCoord_Array.length;
        int i = 0;
        // Even indices are x components; each x of 1.0 becomes stride/width, so with stride 704
        // and width 640 it becomes 1.1.
        while (i < texCoordLast_index) {
            if (texCoord_Array[i] == 1.0f) {
                texCoord_Array[i] = (float) stride / this.width;
            }
            i += 2;
        }
        texCoordBuffer = GlUtil.toFloatBuffer(texCoord_Array);

        GLES20.glVertexAttribPointer(this.attribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(this.attribTexCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);

        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        // glFinish waits for the draw to complete before the readback.
        GLES20.glFinish();
        // For 640x480 this reads 640*480*4 = 1228800 bytes, so pixelBuffer must be array-backed
        // and pixels at least that long for the copy below.
        GLES20.glReadPixels(0, 0, this.width, height, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, this.pixelBuffer);

        System.arraycopy(pixelBuffer.array(), 0, pixels, 0, this.width * height * 4);
        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTexCoord);
    }
}
