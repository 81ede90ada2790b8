/*
 * Compiles and links a GLES 2.0 program that samples an external OES texture across the whole
 * viewport. The constructor builds the program and direct coordinate buffers; draw binds the
 * texture to unit 0, feeds both buffers and the texture matrix, clears, draws a four-vertex
 * triangle strip and unbinds again. GL calls need a current context on the calling thread.
 */
package app.gl;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;

import androidx.recyclerview.widget.h2_2;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

public final class OesTextureProgram {
    public int vertexShader;
    public int fragmentShader;
    public final int program;
    /**
     * Clip-space corners ordered bottom-left, bottom-right, top-left, top-right, so a four-vertex
     * triangle strip covers the viewport with two triangles.
     */
    public static final float[] vertexCoords = new float[]{
            -1f, -1f,
            1f, -1f,
            -1f, 1f,
            1f, 1f, };
    /**
     * Texture corners in the same order, mapping the quad onto the full 0 to 1 texture range.
     */
    public static final float[] textureCoords = new float[]{
            0f, 0f,
            1f, 0f,
            0f, 1f,
            1f, 1f,
    };
    public FloatBuffer vertexBuffer;
    public FloatBuffer textureBuffer;
    /**
     * Multiplies the texture coordinates in the vertex shader; set to identity in the constructor,
     * which leaves them unchanged.
     */
    public float[] texMatrix;
    public h2_2 renderSize;

    public OesTextureProgram() {
        texMatrix = new float[16];
        vertexShader = loadShader(GLES20.GL_VERTEX_SHADER, VERTEX_SHADER_SOURCE);
        fragmentShader = loadShader(GLES20.GL_FRAGMENT_SHADER, FRAGMENT_SHADER_SOURCE);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program,vertexShader);
        GLES20.glAttachShader(program,fragmentShader);
        GLES20.glLinkProgram(program);

        int[] linkStatus = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, linkStatus, 0);
        // On link failure both shaders are deleted and their fields reset to 0.
        if (linkStatus[0] != GLES20.GL_TRUE) {
            GLES20.glGetProgramInfoLog(program);
            if (vertexShader > 0) {
                GLES20.glDeleteShader(vertexShader);
                vertexShader = 0;
            }
            if (fragmentShader > 0) {
                GLES20.glDeleteShader(fragmentShader);
                fragmentShader = 0;
            }
        }

        if (vertexBuffer == null) {
            // Four bytes per float, in native byte order so GL reads the values as written;
            // position(0) rewinds after the put so drawing starts at the first vertex.
            vertexBuffer = ByteBuffer.allocateDirect(vertexCoords.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            vertexBuffer.put(vertexCoords);
            vertexBuffer.position(0);
        }
        if (textureBuffer == null) {
            textureBuffer = ByteBuffer.allocateDirect(textureCoords.length * 4)
                    .order(ByteOrder.nativeOrder()).asFloatBuffer();
            textureBuffer.put(textureCoords);
            textureBuffer.position(0);
        }
        android.opengl.Matrix.setIdentityM(texMatrix, 0);
    }

    /**
     * Returns 0, GL's no-object value, when the shader cannot be created or fails to compile.
     */
    public static int loadShader(int shaderType, String source) {
        int shader = GLES20.glCreateShader(shaderType);
        if (shader != 0) {
            GLES20.glShaderSource(shader, source);
            GLES20.glCompileShader(shader);
            int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shader, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            if (compileStatus[0] == 0) {
                GLES20.glGetShaderInfoLog(shader);
                GLES20.glDeleteShader(shader);
                shader = 0;
            }
        }
        return shader;
    }

    public int draw(int textureId, int width, int height) {
        GLES20.glUseProgram(program);
        h2_2 current = renderSize;
        // A new h2_2 is built only when width or height differ from the current one's e and f
        // fields.
        if (current == null || current.e != width || current.f != height) renderSize = new h2_2(width, height);

        // Locations are looked up by name on each draw, so these strings must match the shader
        // sources; the sampler gets 0 to match GL_TEXTURE0.
        int w = GLES20.glGetUniformLocation(program, "uTexture");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(w, 0);

        int h = GLES20.glGetAttribLocation(program, "aPosition");
        GLES20.glEnableVertexAttribArray(h);
        // Two floats per vertex, so the stride is 8 bytes.
        GLES20.glVertexAttribPointer(h, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        int i = GLES20.glGetAttribLocation(program, "aTextureCoord");
        GLES20.glEnableVertexAttribArray(i);
        GLES20.glVertexAttribPointer(i, 2, GLES20.GL_FLOAT, false, 8, textureBuffer);

        int j = GLES20.glGetUniformLocation(program, "uTexMatrix");
        GLES20.glUniformMatrix4fv(j, 1, false, texMatrix, 0);

        renderSize.a();
        GLES20.glViewport(0, 0, width, height);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0);

        GLES20.glDisableVertexAttribArray(h);
        GLES20.glDisableVertexAttribArray(i);
        GLES20.glUseProgram(0);

        return renderSize.b;
    }

    /**
     * Passes positions through unchanged and transforms each texture coordinate by uTexMatrix.
     */
    private static final String VERTEX_SHADER_SOURCE = """

attribute vec4 aPosition;
attribute vec4 aTextureCoord;

varying vec2 vTextureCoord;
uniform mat4 uTexMatrix;
void main() {

    gl_Position = aPosition;

//    gl_Position = uMVPMatrix * aPosition;
    vTextureCoord = (uTexMatrix * aTextureCoord).xy;

}""";
    /**
     * samplerExternalOES needs the GL_OES_EGL_image_external extension enabled by the #extension
     * line.
     */
    private static final String FRAGMENT_SHADER_SOURCE = """
#extension GL_OES_EGL_image_external : require
precision mediump float; //指定默认精度

varying vec2 vTextureCoord;
uniform samplerExternalOES uTexture;

void main() {
    gl_FragColor = texture2D(uTexture, vTextureCoord);
}""";
}
