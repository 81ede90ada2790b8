/*
 * Draws the frame given to setInputFrame, stored as outputFrame, into an internal stride-by-height
 * framebuffer, waits for the GPU, and reads the result back through pixelBuffer into pixels. The
 * internal framebuffer is rebuilt when stride or height changes, and width and height also go to
 * the shader as float uniforms. pixelBuffer must be array-backed, and both buffers must be large
 * enough for the readback sizes below.
 */
package app.render;

import android.opengl.GLES20;

import app.call.ui.Framebuffer;

import app.gl.GlFilterListener;
import app.gl.GlUtil;

import app.shader.ShaderProgram;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;

public final class ReadbackRenderer implements GlFilterListener {
    public int width;
    public int height;
    public int stride;
    public int attribPosition;
    public int attribTexCoord;
    public int uniformTexture;
    public int uniformWidth;
    public int uniformHeight;
    public FloatBuffer vertexBuffer;
    public ShaderProgram texture;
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
        GLES20.glUniform1f(uniformWidth, width);
        GLES20.glUniform1f(uniformHeight, height);

        int attribPosition = this.attribPosition;
        int attribTexCoord = this.attribTexCoord;
        GLES20.glEnableVertexAttribArray(attribPosition);
        GLES20.glEnableVertexAttribArray(attribTexCoord);

        float[] texCoord_Array = GlUtil.getTextureCoords(1);
        int texCoordLast_index = texCoord_Array.length;
        int i = 0;
        // Only even indices, the x components, are scaled: each x of 1.0 becomes stride/width,
        // e.g. stride 704 and width 640 give 1.1.
        while (i < texCoordLast_index) {
            if (texCoord_Array[i] == 1.0f) {
                texCoord_Array[i] = (float) stride / width;
            }
            i += 2;
        }
        texCoordBuffer = GlUtil.toFloatBuffer(texCoord_Array);

        GLES20.glVertexAttribPointer(this.attribPosition, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glVertexAttribPointer(this.attribTexCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        long current1 = System.currentTimeMillis();
        // glFinish blocks until the draw has completed before the pixels are read.
        GLES20.glFinish();
        // Reads width by height*3/8 RGBA rows, i.e. 1.5 bytes per output pixel: for 640x480 that
        // is 180 rows, 640*180*4 = 460800 bytes.
        GLES20.glReadPixels(0, 0, width, height * 3 / 8, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer);
        long current2 = System.currentTimeMillis();

        byte pixels[] = this.pixels;
        // The two copies move width*height bytes and then width*height/2 more, together the 460800
        // bytes read for 640x480; pixels must hold at least that.
        System.arraycopy(pixelBuffer.array(), 0, pixels, 0, width * height);
        System.arraycopy(pixelBuffer.array(), width * height, pixels, width * height, (width * height) / 2);

        GLES20.glDisableVertexAttribArray(attribPosition);
        GLES20.glDisableVertexAttribArray(attribTexCoord);
    }
}
