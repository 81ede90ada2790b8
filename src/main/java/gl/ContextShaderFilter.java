/*
 * Renders one shader pass that combines the input texture with two extra textures and a gain value
 * into an offscreen framebuffer matching the filter's width and height. Each draw call activates
 * the program, replaces the framebuffer if the size changed, clears it, and binds the input
 * texture to unit 2. It then passes the two extra textures to GlTextures.bind with units 1 and 3,
 * uploads the gain, and draws a four-vertex strip. release frees the base class resources first,
 * then deletes the textures this class holds.
 */
package gl;

import android.content.Context;
import android.opengl.GLES20;

import glutil.GlTextures;

import app.call.ui.Framebuffer;

import java.nio.Buffer;

import render.GlFilter;

public final class ContextShaderFilter extends GlFilter {
  public Context context;

  public int firstLocation;
  public int secondLocation;
  public float gain;
  public int gainLocation;
  /**
   * Only element 0 is deleted in release.
   */
  public int[] textureIds;
  public int firstTexture;
  public int secondTexture;

  @Override public final void draw(Buffer positionCoords, Buffer textureCoords) {
    program.use();
    // Recreate the framebuffer when the output size changed
    if (framebuffer != null) {
      // A size mismatch in either dimension means the old target cannot be reused, so it is
      // released before a new one is built.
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

    // Clearing to transparent black keeps the previous frame's pixels out of this pass.
    GLES20.glClearColor(0f, 0f, 0f, 0f);
    GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);

    GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((int[]) inputTexture.ids)[0]);
    // The sampler uniform must name unit 2, the unit activated just above.
    GLES20.glUniform1i(ctxPtr, 2);
    GlTextures.bind(firstLocation, firstTexture, 1);
    GlTextures.bind(secondLocation, secondTexture, 3);
    GLES20.glUniform1f(gainLocation, gain);

    GLES20.glEnableVertexAttribArray(positionPtr);
    GLES20.glEnableVertexAttribArray(textureCoordPtr);
    GLES20.glVertexAttribPointer(positionPtr, 2, GLES20.GL_FLOAT, false, 0,
      positionCoords);
    GLES20.glVertexAttribPointer(textureCoordPtr, 2, GLES20.GL_FLOAT, false, 0,
      textureCoords);
    // Four vertices as a strip give two triangles, so each coordinate buffer needs at least eight
    // floats (two per vertex).
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(positionPtr);
    GLES20.glDisableVertexAttribArray(textureCoordPtr);
    GLES20.glUseProgram(0);
  }

  @Override public final void release() {
    super.release();
    if (textureIds[0] != GLES20.GL_NONE) {
      // Each handle is reset to GL_NONE after deletion, so a second release deletes nothing.
      GLES20.glDeleteTextures(1, textureIds, 0);
      textureIds[0] = GLES20.GL_NONE;
    }
    if (firstTexture != GLES20.GL_NONE) {
      GLES20.glDeleteTextures(1, new int[]{firstTexture}, 0);
      firstTexture = GLES20.GL_NONE;
    }
    if (secondTexture != GLES20.GL_NONE) {
      GLES20.glDeleteTextures(1, new int[]{secondTexture}, 0);
      secondTexture = GLES20.GL_NONE;
    }
  }
}
