/*
 * Draws the input texture through a shader with a brightness uniform into an offscreen framebuffer
 * sized to the filter's output. draw activates the program and recreates the framebuffer when the
 * width or height changed. It clears the target, binds the input to texture unit 2, uploads
 * brightness, and draws a four-vertex triangle strip before unbinding the program. release calls
 * the base release and then deletes the first entry of textureIds once.
 */
package gl;

import android.opengl.GLES20;

import app.call.ui.Framebuffer;

import java.nio.Buffer;

import render.GlFilter;

public final class TextureShaderFilter extends GlFilter {

  public final int mode;
  public float brightness;
  public int brightnessLocation;
  public int[] textureIds;

  public TextureShaderFilter(int mode) {
    this.mode = mode;
  }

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

    // Unit 2 must agree with the value written to the ctxPtr sampler on the next lines.
    GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
    GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, ((int[]) inputTexture.ids)[0]);
    GLES20.glUniform1i(ctxPtr, 2);
    GLES20.glUniform1f(brightnessLocation, brightness);

    GLES20.glEnableVertexAttribArray(positionPtr);
    GLES20.glEnableVertexAttribArray(textureCoordPtr);
    GLES20.glVertexAttribPointer(positionPtr, 2, GLES20.GL_FLOAT, false, 0,
      positionCoords);
    GLES20.glVertexAttribPointer(textureCoordPtr, 2, GLES20.GL_FLOAT, false, 0,
      textureCoords);
    // A four-vertex strip covers two triangles, using two floats per vertex from each buffer.
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
    GLES20.glDisableVertexAttribArray(positionPtr);
    GLES20.glDisableVertexAttribArray(textureCoordPtr);
    GLES20.glUseProgram(0);

  }

  @Override public final void release() {
    super.release();
    // After deletion the handle is set to GL_NONE, which makes release safe to repeat.
    if (textureIds[0] != GLES20.GL_NONE) {
      GLES20.glDeleteTextures(1, textureIds, 0);
      textureIds[0] = GLES20.GL_NONE;
    }
  }
}
