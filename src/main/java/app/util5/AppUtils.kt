package app.util5

import app.callbacks.c2_2
import app.callbacks.e3_2
import android.content.Context
import android.os.SystemClock
import app.AppHolder
import app.common.CommonUtils2
import buttons.ComposableRestartLambda
import app.ui.banner.b0
import app.ui.banner.p3_2
import app.ui.banner.p_2
import app.ui.banner.q_2
import app.ui.banner.s3_2
import app.ui.banner.u0_2
import app.ui.banner.u_2
import com.dx.prilalia.rong.fragment.FragmentHelpers
import app.ui2.b1_2
import h0.c1_2
import j0.o_2
import logging.ErrorLog
import m0.f1_2
import m0.j0_2
import m0.n_2
import multiselect.MultiSelectPageRestart
import multiselect.SelectableItemsContent
import n2.k_2
import o0.d0_2
import o0.e0_2
import o0.f0_2
import o1.r_2
import o1.s_2
import selection.SelectionStateLambda
import theme.AppColors
import v1.r0_2
import v1.x_2
import app.util5.g_2
import java.io.UnsupportedEncodingException
import java.util.Arrays
import kotlin.reflect.KClass

object AppUtils {

    @JvmField
    var lastClickTime: Long = -1L

    @JvmField
    var sharedGraphics: v1.h? = null

    @JvmField
    var sharedCanvas: v1.d_2? = null

    @JvmField
    var sharedDrawScope: x1.b_2? = null

    /**
     * Writes v little-endian into buf[offset..offset+3], which must be in range. For example
     * 0x12345678 becomes 78 56 34 12.
     */
    @JvmStatic
    fun writeIntLE(v: Int, offset: Int, buf: ByteArray) {
        buf[offset] = v.toByte()
        buf[offset + 1] = (v ushr 8).toByte()
        buf[offset + 2] = (v ushr 16).toByte()
        buf[offset + 3] = (v ushr 24).toByte()
    }

