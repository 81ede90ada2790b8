/*
 * Runs frames through an OpenGL ES 2.0 pipeline made of a source renderer, a chain of filters and
 * a sink. The input can be an existing texture, NV12 bytes, I420 bytes or RGBA bytes. Each render
 * method makes the EGL context current and calls setupFilterChain, which drains queued tasks and
 * links firstFilter, the active filters and lastFilter once. On the first render call it also
 * hangs its own source in front of firstFilter and its own sink behind lastFilter. It then uploads
 * the planes, draws a full quad into the source's offscreen framebuffer and notifies the source's
 * targets. The byte-array paths bracket this with saveGlState and restoreGlState, renderTexture
 * returns the texture produced by its sink, and release tears down GL objects, filters and EGL in
 * order.
 */
package app.dorvaro;

import app.ui.ViewHelper;

import android.graphics.SurfaceTexture;
import android.opengl.EGL14;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.Handler;
import android.os.HandlerThread;

import app.call.ui.Framebuffer;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.LinkedList;

import app.codec.AsnHolder;
import app.render.FramebufferRenderer;
import app.render.PassthroughRenderer;
import app.render.ReadbackRenderer;
import app.render.RendererBase;
import app.render.RgbaReadbackRenderer;
import app.render.YuvRendererBase;
import app.render.YuvRendererNarrow;
import app.render.YuvRendererPbo;
import app.render.YuvRendererWide;
import app.util4.Mappings;
import gl.ContextShaderFilter;
import gl.SizedTextureFilter;
import gl.TextureShaderFilter;
import image.ImageTarget;
import filter.GlFilter;
import filter.GlFilterListener;
import filter.GlUtil;
import extra.ExtraFilter;

/**
 * Owns one EGL context, four source renderers, four sinks and the filters between them. Every
 * render method and release calls eglCore.makeCurrent before any GL call, so all GL objects here
 * belong to that one context.
 */
public final class YuvRenderer {
    /**
     * EGL wrapper holding display, context, surface, handler and handler thread, all torn down by
     * release. Render methods dereference it without a null check, so none may run after release
     * has set it to null.
     */
    public ViewHelper eglCore;
    /**
     * In the shown code this is only ever cleared, by release.
     */
    public boolean initialized;
    public SurfaceTexture surfaceTexture;
    public ExtraFilter extraFilterA;
    public ExtraFilter extraFilterB;
    /**
     * Source renderer for renderRgbaFrame: a single RGBA texture drawn into its framebuffer and
     * handed to firstFilter.
     */
    public YuvRendererBase nv21Program;
    /**
     * Sink that renderNv12Frame hangs behind lastFilter; each frame it receives the input bytes,
     * size, stride and an output buffer of width*height*3/2 bytes.
     */
    public ReadbackRenderer nv12Program;
    /**
     * Source renderer for renderI420Frame, with separate Y, U and V textures and staging buffers.
     */
    public YuvRendererWide rgbaProgram;
    /**
     * Sink that renderI420Frame hangs behind lastFilter; its output buffer holds width*height*3/2
     * bytes.
     */
    public YuvRendererPbo i420Program;
    /**
     * Sink that renderRgbaFrame hangs behind lastFilter; its output buffer holds width*height*4
     * bytes.
     */
    public RgbaReadbackRenderer planarProgram;
    /**
     * Source renderer for renderNv12Frame, with one luma texture and one interleaved chroma
     * texture.
     */
    public YuvRendererNarrow yuvProgram;
    /**
     * Source renderer for renderTexture, which samples a caller-supplied texture id.
     */
    public RendererBase textureRenderer;
    /**
     * Only its program and framebuffer id are released, in release; no render method here draws
     * with it.
     */
    public FramebufferRenderer renderTarget;
    /**
     * Fixed head and tail of the chain built by setupFilterChain; a render method links its source
     * to firstFilter and lastFilter to its sink.
     */
    public GlFilter firstFilter;
    public GlFilter lastFilter;
    /**
     * These filters are optional: a null one is skipped both when the chain is built and when
     * release destroys filters. The first three join the chain only while hasOverlays is true.
     */
    public ContextShaderFilter contextFilter;
    public SizedTextureFilter sizedFilter;
    public TextureShaderFilter textureFilter;
    public TextureShaderFilter shaderFilter;
    public ImageTarget imageTarget;
    /**
     * Sink of renderTexture; the first id in its output textures is the value renderTexture
     * returns.
     */
    public PassthroughRenderer transformFilter;
    /**
     * Filters between firstFilter and lastFilter in link order; setupFilterChain replaces the
     * whole list when it builds the chain.
     */
    public ArrayList filterChain;
    /**
     * Runnables waiting for the GL thread; setupFilterChain runs and removes all of them, first in
     * first out, at the start of every render call.
     */
    public LinkedList pendingTasks;
    /**
     * Scratch arrays written by saveGlState and read by restoreGlState. framebufferIds and
     * renderbufferIds need at least one slot, and viewportSize at least four.
     */
    public int[] framebufferIds;
    public int[] renderbufferIds;
    public int[] viewportSize;
    /**
     * Indices of the vertex attribute arrays that were enabled when saveGlState last ran.
     */
    public ArrayList enabledAttribs;
    /**
     * Set once the chain has been built. While it is true, setupFilterChain only drains
     * pendingTasks, so later changes to hasOverlays or to the optional filters do not relink the
     * chain.
     */
    public boolean released;
    /**
     * Decides whether contextFilter, sizedFilter and textureFilter are inserted ahead of
     * shaderFilter and imageTarget.
     */
    public boolean hasOverlays;
    /**
     * Set by whichever render method runs first after it links its source and sink. Every later
     * render call, of any kind, skips linking, so the source and sink wired first stay in place.
     */
    public boolean chainReady;

