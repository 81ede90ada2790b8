/*
 * One object serves several unrelated roles, and the five untyped fields are cast to a different
 * type in each. Which constructor ran, and which methods are called, decides the role. As an EGL
 * helper, initEgl sets the display, config and context; createSurface then builds a window surface
 * on the weakly held texture view and makes it current, and destroySurface releases it. As a
 * circular overlay on a canvas layout, setCircle, setOverlayDrawable and setBackgroundColor change
 * state and invalidate the view, and drawOverlay paints it. Other roles fetch an OpenID over a
 * binder proxy, size entries from three groups of short tables, or append pairs to lists.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.opengl.EGL14
import android.opengl.EGLConfig
import android.opengl.EGLContext
import android.opengl.EGLDisplay
import android.opengl.EGLSurface
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import app.coding.TableCoder
import app.errors.ErrorFormat
import app.geometry.MiscUtils
import app.gl.EglConfigSpec
import app.gles.GlContextFactory
import app.image3.UriFetcher
import app.input.InputUtils
import app.openid.IOpenIdService
import app.openid.OpenIdProxy
import app.overlay.CanvasLayout
import app.overlay.OverlayPosition
import app.serial.Serializer
import app.tables.TableState
import app.text.StringUtils
import app.util.StringJoiner
import keystore.AuthSession
import keystore.KeyStoreUtils
import keystore.error.AuthException
import com.faceunity.core.glview.GLTextureView
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.lang.ref.WeakReference
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom

/**
 * Copy of Coil component registry, Heytap OpenID, EGL helper (GLTextureView), table coder and Material CircularRevealHelper internals (ViewHelper): members of ViewHelper that did the library's own
 * work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
internal class ViewHelperLibraryCopies() {
    /**
     * Holds the EGLConfig in the EGL role, the current circle in the overlay role, a 256-entry
     * table in the table role, and a list for addSerializer.
     */
    var data: Any? = null
    /**
     * Holds a weak reference to the texture view in the EGL role, the layout in the overlay role,
     * two flag words in the table role, and the service in the OpenID role.
     */
    var host: Any? = null
    /**
     * Holds the current surface in the EGL role, the background paint in the overlay role, sixteen
     * 8-entry tables in the table role, and the cached signature hash in the OpenID role.
     */
    var holder: Any? = null
    /**
     * Holds the context in the EGL role, the overlay drawable in the overlay role, and the
     * TableState in the table role.
     */
    var source: Any? = null
    /**
     * Holds the display in the EGL role, the view in the overlay role, sixteen 8-entry tables in
     * the table role, the package name in the OpenID role, and a list for addDeserializer.
     */
    var target: Any? = null

    /**
     * target must already hold a mutable list of pairs, or the cast throws ClassCastException.
     */
    fun addDeserializer(fetcher: UriFetcher, cls: Class<*>) {
        (target as MutableList<Pair<UriFetcher, Class<*>>>).add(Pair(fetcher, cls))
    }

    /**
     * data must already hold a mutable list of pairs, or the cast throws ClassCastException.
     */
    fun addSerializer(serializer: Serializer, cls: Class<*>) {
        (data as MutableList<Pair<Serializer, Class<*>>>).add(Pair(serializer, cls))
    }

    /**
     * getEncodedSize picks one of these tables by the two flag words in host, and releaseBuffers
     * clears all of them.
     */
    constructor(tableState: TableState) : this() {
        source = tableState
        host = ShortArray(2)
        target = Array(16) { ShortArray(8) }
        holder = Array(16) { ShortArray(8) }
        data = ShortArray(256)
    }

    /**
     * A ViewGroup skips onDraw unless setWillNotDraw(false) is called, so drawOverlay depends on
     * that call.
     */
    constructor(canvasLayout: CanvasLayout) : this() {
        host = canvasLayout as ViewGroup
        target = canvasLayout as View
        (target as View).setWillNotDraw(false)
        Path()
        Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
        // Color 0 has zero alpha, so drawOverlay paints no background rectangle until
        // setBackgroundColor gives the paint a visible colour.
        holder = Paint(Paint.ANTI_ALIAS_FLAG)
        (holder as Paint).color = 0
    }

    @Suppress("DEPRECATION")
    @Throws(RemoteException::class)
    fun getOpenId(context: Context): String {
        // The package name is computed on the first call and cached in target, and later calls
        // reuse it.
        if (TextUtils.isEmpty(target as String?)) {
            target = context.packageName
        }
        // The hash is computed only while holder is null or empty, so a failed lookup is retried
        // on the next call.
        if (TextUtils.isEmpty(holder as String?)) {
            val packageName = target as String?
            var signatureHash: String? = null
            // If the package is not found, signatures stays null and so does the hash, and that
            // null is then written into the request.
            val signatures: Array<Signature>? = try {
                context.packageManager.getPackageInfo(packageName, PackageManager.GET_SIGNATURES).signatures
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
                null
            }
            if (signatures != null && signatures.isNotEmpty()) {
                val byteArray = signatures[0].toByteArray()
                try {
                    val instance = MessageDigest.getInstance("SHA1")
                    if (instance != null) {
                        val digest = instance.digest(byteArray)
                        val sb = StringBuilder()
                        for (value in digest) {
                            // OR-ing with 256 forces three hex digits, so substring(1, 3) keeps
                            // exactly two digits with a leading zero; byte 0x0A gives 266, which
                            // is "10a", which yields "0a".
                            sb.append(Integer.toHexString(value.toInt() and 255 or 256).substring(1, 3))
                        }
                        signatureHash = sb.toString()
                    }
                } catch (e: NoSuchAlgorithmException) {
                    e.printStackTrace()
                }
            }
            holder = signatureHash
        }
        val service = host as IOpenIdService
        val packageName = target as String?
        val signatureHash = holder as String?
        val proxy = service as OpenIdProxy
        // Both parcels are recycled in the finally block, even when transact or readException
        // throws.
        val request = Parcel.obtain()
        val reply = Parcel.obtain()
        val result: String? = try {
            request.writeInterfaceToken("com.heytap.openid.IOpenID")
            request.writeString(packageName)
            request.writeString(signatureHash)
            request.writeString("OUID")
            proxy.remote.transact(1, request, reply, 0)
            // readException rethrows any exception that the remote side wrote into the reply
            // before the string is read.
            reply.readException()
            reply.readString()
        } finally {
            reply.recycle()
            request.recycle()
        }
        // A null or empty reply string is returned as "".
        return if (TextUtils.isEmpty(result)) "" else result!!
    }

    /**
     * Does nothing unless the display, the surface and the context are all set.
     */
    fun makeCurrent() {
        val display = target as EGLDisplay?
        if (display != null) {
            val surface = holder as EGLSurface?
            if (surface != null) {
                val context = source as EGLContext?
                if (context != null) {
                    EGL14.eglMakeCurrent(display, surface, surface, context)
                }
            }
        }
    }

    /**
     * initEgl must run first, because a missing display or config throws here.
     */
    fun createSurface(): Boolean {
        if (target == null) {
            throw RuntimeException("eglDisplay not initialized")
        } else if (data == null) {
            throw RuntimeException("eglConfig not initialized")
        } else {
            // Any earlier surface is released before a new one is made, so at most one surface is
            // held.
            destroySurface()
            val gLTextureView = (host as WeakReference<GLTextureView>).get()
            if (gLTextureView != null) {
                var surface: EGLSurface? = null
                try {
                    surface = EGL14.eglCreateWindowSurface(
                        target as EGLDisplay?, data as EGLConfig?, gLTextureView.surfaceTexture, intArrayOf(EGL14.EGL_NONE), 0
                    )
                } catch (e: IllegalArgumentException) {
                    Log.e("GLTextureView", "eglCreateWindowSurface", e)
                }
                holder = surface
            } else {
                holder = null
            }
            val eGLSurface = holder as EGLSurface?
            return if (eGLSurface == null || eGLSurface == EGL14.EGL_NO_SURFACE) {
                // Only the error code named in the message is logged; every failure still returns
                // false.
                if (EGL14.eglGetError() == 12299) {
                    Log.e("EglHelper", "createWindowSurface returned EGL_BAD_NATIVE_WINDOW.")
                }
                false
            } else if (EGL14.eglMakeCurrent(
                    target as EGLDisplay?, eGLSurface, eGLSurface, source as EGLContext?
                )
            ) {
                true
            } else {
                StringJoiner.logErrorTagged(EGL14.eglGetError(), "eglMakeCurrent failed: ", "EGLHelper")
                false
            }
        }
    }

    /**
     * If the first flag is zero, target[i] is sized plus 2; else if the second flag is zero,
     * holder[i] is sized plus 10; else data is sized plus 18. For example, i = 3 with only the
     * second flag zero gives sizeOf(holder[3]) + 10, and in the first two cases i must be 0 to 15.
     */
    @Throws(IOException::class)
    fun getEncodedSize(i: Int): Int {
        val tableState = source as TableState
        return when {
            tableState.decoder.flagAt(host as ShortArray, 0) == 0 -> tableState.decoder.sizeOf((target as Array<ShortArray>)[i]) + 2
            tableState.decoder.flagAt(host as ShortArray, 1) == 0 -> tableState.decoder.sizeOf((holder as Array<ShortArray>)[i]) + 10
            else -> tableState.decoder.sizeOf(data as ShortArray) + 18
        }
    }

    fun destroySurface() {
        val eGLSurface = holder as EGLSurface?
        if (eGLSurface != null && eGLSurface != EGL14.EGL_NO_SURFACE) {
            // The context is unbound first, so the surface is no longer current when it is
            // destroyed.
            EGL14.eglMakeCurrent(
                target as EGLDisplay?,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_SURFACE,
                EGL14.EGL_NO_CONTEXT
            )
            // The native surface is destroyed only while the view is still alive, but the field is
            // cleared in either case.
            if ((host as WeakReference<GLTextureView>).get() != null) {
                EGL14.eglDestroySurface(target as EGLDisplay?, holder as EGLSurface?)
            }
            holder = null
        }
    }

    /**
     * The content is drawn first, then the background tint, then the drawable on top.
     */
    fun drawOverlay(canvas: Canvas) {
        val overlayPosition = data as OverlayPosition?
        val hasRadius = overlayPosition != null && overlayPosition.radius != Float.MAX_VALUE
        val paint = holder as Paint
        val canvasLayout = host as CanvasLayout
        val view = target as View
        if (!hasRadius) {
            canvasLayout.drawContent(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.width.toFloat(), view.height.toFloat(), paint)
            }
        } else {
            canvasLayout.drawContent(canvas)
            if (Color.alpha(paint.color) != 0) {
                canvas.drawRect(0.0f, 0.0f, view.width.toFloat(), view.height.toFloat(), paint)
            }
        }
        val drawable = source as Drawable?
        if (drawable != null && data != null) {
            val overlayPosition2 = data as OverlayPosition
            // This centres the drawable on the circle centre: with x = 100 and a bounds width of
            // 40, dx = 80. The translate that follows undoes the shift, so later drawing is not
            // offset.
            val dx = overlayPosition2.x - drawable.bounds.width() / 2.0f
            val dy = overlayPosition2.y - drawable.bounds.height() / 2.0f
            canvas.translate(dx, dy)
            (source as Drawable).draw(canvas)
            canvas.translate(-dx, -dy)
        }
    }

    /**
     * Returns a copy and leaves the stored circle unchanged. A MAX_VALUE radius becomes the
     * distance to the farthest corner, so the caller always gets a finite radius.
     */
    fun copyPoint(): OverlayPosition? {
        return (data as OverlayPosition?)?.let {
            OverlayPosition(it).apply {
                if (radius == Float.MAX_VALUE) {
                    radius = MiscUtils.maxCornerDistance(x, y, (target as View).width.toFloat(), (target as View).height.toFloat())
                }
            }
        }
    }

    /**
     * This is true only when the content is opaque and there is either no circle or a circle that
     * covers the whole view.
     */
    fun isPending(): Boolean {
        if ((host as CanvasLayout).isContentOpaque()) {
            val overlayPosition = data as OverlayPosition?
            if (overlayPosition == null || overlayPosition.radius == Float.MAX_VALUE) {
                return true
            }
        }
        return false
    }

    /**
     * Clears every table made by the table constructor, so it needs that constructor's field
     * layout.
     */
    fun releaseBuffers() {
        TableCoder.clear(host as ShortArray?)
        for (tArr in target as Array<ShortArray>) {
            TableCoder.clear(tArr)
        }
        for (tArr2 in holder as Array<ShortArray>) {
            TableCoder.clear(tArr2)
        }
        TableCoder.clear(data as ShortArray?)
    }

    fun setOverlayDrawable(drawable: Drawable?) {
        source = drawable
        (target as View).invalidate()
    }

    fun setBackgroundColor(i: Int) {
        (holder as Paint).color = i
        (target as View).invalidate()
    }

    /**
     * An existing circle object is updated in place, and a new copy is made only when none is
     * stored.
     */
    fun setCircle(overlayPosition: OverlayPosition?) {
        val view = target as View
        if (overlayPosition != null) {
            val overlayPosition2 = data as OverlayPosition?
            if (overlayPosition2 == null) {
                data = OverlayPosition(overlayPosition)
            } else {
                val x = overlayPosition.x
                val y = overlayPosition.y
                val radius = overlayPosition.radius
                overlayPosition2.x = x
                overlayPosition2.y = y
                overlayPosition2.radius = radius
            }
            // A radius within 1e-4 of the farthest-corner distance is stored as MAX_VALUE, meaning
            // full cover. If maxCornerDistance gives 70.71, a radius of 70.7101 or more is stored
            // that way.
            if (overlayPosition.radius + 1.0E-4f >= MiscUtils.maxCornerDistance(overlayPosition.x, overlayPosition.y, view.width.toFloat(), view.height.toFloat())) {
                (data as OverlayPosition).radius = Float.MAX_VALUE
            }
        } else {
            // A null argument removes the circle, and drawing then takes the no-radius path.
            data = null
        }
        view.invalidate()
    }

    /**
     * The steps run in order: get the display, initialize it, choose a config, create the context.
     * The surface field is then cleared, so createSurface must follow.
     */
    fun initEgl() {
        target = EGL14.eglGetDisplay(0)
        if (target == EGL14.EGL_NO_DISPLAY) {
            throw RuntimeException("eglGetDisplay failed")
        }
        val versions = IntArray(2)
        if (!EGL14.eglInitialize(target as EGLDisplay?, versions, 0, versions, 1)) {
            throw RuntimeException("eglInitialize failed")
        }
        val gLTextureView = (host as WeakReference<GLTextureView?>).get()
        // If the view is gone, config and context stay null, and the check below throws
        // "createContext failed".
        if (gLTextureView == null) {
            data = null
            source = null
        } else {
            val display = target as EGLDisplay
            val spec = gLTextureView.c as EglConfigSpec
            val numConfigs = IntArray(1)
            val configs = arrayOfNulls<EGLConfig>(1)
            // EGL returns at most one config. It is kept only if its depth is at least the spec's
            // and its red, green, blue and alpha sizes match the spec exactly; otherwise "No
            // config chosen" is thrown.
            if (!EGL14.eglChooseConfig(display, spec.configSpec, 0, configs, 0, 1, numConfigs, 0)) {
                throw IllegalArgumentException("eglChooseConfig failed")
            }
            var config = configs[0]
            val depthSize = spec.findConfigAttrib(display, config, EGL14.EGL_DEPTH_SIZE)
            val stencilSize = spec.findConfigAttrib(display, config, EGL14.EGL_STENCIL_SIZE)
            if (depthSize >= spec.depthSize && stencilSize >= 0) {
                val redSize = spec.findConfigAttrib(display, config, EGL14.EGL_RED_SIZE)
                val greenSize = spec.findConfigAttrib(display, config, EGL14.EGL_GREEN_SIZE)
                val blueSize = spec.findConfigAttrib(display, config, EGL14.EGL_BLUE_SIZE)
                val alphaSize = spec.findConfigAttrib(display, config, EGL14.EGL_ALPHA_SIZE)
                if (redSize != spec.redSize || greenSize != spec.greenSize || blueSize != spec.blueSize || alphaSize != spec.alphaSize) {
                    config = null
                }
            } else {
                config = null
            }
            if (config == null) {
                throw IllegalArgumentException("No config chosen")
            }
            data = config
            val attribs = IntArray(3)
            attribs[0] = EGL14.EGL_CONTEXT_CLIENT_VERSION
            val clientVersion = ((gLTextureView.d as GlContextFactory).textureView as GLTextureView).g
            attribs[1] = clientVersion
            attribs[2] = EGL14.EGL_NONE
            // A client version of 0 passes an empty attribute list, leaving the EGL default.
            source = EGL14.eglCreateContext(display, config, EGL14.EGL_NO_CONTEXT, if (clientVersion == 0) intArrayOf(EGL14.EGL_NONE) else attribs, 0)
        }
        // The context field is cleared before throwing, so makeCurrent sees no stale context.
        if (source == null || source == EGL14.EGL_NO_CONTEXT) {
            source = null
            throw RuntimeException(StringUtils.concat("createContext failed: ", EGL14.eglGetError()))
        }
        holder = null
    }
}
