@file:Suppress("UNCHECKED_CAST")

package app.ui4

import app.callbacks.b1_2
import app.callbacks.c2_2
import app.callbacks.e3_2
import app.callbacks.k0_2
import app.callbacks.m1_2
import app.callbacks.r2_2
import app.callbacks.t_2
import app.geometry.h
import android.app.Activity
import stack.ActivityStack.activityStack
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils
import androidx.compose.foundation.lazy.layout.k1_2
import androidx.compose.foundation.lazy.layout.p0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import app.search.w_2
import app.search.y_2
import app.ui.banner.b0
import app.ui.banner.p3_2
import app.ui.banner.q_2
import app.ui.banner.s3_2
import app.ui.banner.u0_2
import app.ui.banner.w1_2
import com.prilalia.activity.MainActivity
import com.prilalia.activity.PhotoWallActivity
import com.dx.prilalia.model.SearchUser
import app.ui2.e0_2
import g0.q0_2
import h0.c1_2
import h2.g0_2
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import k1.m_2
import kotlin.coroutines.EmptyCoroutineContext
import l2.e1_2
import lo.p_2
import m0.f1_2
import m0.n_2
import m0.t0_2
import m0.v
import app.dispatch2.e_2
import app.dispatch2.f0_2
import app.dispatch2.i0_2
import n2.k_2
import o1.r_2
import o1.s_2
import oq.o_2
import org.ifaa.android.manager.IFAAManager
import qo.z0_2
import r0.f_2
import s0.u_2
import app.setup.g_2
import app.setup.l1_2
import v1.r0_2
import v1.x_2
import v1.y0
import v1.z_2
import w2.d0_2
import w2.l0_2
import xn.d_2

object AppUtils {
    /**
     * One handler is cached per face mode, filled lazily by getHandler under its lock.
     */
    @JvmField
    var handlerMode1: h? = null

    @JvmField
    var handlerMode4: h? = null

    @JvmField
    var handlerModeMin: h? = null

    @JvmField
    var handlerModeLarge: h? = null

    // activityStack is stack.ActivityStack's list (the one BaseActivity fills), ordered oldest
    // first; getTopActivity treats the last element as the top. Several methods below use !! on
    // it and throw while it is null.

    /**
     * Leaves options untouched when either dimension is 0 or the MIME type is empty. Otherwise it
     * sets inBitmap to whatever the pool returns, possibly null, and always sets inMutable.
     */
    @JvmStatic
    fun setInBitmapFromPool(
        options: BitmapFactory.Options,
        outWidth: Int,
        outHeight: Int,
        outMimeType: String?,
        bitmapPool: yn.b_2
    ) {
        if (outWidth != 0 && outHeight != 0) {
            if (TextUtils.isEmpty(outMimeType)) {
                d_2.d("BitmapPoolUtils", "outMimeType is empty")
                return
            }
            // A non-positive inSampleSize is treated as 1, so the divisions below never get 0 or a
            // negative divisor.
            if (options.inSampleSize <= 0) {
                options.inSampleSize = 1
            }
            var inSampleSize = options.inSampleSize
            bo.h.a(outMimeType)
            var width = p_2.c(outWidth, inSampleSize)
            var height = p_2.c(outHeight, inSampleSize)
            // Halves inSampleSize while the computed size is not positive. Once it reaches 0, the
            // full outWidth and outHeight are used; the loop then ends as long as both are
            // positive.
            while (width <= 0 || height <= 0) {
                inSampleSize /= 2
                if (inSampleSize == 0) {
                    width = outWidth
                    height = outHeight
                    continue
                }
                width = p_2.d(outWidth, inSampleSize)
                height = p_2.d(outHeight, inSampleSize)
            }
            if (inSampleSize != options.inSampleSize) {
                options.inSampleSize = inSampleSize
            }
            // A null from the pool leaves inBitmap null.
            val bitmap = bitmapPool.b(width, height, options.inPreferredConfig)
            if (bitmap != null && d_2.h(131074)) {
                val args = arrayOfNulls<Any>(7)
                val byteCount = p_2.g(outWidth, outHeight, options.inPreferredConfig)
                args[0] = outWidth
                args[1] = outHeight
                args[2] = options.inPreferredConfig
                args[3] = inSampleSize
                args[4] = byteCount
                args[5] = Integer.toHexString(bitmap.hashCode())
                args[6] = p_2.m(bitmap)
                d_2.c("BitmapPoolUtils", "setInBitmapFromPool. options=%dx%d,%s,%d,%d. inBitmap=%s,%d", *args)
            }
            options.inBitmap = bitmap
            options.inMutable = true
            return
        }
        d_2.d("BitmapPoolUtils", "outWidth or ourHeight is 0")
    }