    // Maps a level of 0..9 onto a strength of 0..1.
    public final void setLevel(int level) {
        float maxStrength = 1.0F;
        float strength = level * 1.0F / 9.0F;
        SizedTextureFilter sizedFilter = this.sizedFilter;
        if (sizedFilter != null) {
            // The range test runs on a double copy, but the value stored is the float quotient, or
            // exactly 0 or 1 when out of range. Level 4 gives 4/9 ≈ 0.444 and is stored as is;
            // level 12 gives 1.333 and stores 1; level -2 gives -0.222 and stores 0. Nothing is
            // stored when sizedFilter is null.
            double value = strength;
            sizedFilter.strength = !(value > 1.0) ? value < 0.0 ? 0.0F : strength : maxStrength;
        }
    }

    // Runs queued tasks, then links firstFilter -> active filters -> lastFilter once.
    public final void setupFilterChain(int width, int height) {
        // This loop runs ahead of the released check, so queued tasks still run on every frame
        // after the chain has been built.
        while (!this.pendingTasks.isEmpty()) {
            ((Runnable) this.pendingTasks.removeFirst()).run();
        }

        if (!this.released) {
            // Drops firstFilter's old links so that it can be relinked from scratch below.
            AsnHolder first = this.firstFilter;
            if (first != null) {
                first.clearItems();
            }

            // Unlinks every filter of the previous chain before the list is replaced, so that no
            // filter keeps a link to a stale neighbour.
            ArrayList oldChain = this.filterChain;
            if (oldChain != null && oldChain.size() > 0) {
                for (Object item : this.filterChain) {
                    ((GlFilter) item).clearItems();
                }

                this.filterChain.clear();
            }

            // Insertion order is processing order. With every filter present and hasOverlays set,
            // the chain is contextFilter, sizedFilter, textureFilter, shaderFilter, imageTarget.
            ArrayList chain = this.filterChain = new ArrayList();
            if (this.hasOverlays) {
                ContextShaderFilter context = this.contextFilter;
                if (context != null) {
                    chain.add(context);
                }

                SizedTextureFilter sized = this.sizedFilter;
                if (sized != null) {
                    this.filterChain.add(sized);
                }

                TextureShaderFilter texture = this.textureFilter;
                if (texture != null) {
                    this.filterChain.add(texture);
                }
            }

            TextureShaderFilter shader = this.shaderFilter;
            if (shader != null) {
                this.filterChain.add(shader);
            }

            ImageTarget image = this.imageTarget;
            if (image != null) {
                this.filterChain.add(image);
            }

            // All four shader filters are sized to the frame whether or not they were put in the
            // chain; imageTarget is not sized here.
            GlFilter filter = this.contextFilter;
            if (filter != null) {
                filter.width = width;
                filter.height = height;
            }
            filter = this.sizedFilter;
            if (filter != null) {
                filter.width = width;
                filter.height = height;
            }
            filter = this.textureFilter;
            if (filter != null) {
                filter.width = width;
                filter.height = height;
            }
            filter = this.shaderFilter;
            if (filter != null) {
                filter.width = width;
                filter.height = height;
            }
            // Links the head to entry 0, each entry to the next, and the last entry to lastFilter.
            // With only shaderFilter and imageTarget present, this gives firstFilter ->
            // shaderFilter -> imageTarget -> lastFilter. An empty chain links firstFilter straight
            // to lastFilter. If firstFilter is null nothing is linked, yet released is still set
            // below.
            AsnHolder head = this.firstFilter;
            if (head != null) {
                head.clearItems();
                if (this.filterChain.size() > 0) {
                    int index = 0;
                    this.firstFilter.addItem((GlFilterListener) this.filterChain.get(0));

                    // With size n, index runs from 0 to n-2, and each pass links entry index to
                    // entry index+1.
                    while (index < this.filterChain.size() - 1) {
                        AsnHolder current = (GlFilter) this.filterChain.get(index);
                        index++;
                        current.addItem((GlFilterListener) this.filterChain.get(index));
                    }

                    ((GlFilter) Mappings.getFromEnd(this.filterChain, 1)).addItem(this.lastFilter);
                } else {
                    this.firstFilter.addItem(this.lastFilter);
                }
            }

            this.released = true;
        }
    }

