/*
 * Keeps one `value` whose type depends on which constructor built the instance, and every method
 * casts `value` to the type it needs, so a method may only be called on an instance whose `value`
 * matches it. The default integer constructor gives a `d0.f0_2` map that `add`, `remove` and
 * `removeScope` share as a key-to-scope index. The image-loader constructor feeds
 * `buildMemoryCacheKey` and `getCachedResult`, whose key and size extras must agree. The kind 10
 * buffer serves `e`. The `i`, `l` and `s` callbacks drive a DASH manifest load held in a `kg.f_2`
 * value. The companion caches reflective GhostView lookups and builds a success result from a
 * memory-cache hit.
 */
package app.viewutil

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.core.os.HandlerCompat
import coil.memory.MemoryCache
import com.dx.prilalia.fragment.DispatchHolder
import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.lang.ref.WeakReference
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.Objects
import me.panpf.sketch.viewfun.FunctionCallbackView

/**
 * Copy of the internals of androidx.transition (GhostView), Coil (memory cache), ExoPlayer (DASH
 * manifest loader), Glide (cache key, registry, LruCache), Guava (Joiner, multimap builder), Compose
 * runtime (ScopeMap), ConstraintLayout (arc curves), BouncyCastle (public key), Sketch (download
 * progress) and AlphaPlayer (player controller) that R8 merged into TaggedWrapper, moved here
 * unchanged. The libraries run their own copies; this reaches non-public members.
 */
class TaggedWrapperLibraryCopies : f5.v, a9.j_2, bh.j0_2, io.i_2, nn.d_2, hn.b_2 {
    /**
     * Fixed by the constructor used: 18 for the public-key form, 1 for a context, 7 for an image
     * loader, 3 for arcs, 6 for a separator, 11 for parameters, and otherwise the integer passed
     * in.
     */
    val kind: Int
    /**
     * Shared payload; its runtime type follows `kind`, and a method that casts it to a different
     * type throws ClassCastException.
     */
    var value: Any? = null
    /**
     * Checks run in a fixed order: null params, then each null array, then the array count against
     * `params.d`, then each array length against `params.b`. For example, with `params.d` = 3 and
     * two arrays the result is "wrong publicKey size", even if the arrays are malformed.
     */
    constructor(params: bo.g_2?, publicKey: Array<ByteArray?>) {
        this.kind = 18
        if (params == null) {
            throw NullPointerException("params == null")
        }
        for (i in publicKey.indices) {
            if (publicKey[i] == null) {
                throw NullPointerException("publicKey byte array == null")
            }
        }
        if (publicKey.size != params.d) {
            throw IllegalArgumentException("wrong publicKey size")
        }
        for (i in publicKey.indices) {
            if (publicKey[i]!!.size != params.b) {
                throw IllegalArgumentException("wrong publicKey format")
            }
        }
        value = a8.b_2.r(publicKey)
    }

    /**
     * Kinds 4, 8, 10, 14 and 17 get their own values and 15 leaves `value` null. Every other
     * integer, including 0, gets a fresh `d0.f0_2` map, which is the form `add`, `remove` and
     * `removeScope` require.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            4 -> {
                value = g9.q_2(500L)
            }

            8 -> {
                value = ii.u_2.a()
            }

            10 -> {
                // Eight bytes hold exactly one long, which is all `e` writes into it.
                value = ByteBuffer.allocate(8)
            }

            14 -> {
                value = HandlerCompat.createAsync(Looper.getMainLooper())
            }

            15 -> {}
            17 -> {
                value = ArrayList<Any>()
            }

            else -> {
                value = d0.f0_2()
            }
        }
    }

    constructor(context: Context) {
        this.kind = 1
        val holder = e9.d_2()
        holder.a = context
        value = holder
    }

    /**
     * Only the image loader is kept; `getCachedResult` and `buildMemoryCacheKey` read its memory
     * cache and key mappers.
     */
    constructor(imageLoader: a6.o_2, extra: v7.a_2?) {
        this.kind = 7
        value = imageLoader
    }

