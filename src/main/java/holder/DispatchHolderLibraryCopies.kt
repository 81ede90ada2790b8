/*
 * Each instance holds a type code and two untyped slots, primary and secondary. The constructor
 * used sets the code and decides what the slots hold, and each method casts the slots to the kinds
 * it needs, so a method only works on an instance built by the matching constructor. The methods
 * fall into unrelated groups: reading an OpenID over a binder, building objects for Gson, finding
 * finder patterns and edge lengths in a BitMatrix, setting up caption and media track outputs,
 * mapping a view to window coordinates, an image memory cache with asset access, a category
 * registry of class pairs, weak references to a layout listener, and default request headers.
 * Apart from the two slots, the instance keeps no state. mapToWindow uses the primary FloatArray
 * as scratch space, so one instance must not map two views at the same time.
 */
package holder

import adapter.GsonConstructor
import adapter.TypeAdapterHolder
import app.callbacks.AnchoredDragState
import anchored.StateWrapper
import android.content.Context
import android.content.pm.PackageManager
import android.os.IBinder
import android.os.Parcel
import android.text.TextUtils
import android.view.View
import androidx.work.impl.WorkDatabase_Impl
import bits.BitMatrix
import com.google.gson.Gson
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.reflect.ReflectionHelper
import app.check.Assertions
import detector.DetectionResult
import detector.DetectorContext
import detector.DetectorPoint
import ecc.GaloisField
import ecc.GfPolynomial
import extractor.Dispatcher
import extractor.SilentTrackOutput
import extractor.TrackOutputFactory
import format.Format
import format.FormatBuilder
import app.geometry.DrawableResolver
import graphics.MatrixMath
import graphics.MatrixOps
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.security.MessageDigest
import migration.SchemaHelper
import openid.OpenIdConstants
import openid.OpenIdProxy
import openid.OpenIdService
import platform.MatrixUtils
import platform.ViewMatrixListener
import reader.SampleReader
import request.CommonUtils
import sample.SampleQueue
import scan.NotFoundException
import scan.ResultPointCallback
import service.Disposable
import android.app.Activity
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.ViewGroup
import android.view.ViewTreeObserver
import cache.ImageDecodeOptions
import cache.LruMemoryCache
import app.image.AppCallbacks
import chunk.ChunkState
import chunk.DataHolder
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.OSSResult
import app.asset.AssetLocation
import app.decode.AssetDecoder
import app.decode.DecoderRegistry
import app.decode.ResourceDecoder
import executor.ThreadPoolFactory
import http.AuthTimeoutTask
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import joining.StringJoiner
import layout.LayoutListener
import loader.LoadOptions
import loader.UriLoader
import logging.ImageTarget
import logging.Logger2
import media.MediaResult
import net.NetConfig
import registry.ClassPair
import app.text2.ImageRequest
import request.RequestOwner
import sort.SortComparator
import source.ResultCallback
import store.ConfigMap
import text.StringUtils
import utils.CacheUtils