    /**
     * Draws an existing texture through the chain and returns the id of the texture that
     * transformFilter produces. Unlike the byte-array paths it does not call saveGlState or
     * restoreGlState around its work.
     */
    public final int renderTexture(int textureId, int width, int height) {
        this.eglCore.makeCurrent();
        this.setupFilterChain(width, height);
        // On the first call of any render method, this path wires textureRenderer -> firstFilter …
        // lastFilter -> transformFilter.
        if (!this.chainReady) {
            this.textureRenderer.addItem(this.firstFilter);
            this.lastFilter.addItem(this.transformFilter);
            this.chainReady = true;
        }

        // transformFilter takes the width and height before any swap for rotation.
        PassthroughRenderer transform = this.transformFilter;
        transform.width = width;
        transform.height = height;
        RendererBase renderer = this.textureRenderer;
        // A transposed rotation swaps the draw size: a 640x480 input gets a 480x640 framebuffer,
        // and the targets are told 480x640.
        int rotation = renderer.rotation;
        if (GlUtil.isTransposed(rotation)) {
            int swap = height;
            height = width;
            width = swap;
        }

        renderer.program.use();
        // The framebuffer is reused across frames and replaced only when the draw size changes,
        // which includes a rotation switching between transposed and not transposed.
        Framebuffer framebuffer = renderer.framebuffer;
        if (framebuffer != null && (width != framebuffer.width || height != framebuffer.height)) {
            framebuffer.release();
            renderer.framebuffer = null;
        }

        if (renderer.framebuffer == null) {
            renderer.framebuffer = new Framebuffer(width, height);
        }

        renderer.framebuffer.bind();
        // Clears to transparent black (GL_COLOR_BUFFER_BIT) so that nothing from the previous
        // frame remains under the quad.
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        // The source texture is bound on unit 2 (GL_TEXTURE2) and the sampler uniform is set to
        // the same index 2; the two values must change together.
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, textureId);
        GLES20.glUniform1i(renderer.textureUniform, 2);
        int positionAttrib = renderer.positionAttrib;
        GLES20.glEnableVertexAttribArray(positionAttrib);
        int texCoordAttrib = renderer.texCoordAttrib;
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        FloatBuffer vertices = renderer.vertexBuffer;
        GLES20.glVertexAttribPointer(renderer.positionAttrib, 2, 5126, false, 0, vertices);
        // Texture coordinates are rebuilt from the rotation on every frame, so the image turns
        // inside the quad while the vertex positions stay fixed.
        FloatBuffer texCoords = GlUtil.createFloatBuffer(GlUtil.getTexCoords(rotation));
        GLES20.glVertexAttribPointer(renderer.texCoordAttrib, 2, 5126, false, 0, texCoords);
        // Four vertices drawn as a triangle strip (mode 5) cover the full quad.
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        // Every target receives its size and framebuffer first, and only then is each told the
        // frame is ready, so no target runs before all of them have their input.
        ArrayList targets = (ArrayList) renderer.targets;
        for (Object item : targets) {
            GlFilterListener target = (GlFilterListener) item;
            target.setInputSize(width, height);
            target.setInputFramebuffer(renderer.framebuffer);
        }

        for (Object item : targets) {
            ((GlFilterListener) item).onFrameReady();
        }