    @JvmStatic
    fun NavigationPanel(
        onClickCamera: o0.a_2,
        modifier: s_2,
        pagerState: d0_2,
        columnModifier: f1_2,
        headerSlot: m0.g_2,
        bottomSlot: m0.e_2,
        scrollHolder: o_2,
        flag: Boolean,
        alignment: a2.b_2,
        composer: q_2,
        changed: Int
    ) {
        val composerImpl = composer as u_2
        composerImpl.T(1485410512)
        // Where the caller left a parameter's bits at zero, they are filled in: 4 if f reports a
        // change, 2 otherwise. Bits the caller already supplied are kept.
        var dirty = if ((changed and 6) == 0) (if (composerImpl.f(onClickCamera)) 4 else 2) or changed else changed
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        if ((changed and 0x180) == 0) {
            // pagerState is marked 0x80 without any comparison, since a remembered default may
            // replace it below.
            dirty = dirty or 0x80
        }
        dirty = (if ((changed and 0xc00) == 0) dirty or (if (composerImpl.f(columnModifier)) 2048 else 1024) else dirty) or 0x6000
        if ((changed and 0x30000) == 0) {
            dirty = dirty or (if (composerImpl.f(headerSlot)) 131072 else 65536)
        }
        if ((0x180000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.f(bottomSlot)) 1048576 else 524288)
        }
        dirty = (if ((0xc00000 and changed) == 0) dirty or 0x400000 else dirty) or 0x6000000
        if ((0x30000000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(alignment)) 536870912 else 268435456)
        }
        val state: d0_2
        val scroll: o_2
        var enabled = flag
        // Each parameter owns a 3-bit field in dirty. 306783378 is 0x12492492, so every field
        // holds 2 (unchanged) and the low bit is clear. The previous output is then reused only if
        // the composer also allows skipping.
        if ((0x12492493 and dirty) == 306783378 && composerImpl.z()) {
            composerImpl.L()
            state = pagerState
            scroll = scrollHolder
        } else {
            composerImpl.N()
            val empty = p_2.a
            val defaultsDirty: Int
            // If bit 0 of changed is set and y() is false, the caller's pagerState and
            // scrollHolder are kept and no defaults are created.
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.L()
                scroll = scrollHolder
                // Clearing mask 0x01c00380 drops the change bits of pagerState and scrollHolder,
                // because those values now come from remembered defaults.
                defaultsDirty = dirty and 0xfe3ffc7f.toInt()
                state = pagerState
            } else {
                f0_2.a
                val args = arrayOf<Any?>()
                val saver = d0_2.t
                val keysChanged = composerImpl.d(0) or composerImpl.d(0)
                var factory = composerImpl.nextSlotForCache()
                if (keysChanged || factory === empty) {
                    factory = e0_2(0)
                    composerImpl.updateCachedValue(factory)
                }
                @Suppress("UNCHECKED_CAST")
                state = rememberSaveableValue(args, saver, factory as () -> Any?, composerImpl, 0, 4) as d0_2
                val scrollState = b1_2.a(composerImpl)
                val scrollChanged = composerImpl.f(scrollState)
                var holder = composerImpl.nextSlotForCache()
                if (scrollChanged || holder === empty) {
                    holder = o_2(scrollState)
                    composerImpl.updateCachedValue(holder)
                }
                scroll = holder as o_2
                defaultsDirty = dirty and 0xfe3ffc7f.toInt()
                // Whenever defaults are built, enabled is forced to true and the flag argument is
                // ignored.
                enabled = true
            }
            composerImpl.r()
            val shifted = defaultsDirty shr 3
            val lambdaDirty = (defaultsDirty and 0xe) or ((defaultsDirty shr 15) and 0x70) or (shifted and 0x380)
            // The callback is rebuilt only when onClickCamera, bottomSlot or columnModifier differ
            // from the values it captured.
            val invalid = (((lambdaDirty and 0xe) xor 6) > 4 && composerImpl.f(onClickCamera) || (lambdaDirty and 6) == 4) or
                (((lambdaDirty and 0x70) xor 0x30) > 32 && composerImpl.f(bottomSlot) || (lambdaDirty and 0x30) == 32) or
                (((lambdaDirty and 0x380) xor 0x180) > 256 && composerImpl.f(columnModifier) || (lambdaDirty and 0x180) == 256)
            var callback = composerImpl.nextSlotForCache()
            if (invalid || callback === empty) {
                callback = o0.c_2(c2_2(columnModifier, onClickCamera, bottomSlot))
                composerImpl.updateCachedValue(callback)
            }
            val pagerCallback = callback as o0.c_2
            val shiftedLeft = defaultsDirty shl 9
            g_2.a(
                modifier,
                state,
                pagerCallback,
                columnModifier,
                scroll,
                enabled,
                headerSlot,
                bottomSlot,
                alignment,
                composerImpl,
                (shifted and 0xe) or 0x30000 or (defaultsDirty and 0x1c00) or (0xe000 and defaultsDirty) or (0x1c00000 and shifted) or (0xe000000 and shiftedLeft) or (shiftedLeft and 0x70000000),
                (defaultsDirty shr 27) and 0xe
            )
        }
        val scope = composerImpl.s()
        if (scope != null) {
            // The restart lambda gets the original changed value, so a recomposition replays the
            // same arguments.
            scope.d = o0.e_2(onClickCamera, modifier, state, columnModifier, headerSlot, bottomSlot, scroll, enabled, alignment, changed)
        }
    }

    /**
     * This is the inverse of writeIntLE. Each byte is masked because toInt() sign-extends, so
     * bytes FF 00 00 00 read as 255 and not -1.
     */
    @JvmStatic
    fun readIntLE(offset: Int, buf: ByteArray): Int = (buf[offset].toInt() and 255) or (buf[offset + 1].toInt() shl 8 and 0xFF00) or (buf[offset + 2].toInt() shl 16 and 16711680) or (buf[offset + 3].toInt() shl 24 and 0xFF000000.toInt())

    // Package name padded with zeros and cut to 24 characters
    @JvmStatic
    val packageKey: String
        get() {
            // A failure is reported and replaced by an empty name, so the getter never throws.
            val packageName = try {
                AppHolder.application.applicationContext.packageName
            }
            catch (th: Throwable) {
                ErrorLog.report(th)
                ""
            }
            // A 5-character name such as "a.b.c" gets 19 zeros appended. Names longer than 24
            // characters are truncated.
            return (packageName + "0000000000000000000000000000").substring(0, 24)
        }

    @JvmStatic
    val isRapidClick: Boolean
        get() {
            // The lock stops two threads from both passing within the same window. lastClickTime
            // moves only on an accepted click, so rejected taps never extend the 3000 ms window.
            synchronized(AppUtils::class.java) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // lastClickTime starts at -1, so the first call is accepted once more than about 3
                // s have passed since boot.
                if (elapsedRealtime - lastClickTime < 3000) return true
                lastClickTime = elapsedRealtime
            }
            return false
        }

    @JvmStatic
    fun unsavableMessage(doSave: Any?): String = "$doSave cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

    @JvmStatic
    fun toUtf8Bytes(string: String?): ByteArray? {
        // Null maps to null, and the same holds in fromUtf8Bytes.
        if (string == null) return null
        return try {
            string.toByteArray(charset = Charsets.UTF_8)
        }
        catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("UTF-8: $e")
        }
    }

    @JvmStatic
    fun qualifiedNameOf(kc: KClass<*>): String? {
        return kc.qualifiedName
    }

    @JvmStatic
    fun scheduleMeasure(node: n2.q_2) {
        // A measure is requested only while a.m of the node is set.
        if ((node as r_2).a.m) {
            n2.o_2.d(node, 1).W0()
        }
    }

    @JvmStatic
    fun fromUtf8Bytes(bArr: ByteArray?): String? {
        if (bArr == null) return null
        return try {
            String(bArr, charset = Charsets.UTF_8)
        }
        catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("UTF-8: $e")
        }
    }

    @JvmStatic
    fun rememberSaveableValue(
        values: Array<Any?>,
        stateSaver: ha.a_2?,
        init: () -> Any?,
        composer: q_2,
        changed: Int,
        defaults: Int
    ): Any? {
        var saver = stateSaver
        // Bit 2 of defaults means no saver was passed, so l1.n_2.a is used instead.
        if ((defaults and 2) != 0) {
            saver = l1.n_2.a
        }
        val saverValue = saver as ha.a_2
        val composerImpl = composer as u_2
        // The slot key is P written in base 36, so a P of 1295 gives "zz".
        val key = composerImpl.P.toString(36)
        val registry = composerImpl.k(l1.l_2.a) as l1.j_2?
        var cached = composerImpl.nextSlotForCache()
        val empty = p_2.a
        // This runs only on the first composition of this slot. A value found in the registry
        // under key goes through saver.c, and init() runs when nothing was restored or the
        // conversion gave null.
        if (cached === empty) {
            val restored = registry?.d(key)
            @Suppress("UNCHECKED_CAST")
            val converted = if (restored != null) (saverValue.c as (Any?) -> Any?).invoke(restored) else null
            val initial = converted ?: init()
            val created = l1.b_2(saverValue, registry, key, initial, values)
            composerImpl.updateCachedValue(created)
            cached = created
        }
        val holder = cached as l1.b_2
        var value: Any? = null
        // Arrays are compared element by element. If any input differs from the stored ones, the
        // held value is dropped and init() runs again.
        if (Arrays.equals(values, holder.e)) {
            value = holder.d
        }
        // A stored null also leads to a fresh init(), so this function never returns a null from
        // the holder.
        if (value == null) {
            value = init()
        }
        // The update effect is recreated when the holder, saver, registry, key, value or inputs
        // change. The saver only counts when the caller's bits for it don't already say unchanged.
        val inputsChanged = composerImpl.h(holder) or (((changed and 0x70) xor 0x30) > 32 && composerImpl.h(saverValue)) or composerImpl.h(registry) or composerImpl.f(key) or composerImpl.h(value) or composerImpl.h(values)
        var effect = composerImpl.nextSlotForCache()
        if (inputsChanged || effect === empty) {
            val update = l1.a_2(holder, saverValue, registry, key, value, values)
            composerImpl.updateCachedValue(update)
            effect = update
        }
        @Suppress("UNCHECKED_CAST")
        u0_2.h(effect as () -> Unit, composerImpl)
        return value
    }

    @JvmStatic
    fun savePreference(context: Context, key: String, value: String) {
        val sp = context.getSharedPreferences("sp", 0)
        // The 0 mode is private. commit() writes synchronously on the calling thread.
        sp.edit().putString(key, value).commit()
    }
}
