/*
 * Bundles standalone helpers that share no call path except two: buildCacheKey fills the top-level
 * cacheKey once, and getEncryptedString and putEncryptedString both use that key.
 * putEncryptedString encrypts a value with CipherSuite, Base64-encodes it through Digest and
 * stores it in the default shared preferences. getEncryptedString reads it back, decodes it
 * through Digest and decrypts it. The other helpers stand alone: a state holder remembered in
 * composition and a composable (ItemCard) that caches its layout objects based on per-parameter
 * change bits. There are also bitmap decode and decode-failure logging helpers, text-selection
 * anchor resolution, an animation launcher, GF(2) polynomial arithmetic and a lazily created video
 * cache server held in videoCache.
 */
package app.util5

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Environment
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import androidx.compose.foundation.layout.FillElement
import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import app.base64.Base64Tables
import app.bitmap.AppUtils
import app.cache.Cache
import app.cache.CacheUtils
import app.cache.DiskCacheException
import crypto.digest.Digest
import app.components.SetupComponents
import app.crypto.CipherSuite
import app.errors.ErrorLog
import app.log.ImageViewFacet
import app.log.Logger2
import app.pool.BitmapPool
import app.record.CacheRecord
import app.recorder.EventRecorder
import app.geometry.ComposeUtils
import app.setup.LabelPickViewModel
import app.source.DelegatingSource
import app.source.FileSource
import app.source.PathSource
import com.dx.prilalia.model.Label
import com.dx.prilalia.rong.fragment.FragmentHelpers
import app.text2.ImageLoadParams
import app.text2.ImageSize
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.UnsupportedEncodingException
import java.nio.charset.StandardCharsets
import java.util.concurrent.Executors
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.reflect.KProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import crypto.digest.ByteWriter

/**
 * Memoized key for buildCacheKey. Null or empty means it has not been built yet, so the first
 * caller builds it and every later call returns the stored string.
 */
var cacheKey: String? = null

fun rememberStateHolder(composer: c1.q_2): l1.g_2 {
    val composerImpl = composer as c1.u_2
    composerImpl.R(-796080049)
    // holder.c is reassigned on every call, not only when rememberSaved first creates the holder,
    // so it always carries whatever composerImpl.k returns for l1.l_2.a at this point.
    val holder = StateHelpers.rememberSaved(
        arrayOfNulls<Any>(0),
        l1.g_2.d,
        l1.h.g,
        composerImpl,
        3072,
        4
    ) as l1.g_2
    holder.c = composerImpl.k(l1.l_2.a) as l1.j_2
    composerImpl.q(false)
    return holder
}

/**
 * Writes the int big-endian, most significant byte first; toByte keeps the low 8 bits of each
 * shift, so 0x01020304 is written as 01, 02, 03, 04.
 */
fun writeInt(i: Int, writer: ByteWriter) {
    writer.writeByte((i ushr 24).toByte())
    writer.writeByte((i ushr 16).toByte())
    writer.writeByte((i ushr 8).toByte())
    writer.writeByte(i.toByte())
}

/**
 * True only for an IllegalArgumentException raised while options.inBitmap is set, whose message is
 * that exact text or contains lowercase "bitmap". A null message gives false, and the contains
 * test is case-sensitive.
 */
fun isInBitmapError(e: Throwable, options: BitmapFactory.Options): Boolean =
    e is IllegalArgumentException
        && options.inBitmap != null
        && e.message?.let { msg ->
            msg == "Problem decoding into existing bitmap"
                || ("bitmap" in msg)
        } == true

/**
 * Requires options.inBitmap to be non-null, which isInBitmapError guarantees; otherwise the !!
 * below throws NullPointerException.
 */
fun logInBitmapException(
    tracker: ImageViewFacet,
    bitmapPool: BitmapPool,
    uri: String?,
    targetWidth: Int,
    targetHeight: Int,
    mimeType: String?,
    options: BitmapFactory.Options
) {
    val inSampleSize: Int = options.inSampleSize
    val inBitmap: Bitmap = options.inBitmap!!
    Logger2.error(
        "ErrorTracker",
        "onInBitmapException. imageUri=%s, imageSize=%dx%d, imageMimeType= %s, inSampleSize=%d, inBitmapSize=%dx%d, inBitmapByteCount=%d",
        uri,
        targetWidth,
        targetHeight,
        mimeType,
        inSampleSize,
        inBitmap.width,
        inBitmap.height,
        CacheUtils.getByteCount(inBitmap)
    )
    // The log above reads inBitmap's size and byte count first. The bitmap is then handed to the
    // pool and the field is cleared, so these options no longer point at the released bitmap if
    // they are used again.
    AppUtils.releaseBitmap(options.inBitmap, bitmapPool)
    options.inBitmap = null
}