    constructor(
        modes: IntArray,
        times: FloatArray,
        points: Array<FloatArray>
    ) {
        this.kind = 3
        // One segment per interval between consecutive times, so four times give three segments;
        // `modes` and `points` must cover at least that many entries.
        val length = times.size - 1
        val arcs = arrayOfNulls<Array<g0.v?>>(length)
        // mode alternates on mode 3; other modes keep the previous one
        var mode = 1
        var arcMode = 1
        for (index in 0 until length) {
            when (modes[index]) {
                0 -> arcMode = 3
                1 -> {
                    mode = 1
                    arcMode = mode
                }

                2 -> {
                    mode = 2
                    arcMode = mode
                }

                3 -> {
                    // Mode starts at 1, so modes [3, 3, 0] give arc modes 2, 1 and then 3, with
                    // the stored mode staying at 1 for any later 3.
                    mode = if (mode == 1) 2 else 1
                    arcMode = mode
                }

                4 -> arcMode = 4
                5 -> arcMode = 5
            }
            val segmentPoints = points[index]
            // The number of x,y pairs, rounded up; a point array of 4 floats gives 2 arcs per
            // segment.
            val count = (segmentPoints.size / 2) + (segmentPoints.size % 2)
            val segment = arrayOfNulls<g0.v>(count)
            for (j in 0 until count) {
                val offset = j * 2
                val next = index + 1
                // Each arc runs from times[index] to times[next], from this pair in the current
                // point array to the same pair in the next one, so `points[next]` must be at least
                // as long.
                segment[j] = g0.v(
                    arcMode,
                    times[index],
                    times[next],
                    points[index][offset],
                    points[index][offset + 1],
                    points[next][offset],
                    points[next][offset + 1]
                )
            }
            arcs[index] = segment
        }
        value = arcs
    }

    constructor(separator: String) {
        this.kind = 6
        value = separator
    }

    constructor(parameters: k6.n_2) {
        this.kind = 11
        // `toMutableMap` makes a new map, so later changes to `parameters.a` do not reach `value`.
        value = parameters.a.toMutableMap()
    }

    override fun a(viewGroup: ViewGroup?, view: View?) {
    }

    /**
     * Stores one scope per key directly and upgrades to a `d0.j0_2` set only when a second,
     * different scope arrives. For example, add(k, A) stores A, and then add(k, B) stores {A, B};
     * repeating add(k, A) on a plain A keeps A with no set.
     */
    fun add(key: Any?, scope: Any?) {
        val map = this.value as d0.f0_2
        val findInsertIndex = map.findInsertIndex(key)
        // A negative index means the key is absent and encodes where it belongs.
        val isNew = findInsertIndex < 0
        val existing: Any? = if (isNew) null else map.c[findInsertIndex]
        var newValue: Any? = scope
        if (existing != null) {
            if (existing is d0.j0_2) {
                existing.d(scope)
                newValue = existing
            } else if (existing !== scope) {
                val set = d0.j0_2()
                set.d(existing)
                set.d(scope)
                newValue = set
            } else {
                newValue = existing
            }
        }
        if (isNew) {
            // Decodes the insert slot from the negative result; for example, -4 becomes 3.
            val insertIndex = findInsertIndex.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = newValue
        } else {
            map.c[findInsertIndex] = newValue
        }
    }