    @JvmStatic
    fun RefreshSubcomposeLayout(header: m_2, footer: m_2, content: m_2, composer: q_2, changed: Int) {
        val composerImpl = composer as c1.u_2
        composerImpl.T(157457605)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.h(header)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.h(footer)) 32 else 16)
        }
        if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(content)) 256 else 128) else dirty) and 0x2db) == 146 && composerImpl.z()) {
            composerImpl.L()
        } else {
            composerImpl.S(-1954370290)
            // The policy is rebuilt whenever any of the three lambdas reports a difference, or on
            // the first pass while the slot still holds the empty marker.
            val invalid = composerImpl.h(header) or composerImpl.h(footer) or composerImpl.h(content)
            var cachedPolicy = composerImpl.nextSlotForCache()
            if (invalid || cachedPolicy === c1.p_2.a) {
                cachedPolicy = i3.q_2(header, footer, content, 2)
                composerImpl.updateCachedValue(cachedPolicy)
            }
            val measurePolicy = cachedPolicy as (Any?, Any?) -> Nothing
            composerImpl.q(false)
            e1_2.c(null, measurePolicy, composerImpl, 0, 1)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = k1_2(header, footer, content, changed)
        }
    }

    @JvmStatic
    fun RefreshLayout(
        state: kl.s_2,
        onRefresh: () -> Unit,
        onLoadMore: () -> Unit,
        modifier: s_2,
        headerStyle: kl.a_2,
        footerStyle: kl.a_2,
        enableRefresh: Boolean,
        enableLoadMore: Boolean,
        refreshTriggerRatio: Float,
        loadMoreTriggerRatio: Float,
        maxDragRatio: Float,
        dragRatio: Float,
        reboundRatio: Float,
        refreshFinishDelay: Long,
        loadMoreFinishDelay: Long,
        scrollAction: Function2<*, *, *>?,
        header: m_2?,
        footer: m_2?,
        decoration: m_2?,
        content: m_2,
        composer: q_2,
        changed: Int,
        changed1: Int,
        defaults: Int
    ) {
        var refreshTriggerRatio = refreshTriggerRatio
        var maxDragRatio = maxDragRatio
        var dragRatio = dragRatio
        var reboundRatio = reboundRatio
        var refreshFinishDelay = refreshFinishDelay
        var loadMoreFinishDelay = loadMoreFinishDelay
        var decoration = decoration
        val composerImpl = composer as c1.u_2
        composerImpl.T(-378795384)
        if ((changed and 0xe) == 0) {
            composerImpl.f(state)
        }
        if ((changed and 0x70) == 0) {
            composerImpl.h(onRefresh)
        }
        if ((changed and 0x380) == 0) {
            composerImpl.h(onLoadMore)
        }
        if ((changed and 0x1c00) == 0) {
            composerImpl.f(modifier)
        }
        if ((0xe000 and changed) == 0) {
            composerImpl.f(headerStyle)
        }
        if ((0x70000 and changed) == 0) {
            composerImpl.f(footerStyle)
        }
        if ((0x380000 and changed) == 0) {
            composerImpl.g(enableRefresh)
        }
        if ((0x1c00000 and changed) == 0) {
            composerImpl.g(enableLoadMore)
        }
        if ((changed and 0x70000000) == 0) {
            composerImpl.c(loadMoreTriggerRatio)
        }
        if ((changed1 and 0xe000000) == 0) {
            composerImpl.h(header)
        }
        if ((changed1 and 0x70000000) == 0) {
            composerImpl.h(footer)
        }
        if ((defaults and 0x70) == 0) {
            composerImpl.h(content)
        }
        composerImpl.N()
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.L()
        } else {
            // Unless bit 1 of changed is set and y() is false, the trigger, drag and rebound
            // ratios, both delays and decoration are taken from nl.d_2.a(), whatever was passed
            // in. loadMoreTriggerRatio is always used as passed.
            refreshTriggerRatio = nl.d_2.a().e
            maxDragRatio = nl.d_2.a().g
            dragRatio = nl.d_2.a().h
            reboundRatio = nl.d_2.a().i
            refreshFinishDelay = nl.d_2.a().j
            loadMoreFinishDelay = nl.d_2.a().k
            decoration = nl.d_2.a().n
        }
        composerImpl.r()
        val cachedScope = composerImpl.nextSlotForCache()
        val coroutineScope = ((if (cachedScope === c1.p_2.a)
            l5.a_2.e(u0_2.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl), composerImpl)
        else cachedScope) as c1.e0_2).a
        val onRefreshState = b0.C(onRefresh, composerImpl)
        val onLoadMoreState = b0.C(onLoadMore, composerImpl)
        val measurePolicy = n_2.maybeCachedBoxMeasurePolicy(o1.b_2.a, false)
        val compositeKey = composerImpl.P
        val localMap = composerImpl.m()
        val materialized = o1.n_2.c(composerImpl, modifier)
        val nodeFactory = k_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        s3_2.a(composerImpl, measurePolicy, k_2.g)
        s3_2.a(composerImpl, localMap, k_2.f)
        val setKeyHash = k_2.j
        if (composerImpl.O || composerImpl.nextSlotForCache() != compositeKey) {
            com.dx.prilalia.rong.fragment.b_2.o(compositeKey, composerImpl, compositeKey, setKeyHash)
        }
        s3_2.a(composerImpl, materialized, k_2.d)
        RefreshSubcomposeLayout(
            k1.n_2.b(-1075931914, composerImpl, kl.d_2(header, state, 0)),
            k1.n_2.b(1308508727, composerImpl, kl.d_2(footer, state, 1)),
            k1.n_2.b(
                -1322074084, composerImpl,
                kl.k_2(
                    state, coroutineScope, refreshTriggerRatio, loadMoreTriggerRatio, maxDragRatio, dragRatio,
                    loadMoreFinishDelay, onRefreshState, onLoadMoreState, reboundRatio, enableRefresh, enableLoadMore,
                    refreshFinishDelay, scrollAction, headerStyle, footerStyle, header, footer, decoration, content
                )
            ), composerImpl, 438
        )
        composerImpl.q(true)
        val scope = composerImpl.s()
        if (scope != null) {
            // The replay receives the values as resolved above, not necessarily the original
            // arguments.
            scope.d = kl.l_2(
                state, onRefresh, onLoadMore, modifier, headerStyle, footerStyle, enableRefresh, enableLoadMore,
                refreshTriggerRatio, loadMoreTriggerRatio, maxDragRatio, dragRatio, reboundRatio, refreshFinishDelay,
                loadMoreFinishDelay, scrollAction, header, footer, decoration, content, changed, changed1, defaults
            )
        }
    }

    /**
     * Styles mapped to 1 or 4 give full opacity (1.0); those mapped to 2 or 3 give 0.0. Any other
     * mapping throws.
     */
    @JvmStatic
    fun stateToAlpha(style: kl.a_2): Float = when (kl.m_2.`$EnumSwitchMapping$0`[style.ordinal]) {
        1, 4 -> 1.0f
        2, 3 -> 0.0f
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Synchronized so that each of the four cached modes is created at most once, even with
     * concurrent callers. Any other mode gets a fresh handler on every call. A null result is not
     * cached, so the next call tries again. The context from the first successful call is the one
     * kept.
     */
    @JvmStatic
    @Synchronized
    fun getHandler(context: Context, faceMode: Int): h? {
        if (faceMode == 1) {
            if (handlerMode1 == null) {
                handlerMode1 = createHandler(context, faceMode)
            }
            return handlerMode1
        }
        if (faceMode == 4) {
            if (handlerMode4 == null) {
                handlerMode4 = createHandler(context, faceMode)
            }
            return handlerMode4
        }
        if (faceMode == Int.MIN_VALUE) {
            if (handlerModeMin == null) {
                handlerModeMin = createHandler(context, faceMode)
            }
            return handlerModeMin
        }
        if (faceMode == 1073741824) {
            if (handlerModeLarge == null) {
                handlerModeLarge = createHandler(context, faceMode)
            }
            return handlerModeLarge
        }
        return createHandler(context, faceMode)
    }

    /**
     * Any Exception thrown while building is swallowed, and null is returned instead. Type 1
     * always yields a handler when nothing throws. Type 4 yields null when bit 4 of getSupportBIOTypes is
     * clear or manager is null. Unlisted types yield null.
     */
    @JvmStatic
    fun createHandler(androidContext: Context, type: Int): h? {
        try {
            val manager: IFAAManager? = uk.a_2.x(androidContext)
            if (type == 1) {
                // Bit 1 only decides the flag passed to qk.b_2; it does not decide whether a
                // handler is returned.
                if (manager != null && (manager.getSupportBIOTypes(androidContext) and 1) != 0) {
                    return qk.b_2(androidContext, true)
                }
                return qk.b_2(androidContext, false)
            }
            if (type == 4) {
                if (manager != null && (manager.getSupportBIOTypes(androidContext) and 4) != 0) {
                    val adapter = qk.b_2()
                    synchronized(b_2::class.java) {
                        b_2.o("ifaa_face", "IFAAManager FaceAuthenticatorAdapter construct")
                    }
                    // The adapter and fl.b_2 receive the application context, not the caller's
                    // context.
                    val applicationContext = androidContext.applicationContext
                    adapter.e = applicationContext
                    fl.b_2.e(applicationContext)
                    val adapterContext = adapter.e as Context
                    // fl.a_2.b is created lazily under the class lock, so concurrent callers share
                    // one instance.
                    val holder = synchronized(fl.a_2::class.java) {
                        if (fl.a_2.b == null) {
                            fl.a_2.b = fl.a_2(adapterContext)
                        }
                        fl.a_2.b
                    }
                    holder.a
                    return adapter
                }
            } else if (type == Int.MIN_VALUE || type == 1073741824) {
                // Int.MIN_VALUE (bit 31) and 1073741824 (bit 30) both map to qk.a_2.
                return qk.a_2(androidContext)
            }
        } catch (ignored: Exception) {
        }
        return null
    }

    /**
     * Builds a private-key parameter object from keyInfo by testing its algorithm identifier
     * against fixed identifiers in the order below; the first match wins. An unrecognised
     * identifier ends in RuntimeException. A bad category or size ends in
     * IllegalArgumentException.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun parsePrivateKey(keyInfo: sp.b_2): f2.c_2 {
        val algorithm = keyInfo.b.a
        val prefix = op.a_2.d
        val prefixId = prefix.a
        val algorithmId = algorithm.a
        val algorithmLength = algorithmId.length
        val prefixLength = prefixId.length
        val algIdentifier = keyInfo.b
        if (algorithmLength > prefixLength && algorithmId[prefixId.length] == '.' && algorithmId.startsWith(prefixId)) {
            val octets = np.q_2.p(keyInfo.i())
            // If the identifier has no entry in this map, the cast to Int throws.
            val category = nq.c_2.i.get(algIdentifier.a) as Int
            val keyBytes = octets.a
            val params = jq.a_2()
            val keyLength = keyBytes.size
            val expectedLength: Int
            // Category 5 requires exactly 5224 key bytes and category 6 exactly 12392. Any other
            // category is rejected before the size is looked at.
            if (category != 5) {
                if (category != 6) {
                    val message = a9.c_2.n("unknown security category: ", category)
                    throw IllegalArgumentException(message)
                }
                expectedLength = 12392
            } else {
                expectedLength = 5224
            }
            if (keyLength != expectedLength) {
                throw IllegalArgumentException("invalid key size for security category")
            }
            params.d = category
            params.e = a8.e_2.g(keyBytes)
            return params
        }
        if (algorithm.l(op.a_2.a)) {
            val keyBytes = np.q_2.p(keyInfo.i()).a
            val digest = nq.c_2.f(fq.h.h(algIdentifier.b))
            return mq.a_2(digest, keyBytes)
        }
        if (algorithm.l(op.a_2.g)) {
            val keyBytes = np.q_2.p(keyInfo.i()).a
            // Bytes are paired little-endian into 16-bit values, and an odd trailing byte is
            // dropped. Example: 0x34, 0x12 gives 0x1234; 0x00, 0x80 gives -32768, because the
            // result is a signed short.
            val count = keyBytes.size / 2
            val values = ShortArray(count)
            for (index in 0 until count) {
                val offset = index * 2
                val low = keyBytes[offset].toInt() and 0xff
                values[index] = (((keyBytes[offset + 1].toInt() and 0xff) shl 8) or low).toShort()
            }
            return iq.a_2(values)
        }
        if (algorithm.l(sp.a_2.a)) {
            val keyBytes = np.q_2.p(keyInfo.i()).a
            val publicKey = keyInfo.e
            // The value a8.f_2.c reads at offset 0 chooses between the gq.i_2 and gq.b_2 forms. In
            // both forms the first 4 bytes are cut off before decoding, and the public encoding
            // gets the same 4-byte cut.
            if (a8.f_2.c(0, keyBytes) == 1) {
                if (publicKey != null) {
                    val publicBytes = publicKey.s()
                    val privateEncoding = a8.e_2.k(keyBytes, 4, keyBytes.size)
                    val publicEncoding = a8.e_2.k(publicBytes, 4, publicBytes.size)
                    val key = gq.i_2.w(privateEncoding)
                    // In this form the decoded public key is attached to the returned private key.
                    key.m = gq.j_2.u(publicEncoding)
                    return key
                }
                return gq.i_2.w(a8.e_2.k(keyBytes, 4, keyBytes.size))
            }
            if (publicKey != null) {
                val publicBytes = publicKey.s()
                val key = gq.b_2.u(a8.e_2.k(keyBytes, 4, keyBytes.size))
                gq.c_2.u(publicBytes)
                return key
            }
            return gq.b_2.u(a8.e_2.k(keyBytes, 4, keyBytes.size))
        }
        var xmssKey: fq.m_2? = null
        var xmssMtKey: fq.k_2? = null
        if (algorithm.l(op.a_2.b)) {
            val keyParams = fq.i_2.h(algIdentifier.b)
            val treeDigest = keyParams.c.a
            val keyData = keyInfo.i()
            // A null keyData leaves xmssKey null. The !! below then throws NullPointerException,
            // which the ClassNotFoundException handler does not catch.
            if (keyData != null) {
                xmssKey = fq.m_2(np.v.s(keyData))
            }
            try {
                val builder = oq.t_2(oq.s_2(keyParams.b, nq.c_2.b(treeDigest)))
                val index = xmssKey!!.b
                val bdsState = xmssKey.h
                builder.b = index
                builder.d = a8.b_2.q(a8.e_2.g(xmssKey.c))
                builder.e = a8.b_2.q(a8.e_2.g(xmssKey.d))
                builder.f = a8.b_2.q(a8.e_2.g(xmssKey.e))
                builder.g = a8.b_2.q(a8.e_2.g(xmssKey.f))
                // builder.c is set only when a is non-zero; otherwise the builder keeps the value
                // it was created with.
                if (xmssKey.a != 0) {
                    builder.c = xmssKey.g
                }
                // BDS state is restored only when present, and it is rebuilt against this key's
                // tree digest.
                if (a8.e_2.g(bdsState) != null) {
                    val bds = a8.b_2.w(a8.e_2.g(bdsState), oq.a_2::class.java) as oq.a_2
                    builder.h = oq.a_2(bds, treeDigest)
                }
                return oq.u_2(builder)
            } catch (e: ClassNotFoundException) {
                val message = "ClassNotFoundException processing BDS state: " + e.message
                throw IOException(message)
            }
        }
        if (algorithm.l(fq.e_2.g)) {
            val keyParams = fq.j_2.h(algIdentifier.b)
            val treeDigest = keyParams.d.a
            try {
                val keyData = keyInfo.i()
                if (keyData != null) {
                    xmssMtKey = fq.k_2(np.v.s(keyData))
                }
                val height = keyParams.b
                val builder = o_2(oq.n_2(height, keyParams.c, nq.c_2.b(treeDigest)))
                val index = xmssMtKey!!.b
                val bdsState = xmssMtKey.h
                builder.b = index
                builder.d = a8.b_2.q(a8.e_2.g(xmssMtKey.d))
                builder.e = a8.b_2.q(a8.e_2.g(xmssMtKey.e))
                builder.f = a8.b_2.q(a8.e_2.g(xmssMtKey.f))
                builder.g = a8.b_2.q(a8.e_2.g(xmssMtKey.g))
                if (xmssMtKey.a != 0) {
                    builder.c = xmssMtKey.c
                }
                if (a8.e_2.g(bdsState) != null) {
                    val bds = (a8.b_2.w(a8.e_2.g(bdsState), oq.b_2::class.java) as oq.b_2).a(treeDigest)
                    // A zero b is replaced by a state built with (1L shl height) - 1. Example:
                    // height 20 gives 1048575. The Long shift stays positive for heights up to 62.
                    if (bds.b == 0L) {
                        builder.h = oq.b_2(bds, (1L shl height) - 1L)
                    } else {
                        builder.h = bds
                    }
                }
                return oq.p_2(builder)
            } catch (e: ClassNotFoundException) {
                val message = "ClassNotFoundException processing BDS state: " + e.message
                throw IOException(message)
            }
        }
        // At this point none of the earlier identifiers matched, and fq.e_2.c is the last one
        // accepted.
        if (!algorithm.l(fq.e_2.c)) {
            throw RuntimeException("algorithm identifier in private key not recognised")
        }
        val params = fq.a_2.h(keyInfo.i())
        val n = params.a
        // Two separate objects are built from params.c. The first is passed on by itself; the
        // second goes into the pair with params.d.
        val firstMatrix = yq.b_2(params.c)
        val secondMatrix = yq.b_2(params.c)
        val matrixPair = yq.e_2(secondMatrix, params.d)
        val permutation = yq.d_2(params.e)
        val digest = nq.c_2.c(params.f.a)
        val t = params.b
        return hq.b_2(n, t, firstMatrix, matrixPair, permutation, digest)
    }

    /**
     * Precondition: the node's a.m flag must be set; otherwise the message is passed to m8.a_2.A
     * before the lookup is attempted.
     */
    @JvmStatic
    fun currentValueOf(node: n2.m_2, local: w1_2): Any? {
        if (!(node as r_2).a.m) {
            m8.a_2.A("Cannot read CompositionLocal because the Modifier node is not currently attached.")
        }
        val locals = n2.o_2.f(node).u as k1.q_2
        return b0.A(locals, local)
    }

    /**
     * Finishes every stacked activity of exactly this class; subclasses do not match. Entries stay
     * in activityStack. A null stack throws.
     */
    @JvmStatic
    fun finishActivitiesOf(cls: Class<*>) {
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                activity.finish()
            }
        }
    }

    /**
     * Every activity is finished before the list is cleared, so no entry is skipped during the
     * loop.
     */
    @JvmStatic
    fun finishAllActivities() {
        val stack = activityStack
        if (stack != null && stack.size > 0) {
            for (activity in activityStack!!) {
                activity.finish()
            }
            activityStack!!.clear()
        }
    }

    /**
     * Removal goes through the iterator, so the list can shrink during the loop without
     * ConcurrentModificationException.
     */
    @JvmStatic
    fun finishAllExceptPhotoWall() {
        val stack = activityStack
        if (stack != null && stack.size > 0) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass != PhotoWallActivity::class.java) {
                    activity.finish()
                    iterator.remove()
                }
            }
        }
    }

    @JvmStatic
    fun finishAllExceptMain() {
        val stack = activityStack
        if (stack != null && stack.size > 0) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass != MainActivity::class.java) {
                    activity.finish()
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Accepts only these exact Java protocol names; any other string, including a different case,
     * throws.
     */
    @JvmStatic
    fun parseTlsVersion(javaName: String): z0_2 = when (javaName) {
        "SSLv3" -> z0_2.SSL_3_0
        "TLSv1" -> z0_2.TLS_1_0
        "TLSv1.1" -> z0_2.TLS_1_1
        "TLSv1.2" -> z0_2.TLS_1_2
        "TLSv1.3" -> z0_2.TLS_1_3
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }

    /**
     * Precondition: cachePool must be a yn.b_2, or the cast throws. A bitmap the pool accepts is
     * kept alive, not recycled. A rejected bitmap is recycled. Null and already-recycled bitmaps
     * are ignored.
     */
    @JvmStatic
    fun releaseBitmap(bitmap: Bitmap?, cachePool: yn.a_2) {
        if (bitmap != null && !bitmap.isRecycled) {
            if ((cachePool as yn.b_2).e(bitmap)) {
                if (d_2.h(131074)) {
                    val stackTrace = Exception().stackTrace
                    // Frame 1 is this method's caller. Frame 0 is used only when the trace holds a
                    // single frame. The Exception is created only when logging is enabled.
                    val caller = if (stackTrace.size > 1) stackTrace[1] else stackTrace[0]
                    d_2.c(
                        "BitmapPoolUtils", "Put to bitmap pool. info:%dx%d,%s,%s - %s.%s:%d",
                        bitmap.width, bitmap.height, bitmap.config, p_2.w(bitmap),
                        caller.className, caller.methodName, caller.lineNumber
                    )
                    return
                }
            } else {
                if (d_2.h(131074)) {
                    val stackTrace = Exception().stackTrace
                    val caller = if (stackTrace.size > 1) stackTrace[1] else stackTrace[0]
                    d_2.c(
                        "BitmapPoolUtils", "Recycle bitmap. info:%dx%d,%s,%s - %s.%s:%d",
                        bitmap.width, bitmap.height, bitmap.config, p_2.w(bitmap),
                        caller.className, caller.methodName, caller.lineNumber
                    )
                }
                bitmap.recycle()
            }
        }
    }

    /**
     * Same rules as releaseBitmap, but without the cast: accepted bitmaps stay in the pool and
     * rejected ones are recycled.
     */
    @JvmStatic
    fun recycleOrPoolBitmap(bitmap: Bitmap?, cachePool: yn.b_2) {
        if (bitmap != null && !bitmap.isRecycled) {
            if (!cachePool.e(bitmap)) {
                if (d_2.h(131074)) {
                    val stackTrace = Exception().stackTrace
                    val caller = if (stackTrace.size > 1) stackTrace[1] else stackTrace[0]
                    d_2.c(
                        "BitmapPoolUtils", "Recycle bitmap. info:%dx%d,%s,%s - %s.%s:%d",
                        bitmap.width, bitmap.height, bitmap.config, p_2.w(bitmap),
                        caller.className, caller.methodName, caller.lineNumber
                    )
                }
                bitmap.recycle()
                return
            }
            if (d_2.h(131074)) {
                val stackTrace = Exception().stackTrace
                val caller = if (stackTrace.size > 1) stackTrace[1] else stackTrace[0]
                d_2.c(
                    "BitmapPoolUtils", "Put to bitmap pool. info:%dx%d,%s,%s - %s.%s:%d",
                    bitmap.width, bitmap.height, bitmap.config, p_2.w(bitmap),
                    caller.className, caller.methodName, caller.lineNumber
                )
            }
        }
    }

    /**
     * Matches are collected in stack order. null means no activity of exactly this class; a null
     * stack throws.
     */
    @JvmStatic
    fun findActivity(cls: Class<*>): Activity? {
        val list = ArrayList<Activity>()
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                list.add(activity)
            }
        }
        if (list.size != 0) {
            return ud.b_2.j(list, 1) as Activity
        }
        return null
    }

    /**
     * The last element counts as the top. Returns null when the stack is null or empty.
     */
    @JvmStatic
    fun getTopActivity(): Activity? {
        val stack = activityStack
        val size = stack?.size ?: 0
        if (size > 0) {
            return activityStack!![size - 1]
        }
        return null
    }

    /**
     * Returns the five bits starting at index. Example: 864 shr 5 = 27, and 27 and 0x1f = 27.
     * Kotlin uses only the low 5 bits of the shift count, so an index of 37 acts like 5.
     */
    @JvmStatic
    fun extractBits(value: Int, index: Int): Int {
        return (value shr index) and 0x1f
    }

    @JvmStatic
    fun buildClientOptions(optionsBuilder: u4.l0_2.() -> Unit): u4.k0_2 {
        val builder = u4.l0_2()
        builder.optionsBuilder()
        val launchSingleTop = builder.b
        val options = builder.a
        options.a = launchSingleTop
        options.b = builder.c
        val popUpTo = builder.d
        val inclusive = builder.e
        options.c = popUpTo
        // d is always false, whatever the builder set.
        options.d = false
        options.e = inclusive
        return u4.k0_2(options.a, options.b, options.c, options.d, options.e, options.f, options.g, options.h, options.i)
    }

    /**
     * Only exact "GET" and "HEAD" are excluded; the comparison is case-sensitive, so "get" returns
     * true.
     */
    @JvmStatic
    fun methodAllowsBody(method: String): Boolean =
        method != "GET" && method != "HEAD"

    /**
     * Finds the meta table in a font held in data, then the first data map whose tag passes the
     * check below, and returns a j4.b_2 pointing at that map's root. Offsets read from the file
     * are used as absolute indices into data. Every failed lookup ends in IOException; this method
     * never returns null.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readMetadataChunk(data: ByteBuffer): j4.b_2 {
        // The duplicate has its own position, limit and byte order. All the seeking below, and the
        // later switch to little-endian, leave the caller's buffer untouched.
        val sliced = data.duplicate()
        sliced.order(ByteOrder.BIG_ENDIAN)
        (sliced as Buffer).position(sliced.position() + 4)
        // Four bytes were just skipped. The count that follows is an unsigned 16-bit value, so the
        // mask turns a raw short of -1 into 65535 instead of a negative count.
        val numberOfEntries = sliced.short.toInt() and 0xffff
        // More than 100 records is rejected up front. This caps the directory scan below at 100 *
        // 16 = 1600 bytes.
        if (numberOfEntries > 100) {
            throw IOException("Cannot read metadata.")
        }
        (sliced as Buffer).position(sliced.position() + 6)
        // Six more bytes were skipped, so the position now sits on the first 16-byte record, 12
        // bytes after where data's position started.
        var groupIndex = 0
        var entryIndex = 0
        var metaOffset: Long
        while (true) {
            if (entryIndex >= numberOfEntries) {
                // -1 marks "not found". A real offset is masked into 0..4294967295, so it can
                // never equal this marker.
                metaOffset = -1L
                break
            }
            // Each record is 16 bytes: the tag, 4 skipped bytes, a 32-bit offset read as unsigned,
            // then 4 more skipped bytes. Example: with the directory starting at byte 12, record 3
            // begins at 12 + 3 * 16 = 60.
            val entryTag = sliced.int
            (sliced as Buffer).position(sliced.position() + 4)
            metaOffset = sliced.int.toLong() and 0xffffffffL
            (sliced as Buffer).position(sliced.position() + 4)
            // 'meta' table
            if (1835365473 == entryTag) {
                break
            }
            entryIndex++
        }
        if (metaOffset != -1L) {
            // metaOffset is an absolute index, so moving by its difference from the current
            // position lands exactly on it. The 12 bytes skipped next come before the group count.
            val skip = (metaOffset - sliced.position()).toInt()
            (sliced as Buffer).position(sliced.position() + skip)
            (sliced as Buffer).position(sliced.position() + 12)
            val groupCount = sliced.int.toLong() and 0xffffffffL
            // Each data map entry is 12 bytes: a tag, an offset, and a length that is read and
            // dropped. If no entry has a matching tag, the loop runs out and the method throws
            // below.
            while (groupIndex < groupCount) {
                val groupTag = sliced.int
                // dataOffset counts from the start of the meta table, so the jump that follows
                // lands at metaOffset + dataOffset.
                val dataOffset = sliced.int.toLong() and 0xffffffffL
                sliced.int
                // 'Emji' or 'emji' group
                if (1164798569 != groupTag && 1701669481 != groupTag) {
                    groupIndex++
                    continue
                }
                (sliced as Buffer).position((dataOffset + metaOffset).toInt())
                val result = j4.b_2()
                // From here on the data is little-endian, unlike the big-endian headers above.
                // result.b is this same buffer, so it keeps the little-endian order.
                sliced.order(ByteOrder.LITTLE_ENDIAN)
                // getInt(index) reads without moving the position. Example: at position 200 an int
                // of 12 gives a root at 212. If the int at 212 is 8, the vtable sits at 212 - 8 =
                // 204, and d is the short stored at 204.
                val rootOffset = sliced.getInt(sliced.position())
                val rootPosition = sliced.position() + rootOffset
                result.b = sliced
                result.a = rootPosition
                val vtablePosition = rootPosition - sliced.getInt(rootPosition)
                result.c = vtablePosition
                result.d = result.b.getShort(vtablePosition)
                return result
            }
        }
        throw IOException("Cannot read metadata.")
    }
}
