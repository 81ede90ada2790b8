/*
 * Draws the frame given to setInputFrame into an internal stride-by-height framebuffer, reads it
 * back into pixelBuffer, then copies three consecutive blocks into pixels. onSizeChanged sets up
 * two pixel pack buffers on its first call only and leaves none bound, so the glReadPixels in draw
 * still writes into client memory. The internal framebuffer is rebuilt whenever stride or height
 * changes.
 */
package app.render;

import android.opengl.GLES20;
import android.opengl.GLES30;

import app.call.ui.Framebuffer;

import app.gl.GlFilterListener;
import app.gl.GlUtil;

import app.shader.ShaderProgram;

import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.nio.IntBuffer;

public final class YuvRendererPbo implements GlFilterListener {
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
    public IntBuffer pboIds;
    public int pboSize;

    @Override
    public final void setInputFrame(Framebuffer frame) {
        outputFrame = frame;
    }

    @Override
    public final void onSizeChanged(int width, int height) {
        // Later size changes keep the first allocation, since pboIds is already set.
        if (pboIds != null) return;
        // Each row is 4 bytes per pixel rounded up to a multiple of 128: width 100 gives 400 + 127
        // = 527, masked down to 512; width 640 stays 2560.
        int pboAlign = (4 * width + 127) & ~127;
        // With height 480 and width 100 this is 480 * 512 = 245760 bytes per buffer.
        pboSize = height * pboAlign;

        pboIds = IntBuffer.allocate( 2 );
        GLES20.glGenBuffers(2, pboIds);

        GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, pboIds.get( 0 ));
        GLES20.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, pboSize, null, GLES30.GL_STATIC_READ);

        GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, pboIds.get( 1 ));
        GLES20.glBufferData(GLES30.GL_PIXEL_PACK_BUFFER, pboSize, null, GLES30.GL_STATIC_READ);

        // Unbinding the pack buffer makes later glReadPixels calls write to a client buffer
        // instead of a buffer object.
        GLES20.glBindBuffer(GLES30.GL_PIXEL_PACK_BUFFER, 0);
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
        // Reads width by height*3/8 RGBA rows; for 640x480 that is 180 rows or 460800 bytes, and a
        // readback into client memory completes before the call returns.
        GLES20.glReadPixels(0, 0, this.width, height * 3 / 8, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, this.pixelBuffer);
        long current2 = System.currentTimeMillis();

        byte pixels[] = this.pixels;
        // The three copies move width*height bytes, then two blocks of width*height/4: for
        // 640x480, 307200 bytes at 0, 76800 at 307200 and 76800 at 384000.
        System.arraycopy(this.pixelBuffer.array(), 0, pixels, 0, this.width * height);
        System.arraycopy(this.pixelBuffer.array(), this.width * height, pixels, this.width * height, (this.width * height) / 4);
        System.arraycopy(this.pixelBuffer.array(), ((this.width * height) + ((this.width * height) / 4)), pixels, ((this.width * height) + ((this.width * height) / 4)), (this.width * height) / 4);

        GLES20.glDisableVertexAttribArray(this.attribPosition);
        GLES20.glDisableVertexAttribArray(this.attribTexCoord);
    }
}