    /**
     * Returns a cached image only if the request allows memory reads (`io.a_2.a(request.x)`) and
     * the hit fits the requested size. Otherwise it returns null, and so does a missing cache.
     */
    fun getCachedResult(request: k6.i_2, key: MemoryCache.Key, size: l6.e_2, scale: Int): i6.b_2? {
        if (io.a_2.a(request.x)) {
            val memoryCache = (value as a6.o_2).b.value as i6.c_2?
            var cacheValue: i6.b_2?
            if (memoryCache != null) {
                // Checks the strong cache first and falls back to the weak cache only on a miss
                // there.
                cacheValue = memoryCache.a.v(key)
                if (cacheValue == null) {
                    val weakCache = memoryCache.b
                    // The weak cache's map and counter are read and changed under its own lock.
                    synchronized(weakCache) {
                        val list = (weakCache.c as LinkedHashMap<Any?, Any?>)[key] as ArrayList<*>?
                        if (list != null) {
                            val count = list.size
                            // The first entry whose bitmap has not been collected wins; cleared
                            // references are skipped.
                            for (i in 0 until count) {
                                val entry = list[i] as i6.f_2
                                val bitmap = entry.b.get() as Bitmap?
                                val candidate = if (bitmap != null) i6.b_2(bitmap, entry.c) else null
                                if (candidate != null) {
                                    cacheValue = candidate
                                    break
                                }
                            }
                            // The counter grows on every lookup that finds a list, and `m()` runs
                            // once its prior value has reached 10.
                            if (weakCache.b++ >= 10) {
                                weakCache.m()
                            }
                        }
                    }
                }
            } else {
                cacheValue = null
            }
            val cached = cacheValue
            if (cached != null) {
                val bitmap = cached.a
                val config = bitmap.config
                val valid: Boolean
                // A null config counts as ARGB_8888, so only a real hardware bitmap can be
                // rejected, and only when `request.k` is false.
                if ((config ?: Bitmap.Config.ARGB_8888) == Bitmap.Config.HARDWARE && !request.k) {
                    valid = false
                } else {
                    val isSampled = (cached.b["coil#is_sampled"] as? Boolean) ?: false
                    // For this size value, any non-sampled bitmap is accepted and any sampled one
                    // is refused.
                    if (size == l6.e_2.c) {
                        valid = !isSampled
                    } else {
                        // When the key records a transformation size, it must equal
                        // `size.toString()` exactly; `buildMemoryCacheKey` writes that entry.
                        val cachedBitmapSize = key.b["coil#transformation_size"] as String?
                        if (cachedBitmapSize != null) {
                            valid = cachedBitmapSize == size.toString()
                        } else {
                            val width = bitmap.width
                            val height = bitmap.height
                            val widthDimension = size.a
                            val requestedWidth =
                                if (widthDimension is l6.a_2) widthDimension.a else Int.MAX_VALUE
                            val heightDimension = size.b
                            val requestedHeight =
                                if (heightDimension is l6.a_2) heightDimension.a else Int.MAX_VALUE
                            val multiplier = a8.b_2.s(width, height, requestedWidth, requestedHeight, scale)
                            val allowInexactSize = n6.e_2.a(request)
                            var sizeMatches = false
                            if (allowInexactSize) {
                                // The multiplier is capped at 1, and one dimension within a pixel
                                // is enough. For example, if 100 is requested, the bitmap is 200
                                // wide and the multiplier is 0.5, then 0.5 × 200 = 100 matches.
                                val downsampleMultiplier = multiplier.coerceAtMost(1.0)
                                if (Math.abs(requestedWidth - downsampleMultiplier * width) <= 1.0 ||
                                    Math.abs(requestedHeight - downsampleMultiplier * height) <= 1.0
                                ) {
                                    sizeMatches = true
                                }
                            } else if ((requestedWidth == Int.MIN_VALUE || requestedWidth == Int.MAX_VALUE ||
                                        Math.abs(requestedWidth - width) <= 1) &&
                                (requestedHeight == Int.MIN_VALUE || requestedHeight == Int.MAX_VALUE ||
                                        Math.abs(requestedHeight - height) <= 1)
                            ) {
                                sizeMatches = true
                            }
                            // Without a size match, the hit is still kept unless an exact size is
                            // required with a multiplier other than 1, or a sampled bitmap would
                            // need scaling above 1. For example, a sampled bitmap with multiplier
                            // 2 is refused.
                            valid = sizeMatches ||
                                    !((multiplier != 1.0 && !allowInexactSize) || (multiplier > 1.0 && isSampled))
                        }
                    }
                }
                if (valid) {
                    return cached
                }
            }
        }
        return null
    }

    /**
     * Feeds the key bytes and then the eight bytes of the long option into the digest.
     */
    override fun e(keyBytes: ByteArray?, option: Any?, messageDigest: MessageDigest?) {
        val longValue = option as Long
        messageDigest!!.update(keyBytes)
        // The buffer is shared by every caller of this instance, so the lock keeps one caller's
        // long from overwriting another's.
        synchronized(value as ByteBuffer) {
            ((value as ByteBuffer) as Buffer).position(0)
            // Position is reset to 0 first so that `putLong` always fills bytes 0–7. Without the
            // reset, a second call would run past the 8-byte buffer.
            messageDigest.update((value as ByteBuffer).putLong(longValue).array())
        }
    }

    override fun endAction() {
        // Logs and then runs `value` as a no-argument function.
        j7.b_2.h("call endAction")
        (value as () -> Any?).invoke()
    }