/**
 * Copy of Heytap OpenID, Gson, ZXing detector/Reed-Solomon, ExoPlayer captions, WorkManager and Compose
 * view-matrix/anchored-drag internals, and Sketch image-cache/asset loading, Glide decoder-registry, HTTP default
 * headers and KeyboardVisibilityEvent unregistrar internals (DispatchHolder): members of DispatchHolder that did the library's own
 * work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
internal class DispatchHolderLibraryCopies : Disposable, ViewMatrixListener, ObjectConstructor<Any?>, ResultCallback, UriLoader {
    /**
     * Set once by the constructor, for example 23 for the database form, 25 for the Gson form and
     * 14 for the matrix form. Only toString branches on it; the other methods rely on the caller
     * using the right form.
     */
    @JvmField
    val type: Int

    /**
     * What this holds depends on the constructor: a database, a GsonConstructor, a GaloisField, a
     * Dispatcher array, a BitMatrix, a StateWrapper, a float matrix buffer, a thread pool, a weak
     * activity reference, a UriLoader, an LruMemoryCache or a category list.
     */
    @JvmField
    var primary: Any? = null

    /**
     * The second slot of the form chosen by the constructor. It can be a SchemaHelper, a
     * Constructor, a polynomial list, the caption formats, a location buffer, the request entries,
     * a weak listener reference, the application Context or the category map. Some forms leave it
     * null.
     */
    @JvmField
    var secondary: Any? = null

    constructor(database: WorkDatabase_Impl) {
        this.type = 23
        this.primary = database
        // The SchemaHelper is built on the same database that primary holds.
        this.secondary = SchemaHelper(database, 3)
    }

    constructor(adapterHolder: TypeAdapterHolder, gson: Gson, rawType: Class<*>, objectConstructor: Constructor<*>) {
        this.type = 25
        this.secondary = objectConstructor
        // construct() tries this GsonConstructor first and only falls back to objectConstructor in
        // secondary when it returns null.
        this.primary = GsonConstructor(adapterHolder, gson, rawType)
    }

    constructor(field: GaloisField) {
        this.type = 24
        this.primary = field
        // The list is seeded with the constant polynomial 1 over the field, so it is never empty.
        val list = ArrayList<Any?>()
        this.secondary = list
        list.add(GfPolynomial(field, intArrayOf(1)))
    }

    constructor(formats: List<*>) {
        this.type = 22
        this.secondary = formats
        // There is one empty slot per caption format, in the same order. buildCaptions fills each
        // slot with the track output made for the format at that index.
        this.primary = arrayOfNulls<Dispatcher>(formats.size)
    }

    constructor(image: BitMatrix) {
        this.type = 11
        this.primary = image
    }

    constructor(state: AnchoredDragState) {
        this.type = 1
        this.secondary = state
        this.primary = StateWrapper(state)
    }

    constructor(matrixValues: FloatArray) {
        this.type = 14
        this.primary = matrixValues
        // primary is scratch space for one matrix at a time, and secondary receives the x and y
        // from getLocationInWindow in mapToWindow.
        this.secondary = IntArray(2)
    }

    /**
     * Returns null when the service is null, when the signing certificate cannot be read or
     * hashed, or when the hash comes out empty. A remote call is made only when a non-empty hash
     * exists. primary must be a Context.
     */
    override fun fetchOpenId(service: Any?): Any? {
        val context = this.primary as Context
        val openIdService = service as OpenIdService?
        var openId: String? = null

        if (openIdService != null) {
            val signatures = try {
                // Only the first signature is hashed. A failed lookup is printed and treated the
                // same as having no signature.
                context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)?.signatures
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }

            val signature = if (signatures != null && signatures.size > 0) {
                val signature1 = signatures[0].toByteArray()

                try {
                    val md = MessageDigest.getInstance("SHA1")
                    if (md != null) {
                        val digest = md.digest(signature1)
                        val hexString = StringBuilder()

                        // 字节数组转换为 十六进制 数
                        for (aB in digest) {
                            // OR-ing in 0x100 makes every byte give exactly three hex digits, and
                            // substring(1, 3) keeps the last two. For example, byte -1 becomes
                            // 0x1ff, "1ff", then "ff", and byte 10 becomes 0x10a, "10a", then
                            // "0a". A 20-byte SHA-1 therefore yields 40 lowercase hex characters.
                            val shaHex = Integer.toHexString(aB.toInt() and 0xff or 0x100)
                            hexString.append(shaHex.substring(1, 3))
                        }
                        val sha1 = hexString.toString()
                        sha1
                    } else {
                        null
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }

            if (!TextUtils.isEmpty(signature)) {
                val pkgName = context.packageName
                // The service is cast to OpenIdProxy because the call goes through its raw remote
                // binder.
                val proxy = openIdService as OpenIdProxy
                val data = Parcel.obtain()
                val reply = Parcel.obtain()

                try {
                    // The request parcel is the interface token, then the package name, the
                    // certificate hash and the literal "OUID", in that order. The reply is read in
                    // the matching order: first the exception header, then the id string.
                    data.writeInterfaceToken("com.heytap.openid.IOpenID")
                    data.writeString(pkgName)
                    data.writeString(signature)
                    data.writeString("OUID")
                    proxy.remote.transact(1, data, reply, 0)
                    // readException rethrows an exception that the remote side wrote into the
                    // reply. The parcels are still recycled because the finally block always runs.
                    reply.readException()
                    openId = reply.readString()
                } finally {
                    reply.recycle()
                    data.recycle()
                }
            }
        }

        return openId
    }

    override fun applyViewMatrix(v: View, outMatrix: FloatArray) {
        // The output matrix is reset first because mapToWindow only multiplies into it and never
        // clears it.
        MatrixMath.reset(outMatrix)
        mapToWindow(v, outMatrix)
    }

    override fun construct(): Any? {
        val constructor: Constructor<*> = this.secondary as Constructor<*>
        // The wrapped constructor is tried first; plain reflection is the fallback.
        val impl: GsonConstructor<*> = this.primary as GsonConstructor<*>
        val result = impl.construct()
        if (result != null) {
            return result
        }
        try {
            // This is reached only when the GsonConstructor returned null. A no-argument
            // reflective call failure is wrapped in a RuntimeException, with the target's own
            // exception as the cause for InvocationTargetException.
            return constructor.newInstance()
        } catch (e: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Failed to invoke constructor '" + ReflectionHelper.constructorToString(constructor) + "' with no args", e.cause)
        } catch (e: IllegalAccessException) {
            throw ReflectionHelper.createExceptionForUnexpectedIllegalAccess(e)
        }
    }

    /**
     * dx walks the line from the high point to the low point, and dy walks it the other way. Each
     * result is already a two-sided length. With dx = 70 and dy = 84 the score is 154 / 14 = 11.
     * When one side is NaN, only the other is used: dx = 70 and dy = NaN gives 10. When both are
     * NaN the score is NaN.
     */
    fun computeScore(highEdge: DetectorPoint, lowEdge: DetectorPoint): Float {
        var highX = highEdge.x.toInt()
        var highY = highEdge.y.toInt()
        var lowX = lowEdge.x.toInt()
        var lowY = lowEdge.y.toInt()
        val dx = computeBidirectionalEdge(highX, highY, lowX, lowY)
        val dy = computeBidirectionalEdge(lowEdge.x.toInt(), lowY, highEdge.x.toInt(), highY)
        if (dx.isNaN()) {
            return dy / 7.0F
        } else {
            return if (dy.isNaN()) dx / 7.0F else (dx + dy) / 14.0F
        }
    }

    /**
     * Makes one output per entry in the primary Dispatcher array. Each output is configured from
     * the caption Format at the same index in secondary, so both must have the same length, as the
     * list constructor ensures.
     */
    fun buildCaptions(extractorOutput: TrackOutputFactory, reader: SampleReader) {
        // 遍历处理每个字幕轨道
        var index = 0
        while (true) {
            val delegates = this.primary as Array<Dispatcher?>
            if (index >= delegates.size) {
                return
            }

            // The reader is reset and advanced for every track, so each track reads its id from
            // the same starting position.
            reader.reset()
            reader.advance()

            // 为每个字幕轨道生成新的输出
            val output = extractorOutput.track(reader.trackId, 3)

            val captionFormat = (this.secondary as List<*>)[index] as Format
            val captionMimeType = captionFormat.mimeType
            val isCea608 = "application/cea-608" == captionMimeType || "application/cea-708" == captionMimeType
            // Only CEA-608 and CEA-708 mime types pass this check. Any other mime type in the list
            // makes checkArgument reject it.
            Assertions.checkArgument("Invalid closed caption mime type provided: $captionMimeType", isCea608)
            var formatId = captionFormat.id
            if (formatId == null) {
                // A format without an id takes its id from the reader's default label, after one
                // more advance.
                reader.advance()
                formatId = reader.defaultLabel
            }
            val builder = FormatBuilder()
            builder.id = formatId
            builder.mimeType = captionMimeType
            builder.selectionFlags = captionFormat.selectionFlags
            builder.roleFlags = captionFormat.roleFlags
            builder.accessibilityFlags = captionFormat.accessibilityFlags
            builder.language = captionFormat.language
            CommonUtils.applyFormat(builder, output)
            delegates[index] = output
            ++index
        }
    }

    /**
     * Searches a window around the estimated centre, reaching allowanceFactor × moduleSize to each
     * side and clipped to the image. For example, with moduleSize 4, factor 4 and estimatedX 10,
     * the allowance is 16, left is 0 and the width is min(width−1, 26) − 0 = 26. That passes the 3
     * × 4 = 12 minimum. A window narrower or shorter than the minimum throws NotFoundException.
     */
    fun detectFinderPattern(moduleSize: Float, allowanceFactor: Float, estimatedX: Int, estimatedY: Int): DetectionResult {
        val allowance = (allowanceFactor * moduleSize).toInt()
        val left = Math.max(0, estimatedX - allowance)
        val bitMatrix = this.primary as BitMatrix
        val searchWidth = Math.min(bitMatrix.width - 1, estimatedX + allowance) - left
        val minSize = 3.0F * moduleSize
        if (searchWidth < minSize) {
            throw NotFoundException.instance
        }
        val top = Math.max(0, estimatedY - allowance)
        val searchHeight = Math.min(bitMatrix.height - 1, estimatedY + allowance) - top
        if (searchHeight < minSize) {
            throw NotFoundException.instance
        }
        // The detector context gets the window, the module size and the callback held in
        // secondary. It also collects the possible centres used as the fallback result.
        val detectorState = DetectorContext(this.primary as BitMatrix, left, top, searchWidth, searchHeight, moduleSize, this.secondary as ResultPointCallback)
        val iInner = detectorState.width
        val grid = detectorState.left
        val iX = grid + iInner
        val height = detectorState.height
        val middleY = height / 2 + detectorState.top
        val stateCount = IntArray(3)
        var y = 0
        // Scan rows alternating below and above the middle row
        while (y < height) {
            // Rows are visited from the middle outward. Values y = 0, 1, 2, 3 and 4 give offsets
            // 0, −1, +1, −2 and +2.
            val offset: Int = if ((y and 1) == 0) (y + 1) / 2 else -((y + 1) / 2)
            val iY = offset + middleY
            stateCount[0] = 0
            stateCount[1] = 0
            stateCount[2] = 0
            var i = grid
            // Leading unset pixels are skipped, so counting always starts on a set run.
            while (i < iX && !detectorState.image.get(i, iY)) {
                ++i
            }
            var currentState = 0
            // stateCount holds an unset run, a set run and the unset run after it. The state walks
            // from 1 (set) to 2 (unset), and state 0 is only used as a stepping stone into 1.
            while (i < iX) {
                if (detectorState.image.get(i, iY)) {
                    if (currentState == 1) {
                        ++stateCount[1]
                    } else if (currentState == 2) {
                        if (detectorState.crossCheckOk(stateCount)) {
                            val result = detectorState.createResult(iY, i, stateCount)
                            if (result != null) {
                                return result
                            }
                        }
                        // When the pattern fails, the counts shift left so that the last unset run
                        // becomes the first run of the next candidate, and the current set pixel
                        // starts a new set run of length 1. For example, [2, 3, 4] becomes [4, 1,
                        // 0].
                        stateCount[0] = stateCount[2]
                        stateCount[1] = 1
                        stateCount[2] = 0
                        currentState = 1
                    } else {
                        ++currentState
                        ++stateCount[currentState]
                    }
                } else {
                    if (currentState == 1) {
                        ++currentState
                    }
                    ++stateCount[currentState]
                }
                ++i
            }
            // A pattern whose last unset run reaches the window's right edge is also checked, with
            // iX as the end column.
            if (detectorState.crossCheckOk(stateCount)) {
                val result = detectorState.createResult(iY, iX, stateCount)
                if (result != null) {
                    return result
                }
            }
            ++y
        }
        // When no row gives a result directly, the first centre the context collected is returned.
        // When it collected none, NotFoundException is thrown.
        val possibleCenters = detectorState.possibleCenters
        if (possibleCenters.isEmpty()) {
            throw NotFoundException.instance
        }
        return possibleCenters[0] as DetectionResult
    }

    // Walks the line from the start to the end point and measures the distance to the
    // second black/white transition; NaN if there is none.
    fun scanLineEdge(startX: Int, startY: Int, endX: Int, endY: Int): Float {
        // Walks in Bresenham style along the longer axis. For steep lines the x and y roles are
        // swapped, and realX and realY swap them back before each pixel read.
        val isSteep = Math.abs(endY - startY) > Math.abs(endX - startX)
        val fromMajor: Int
        val fromMinor: Int
        val toMajor: Int
        val toMinor: Int
        if (isSteep) {
            fromMajor = startY
            fromMinor = startX
            toMajor = endY
            toMinor = endX
        } else {
            fromMajor = startX
            fromMinor = startY
            toMajor = endX
            toMinor = endY
        }
        val majorLength = Math.abs(toMajor - fromMajor)
        val minorLength = Math.abs(toMinor - fromMinor)
        var error = -majorLength / 2
        val minorStep = if (fromMinor < toMinor) 1 else -1
        val majorStep = if (fromMajor < toMajor) 1 else -1
        val loopEnd = toMajor + majorStep
        var minor = fromMinor
        var state = 0
        var major = fromMajor
        while (major != loopEnd) {
            val realX = if (isSteep) minor else major
            val realY = if (isSteep) major else minor
            // The state goes to 1 at the first unset pixel and to 2 at the next set pixel. In
            // state 2, the next unset pixel returns the value computed from the current point and
            // the start.
            if ((state == 1) == (this.primary as BitMatrix).get(realX, realY)) {
                if (state == 2) {
                    return DrawableResolver.computeIntersection(major, minor, fromMajor, fromMinor)
                }
                ++state
            }
            error += minorLength
            if (error > 0) {
                // The walk stops early when the minor axis already sits at its end and would need
                // another step.
                if (minor == toMinor) {
                    break
                }
                minor += minorStep
                error -= majorLength
            }
            major += majorStep
        }
        // When the walk ran out while still in state 2, the end point is used. Otherwise the
        // result is NaN.
        return if (state == 2) DrawableResolver.computeIntersection(loopEnd, toMinor, fromMajor, fromMinor) else Float.NaN
    }

    fun computeBidirectionalEdge(fromX: Int, fromY: Int, toX: Int, toY: Int): Float {
        var dist = scanLineEdge(fromX, fromY, toX, toY)
        // Mirror the end point through the start point, clipped to the image
        var end = fromX - (toX - fromX)
        var maxLen: Float

        // When the mirrored x leaves the image, it is clipped to the edge, and maxLen is the
        // fraction of the walk that still fits. For example, fromX = 10 and toX = 30 give end =
        // −10, maxLen = 10 / 20 = 0.5 and end = 0.
        if (end < 0) {
            maxLen = fromX.toFloat() / (fromX - end)
            end = 0
        } else {
            val bound = (this.primary as BitMatrix).width
            if (end >= bound) {
                maxLen = (bound - 1 - fromX).toFloat() / (end - fromX)
                end = bound - 1
            } else {
                maxLen = 1.0f
            }
        }

        // The y offset is scaled by the x fraction. With fromY = 50 and toY = 60 and a fraction of
        // 0.5, verticalEnd is 50 − 5 = 45. A y that is out of range is clipped the same way, and
        // its fraction then scales the x offset.
        var verticalEnd = (fromY.toFloat() - (toY - fromY) * maxLen).toInt()
        var horizontalStep = 1.0f

        if (verticalEnd < 0) {
            horizontalStep = fromY.toFloat() / (fromY - verticalEnd)
            verticalEnd = 0
        } else {
            val bound = (this.primary as BitMatrix).height
            if (verticalEnd >= bound) {
                horizontalStep = (bound - 1 - fromY).toFloat() / (verticalEnd - fromY)
                verticalEnd = bound - 1
            }
        }

        end = ((end - fromX) * horizontalStep + fromX).toInt()
        dist += scanLineEdge(fromX, fromY, end, verticalEnd)
        // The two walks both start at the same point. Their sum is returned less 1, and NaN from
        // either walk makes the result NaN.
        return dist - 1.0f
    }

    /**
     * Returns the SampleQueue at the position of the first matching entry in the primary
     * track-type array. When no entry matches, a warning is logged and a new SilentTrackOutput is
     * returned.
     */
    fun track(trackType: Int): Dispatcher {
        var index = 0
        while (true) {
            val trackTypes = this.primary as IntArray
            if (index >= trackTypes.size) {
                break
            }
            if (trackType == trackTypes[index]) {
                return (this.secondary as Array<SampleQueue>)[index]
            }
            index++
        }
        Assertions.warn("BaseMediaChunkOutput", "Unmatched track of type: $trackType")
        return SilentTrackOutput()
    }

    /**
     * Recurses up to the topmost View ancestor first, so the outermost offsets are multiplied into
     * tmpMatrix before the inner ones. Each level adds its negated scroll, then its offset: left
     * and top under a View parent, or its window location at the top.
     */
    fun mapToWindow(view: View, tmpMatrix: FloatArray) {
        val parent = view.parent
        val matrixValues = this.primary as FloatArray
        if (parent is View) {
            mapToWindow(parent as View, tmpMatrix)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixUtils.DEFAULT
            MatrixMath.reset(matrixValues)
            MatrixMath.translate(matrixValues, scrollX, scrollY)
            MatrixUtils.concat(tmpMatrix, matrixValues)
            val left = view.left.toFloat()
            val top = view.top.toFloat()
            MatrixMath.reset(matrixValues)
            MatrixMath.translate(matrixValues, left, top)
            MatrixUtils.concat(tmpMatrix, matrixValues)
        } else {
            val location = this.secondary as IntArray
            view.getLocationInWindow(location)
            val scrollX = -view.scrollX.toFloat()
            val scrollY = -view.scrollY.toFloat()
            MatrixUtils.DEFAULT
            MatrixMath.reset(matrixValues)
            MatrixMath.translate(matrixValues, scrollX, scrollY)
            MatrixUtils.concat(tmpMatrix, matrixValues)
            val left = location[0].toFloat()
            val top = location[1].toFloat()
            MatrixMath.reset(matrixValues)
            MatrixMath.translate(matrixValues, left, top)
            MatrixUtils.concat(tmpMatrix, matrixValues)
        }

        // A view's own transform (scale, rotation, translation) is applied last, and only when it
        // is not the identity.
        val viewMatrix = view.matrix
        if (!viewMatrix.isIdentity) {
            MatrixOps.toFloatArray(viewMatrix, matrixValues)
            MatrixUtils.concat(tmpMatrix, matrixValues)
        }
    }

    override fun asOpenIdInterface(binder: IBinder?): Any? {
        val serviceVersion = OpenIdConstants.VERSION
        if (binder == null) {
            return null
        } else {
            // A binder in the same process hands back its local OpenIdService directly. Any other
            // binder is wrapped in a new OpenIdProxy, which makes remote calls through that
            // binder.
            val localInterface = binder.queryLocalInterface("com.heytap.openid.IOpenID")
            return if (localInterface != null && localInterface is OpenIdService) {
                localInterface
            } else {
                val proxy = OpenIdProxy()
                proxy.remote = binder
                proxy
            }
        }
    }

    companion object {
        /**
         * 公共参数集合
         *
         * @return 返回包含公共参数的集合
         */
        @JvmStatic
        fun createDefaultHeaders(): AuthTimeoutTask {
            val dDefaultHeaders = AuthTimeoutTask(6, false)
            val listerMap = SortComparator(8)
            // Header keys are kept in a TreeMap ordered by SortComparator(8), so the header order
            // follows that comparator and not the order of insertion.
            val sortedMap = TreeMap<String, String>(listerMap)
            val headers = RequestHeaders(3, false)
            headers.headers = sortedMap
            val callbacks = AppCallbacks(14)
            LinkedHashMap<Any?, Any?>()
            // The returned task carries the callbacks and a new empty entries list.
            dDefaultHeaders.callbacks = callbacks
            dDefaultHeaders.entries = ArrayList<Any?>()
            headers.addHeader("Accept", "*/*")
            headers.addHeader("Accept-Encoding", "gzip, deflate")
            headers.addHeader("Content-Type", "application/x-www-form-urlencoded")
            headers.addHeader("Connection", "keep-alive")
            headers.addHeader("User-Agent", RequestHeaders.USER_AGENT)
            headers.addHeader("Accept-Language", RequestHeaders.ACCEPT_LANGUAGE)
            return dDefaultHeaders
        }
    }

    constructor(config: AuthTimeoutTask) {
        this.type = 0
        val threadPool = ThreadPoolFactory()
        val cpuCount = ThreadPoolFactory.CPU_COUNT
        // The core size is max(2, min(cpuCount − 1, 4)) and the maximum is 2 × cpuCount + 1. For 8
        // CPUs that gives 4 and 17, and for 2 CPUs it gives 2 and 5. Extra threads start only once
        // the queue holds 128 tasks. Past that, ThreadPoolExecutor's default handler rejects new
        // tasks with RejectedExecutionException.
        val executor = ThreadPoolExecutor(
            Math.max(2, Math.min(cpuCount - 1, 4)), cpuCount * 2 + 1, 60L,
            TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(128), ThreadPoolFactory.THREAD_FACTORY
        )
        threadPool.executor = executor
        // Core threads also end after 60 idle seconds, so an idle pool keeps no threads.
        executor.allowCoreThreadTimeOut(true)
        this.primary = threadPool
        Handler(Looper.getMainLooper())
        Charset.defaultCharset()
        NetConfig.DEFAULT_LEVEL
        // Collections.unmodifiableList is a read-only view, so later changes to config.entries can
        // be seen through secondary.
        this.secondary = Collections.unmodifiableList(config.entries as ArrayList<*>)
    }

    constructor(activity: Activity, globalLayoutListener: LayoutListener) {
        this.type = 15
        // Both references are weak, so this holder does not keep the activity or the listener
        // alive.
        this.primary = WeakReference(activity)
        this.secondary = WeakReference(globalLayoutListener)
    }

    constructor(loader: UriLoader) {
        this.type = 7
        val list = Collections.EMPTY_LIST
        this.primary = loader
        this.secondary = list
    }

    constructor(state: ChunkState) {
        this.type = 21
        this.secondary = state
    }

    constructor(context: Context, secondaryParameter: Int) {
        this.type = 26
        val primaryRaw = context.applicationContext
        this.secondary = primaryRaw
        this.primary = LruMemoryCache(secondaryParameter)
    }

    constructor(type: Int) {
        this.type = type
        // Type 20 gives the category list and map used by getOrCreateList and findSubtypes. Every
        // other type gets AppCallbacks(13) and a ConfigMap.
        when (type) {
            20 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }

            else -> {
                this.primary = AppCallbacks(13)
                this.secondary = ConfigMap()
            }
        }
    }

    override fun getSource(): ImageRequest {
        return ImageRequest.LOCAL
    }

    override fun loadFromUri(uri: Uri?, options: LoadOptions?): Any? {
        val dataSpec = (this.primary as UriLoader).loadFromUri(uri, options) as MediaResult
        val emptyList: List<*>? = Collections.EMPTY_LIST
        // Collections.EMPTY_LIST is empty, so the loader's result is returned as it came.
        return if (emptyList != null && !emptyList.isEmpty()) dataSpec.unwrap() as MediaResult else dataSpec
    }

    override fun getInputStream(): InputStream {
        // primary must be a Context and secondary the path of an asset. Each call opens a new
        // stream, and the caller closes it.
        return (this.primary as Context).assets.open(this.secondary as String)
    }

    override fun createAssetFetcher(width: String?, height: String?, format: AssetLocation?, displayImageOptions: ImageDecodeOptions?): AssetDecoder {
        val primaryConfigSystem = (this.primary as Context).assets
        // The decoder registry is made ready before the AssetDecoder is built, using the context's
        // assets and the asset path in secondary.
        DecoderRegistry.ensureRegistered()
        return AssetDecoder(width, height, format, primaryConfigSystem, this.secondary as String)
    }

    /**
     * Reads the type 26 LruMemoryCache under this object's lock. A missing url gives null.
     */
    @Synchronized
    fun getCachedItem(url: String?): ResourceDecoder? {
        // 从缓存中获取图片
        return (primary as LruMemoryCache).get(url) as ResourceDecoder?
    }

    /**
     * A category is added to the ordered list only once, and its list is created the first time it
     * is asked for. Later calls return the same mutable list, so callers add to it in place.
     */
    @Synchronized
    fun getOrCreateList(category: String): MutableList<Any?> {
        if (!(primary as ArrayList<Any?>).contains(category)) {
            (primary as ArrayList<Any?>).add(category)
        }
        var list = (secondary as HashMap<Any?, Any?>)[category] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList<Any?>()
            (secondary as HashMap<Any?, Any?>)[category] = list
        }
        return list
    }

    /**
     * 根据给定的 base 和 derived，返回合适的实现类类型
     */
    @Synchronized
    fun findSubtypes(baseType: Class<*>, derivedType: Class<*>): ArrayList<Any?> {
        val implClasses = ArrayList<Any?>()
        // Categories are visited in the order they were first registered, and a category without a
        // list is skipped. A pair matches when its first class is a supertype of baseType and its
        // second class is a subtype of derivedType. Each second class appears at most once in the
        // result.
        for (category in (primary as ArrayList<String>)) {
            // 没有该 category 的 base 和 derived 类型则忽略
            val supportedTypes = (secondary as HashMap<Any?, Any?>)[category] as MutableList<ClassPair>? ?: continue
            for (type in supportedTypes) {
                if (type.first.isAssignableFrom(baseType) && derivedType.isAssignableFrom(type.second) && !implClasses.contains(type.second)) {
                    // 记录具体实现者类
                    implClasses.add(type.second)
                }
            }
        }
        return implClasses
    }

    fun getReferent(): ImageTarget? {
        // When an owner is set, the target is returned only if CacheUtils.findOwner reports that
        // exact owner object. When no owner is set, the target is returned without this check.
        var imageTarget = (this.secondary as WeakReference<*>).get() as ImageTarget?
        val owner = this.primary as RequestOwner?
        if (owner != null) {
            val currentOwner = CacheUtils.findOwner(imageTarget)
            if (currentOwner == null || currentOwner !== owner) {
                imageTarget = null
            }
        }
        return imageTarget
    }

    @Synchronized
    fun removeFromCache(url: String?) {
        val removed = (primary as LruMemoryCache).remove(url) as ResourceDecoder?
        if (Logger2.isLoggable(131074)) {
            Logger2.log("LruMemoryCache", "remove. memoryCacheSize: %s", Formatter.formatFileSize(this.secondary as Context, (primary as LruMemoryCache).size().toLong()))
        }
    }

    fun removeLayoutListener() {
        val activityRef = this.primary as WeakReference<*>
        val activity = activityRef.get() as Activity?
        val listenerRef = this.secondary as WeakReference<*>
        val listener = listenerRef.get() as ViewTreeObserver.OnGlobalLayoutListener?
        if (activity != null && listener != null) {
            // The listener is removed from the root view of the activity's content view, the view
            // tree whose observer receives it.
            val view: View = activity.findViewById(android.R.id.content)
            val rootView: View = (view as ViewGroup).rootView
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        // Both references are cleared even if one was already gone, so later calls do nothing.
        activityRef.clear()
        listenerRef.clear()
    }

    override fun toString(): String {
        when (type) {
            21 -> {
                val holder = primary as DataHolder?
                var text = "[ "
                if (holder != null) {
                    // Writes the first nine entries of values between brackets, then appends the
                    // holder itself.
                    for (i in 0 until 9) {
                        text = StringUtils.newBuilder(text).append((primary as DataHolder).values[i]).append(" ").toString()
                    }
                }
                return StringJoiner.concat(text, "] ").append(primary as DataHolder?).toString()
            }

            26 -> {
                val cache = primary as LruMemoryCache
                // maxSize is read under the cache's own lock and then shown as a readable file
                // size using the Context in secondary.
                val maxSize: Int = synchronized(cache) {
                    cache.maxSize
                }
                return CommonUtils.concat("LruMemoryCache(maxSize=", Formatter.formatFileSize(secondary as Context, maxSize.toLong()), ")")
            }

            else -> return super.toString()
        }
    }
}