fun ItemCard(
    modifier: o1.s_2,
    pagerState: o0.d0_2,
    item: o0.c_2,
    itemModifier: m0.f1_2,
    scrollHolder: j0.o_2,
    selected: Boolean,
    columnSlot: m0.g_2,
    rowSlot: m0.e_2,
    alignment: a2.b_2,
    composer: c1.q_2,
    changed: Int,
    changed1: Int
) {
    // Each parameter owns a field of dirty bits: modifier uses mask 6, pagerState 0x30, item
    // 0x180, and so on, three bits apart. A field the caller left at zero is filled with the
    // higher code (4, 32, 256, ...) or the lower one (2, 16, 128, ...) depending on
    // composerImpl.f, g or h for that argument. Fields 0x6000 and 0x30000 describe the constants
    // false and true used further down.
    val composerImpl = composer as c1.u_2
    composerImpl.T(-649686062)
    var dirty = if ((changed and 6) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composerImpl.f(pagerState)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        // For item, bit 0x200 of changed decides whether composerImpl.f or composerImpl.h is asked
        // about it.
        dirty = dirty or
            (if (if ((changed and 0x200) == 0) composerImpl.f(item) else composerImpl.h(item)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composerImpl.f(itemModifier)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composerImpl.g(false)) 16384 else 8192)
    }
    if ((changed and 0x30000) == 0) {
        dirty = dirty or (if (composerImpl.g(true)) 131072 else 65536)
    }
    if ((changed and 0x180000) == 0) {
        dirty = dirty or (if (composerImpl.f(scrollHolder)) 1048576 else 524288)
    }
    if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (composerImpl.g(selected)) 8388608 else 4194304)
    }
    if ((changed and 0x6000000) == 0) {
        dirty = dirty or (if (composerImpl.f(columnSlot)) 67108864 else 33554432)
    }
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or (if (composerImpl.f(rowSlot)) 536870912 else 268435456)
    }
    // alignment lives in a second word: its field is mask 6 of changed1, filled the same way with
    // 4 or 2.
    val dirty1 = if ((changed1 and 6) == 0) changed1 or (if (composerImpl.h(alignment)) 4 else 2) else changed1
    // 0x12492493 selects bit 0 plus the low bit of each of the ten fields, and 306783378 is the
    // same pattern without bit 0. The test therefore passes only when every field holds the lower
    // code and bit 0 is clear. Together with alignment's field equal to 2 and composerImpl.z(),
    // this takes the composerImpl.L() branch instead of rebuilding.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 3) == 2 && composerImpl.z()) {
        composerImpl.L()
    } else {
        composerImpl.N()
        val empty = c1.p_2.a
        if ((changed and 1) != 0 && !composerImpl.y()) {
            composerImpl.L()
        }
        composerImpl.r()
        // shifted3 moves pagerState's field down to bits 1-3 (stateBits). dirty1 shl 3 places
        // alignment's field at bits 4-6.
        val shifted3 = dirty shr 3
        val stateBits = shifted3 and 0xe
        val contentBits = stateBits or ((dirty1 shl 3) and 0x70)
        val contentState = c1.b0.C(alignment, composerImpl)
        // Worked cases for pagerState's field: 4 always rebuilds; 2 gives (2 xor 6) = 4, which is
        // not above 4, so nothing is rebuilt; 0 gives 6 and defers to composerImpl.f(pagerState).
        // Only pagerState's field is tested here, and alignment reaches the provider through
        // contentState.
        val contentChanged =
            (((contentBits and 0xe) xor 6) > 4 && composerImpl.f(pagerState)) || (contentBits and 6) == 4
        var itemProvider = composerImpl.nextSlotForCache()
        if (contentChanged || itemProvider === empty) {
            c1.b0.B()
            val policy = c1.n1_2.c
            val intervalContent =
                c1.b0.s(policy, androidx.compose.foundation.lazy.layout.p0_2(contentState, 6))
            c1.b0.B()
            val providerState = c1.b0.s(policy, a1.t_2(17, intervalContent, pagerState))
            // The cached value is cast to KProperty0 below and passed to the layout in place of a
            // plain value, so whatever is stored here must implement that interface.
            itemProvider = n0.p_2(0, providerState, c1.p3_2::class.java, "value", "getValue()Ljava/lang/Object;", 1)
            composerImpl.updateCachedValue(itemProvider)
        }
        val property = itemProvider as KProperty0<*>
        val shifted9 = dirty shr 9
        // shifted9 brings the constant-false field (dirty mask 0x6000) down to mask 0x70. Using
        // `or` instead of `||` evaluates both halves, so composerImpl.f(pagerState) and
        // composerImpl.g(false) are called in the same order on every pass.
        val semanticBits = stateBits or (shifted9 and 0x70)
        val semanticChanged =
            ((((semanticBits and 0xe) xor 6) > 4 && composerImpl.f(pagerState)) || (semanticBits and 6) == 4) or
                ((((semanticBits and 0x70) xor 0x30) > 32 && composerImpl.g(false)) || (semanticBits and 0x30) == 32)
        var semanticSlot = composerImpl.nextSlotForCache()
        if (semanticChanged || semanticSlot === empty) {
            semanticSlot = o0.g0_2(pagerState)
            composerImpl.updateCachedValue(semanticSlot)
        }
        val semantics = semanticSlot as o0.g0_2
        val scopeSlot = composerImpl.nextSlotForCache()
        val coroutineScope: CoroutineScope = ((if (scopeSlot === empty)
            l5.a_2.e(
                c1.u0_2.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl),
                composerImpl
            )
        else scopeSlot) as c1.e0_2).a
        val graphicsContext = composerImpl.k(o2.l1_2.e) as v1.f0_2
        // Repacks the bits so each argument of o0.q_2 has its own field. Bits 0x7fff0 keep
        // pagerState, item, itemModifier, false and true. Field 0x380000 gets rowSlot (dirty bits
        // 28-29 shifted by 9), and field 0x1c00000 gets columnSlot (dirty bits 25-26 shifted by
        // 3).
        val policyBits = (dirty and 0x7fff0) or (shifted9 and 0x380000) or (shifted3 and 0x1c00000)
        val firstChanged =
            ((((policyBits and 0x70) xor 0x30) > 32 && composerImpl.f(pagerState)) || (policyBits and 0x30) == 32) or
                ((((policyBits and 0x380) xor 0x180) > 256 && composerImpl.f(item)) || (policyBits and 0x180) == 256) or
                ((((policyBits and 0x1c00) xor 0xc00) > 2048 && composerImpl.f(itemModifier)) ||
                    (policyBits and 0xc00) == 2048) or
                ((((policyBits and 0xe000) xor 0x6000) > 16384 && composerImpl.g(false)) ||
                    (policyBits and 0x6000) == 16384)
        // The measure policy is rebuilt when any repacked field reports a change, and also
        // whenever composerImpl.f(graphicsContext) is true, because that check has no field to
        // skip it.
        val policyChanged =
            ((((policyBits and 0x70000) xor 0x30000) > 131072 && composerImpl.g(true)) ||
                (policyBits and 0x30000) == 131072) or
                firstChanged or
                ((((policyBits and 0x380000) xor 0x180000) > 1048576 && composerImpl.f(rowSlot)) ||
                    (policyBits and 0x180000) == 1048576) or
                ((((policyBits and 0x1c00000) xor 0xc00000) > 8388608 && composerImpl.f(columnSlot)) ||
                    (policyBits and 0xc00000) == 8388608) or
                composerImpl.f(graphicsContext)
        var measurePolicy = composerImpl.nextSlotForCache()
        if (policyChanged || measurePolicy === empty) {
            measurePolicy = o0.q_2(
                pagerState,
                itemModifier,
                property,
                item,
                columnSlot,
                rowSlot,
                coroutineScope,
                graphicsContext
            )
            composerImpl.updateCachedValue(measurePolicy)
        }
        val function = measurePolicy as Function2<*, *, *>
        // The layout is always built vertically; no parameter selects the orientation.
        val orientation = j0.a1_2.Vertical
        val scrollModifier = androidx.compose.foundation.lazy.layout.r_2.l(
            modifier.O(pagerState.i).O(pagerState.j),
            property,
            semantics,
            orientation,
            selected,
            false
        )
        // This is the same pagerState test as contentChanged. (shifted3 and 6) equals (stateBits
        // and 6), so the beyond-bounds object is rebuilt only when pagerState reports a change or
        // the slot is still empty.
        val beyondChanged =
            ((stateBits xor 6) > 4 && composerImpl.f(pagerState)) || (shifted3 and 6) == 4
        var beyondSlot = composerImpl.nextSlotForCache()
        if (beyondChanged || beyondSlot === empty) {
            beyondSlot = o0.d_2(pagerState)
            composerImpl.updateCachedValue(beyondSlot)
        }
        val beyondBounds = beyondSlot as o0.d_2
        val layoutDirection = composerImpl.k(o2.l1_2.l) as n3.k_2
        // The flag word passed to r_2.k takes shifted3 and 0x1c00, which is the constant-false
        // field from dirty bits 13-15, and shifted3 and 0x380000, which is selected's field from
        // dirty bits 22-24. It sets 0x200 in addition.
        androidx.compose.foundation.lazy.layout.r0_2.a(
            property,
            a8.f_2.w(
                androidx.compose.foundation.lazy.layout.r_2.k(
                    scrollModifier,
                    beyondBounds,
                    pagerState.l,
                    false,
                    layoutDirection,
                    orientation,
                    selected,
                    composerImpl,
                    (shifted3 and 0x1c00) or 0x200 or (shifted3 and 0x380000)
                ).O(pagerState.k.k),
                pagerState,
                orientation,
                selected,
                false,
                scrollHolder,
                pagerState.d,
                null,
                composerImpl,
                64
            ),
            pagerState.m,
            function,
            composerImpl,
            0
        )
    }
    // The restart lambda captures every argument and both change words, so a later recomposition
    // can re-run this function with the same inputs.
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = o0.m_2(
            modifier,
            pagerState,
            item,
            itemModifier,
            scrollHolder,
            selected,
            columnSlot,
            rowSlot,
            alignment,
            changed,
            changed1
        )
    }
}