    /**
     * Synchronized on the instance, so concurrent callers see a consistent registration list.
     */
    @Synchronized
    fun findAssignableTypes(
        superType: Class<*>,
        exceptType: Class<*>
    ): ArrayList<Class<*>> {
        val arrayList = ArrayList<Class<*>>()
        // When `exceptType` already covers `superType`, the result is just `exceptType` and the
        // list is not consulted.
        if (exceptType.isAssignableFrom(superType)) {
            arrayList.add(exceptType)
        } else {
            for (next in this.value as ArrayList<o9.b_2>) {
                // Collects each registered `b` whose `a` is a supertype of `superType` and which
                // is itself a subtype of `exceptType`, without duplicates. The result is empty
                // when nothing matches.
                if (next.a.isAssignableFrom(superType) && exceptType.isAssignableFrom(next.b) && !arrayList.contains(
                        next.b
                    )) {
                    arrayList.add(next.b)
                }
            }
        }
        return arrayList
    }

    /**
     * Puts the `value` separator between elements, so ["a", "b", "c"] with ", " gives "a, b, c"
     * and an empty list gives "". A null element throws NullPointerException.
     */
    fun joinToString(list: List<*>): String {
        val it = list.iterator()
        val stringBuilder = StringBuilder()
        try {
            if (it.hasNext()) {
                val first = it.next()
                Objects.requireNonNull(first)
                stringBuilder.append(if (first is CharSequence) first else first.toString())
                while (it.hasNext()) {
                    stringBuilder.append(this.value as String)
                    val next = it.next()
                    Objects.requireNonNull(next)
                    stringBuilder.append(if (next is CharSequence) next else next.toString())
                }
            }
        } catch (e: IOException) {
            throw AssertionError(e)
        }
        return stringBuilder.toString()
    }

    override fun i(
        loadEventSource: bh.l0_2,
        elapsedMs: Long,
        durationMs: Long,
        released: Boolean
    ) {
        // A canceled load is only handed to the source's `r` callback; nothing is reported here.
        val loadable = loadEventSource as bh.r0_2
        (value as kg.f_2).r(loadable)
    }

    fun buildMemoryCacheKey(
        request: k6.i_2,
        cacheValue: Any,
        options: k6.m_2,
        listener: a6.d_2?
    ): MemoryCache.Key? {
        // An explicit key on the request wins, and no mapper is consulted.
        request.d?.let {
            return it
        }

        // Compute the memory cache key.
        val mappers = (value as a6.o_2).g.c
        val size = mappers.size
        var key: String? = null
        // Mappers are tried in registration order, and the first whose class accepts the data and
        // yields a key is used.
        for (i in 0 until size) {
            val pair = mappers[i] as Pair<*, *>
            val mapper = pair.component1() as g6.a_2
            if ((pair.component2() as Class<*>).isAssignableFrom(cacheValue.javaClass)) {
                key = when (mapper.a) {
                    0 -> {
                        val file = cacheValue as File
                        // A file key carries its modification time, so "/x/a.png:1234" changes
                        // when the file is rewritten.
                        file.path + ":" + file.lastModified()
                    }

                    else -> {
                        val uri = cacheValue as Uri
                        if (uri.scheme == "android.resource") {
                            val configuration = options.a.resources.configuration
                            // Resource URIs add the night-mode bits (uiMode and 0x30), so light
                            // and dark variants get separate keys; night mode adds "-32".
                            uri.toString() + "-" + (configuration.uiMode and 0x30)
                        } else {
                            uri.toString()
                        }
                    }
                }
                if (key != null) break
            }
        }
        // Data that no mapper accepts is not memory-cached, and the result is null.
        if (key == null) return null
        // Compute and combine the memory cache parameters.
        val extras = request.t.a
        val parameters: Map<String, String>
        if (extras.isEmpty()) {
            parameters = emptyMap()
        } else {
            parameters = LinkedHashMap()
            val iterator = extras.entries.iterator()
            if (iterator.hasNext()) {
                iterator.next()
                throw ClassCastException()
            }
        }
        val transformations = request.f

        // Contract of the memory cache key: if it has no parameters, it is the cache key string.
        if (transformations.isEmpty() && parameters.isEmpty()) return MemoryCache.Key(key)
        val results = parameters.toMutableMap()
        if (transformations.isNotEmpty()) {
            if (transformations.size > 0) {
                transformations[0]
                throw ClassCastException()
            }
            // `getCachedResult` compares this string against the requested size, so both must come
            // from the same size representation.
            results["coil#transformation_size"] = options.c.toString()
        }
        return MemoryCache.Key(key, results)
    }