        // Reads transformFilter's first output texture id after the notifications above have
        // pushed the frame down the chain.
        return ((int[]) this.transformFilter.output.textures)[0];
    }

    /**
     * Releases objects in order: source and sink GL objects, then filters and the surface texture,
     * then the EGL context and surface, then the handler thread. GL deletions need the context
     * current, which is why they come before eglDestroyContext. Because eglCore is nulled at the
     * end, a second call does nothing.
     */
    public final void release() {
        ViewHelper core = this.eglCore;
        if (core != null) {
            core.makeCurrent();
            RendererBase texture = this.textureRenderer;
            // Unlinks the renderer's targets before its program and framebuffer are freed.
            texture.clearItems();
            texture.program.release();
            Framebuffer textureFramebuffer = texture.framebuffer;
            if (textureFramebuffer != null) {
                textureFramebuffer.release();
            }

            FramebufferRenderer target = this.renderTarget;
            target.program.release();
            int[] targetFramebuffers = target.framebufferIds;
            // An id of 0 means nothing was created. Each deleted id is reset to 0, so a handle is
            // never deleted twice and the upload paths would generate a fresh one.
            if (targetFramebuffers[0] != 0) {
                GLES20.glDeleteFramebuffers(1, targetFramebuffers, 0);
                targetFramebuffers[0] = 0;
            }

            YuvRendererNarrow narrow = this.yuvProgram;
            narrow.clearItems();
            narrow.program.release();
            Framebuffer narrowFramebuffer = narrow.framebuffer;
            if (narrowFramebuffer != null) {
                narrowFramebuffer.release();
            }

            int[] textures = narrow.yTexture;
            if (textures[0] != 0) {
                GLES20.glDeleteTextures(1, textures, 0);
                textures[0] = 0;
            }

            textures = narrow.uvTexture;
            if (textures[0] != 0) {
                GLES20.glDeleteTextures(1, textures, 0);
                textures[0] = 0;
            }

            ReadbackRenderer nv12 = this.nv12Program;
            nv12.program.release();
            Framebuffer nv12Framebuffer = nv12.framebuffer;
            if (nv12Framebuffer != null) {
                nv12Framebuffer.release();
            }

            YuvRendererWide wide = this.rgbaProgram;
            wide.clearItems();
            wide.program.release();
            Framebuffer wideFramebuffer = wide.framebuffer;
            if (wideFramebuffer != null) {
                wideFramebuffer.release();
            }

            textures = wide.yTexture;
            if (textures[0] != 0) {
                GLES20.glDeleteTextures(1, textures, 0);
                textures[0] = 0;
            }

            textures = wide.uTexture;
            if (textures[0] != 0) {
                GLES20.glDeleteTextures(1, textures, 0);
                textures[0] = 0;
            }

            textures = wide.vTexture;
            if (textures[0] != 0) {
                GLES20.glDeleteTextures(1, textures, 0);
                textures[0] = 0;
            }

            YuvRendererPbo i420 = this.i420Program;
            i420.program.release();
            Framebuffer i420Framebuffer = i420.framebuffer;
            if (i420Framebuffer != null) {
                i420Framebuffer.release();
            }

            YuvRendererBase rgba = this.nv21Program;
            rgba.clearItems();
            rgba.program.release();
            Framebuffer rgbaFramebuffer = rgba.framebuffer;
            if (rgbaFramebuffer != null) {
                rgbaFramebuffer.release();
            }

            textures = rgba.texture;
            if (textures[0] != 0) {
                GLES20.glDeleteTextures(1, textures, 0);
                textures[0] = 0;
            }

            RgbaReadbackRenderer planar = this.planarProgram;
            planar.program.release();
            Framebuffer planarFramebuffer = planar.framebuffer;
            if (planarFramebuffer != null) {
                planarFramebuffer.release();
            }

            // firstFilter and lastFilter are destroyed without a null check, unlike the optional
            // filters below.
            this.firstFilter.destroy();
            this.lastFilter.destroy();
            ExtraFilter extraA = this.extraFilterA;
            if (extraA != null) {
                extraA.destroy();
            }

            ExtraFilter extraB = this.extraFilterB;
            if (extraB != null) {
                extraB.destroy();
            }

            ContextShaderFilter context = this.contextFilter;
            if (context != null) {
                context.destroy();
            }

            SizedTextureFilter sized = this.sizedFilter;
            if (sized != null) {
                sized.destroy();
            }

            TextureShaderFilter textureShader = this.textureFilter;
            if (textureShader != null) {
                textureShader.destroy();
            }

            textureShader = this.shaderFilter;
            if (textureShader != null) {
                textureShader.destroy();
            }

            ImageTarget image = this.imageTarget;
            if (image != null) {
                image.destroy();
            }

            SurfaceTexture surface = this.surfaceTexture;
            if (surface != null) {
                surface.release();
            }

            ViewHelper egl = this.eglCore;
            EGLDisplay display = (EGLDisplay) egl.display;
            if (display != null) {
                // Unbinds any context from this thread before the context is destroyed.
                EGL14.eglMakeCurrent(display, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_SURFACE, EGL14.EGL_NO_CONTEXT);
                EGLContext eglContext = (EGLContext) egl.context;
                if (eglContext != null) {
                    EGL14.eglDestroyContext(display, eglContext);
                }
            }

            // The window surface is destroyed after the context, on the same display.
            display = (EGLDisplay) egl.display;
            if (display != null) {
                EGLSurface eglSurface = (EGLSurface) egl.surface;
                if (eglSurface != null) {
                    EGL14.eglDestroySurface(display, eglSurface);
                }
            }

            // Pending callbacks are removed first, so quitSafely has nothing queued left to
            // deliver.
            Handler handler = (Handler) egl.handler;
            if (handler != null) {
                handler.removeCallbacksAndMessages(null);
            }

            HandlerThread handlerThread = (HandlerThread) egl.handlerThread;
            if (handlerThread != null) {
                handlerThread.quitSafely();
            }

            egl.handlerThread = null;
            egl.handler = null;
            egl.context = null;
            egl.display = null;
            this.eglCore = null;
            this.initialized = false;
        }
    }

    /**
     * Renders one NV12 frame: a full-size Y plane followed by interleaved chroma at half width and
     * half height. The frame goes through yuvProgram, the chain and into nv12Program. data must
     * hold at least width*height*3/2 bytes, and chroma sizes use integer halves of width and
     * height. The caller's framebuffer, renderbuffer, viewport and enabled attributes are saved
     * first and restored at the end.
     */
    public final void renderNv12Frame(byte[] data, int width, int height) {
        this.eglCore.makeCurrent();
        this.saveGlState();
        this.setupFilterChain(width, height);
        if (!this.chainReady) {
            this.yuvProgram.addItem(this.firstFilter);
            this.lastFilter.addItem(this.nv12Program);
            this.chainReady = true;
        }

        // The sink gets the raw bytes, the size and a stride equal to width. For 640x480 the luma
        // size is 307200 bytes and the frame size is 460800 bytes.
        ReadbackRenderer readback = this.nv12Program;
        readback.frameData = data;
        readback.width = width;
        readback.height = height;
        readback.stride = width;
        int lumaSize = width * height;
        int frameSize = lumaSize * 3 / 2;
        Buffer output = readback.outputBuffer;
        if (output != null && frameSize != output.capacity()) {
            // clear only resets position and limit; setting the field to null is what makes the
            // next step allocate a buffer of the new size.
            readback.outputBuffer.clear();
            readback.outputBuffer = null;
        }

        if (readback.outputBuffer == null) {
            readback.outputBuffer = ByteBuffer.allocateDirect(frameSize);
        }

        YuvRendererNarrow renderer = this.yuvProgram;
        int rotation = renderer.rotation;
        int outputHeight;
        int outputWidth;
        if (GlUtil.isTransposed(rotation)) {
            outputHeight = width;
            outputWidth = height;
        } else {
            outputWidth = width;
            outputHeight = height;
        }

        renderer.program.use();
        Framebuffer framebuffer = renderer.framebuffer;
        if (framebuffer != null && (outputWidth != framebuffer.width || outputHeight != framebuffer.height)) {
            framebuffer.release();
            renderer.framebuffer = null;
        }

        boolean recreated;
        if (renderer.framebuffer == null) {
            renderer.framebuffer = new Framebuffer(outputWidth, outputHeight);
            recreated = true;
        } else {
            recreated = false;
        }

        renderer.framebuffer.bind();
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        int[] yTexture = renderer.yTexture;
        // Each texture is created lazily once, with linear min and mag filtering (9729) and
        // clamp-to-edge wrapping (33071) on both axes. The check against id 0 is the state that
        // release resets.
        if (yTexture[0] == 0) {
            GLES20.glGenTextures(1, yTexture, 0);
            GLES20.glBindTexture(3553, yTexture[0]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glBindTexture(3553, 0);
        }

        int[] uvTexture = renderer.uvTexture;
        if (uvTexture[0] == 0) {
            GLES20.glGenTextures(1, uvTexture, 0);
            GLES20.glBindTexture(3553, uvTexture[0]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glBindTexture(3553, 0);
        }

        // Staging buffers follow the framebuffer: they are reallocated whenever it was recreated,
        // which happens when the size changes or the rotation starts or stops swapping dimensions.
        if (renderer.yBuffer == null || recreated) {
            renderer.yBuffer = ByteBuffer.allocateDirect(lumaSize);
        }

        renderer.yBuffer.clear();
        // Copies the first lumaSize bytes as the Y plane; rewind returns the position to 0 so the
        // upload reads from the start.
        renderer.yBuffer.put(data, 0, lumaSize);
        renderer.yBuffer.rewind();
        if (renderer.uvBuffer == null || recreated) {
            renderer.uvBuffer = ByteBuffer.allocateDirect(lumaSize / 2);
        }

        renderer.uvBuffer.clear();
        // Chroma starts at offset lumaSize and is lumaSize/2 bytes long: for 640x480 that is
        // 153600 bytes from offset 307200.
        renderer.uvBuffer.put(data, lumaSize, lumaSize / 2);
        renderer.uvBuffer.rewind();
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, yTexture[0]);
        // Y is uploaded as one-byte luminance (6409) on unit 2 (33986), at the unrotated width and
        // height.
        GLES20.glTexImage2D(3553, 0, 6409, width, height, 0, 6409, 5121, renderer.yBuffer);
        GLES20.glUniform1i(renderer.yUniform, 2);
        GLES20.glActiveTexture(33987);
        GLES20.glBindTexture(3553, uvTexture[0]);
        // Interleaved chroma is uploaded as two-byte luminance-alpha (6410) on unit 3, so each
        // texel carries one chroma pair. At 640x480 that is 320x240 texels × 2 bytes = 153600,
        // matching uvBuffer.
        GLES20.glTexImage2D(3553, 0, 6410, width / 2, height / 2, 0, 6410, 5121, renderer.uvBuffer);
        GLES20.glUniform1i(renderer.uvUniform, 3);
        FloatBuffer colorMatrix = GlUtil.createFloatBuffer(YuvRendererNarrow.COLOR_CONVERSION);
        GLES20.glUniformMatrix3fv(renderer.colorMatrixUniform, 1, false, colorMatrix);
        int positionAttrib = renderer.positionAttrib;
        GLES20.glEnableVertexAttribArray(positionAttrib);
        int texCoordAttrib = renderer.texCoordAttrib;
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        // An identity MVP passes the vertices to clip space unchanged; rotation comes only from
        // the texture coordinates.
        float[] mvpMatrix = new float[16];
        Matrix.setIdentityM(mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(renderer.mvpUniform, 1, false, mvpMatrix, 0);
        float[] texCoords = GlUtil.getTexCoords(rotation);
        for (int index = 0; index < texCoords.length; index += 2) {
            if (texCoords[index] == 1.0F) {
                float size = width;
                texCoords[index] = size / size;
            }
        }

        FloatBuffer vertices = renderer.vertexBuffer;
        GLES20.glVertexAttribPointer(renderer.positionAttrib, 2, 5126, false, 0, vertices);
        FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
        GLES20.glVertexAttribPointer(renderer.texCoordAttrib, 2, 5126, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        // Uses the same two-pass notification as renderTexture, but reports the rotated output
        // size.
        ArrayList targets = (ArrayList) renderer.targets;
        for (Object item : targets) {
            GlFilterListener target = (GlFilterListener) item;
            target.setInputSize(outputWidth, outputHeight);
            target.setInputFramebuffer(renderer.framebuffer);
        }

        for (Object item : targets) {
            ((GlFilterListener) item).onFrameReady();
        }

        // Puts back the state recorded by saveGlState at the start, after every target has run.
        this.restoreGlState();
    }

    /**
     * Renders one I420 frame through rgbaProgram, the chain and into i420Program. The layout is a
     * full Y plane, then U, then V, each chroma plane width*height/4 bytes. data must hold at
     * least width*height*3/2 bytes. The caller's GL state is saved and restored around the work,
     * as in renderNv12Frame.
     */
    public final void renderI420Frame(byte[] data, int width, int height) {
        this.eglCore.makeCurrent();
        this.saveGlState();
        this.setupFilterChain(width, height);
        if (!this.chainReady) {
            this.rgbaProgram.addItem(this.firstFilter);
            this.lastFilter.addItem(this.i420Program);
            this.chainReady = true;
        }

        YuvRendererPbo readback = this.i420Program;
        readback.frameData = data;
        readback.width = width;
        readback.height = height;
        readback.stride = width;
        int lumaSize = width * height;
        int frameSize = lumaSize * 3 / 2;
        Buffer output = readback.outputBuffer;
        if (output != null && frameSize != output.capacity()) {
            readback.outputBuffer.clear();
            readback.outputBuffer = null;
        }

        if (readback.outputBuffer == null) {
            readback.outputBuffer = ByteBuffer.allocateDirect(frameSize);
        }

        YuvRendererWide renderer = this.rgbaProgram;
        int rotation = renderer.rotation;
        int outputHeight;
        int outputWidth;
        if (GlUtil.isTransposed(rotation)) {
            outputHeight = width;
            outputWidth = height;
        } else {
            outputWidth = width;
            outputHeight = height;
        }

        renderer.program.use();
        Framebuffer framebuffer = renderer.framebuffer;
        if (framebuffer != null && (outputWidth != framebuffer.width || outputHeight != framebuffer.height)) {
            framebuffer.release();
            renderer.framebuffer = null;
        }

        boolean recreated;
        if (renderer.framebuffer == null) {
            renderer.framebuffer = new Framebuffer(outputWidth, outputHeight);
            recreated = true;
        } else {
            recreated = false;
        }

        renderer.framebuffer.bind();
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        int[] yTexture = renderer.yTexture;
        if (yTexture[0] == 0) {
            GLES20.glGenTextures(1, yTexture, 0);
            GLES20.glBindTexture(3553, yTexture[0]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glBindTexture(3553, 0);
        }

        int[] uTexture = renderer.uTexture;
        if (uTexture[0] == 0) {
            GLES20.glGenTextures(1, uTexture, 0);
            GLES20.glBindTexture(3553, uTexture[0]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glBindTexture(3553, 0);
        }

        int[] vTexture = renderer.vTexture;
        if (vTexture[0] == 0) {
            GLES20.glGenTextures(1, vTexture, 0);
            GLES20.glBindTexture(3553, vTexture[0]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glBindTexture(3553, 0);
        }

        if (renderer.yBuffer == null || recreated) {
            renderer.yBuffer = ByteBuffer.allocateDirect(lumaSize);
        }

        renderer.yBuffer.clear();
        renderer.yBuffer.put(data, 0, lumaSize);
        renderer.yBuffer.rewind();
        if (renderer.uBuffer == null || recreated) {
            renderer.uBuffer = ByteBuffer.allocateDirect(lumaSize / 4);
        }

        renderer.uBuffer.clear();
        // For 640x480, Y is 307200 bytes at offset 0, U is 76800 bytes at offset 307200 and V is
        // 76800 bytes at offset 384000, for 460800 bytes in total.
        int chromaSize = lumaSize / 4;
        renderer.uBuffer.put(data, lumaSize, chromaSize);
        renderer.uBuffer.rewind();
        if (renderer.vBuffer == null || recreated) {
            renderer.vBuffer = ByteBuffer.allocateDirect(chromaSize);
        }

        renderer.vBuffer.clear();
        renderer.vBuffer.put(data, lumaSize + chromaSize, chromaSize);
        renderer.vBuffer.rewind();
        // Three one-byte luminance uploads: Y on unit 2, U on unit 3 (33987) and V on unit 4
        // (33988). Each chroma plane is half width by half height, and each sampler uniform is set
        // to its unit index.
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, yTexture[0]);
        GLES20.glTexImage2D(3553, 0, 6409, width, height, 0, 6409, 5121, renderer.yBuffer);
        GLES20.glUniform1i(renderer.yUniform, 2);
        GLES20.glActiveTexture(33987);
        GLES20.glBindTexture(3553, uTexture[0]);
        int chromaWidth = width / 2;
        int chromaHeight = height / 2;
        GLES20.glTexImage2D(3553, 0, 6409, chromaWidth, chromaHeight, 0, 6409, 5121, renderer.uBuffer);
        GLES20.glUniform1i(renderer.uUniform, 3);
        GLES20.glActiveTexture(33988);
        GLES20.glBindTexture(3553, vTexture[0]);
        GLES20.glTexImage2D(3553, 0, 6409, chromaWidth, chromaHeight, 0, 6409, 5121, renderer.vBuffer);
        GLES20.glUniform1i(renderer.vUniform, 4);
        // Passes the renderer's COLOR_CONVERSION constant as a 3x3 matrix for the shader's YUV to
        // RGB step.
        FloatBuffer colorMatrix = GlUtil.createFloatBuffer(YuvRendererWide.COLOR_CONVERSION);
        GLES20.glUniformMatrix3fv(renderer.colorMatrixUniform, 1, false, colorMatrix);
        int positionAttrib = renderer.positionAttrib;
        GLES20.glEnableVertexAttribArray(positionAttrib);
        int texCoordAttrib = renderer.texCoordAttrib;
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        float[] mvpMatrix = new float[16];
        Matrix.setIdentityM(mvpMatrix, 0);
        GLES20.glUniformMatrix4fv(renderer.mvpUniform, 1, false, mvpMatrix, 0);
        float[] texCoords = GlUtil.getTexCoords(rotation);
        for (int index = 0; index < texCoords.length; index += 2) {
            if (texCoords[index] == 1.0F) {
                float size = width;
                texCoords[index] = size / size;
            }
        }

        FloatBuffer vertices = renderer.vertexBuffer;
        GLES20.glVertexAttribPointer(renderer.positionAttrib, 2, 5126, false, 0, vertices);
        FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
        GLES20.glVertexAttribPointer(renderer.texCoordAttrib, 2, 5126, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        ArrayList targets = (ArrayList) renderer.targets;
        for (Object item : targets) {
            GlFilterListener target = (GlFilterListener) item;
            target.setInputSize(outputWidth, outputHeight);
            target.setInputFramebuffer(renderer.framebuffer);
        }

        for (Object item : targets) {
            ((GlFilterListener) item).onFrameReady();
        }

        this.restoreGlState();
    }

    /**
     * Renders one RGBA frame through nv21Program, the chain and into planarProgram. data must hold
     * at least width*height*4 bytes. Unlike the YUV paths, there is one texture and no MVP uniform
     * is set.
     */
    public final void renderRgbaFrame(byte[] data, int width, int height) {
        this.eglCore.makeCurrent();
        this.saveGlState();
        this.setupFilterChain(width, height);
        if (!this.chainReady) {
            this.nv21Program.addItem(this.firstFilter);
            this.lastFilter.addItem(this.planarProgram);
            this.chainReady = true;
        }

        RgbaReadbackRenderer readback = this.planarProgram;
        readback.frameData = data;
        readback.width = width;
        readback.height = height;
        readback.stride = width;
        // Four bytes per pixel: 640x480 gives 1228800 bytes, used for both the sink's output
        // buffer and the staging pixelBuffer.
        int frameSize = width * height * 4;
        Buffer output = readback.outputBuffer;
        if (output != null && frameSize != output.capacity()) {
            readback.outputBuffer.clear();
            readback.outputBuffer = null;
        }

        if (readback.outputBuffer == null) {
            readback.outputBuffer = ByteBuffer.allocateDirect(frameSize);
        }

        YuvRendererBase renderer = this.nv21Program;
        int rotation = renderer.rotation;
        int outputHeight;
        int outputWidth;
        if (GlUtil.isTransposed(rotation)) {
            outputHeight = width;
            outputWidth = height;
        } else {
            outputWidth = width;
            outputHeight = height;
        }

        renderer.program.use();
        Framebuffer framebuffer = renderer.framebuffer;
        if (framebuffer != null && (outputWidth != framebuffer.width || outputHeight != framebuffer.height)) {
            framebuffer.release();
            renderer.framebuffer = null;
        }

        boolean recreated;
        if (renderer.framebuffer == null) {
            renderer.framebuffer = new Framebuffer(outputWidth, outputHeight);
            recreated = true;
        } else {
            recreated = false;
        }

        renderer.framebuffer.bind();
        GLES20.glClearColor(0.0F, 0.0F, 0.0F, 0.0F);
        GLES20.glClear(16384);
        int[] texture = renderer.texture;
        if (texture[0] == 0) {
            GLES20.glGenTextures(1, texture, 0);
            GLES20.glBindTexture(3553, texture[0]);
            GLES20.glTexParameteri(3553, 10241, 9729);
            GLES20.glTexParameteri(3553, 10240, 9729);
            GLES20.glTexParameteri(3553, 10242, 33071);
            GLES20.glTexParameteri(3553, 10243, 33071);
            GLES20.glBindTexture(3553, 0);
        }

        // The staging buffer is reallocated only when it is missing or the framebuffer was just
        // recreated for a new size.
        if (renderer.pixelBuffer == null || recreated) {
            renderer.pixelBuffer = ByteBuffer.allocateDirect(frameSize);
        }

        renderer.pixelBuffer.clear();
        renderer.pixelBuffer.put(data, 0, frameSize);
        renderer.pixelBuffer.rewind();
        GLES20.glActiveTexture(33986);
        GLES20.glBindTexture(3553, texture[0]);
        // Uploaded as RGBA (6408) unsigned bytes on unit 2, matching the textureUniform value set
        // below.
        GLES20.glTexImage2D(3553, 0, 6408, width, height, 0, 6408, 5121, renderer.pixelBuffer);
        GLES20.glUniform1i(renderer.textureUniform, 2);
        int positionAttrib = renderer.positionAttrib;
        GLES20.glEnableVertexAttribArray(positionAttrib);
        int texCoordAttrib = renderer.texCoordAttrib;
        GLES20.glEnableVertexAttribArray(texCoordAttrib);
        float[] texCoords = GlUtil.getTexCoords(rotation);
        for (int index = 0; index < texCoords.length; index += 2) {
            if (texCoords[index] == 1.0F) {
                float size = width;
                texCoords[index] = size / size;
            }
        }

        FloatBuffer vertices = renderer.vertexBuffer;
        GLES20.glVertexAttribPointer(renderer.positionAttrib, 2, 5126, false, 0, vertices);
        FloatBuffer texCoordBuffer = GlUtil.createFloatBuffer(texCoords);
        GLES20.glVertexAttribPointer(renderer.texCoordAttrib, 2, 5126, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(5, 0, 4);
        GLES20.glDisableVertexAttribArray(positionAttrib);
        GLES20.glDisableVertexAttribArray(texCoordAttrib);
        ArrayList targets = (ArrayList) renderer.targets;
        for (Object item : targets) {
            GlFilterListener target = (GlFilterListener) item;
            target.setInputSize(outputWidth, outputHeight);
            target.setInputFramebuffer(renderer.framebuffer);
        }

        for (Object item : targets) {
            ((GlFilterListener) item).onFrameReady();
        }

        this.restoreGlState();
    }

    // Records the caller's framebuffer, renderbuffer, viewport and enabled vertex attributes.
    public final void saveGlState() {
        // Queries the current framebuffer binding (36006), renderbuffer binding (36007) and the
        // four viewport values (2978).
        GLES20.glGetIntegerv(36006, this.framebufferIds, 0);
        GLES20.glGetIntegerv(36007, this.renderbufferIds, 0);
        GLES20.glGetIntegerv(2978, this.viewportSize, 0);
        this.enabledAttribs.clear();

        // Only attribute indices 0 to 4 are checked, each with the array-enabled query (34338).
        // The list is cleared first so that indices from an earlier save do not carry over.
        for (int index = 0; index < 5; index++) {
            int[] enabled = new int[1];
            GLES20.glGetVertexAttribiv(index, 34338, enabled, 0);
            if (enabled[0] != 0) {
                this.enabledAttribs.add(index);
            }
        }
    }

    /**
     * Rebinds the saved framebuffer and renderbuffer, resets the saved viewport, then re-enables
     * each attribute array recorded by the last saveGlState on this instance.
     */
    public final void restoreGlState() {
        int[] framebuffers = this.framebufferIds;
        GLES20.glBindFramebuffer(36160, framebuffers[0]);
        GLES20.glBindRenderbuffer(36161, this.renderbufferIds[0]);
        int[] viewport = this.viewportSize;
        GLES20.glViewport(viewport[0], viewport[1], viewport[2], viewport[3]);

        for (int i = 0; i < this.enabledAttribs.size(); i++) {
            GLES20.glEnableVertexAttribArray((Integer) this.enabledAttribs.get(i));
        }
    }
}