// 3DES key built from the package name, padded to 24 characters
fun buildCacheKey(context: Context): String {
    // For a package name "a.b.c" (5 characters) the key is "a.b.c" followed by nineteen '0'
    // characters. Names longer than 24 characters are cut to their first 24. The padding supplies
    // 28 characters, so the substring never runs short. If reading the package name throws, the
    // error is logged and a key is still built and memoized.
    if (TextUtils.isEmpty(cacheKey)) {
        var str: String
        try {
            str = context.applicationContext!!.packageName
        } catch (th: Throwable) {
            ErrorLog.e(th)
            str = ""
        }
        cacheKey = (str + "0000000000000000000000000000").substring(
            0,
            24
        )
    }
    return cacheKey!!
}

@Synchronized
fun getEncryptedString(context: Context, key: String, amount: String?, recorder: EventRecorder): String? {
    var str: String? = null
    try {
        // The default `amount` goes through the same decrypt path as a stored value. It must
        // therefore already be Base64 ciphertext, or the call returns null and records the error
        // event.
        val decodeString = PreferenceManager.getDefaultSharedPreferences(context).getString(
            key,
            amount
        )
        if (!TextUtils.isEmpty(decodeString)) {
            val cipherKey = buildCacheKey(context)
            try {
                // Kotlin's String(ByteArray) decodes as UTF-8, matching the toByteArray() used
                // when the value was written.
                str = String(
                    CipherSuite.decrypt(
                        cipherKey,
                        key,
                        Digest.base64Decode(decodeString!!)
                    )
                )
            } catch (e: java.lang.Exception) {
                str = null
            }
        }
        // A non-empty stored value that decrypts to null or to an empty string is reported with
        // the key and the raw stored text. The function still returns null or empty in that case.
        if (!TextUtils.isEmpty(decodeString) && TextUtils.isEmpty(str)) {
            ComposeUtils.recordEvent(
                recorder,
                "cp",
                "TriDesEncryptError",
                "$key,$decodeString"
            )
        }
    } catch (e: java.lang.Exception) {
        ErrorLog.e(e)
    }
    return str
}

