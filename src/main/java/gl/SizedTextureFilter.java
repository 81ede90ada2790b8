/*
 * Runs a single shader pass from the input texture into an offscreen framebuffer sized to the
 * filter's output. It also passes the output width and height to the shader as integer uniforms,
 * together with a strength value. draw rebuilds the framebuffer whenever width or height differ
 * from the size it was created with, clears it, binds the input to unit 2, and draws a four-vertex
 * triangle strip. release frees base resources and deletes the first texture handle.
 */
package gl;

import android.opengl.GLES20;

import app.call.ui.Framebuffer;

import java.nio.Buffer;

import render.GlFilter;

public final class SizedTextureFilter extends GlFilter {

  public float strength2;
  public int strengthLocation;
  public int widthLocation;
  public int heightLocation;
  public int[] textureIds;

  @Override public final void draw(Buffer positionCoords, Buffer textureCoords) {
    program.use();
    // Recreate the framebuffer when the output size changed
    if (framebuffer != null) {
      if (framebuffer.createdWidth != width
          || framebuffer.createdHeight != height) {
        framebuffer.release();
        framebuffer = null;
      }
    }
    if (framebuffer == null) {
      framebuffer = new Framebuffer(width, height);
    }
    framebuffer.makeActive();

    GLES20.glClearColor(0f, 0f, 0f, 0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((int[]) inputTexture.ids)[0]);
    GLES20.glUniform1i(ctxPtr, 2);
    // These are the current output dimensions, matching the framebuffer just ensured above.
    GLES20.glUniform1i(widthLocation, width);
    GLES20.glUniform1i(heightLocation, height);
    // strength2 is read at every draw, so a change takes effect on the next frame.
    GLES20.glUniform1f(strengthLocation, strength2);

    GLES20.glEnableVertexAttribArray(positionPtr);
    GLES20.glEnableVertexAttribArray(textureCoordPtr);
    GLES20.glVertexAttribPointer(positionPtr, 2, GLES20.GL_FLOAT, false, 0,
      positionCoords);
    GLES20.glVertexAttribPointer(textureCoordPtr, 2, GLES20.GL_FLOAT, false, 0,
      textureCoords);
    // Two floats per vertex over four vertices means each buffer must hold at least eight floats.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(positionPtr);
    GLES20.glDisableVertexAttribArray(textureCoordPtr);
    GLES20.glUseProgram(0);
  }

  @Override public final void release() {
    super.release();
    if (textureIds[0] != GLES20.GL_NONE) {
      GLES20.glDeleteTextures(1, textureIds, 0);
      // Zeroing the handle makes repeated release calls delete nothing.
      textureIds[0] = GLES20.GL_NONE;
    }
  }
}