    override fun l(
        loadEventSource: bh.l0_2,
        elapsedMs: Long,
        durationMs: Long,
        error: IOException?,
        errorCount: Int
    ): bh.i0_2 {
        // Decides whether a failed manifest load is retried.
        val loadable = loadEventSource as bh.r0_2
        val source = value as kg.f_2
        val loadEventInfo = hg.j_2(loadable.d.d)
        var retryDelayMs: Long

        // These error types are never retried; they pick the sentinel delay -9223372036854775807L
        // (Long.MIN_VALUE + 1).
        if (error is df.h1_2 || error is FileNotFoundException || error is bh.c0_2 || error is bh.n0_2) {
            retryDelayMs = -9223372036854775807L
        } else {
            // Walks the cause chain, starting at the error itself, so a null error goes straight
            // to the delay case.
            var cause: Throwable? = error
            while (true) {
                if (cause == null) {
                    // Delay grows by a second per error and is capped at 5000: an error count of 1
                    // gives 0 ms, 3 gives 2000 ms and 7 gives 5000 ms.
                    retryDelayMs = Math.min((errorCount - 1) * 1000, 5000).toLong()
                    break
                } else if (cause is bh.n_2 && cause.a == 2008) {
                    retryDelayMs = -9223372036854775807L
                    break
                } else {
                    cause = cause.cause
                }
            }
        }
        val action: bh.i0_2 =
            if (retryDelayMs == -9223372036854775807L) bh.o0_2.f else bh.i0_2(retryDelayMs, 0, false)
        // The error is reported as canceled when `action.a()` is false.
        val wasCanceled: Boolean = !action.a()
        source.q.i(
            loadEventInfo,
            loadable.c,
            error,
            wasCanceled
        )
        return action
    }

    /**
     * Order matters: the listener hears of completion before the controller's state becomes 4, and
     * then `e` and `a()` run.
     */
    fun onPlayerCompletion() {
        val controller = this.value as `in`.c_2
        controller.b().onCompletion()
        controller.c = 4
        `in`.c_2.e(controller, true, "")
        controller.a()
    }

    fun updateDownloadProgress(totalLength: Int, completedLength: Int) {
        // A weak reference, so a collected view makes this a no-op.
        val view = (value as WeakReference<*>).get() as FunctionCallbackView?
        if (view != null) {
            val functions = view.functions
            val progressFunction = functions.showDownloadProgressFunction
            if (progressFunction != null) {
                // Fraction done; for example, 250 of 1000 gives 0.25. The view is redrawn only
                // when a progress function exists.
                progressFunction.progress = completedLength.toFloat() / totalLength
                view.invalidate()
            }
            val listener = view.wrappedDownloadProgressListener
            if (listener != null) {
                (listener as TaggedWrapper).updateDownloadProgress(totalLength, completedLength)
            }
        }
    }

    override fun onVideoSizeChanged(videoWidth: Int, videoHeight: Int, scaleType: jn.b_2) {
        j7.b_2.h("call onVideoSizeChanged(), videoWidth = $videoWidth, videoHeight = $videoHeight, scaleType = $scaleType")
    }

    /**
     * Returns false when the key is absent or the scope is not recorded under it.
     */
    fun remove(key: Any?, scope: Any?): Boolean {
        val map = this.value as d0.f0_2
        val current: Any = map.b(key) ?: return false
        if (current is d0.j0_2) {
            val removed = current.j(scope)
            // A set entry is dropped along with its key once `b()` reports true after the removal.
            if (removed && current.b()) {
                map.f(key)
            }
            return removed
        }
        // A single stored scope is matched with `==`, and a match removes the key.
        if (current == scope) {
            map.f(key)
            return true
        }
        return false
    }