/**
 * The output is sized for the best case: length 8 gives capacity 6. Any shortfall from padding or
 * skipped characters is trimmed at the end.
 */
fun base64Decode(bArr: ByteArray): ByteArray {
    val length: Int = bArr.size
    val capacity = length * 3 / 4
    val output = ByteArray(capacity)
    val iArr: IntArray = Base64Tables.decodeTable
    var pos = 0
    var state = 0
    var buffer = 0
    var outPos = 0
    while (pos < length) {
        if (state == 0) {
            // Fast path: whole groups of four valid characters
            while (pos + 4 <= length) {
                // If any of the four table entries is negative, the combined value is negative
                // too, because shifting -1 or -2 left keeps the sign bit. The fast path then
                // breaks and the character is handled one at a time below.
                buffer = (iArr[bArr[pos].toInt() and 255] shl 18) or
                    (iArr[bArr[pos + 1].toInt() and 255] shl 12) or
                    (iArr[bArr[pos + 2].toInt() and 255] shl 6) or
                    iArr[bArr[pos + 3].toInt() and 255]
                if (buffer < 0) {
                    break
                }
                output[outPos + 2] = buffer.toByte()
                output[outPos + 1] = (buffer shr 8).toByte()
                output[outPos] = (buffer shr 16).toByte()
                outPos += 3
                pos += 4
            }
            if (pos >= length) {
                break
            }
        }
        // -1 marks skipped characters, -2 marks padding
        val b: Int = iArr[bArr[pos].toInt() and 255]
        pos++
        when (state) {
            // state counts the valid characters of the current group (0 to 3). State 4 means one
            // '=' has followed two characters and a second must come. State 5 means padding is
            // complete and only skippable characters may follow.
            0 -> {
                if (b >= 0) {
                    state++
                    buffer = b
                } else if (b != -1) {
                    throw IllegalArgumentException("bad base-64")
                }
            }
            1 -> {
                if (b < 0) {
                    if (b != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                } else {
                    buffer = (buffer shl 6) or b
                    state++
                }
            }
            2 -> {
                if (b < 0) {
                    if (b == -2) {
                        // Two characters plus '=' leave 12 bits in buffer; shr 4 keeps the top 8
                        // as one byte.
                        output[outPos] = (buffer shr 4).toByte()
                        state = 4
                        outPos++
                    } else if (b != -1) {
                        throw IllegalArgumentException("bad base-64")
                    }
                } else {
                    buffer = (buffer shl 6) or b
                    state++
                }
            }
            3 -> {
                if (b >= 0) {
                    buffer = (buffer shl 6) or b
                    output[outPos + 2] = buffer.toByte()
                    output[outPos + 1] = (buffer shr 8).toByte()
                    output[outPos] = (buffer shr 16).toByte()
                    outPos += 3
                    state = 0
                } else if (b == -2) {
                    // Three characters plus '=' leave 18 bits; shr 10 and shr 2 give two bytes.
                    output[outPos + 1] = (buffer shr 2).toByte()
                    output[outPos] = (buffer shr 10).toByte()
                    outPos += 2
                    state = 5
                } else if (b != -1) {
                    throw IllegalArgumentException("bad base-64")
                }
            }
            4 -> {
                if (b == -2) {
                    state++
                } else if (b != -1) {
                    throw IllegalArgumentException("bad base-64")
                }
            }
            5 -> {
                if (b != -1) {
                    throw IllegalArgumentException("bad base-64")
                }
            }
        }
    }
    // Unpadded endings are accepted: two leftover characters give one byte and three give two. One
    // leftover character, or a single '=' after two characters, is rejected.
    when (state) {
        1 -> throw IllegalArgumentException("bad base-64")
        2 -> {
            output[outPos] = (buffer shr 4).toByte()
            outPos++
        }
        3 -> {
            output[outPos] = (buffer shr 10).toByte()
            output[outPos + 1] = (buffer shr 2).toByte()
            outPos += 2
        }
        4 -> throw IllegalArgumentException("bad base-64")
    }
    // For example, 8 characters ending in "==" fill only 4 of the 6 bytes, so a 4-byte copy is
    // returned.
    if (outPos == capacity) {
        return output
    }
    val trimmed = ByteArray(outPos)
    System.arraycopy(output, 0, trimmed, 0, outPos)
    return trimmed
}

// Packs the float bits into the high half and the flag into the low half
fun packFloatWithFlag(value: Float, flag: Boolean): Long {
    // With value 1.0f (bits 0x3F800000) and flag true the result is 0x3F80000000000001.
    return ((if (flag) 1L else 0L) and 0xffffffffL) or (value.toBits().toLong() shl 32)
}

fun adjustSelection(layout: p9.p_2, boundary: w0.h): w0.m_2 {
    // The start and end anchors are both resolved through anchorAtBoundary with the same crossed
    // flag, and crossed is also stored in the result.
    val crossed = layout.g() == 1
    val info = layout.d as w0.k_2
    return w0.m_2(
        anchorAtBoundary(info, crossed, true, boundary),
        anchorAtBoundary(info, crossed, false, boundary),
        crossed
    )
}

fun resolveSelectionAnchor(layout: p9.p_2, info: w0.k_2, previous: w0.l_2): w0.l_2 {
    val isStart = layout.b
    val endOffset = info.b
    val startOffset = info.a
    // The offset being moved is the start offset when layout.b is true, otherwise the end offset.
    val offset = if (isStart) startOffset else endOffset
    // LazyThreadSafetyMode.NONE adds no locking. currentLine and anchor are computed only on the
    // paths that read them, so an early return skips both.
    val mode = LazyThreadSafetyMode.NONE
    val currentLine = lazy(mode, p0.k0_2(info, offset))
    val otherOffset = if (isStart) endOffset else startOffset
    val anchor = lazy(mode, w0.q_2(info, offset, otherOffset, layout, currentLine))
    // If previous.c is not 1L, the freshly computed anchor is returned without comparing against
    // the previous one.
    if (1L != previous.c) {
        return anchor.value as w0.l_2
    }
    val previousOffset = info.c
    // An unchanged offset keeps the previous anchor as it is.
    if (offset == previousOffset) {
        return previous
    }
    val textLayout = info.d
    val previousLine = textLayout.e(previousOffset)
    // Moving to a different line always takes the freshly computed anchor.
    if ((currentLine.value as Number).toInt() != previousLine) {
        return anchor.value as w0.l_2
    }
    val anchorOffset = previous.b
    val wordRange = textLayout.k(anchorOffset)
    // Within one line, the movement direction is judged against the selection's orientation.
    // startOffset >= endOffset && startOffset > endOffset reduces to startOffset > endOffset, and
    // that flips which comparison counts as moving forward.
    if (previousOffset == -1 || offset != previousOffset &&
        (if (isStart xor (startOffset >= endOffset && startOffset > endOffset)) offset < previousOffset
        else offset > previousOffset)
    ) {
        // When moving that way, the anchor is kept at the exact offset unless the previous anchor
        // sat on either end of its word range (high or low half of wordRange). In that case the
        // computed anchor is used.
        if (anchorOffset != (wordRange shr 32).toInt() && anchorOffset != (0xffffffffL and wordRange).toInt()) {
            return info.a(offset)
        }
        return anchor.value as w0.l_2
    }
    return info.a(offset)
}

fun anchorAtBoundary(info: w0.k_2, crossed: Boolean, isStart: Boolean, boundary: w0.h): w0.l_2 {
    // boundary.a packs two offsets into a Long, one in the high 32 bits and one in the low 32
    // bits. With isStart true and crossed false, for example, the high half is taken.
    val range = boundary.a(info, if (isStart) info.a else info.b)
    val offset: Long = if (crossed xor isStart) {
        range shr 32
    } else {
        0xffffffffL and range
    }
    return info.a(offset.toInt())
}

@Suppress("UNCHECKED_CAST")
suspend fun animateLottie(
    state: r6.h,
    spec: com.airbnb.lottie.i_2?,
    iteration: Int,
    speed: Float,
    initialProgress: Float,
    mask: Int
) {
    // Bits of mask choose between the state's current values and the arguments. 4 takes the
    // iteration from state.c, 8 takes reverse from state.d, 0x10 takes the speed from state.h(),
    // and 0x20 calls state.c() first.
    val iterations = state.f()
    val targetIteration = if ((mask and 4) != 0) (state.c.value as Number).toInt() else iteration
    val reverse = if ((mask and 8) != 0) state.d.value as Boolean else false
    val targetSpeed = if ((mask and 0x10) != 0) state.h() else speed
    if ((mask and 0x20) != 0) {
        state.c()
    }
    val progress = if ((mask and 0x40) != 0) {
        // Both halves of this condition reduce to targetSpeed < 0, so spec has no effect here. A
        // negative speed starts at progress 1.0, any other speed at 0.0.
        if (targetSpeed < 0.0f && spec == null || spec != null && targetSpeed < 0.0f) 1.0f else 0.0f
    } else {
        initialProgress
    }
    val animation = r6.d_2(state, iterations, targetIteration, reverse, targetSpeed, spec, progress, false, false, 1, null)
    val priority = h0.n1_2.Default
    val mutex = state.n
    // Suspends until the block built from state.n, the priority and the animation finishes.
    coroutineScope(h0.p1_2(priority, mutex, animation, null) as suspend CoroutineScope.() -> Unit)
}

@Synchronized
fun putEncryptedString(context: Context, key: String, metaValue: String?, recorder: EventRecorder) {
    try {
        val cipherKey = buildCacheKey(context)
        var base64EncodeToString: String? = null
        try {
            // A null metaValue throws at !! and is swallowed here, leaving the encoded value null.
            base64EncodeToString = Digest.base64EncodeToString(
                CipherSuite.encrypt(cipherKey, key, metaValue!!.toByteArray())
            )
        } catch (e: java.lang.Exception) {
        }
        // An encryption failure for non-empty input is recorded with the key and the plain input,
        // and nothing is written. For null input no event is recorded, and putString(key, null)
        // below removes the key from the preferences.
        if (!TextUtils.isEmpty(metaValue) && TextUtils.isEmpty(base64EncodeToString)) {
            ComposeUtils.recordEvent(
                recorder,
                "cp",
                "TriDesDecryptError",
                "$key,$metaValue"
            )
            return
        }
        // apply() writes asynchronously; the in-memory preferences are updated before this
        // returns.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
            .putString(key, base64EncodeToString).apply()
    } catch (th: Throwable) {
        ErrorLog.e(th)
    }
}

fun base64Encode(bArr: ByteArray): ByteArray {
    var length: Int = bArr.size
    val bArr2: ByteArray = Base64Tables.encodeTable
    // Five input bytes give one full group (4 characters) plus 4 for the remainder, so 8 bytes.
    // Empty input yields an empty array.
    val fullSize = length / 3 * 4
    val finalByte = ByteArray(if (length % 3 > 0) fullSize + 4 else fullSize)
    var inPos = 0
    // Line-break counter; starting at -1 it never reaches zero, so no line breaks are written
    var lineCounter = -1
    var outPos = 0
    while (true) {
        val next = inPos + 3
        if (next > length) {
            break
        }
        val chunk = ((bArr[inPos].toInt() and 0xff) shl 16) or
            ((bArr[inPos + 1].toInt() and 0xff) shl 8) or
            (bArr[inPos + 2].toInt() and 0xff)
        finalByte[outPos] = bArr2[(chunk shr 18) and 63]
        finalByte[outPos + 1] = bArr2[(chunk shr 12) and 63]
        finalByte[outPos + 2] = bArr2[(chunk shr 6) and 63]
        finalByte[outPos + 3] = bArr2[chunk and 63]
        val afterGroup = outPos + 4
        if (--lineCounter == 0) {
            outPos += 5
            finalByte[afterGroup] = '\n'.code.toByte()
            lineCounter = 19
        } else {
            outPos = afterGroup
        }
        inPos = next
    }
    if (inPos == length - 1) {
        // One leftover byte is shifted left 4 to make 12 bits: two characters followed by "==".
        val dw = (bArr[inPos].toInt() and 0xff) shl 4
        finalByte[outPos] = bArr2[(dw shr 6) and 63]
        finalByte[outPos + 1] = bArr2[dw and 63]
        finalByte[outPos + 2] = '='.code.toByte()
        finalByte[outPos + 3] = '='.code.toByte()
        return finalByte
    }
    length -= 2
    if (inPos == length) {
        // Two leftover bytes are shifted to fill 18 bits: three characters followed by one '='.
        val dw = ((bArr[inPos].toInt() and 0xff) shl 10) or ((bArr[inPos + 1].toInt() and 0xff) shl 2)
        finalByte[outPos] = bArr2[(dw shr 12) and 63]
        finalByte[outPos + 1] = bArr2[(dw shr 6) and 63]
        finalByte[outPos + 2] = bArr2[dw and 63]
        finalByte[outPos + 3] = '='.code.toByte()
    }
    return finalByte
}

fun base64EncodeToString(bArr: ByteArray): String {
    try {
        // Every output byte comes from the encode table or is '=', so it reads as ASCII.
        return String(
            base64Encode(bArr),
            StandardCharsets.US_ASCII
        )
    } catch (e: UnsupportedEncodingException) {
        throw java.lang.AssertionError(e)
    }
}

fun copyWithOffset(anchor: w0.l_2, info: w0.k_2, offset: Int): w0.l_2 {
    // Only the offset and the direction looked up for it change; the selectable id is copied from
    // the old anchor.
    val direction = info.d.a(offset)
    val selectableId = anchor.c
    return w0.l_2(direction, offset, selectableId)
}

@Throws(IOException::class)
fun decodeBitmapStream(source: DelegatingSource, options: BitmapFactory.Options?): Bitmap? {
    var stream: InputStream? = null
    try {
        stream = source.getInputStream()
        // options may be null. The stream is closed in the finally block whether decoding returns
        // a bitmap, returns null or throws.
        return BitmapFactory.decodeStream(stream, null, options)
    } finally {
        CacheUtils.closeQuietly(stream)
    }
}

fun logDecodeFailure(
    imageLoadParams: ImageLoadParams,
    source: DelegatingSource,
    logTag: String,
    uri: String?,
    cause: Throwable?
) {
    // The stack trace is logged first and separately, so the failure message below does not have
    // to carry it.
    if (cause != null) {
        Logger2.log(logTag, Log.getStackTraceString(cause))
    }
    // For a disk-cache source, the cached entry is removed so the same bad file is not decoded
    // again. Only IOException and DiskCacheException are caught; any other exception propagates.
    if (source is FileSource) {
        val entry = source.diskCacheEntry
        val file: File = ((entry.record as CacheRecord).files as Array<File>)[0]
        var deleted = false
        try {
            val record = entry.record as CacheRecord
            (record.cache as Cache).remove(record.key as String)
            deleted = true
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: DiskCacheException) {
            e.printStackTrace()
        }
        if (deleted) {
            Logger2.error(
                logTag,
                "Decode failed. %s. Disk cache deleted. fileLength=%d. %s",
                uri,
                file.length(),
                imageLoadParams.key,
                cause
            )
            return
        }
        Logger2.error(
            logTag,
            "Decode failed. %s. Disk cache can not be deleted. fileLength=%d. %s",
            uri,
            file.length(),
            imageLoadParams.key
        )
        return
    }
    // A file source that does not exist reports length -1 rather than failing.
    if (source is PathSource) {
        val file2: File = source.file
        Logger2.error(
            logTag,
            "Decode failed. %s. filePath=%s, fileLength=%d. %s",
            uri,
            file2.path,
            if (file2.exists()) file2.length() else -1L,
            imageLoadParams.key
        )
        return
    }
    Logger2.error(
        logTag,
        "Decode failed. %s. %s",
        uri,
        imageLoadParams.uri
    )
}

fun logBitmapDecode(
    bitmap: Bitmap,
    originalWidth: Int,
    originalHeight: Int,
    inSampleSize: Int,
    request: ImageLoadParams,
    logTag: String?
) {
    // Nothing is formatted unless Logger2.isLoggable accepts this level. With a resize target the
    // detailed line includes sample size and final size; without one only the bitmap size is
    // logged.
    if (Logger2.isLoggable(65538)) {
        val resolvedSize: ImageSize? = request.options.resize
        if (resolvedSize != null) {
            Logger2.info(
                logTag,
                "Decode bitmap. originalSize=%dx%d, targetSize=%dx%d, targetSizeScale=%s, inSampleSize=%d, finalSize=%dx%d. %s",
                originalWidth,
                originalHeight,
                resolvedSize.width,
                resolvedSize.height,
                // fixed target size scale
                1.1f,
                inSampleSize,
                bitmap.width,
                bitmap.height,
                request.key
            )
            return
        }
        Logger2.info(
            logTag,
            "Decode bitmap. bitmapSize=%dx%d. %s",
            bitmap.width,
            bitmap.height,
            request.key
        )
    }
}

// Index of the highest set bit, or -1 for zero
fun log2Floor(i: Int): Int {
    // For example, 1 gives 0, 8 gives 3 and 10 gives 3. ushr shifts in zeros, so a negative input
    // ends after 32 shifts with 31.
    var bitmask: Int = i
    var result = -1
    while (bitmask != 0) {
        result++
        bitmask = bitmask ushr 1
    }
    return result
}

// Multiplies two polynomials over GF(2) modulo the given polynomial
fun gfMultiply(left: Int, right: Int, modulus: Int): Int {
    var reducedLeft = polyMod(left, modulus)
    var reducedRight = polyMod(right, modulus)
    var result = 0
    // This is shift-and-add multiplication. Each set bit of left adds the current right, and right
    // is doubled and reduced once it reaches the modulus degree. With modulus 0b1011, left 2 and
    // right 4: right becomes 8 and is reduced to 3, which is then added, giving 3.
    if (reducedRight != 0) {
        val highBit: Int = 1 shl log2Floor(modulus)
        while (reducedLeft != 0) {
            if ((reducedLeft and 1).toByte().toInt() == 1) result = result xor reducedRight
            reducedLeft = reducedLeft ushr 1
            reducedRight = reducedRight shl 1
            if (reducedRight >= highBit) reducedRight = reducedRight xor modulus
        }
    }
    return result
}

// Remainder of polynomial division over GF(2)
fun polyMod(value: Int, modulus: Int): Int {
    // A zero modulus prints an error and yields 0 instead of looping.
    if (modulus == 0) {
        System.err.println("Error: to be divided by 0")
        return 0
    }
    var bitmask: Int = value
    // Repeatedly XORs the modulus aligned to the value's top bit until the degree drops below the
    // modulus degree. With value 0b1000 and modulus 0b1011, 8 xor 11 = 3 and the loop stops. A
    // value of 0 has degree -1 and returns at once.
    while (log2Floor(bitmask) >= log2Floor(modulus)) {
        bitmask = bitmask xor (modulus shl (log2Floor(
            bitmask
        ) - log2Floor(modulus)))
    }
    return bitmask
}

fun getVideoCacheServer(context: Context): ah.v {
    // The server is built on the first call and stored in videoCache; later calls return the
    // stored instance.
    val server = videoCache
    if (server == null) {
        var sdCardDir: File? = null
        val sourceStorage = ca.a_2(context, "AndroidVideoCache.db", null, 1)
        // The cache directory is the external cache dir when storage is mounted, otherwise the
        // internal cache dir, otherwise a fixed path under the app's data directory. "video-cache"
        // is then created beneath it.
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            sdCardDir = context.externalCacheDir
        }
        if (sdCardDir == null) {
            sdCardDir = context.cacheDir
        }
        if (sdCardDir == null) {
            sdCardDir = File("/data/data/" + context.packageName + "/cache/")
        }
        val cacheRoot = File(sdCardDir, "video-cache")
        Executors.newSingleThreadExecutor()
        gk.h(1)
        val diskUsage = gl.a_2(5)
        val nameGenerator = aa.c_2(0)
        val config = qb.c0_2()
        // The config is filled before ah.v is constructed from it: root directory, name generator,
        // source storage and disk usage.
        config.b = cacheRoot
        config.a = nameGenerator
        config.c = sourceStorage
        config.d = diskUsage
        val created = ah.v(config)
        videoCache = created
        return created
    }
    return server
}