    /**
     * Scans every occupied slot of the map and removes `scope` from each, dropping entries that
     * end up empty.
     */
    fun removeScope(scope: Any?) {
        val map = value as d0.f0_2
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // a group of eight control bytes that is not completely empty
                if ((slot.inv() shl 7) and slot and -9187201950435737472L != -9187201950435737472L) {
                    // Every group before the last processes 8 slots. At `i == lastIndex`,
                    // (0).inv() is -1 and shifting it right by 31 gives 1, so only 7 slots are
                    // processed.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // control byte of an occupied slot
                        if ((slot and 0xFFL) < 128L) {
                            // Slot index is group × 8 plus the position within the group.
                            val index = (i shl 3) + j
                            val entry = map.c[index]
                            // Unlike `remove`, a plain entry is matched by identity (`===`).
                            val shouldRemove = if (entry is d0.j0_2) {
                                entry.j(scope)
                                entry.b()
                            } else {
                                entry === scope
                            }
                            if (shouldRemove) {
                                map.removeValueAt(index)
                            }
                        }
                        // Moves to the next control byte of the group.
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    /**
     * Handles a finished manifest load: it reports the load, reconciles periods with the previous
     * manifest, and then refreshes the source or resolves its time offset.
     */
    override fun s(loadEventSource: bh.l0_2, elapsedMs: Long, durationMs: Long) {
        val loadable = loadEventSource as bh.r0_2
        val source = value as kg.f_2
        val loadEventInfo = hg.j_2(loadable.d.d)

        source.q.f(
            loadEventInfo,
            loadable.c,
            -1,
            null,
            0,
            null,
            -9223372036854775807L,
            -9223372036854775807L
        )

        val manifest = loadable.f as lg.c_2
        val oldManifest = source.H
        val oldPeriodCount: Int = if (oldManifest == null) {
            0
        } else {
            oldManifest.m.size
        }
        val newStartTime = manifest.b(0).b
        var removedPeriodCount = 0
        // Counts the old periods that start before the new manifest's first period; they have
        // dropped out of the window.
        while (removedPeriodCount < oldPeriodCount && source.H.b(removedPeriodCount).b < newStartTime) {
            removedPeriodCount++
        }
        if (manifest.d) {
            var isStale = true
            // More old periods left than the new manifest holds means it is out of sync, and it is
            // treated as stale.
            if ((oldPeriodCount - removedPeriodCount) > manifest.m.size) {
                ch.a_2.M(
                    "DashMediaSource",
                    "Loaded out of sync manifest"
                )
            } else {
                val expiredPublishTime = source.N
                // A publish time, in seconds × 1000, must be newer than `source.N` unless N is
                // unset; acceptance resets the stale counter M.
                if (expiredPublishTime == -9223372036854775807L || manifest.h * 1000L > expiredPublishTime) {
                    source.M = 0
                    isStale = false
                } else {
                    ch.a_2.M(
                        "DashMediaSource",
                        "Loaded stale dynamic manifest: " + manifest.h + ", " + source.N
                    )
                }
            }
            if (isStale) {
                // Stale manifests are reloaded with the same capped back-off while M is below
                // `source.n.z0(loadable.c)`. Starting from M = 0, the first retry waits 0 ms and
                // the second 1000 ms. Past the limit, an `a9.e_2` is stored in `C` and the
                // manifest is discarded.
                if (source.M++ < source.n.z0(loadable.c)) {
                    val delayMs = Math.min((source.M - 1) * 1000, 5000).toLong()
                    source.D.postDelayed(source.v, delayMs)
                    return
                }
                source.C = a9.e_2()
                return
            }
        }
        source.H = manifest
        val wasDynamic = source.I
        // The source stays dynamic only while every accepted manifest is dynamic.
        source.I = manifest.d and wasDynamic
        // Stores the load start (end time minus duration) and the end time.
        source.J = elapsedMs - durationMs
        source.K = elapsedMs
        synchronized(source.t) {
            // The location is replaced only when this load used the current one, so a newer
            // location set meanwhile is kept.
            if (loadable.b.a === source.F) {
                val location = source.H.k
                source.F = location ?: loadable.d.c
            }
        }
        // For an update, the removed periods are added to the offset `O` and the source refreshes
        // at once; only a first, dynamic manifest goes on to time resolution.
        if (oldPeriodCount != 0) {
            source.O += removedPeriodCount
            source.s(true)
            return
        }
        val currentManifest = source.H
        if (!currentManifest.d) {
            source.s(true)
            return
        }
        val utcTiming = currentManifest.i
        if (utcTiming == null) {
            source.q()
            return
        }
        val scheme = utcTiming.b as String
        if (ch.a0_2.a(scheme, "urn:mpeg:dash:utc:direct:2014") || ch.a0_2.a(
                scheme,
                "urn:mpeg:dash:utc:direct:2012"
            )
        ) {
            try {
                // Direct schemes carry the server time in the manifest itself. The offset is that
                // time minus the load end `K`, and a parse failure refreshes without an offset.
                source.L = ch.a0_2.H(utcTiming.c_4 as String) - source.K
                source.s(true)
            } catch (e: df.h1_2) {
                ch.a_2.r(
                    "DashMediaSource",
                    "Failed to resolve time offset.",
                    e
                )
                source.s(true)
            }
        } else if (ch.a0_2.a(scheme, "urn:mpeg:dash:utc:http-iso:2014") || ch.a0_2.a(
                scheme,
                "urn:mpeg:dash:utc:http-iso:2012"
            )
        ) {
            val parser = kg.e_2()
            val dataSource = source.z
            // HTTP schemes fetch the timing URL in a separate load with type 5; the refresh then
            // follows from `DispatchHolder`, not from here.
            val timingLoadable = bh.r0_2(dataSource, Uri.parse(utcTiming.c_4 as String), 5, parser)
            val callback = DispatchHolder(source, 19)
            source.A.f(timingLoadable, callback, 1)
            val dataSpec = timingLoadable.b
            source.q.k(
                hg.j_2(dataSpec),
                timingLoadable.c,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L
            )
        } else if (ch.a0_2.a(scheme, "urn:mpeg:dash:utc:http-xsdate:2014") || ch.a0_2.a(
                scheme,
                "urn:mpeg:dash:utc:http-xsdate:2012"
            )
        ) {
            val parser = ai.e_2(21)
            val dataSource = source.z
            val timingLoadable = bh.r0_2(dataSource, Uri.parse(utcTiming.c_4 as String), 5, parser)
            val callback = DispatchHolder(source, 19)
            source.A.f(timingLoadable, callback, 1)
            val dataSpec = timingLoadable.b
            source.q.k(
                hg.j_2(dataSpec),
                timingLoadable.c,
                -1,
                null,
                0,
                null,
                -9223372036854775807L,
                -9223372036854775807L
            )
        } else if (ch.a0_2.a(scheme, "urn:mpeg:dash:utc:ntp:2014") || ch.a0_2.a(
                scheme,
                "urn:mpeg:dash:utc:ntp:2012"
            )
        ) {
            // NTP schemes go to `source.q()`, as a missing timing element does.
            source.q()
        } else {
            ch.a_2.r(
                "DashMediaSource",
                "Failed to resolve time offset.",
                IOException("Unsupported UTC timing scheme")
            )
            // Unknown schemes are logged and the source refreshes without a time offset.
            source.s(true)
        }
    }

    /**
     * Only valid when `value` holds a View.
     */
    override fun setVisibility(i: Int) {
        (value as View).setVisibility(i)
    }

    override fun startAction() {
        j7.b_2.h("call startAction()")
    }

    /**
     * Each `...LookedUp` flag records that a reflective lookup was tried, so a failed lookup is
     * not repeated on every call.
     */
    companion object {
        @JvmField
        var ghostViewClass: Class<*>? = null
        @JvmField
        var ghostViewLookedUp = false
        @JvmField
        var addGhostViewMethod: Method? = null
        @JvmField
        var addGhostViewMethodLookedUp = false
        @JvmField
        var removeGhostViewMethod: Method? = null
        @JvmField
        var removeGhostViewMethodLookedUp = false

        @JvmStatic
        fun loadGhostViewClass() {
            // The flag is set even after a failure, so `ghostViewClass` then stays null for good.
            if (!ghostViewLookedUp) {
                try {
                    ghostViewClass = Class.forName("android.view.GhostView")
                } catch (e: ClassNotFoundException) {
                    Log.i("GhostViewApi21", "Failed to retrieve GhostView class", e)
                }
                ghostViewLookedUp = true
            }
        }


        @JvmStatic
        fun createSuccessResult(
            chain: f6.l_2?,
            request: k6.i_2,
            cacheKey: MemoryCache.Key,
            cacheResult: i6.b_2
        ): k6.p_2 {
            // Wraps the cached bitmap in a drawable that uses the request context's resources.
            val drawable = BitmapDrawable(request.a.resources, cacheResult.a)
            val extras = cacheResult.b
            // Missing extras default to a null disk key and a non-sampled result.
            val diskCacheKey = extras["coil#disk_cache_key"] as? String
            val isSampled = (extras["coil#is_sampled"] as? Boolean) ?: false
            // Placeholder caching is claimed only when a chain is given and its `g` flag is set.
            val isPlaceholderCached = chain != null && chain.g
            return k6.p_2(
                drawable,
                request,
                1,
                cacheKey,
                diskCacheKey,
                isSampled,
                isPlaceholderCached
            )
        }
    }
}
