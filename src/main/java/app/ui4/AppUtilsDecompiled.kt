// The parts of AppUtils.kt as the first commit had them that the mended file no longer
// carries (decompiled Compose-compiler output and copies of library internals that nothing in the
// app calls, replaced by the real API or plain code there). Kept unchanged, block by block with
// the first commit's line numbers; not built (left-out.txt).

// ---- first commit lines 5-12 ----
import app.callbacks.b1_2
import app.callbacks.c2_2
import app.callbacks.e3_2
import app.callbacks.k0_2
import app.callbacks.m1_2
import app.callbacks.r2_2
import app.callbacks.t_2
import app.geometry.h

// ---- first commit lines 16-28 ----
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

// ---- first commit lines 31-35 ----
import com.dx.prilalia.model.SearchUser
import app.ui2.e0_2
import g0.q0_2
import h0.c1_2
import h2.g0_2

// ---- first commit lines 40-67 ----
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

// ---- first commit lines 70-84 ----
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


// ---- first commit lines 89-1495 ----
    @JvmField
    var activityStack: ArrayList<Activity>? = null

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

    /**
     * Each parameter owns three bits of changed: 0xe, then 0x70, then 0x380, and so on. When a
     * slot is still 0, f or h is asked, and the slot gets 4 if it reports a difference or 2 if it
     * does not.
     */
    @JvmStatic
    fun DatePickerView(viewModel: l1_2, modifier: s_2, onDateSelected: u_2, composer: q_2, changed: Int) {
        val composerImpl = composer as c1.u_2
        composerImpl.T(-1613151774)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.f(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        // 146 is 2 + 16 + 128, the "no difference" value in all three slots. Masking with 0x2db
        // drops the other bits, so the block runs L() only for that exact combination and when z()
        // also holds.
        if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(onDateSelected)) 256 else 128) else dirty) and 0x2db) == 146 && composerImpl.z()) {
            composerImpl.L()
        } else {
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
            n_2.a(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.a(
                        androidx.compose.foundation.layout.b_2.a.a(o1.p_2.a, o1.b_2.d)
                            .O(androidx.compose.foundation.layout.d_2.a), 36f
                    ), z_2.b(861625179), f_2.a(4f)
                ), composerImpl, 0
            )
            composerImpl.R(-785876998)
            // The factory is built on the first pass only and then read back from the slot. The
            // viewModel and onDateSelected it captured at that point stay fixed.
            var cachedFactory = composerImpl.nextSlotForCache()
            if (cachedFactory === c1.p_2.a) {
                cachedFactory = g_2(viewModel, onDateSelected)
                composerImpl.updateCachedValue(cachedFactory)
            }
            val factory = cachedFactory as g_2
            composerImpl.q(false)
            androidx.compose.ui.viewinterop.a_2.a(
                e_2(24, factory, viewModel), androidx.compose.foundation.layout.d_2.c, null,
                composerImpl, 48
            )
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            // The restart lambda gets the original changed, not dirty, so a replay makes the same
            // slot comparisons again.
            scope.d = k1_2(viewModel, modifier, onDateSelected, changed, 17)
        }
    }

    @JvmStatic
    fun DatePickerDialog(
        viewModel: l1_2,
        modifier: s_2,
        onConfirm: m1_2,
        onClose: () -> Unit,
        onDateSelected: u_2,
        composer: q_2,
        changed: Int
    ) {
        val composerImpl = composer as c1.u_2
        composerImpl.T(-829859836)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.f(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(modifier)) 32 else 16)
        }
        if ((changed and 0x380) == 0) {
            dirty = dirty or (if (composerImpl.h(onConfirm)) 256 else 128)
        }
        if ((changed and 0x1c00) == 0) {
            dirty = dirty or (if (composerImpl.h(onClose)) 2048 else 1024)
        }
        if ((0xe000 and changed) == 0) {
            dirty = dirty or (if (composerImpl.h(onDateSelected)) 16384 else 8192)
        }
        // 9362 is 2 + 16 + 128 + 1024 + 8192, the "no difference" value in all five slots.
        if ((0xb6db and dirty) == 9362 && composerImpl.z()) {
            composerImpl.L()
        } else {
            val backgroundColor = z_2.c(4280426528L)
            // The same value also sets the close icon's size below.
            val cornerRadius = 19f
            val backgroundModifier = androidx.compose.foundation.a_2.b(modifier, backgroundColor, f_2.b(cornerRadius, cornerRadius))
            val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
            val boxModifier = androidx.compose.foundation.layout.d_2.a(backgroundModifier.O(fillMaxWidth), 418f)
            val measurePolicy = n_2.maybeCachedBoxMeasurePolicy(o1.b_2.a, false)
            val compositeKey = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = o1.n_2.c(composerImpl, boxModifier)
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
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val base = o1.p_2.a
            val horizontalPadding = 30f
            // The flags move onDateSelected's slot (bits 12-14) down by 6 into DatePickerView's
            // third slot and keep viewModel's slot as is; 0x38 fills the modifier slot. Example:
            // 16384 shr 6 = 256, the "differs" value for the callee's third slot.
            DatePickerView(
                viewModel,
                androidx.compose.foundation.layout.d_2.a(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.a_2.i(base, horizontalPadding, 0.0f, 2),
                        0.0f, 64f, 0.0f, 0.0f, 13
                    ).O(fillMaxWidth), 180f
                ),
                onDateSelected, composerImpl, ((dirty shr 6) and 0x380) or (0x38 or (dirty and 0xe))
            )
            // onConfirm's slot (bits 7-9) moves down by 3 into the callee's second slot. Example:
            // 256 shr 3 = 32.
            a8.d_2.a(
                androidx.compose.foundation.layout.d_2.a(
                    boxScope.a(
                        androidx.compose.foundation.layout.a_2.i(
                            androidx.compose.foundation.layout.a_2.j(base, 0.0f, 0.0f, 0.0f, 86f, 7),
                            horizontalPadding, 0.0f, 2
                        ), o1.b_2.h
                    ).O(fillMaxWidth), 46f
                ),
                onConfirm, "\u786e\u5b9a",
                l0_2(z_2.c(4278190080L), n3.n_2.a(16), null, 0L, 0, 0L, 16777212), 0.0f, 0.0f, 0, 0.0f,
                androidx.compose.foundation.layout.a_2.a(2, 24f, 0.0f), qc.a_2.c, 0L, composerImpl,
                ((dirty shr 3) and 0x70) or 0x30c00d80, 0, 2416
            )
            val closeModifier = androidx.compose.foundation.layout.d_2.d(
                androidx.compose.foundation.c_2.c(
                    boxScope.a(androidx.compose.foundation.layout.a_2.j(base, 0.0f, 16f, 26f, 0.0f, 9), o1.b_2.c),
                    false, null, onClose, 7
                ), cornerRadius
            )
            c1_2.a(
                com.valmeza.etas.utils.b_2.q(2131232565, composerImpl, 6), null, closeModifier, null, null, 0.0f,
                null, composerImpl, 56, 120
            )
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = e0_2(viewModel, modifier, onConfirm, onClose, onDateSelected, changed, 3)
        }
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
    fun SearchUserItem(showDivider: Boolean, input: String, user: SearchUser, composer: q_2, changed: Int) {
        val composerImpl = composer as c1.u_2
        composerImpl.T(2093026916)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.g(showDivider)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(input)) 32 else 16)
        }
        // This is the same 146 test with the sense inverted: the body runs unless all three slots
        // say "no difference" and z() holds.
        if (((if ((changed and 0x380) == 0) dirty or (if (composerImpl.f(user)) 256 else 128) else dirty) and 0x2db) != 146 || !composerImpl.z()) {
            val context = composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context
            val base = o1.p_2.a
            val fillMaxWidth = androidx.compose.foundation.layout.d_2.a
            val verticalArrangement = m0.i_2.c
            val horizontalAlignment = o1.b_2.m
            val columnPolicy = m0.s_2.columnMeasurePolicy(verticalArrangement, horizontalAlignment, composerImpl, 0)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = o1.n_2.c(composerImpl, fillMaxWidth)
            val nodeFactory = k_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            val setMeasurePolicy = k_2.g
            s3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            s3_2.a(composerImpl, columnLocals, setLocals)
            val setKeyHash = k_2.j
            if (composerImpl.O || composerImpl.nextSlotForCache() != columnKey) {
                com.dx.prilalia.rong.fragment.b_2.o(columnKey, composerImpl, columnKey, setKeyHash)
            }
            val setModifier = k_2.d
            s3_2.a(composerImpl, columnModifier, setModifier)
            val clickableModifier = androidx.compose.foundation.c_2.b(base, null, null, false, null, t_2(5, context, user), 28)
            val avatarSize = 48f
            val rowModifier = androidx.compose.foundation.layout.d_2.a(clickableModifier, avatarSize).O(fillMaxWidth)
            val rowPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.a, o1.b_2.j, composerImpl, 0)
            val rowKey = composerImpl.P
            val rowLocals = composerImpl.m()
            val rowMaterialized = o1.n_2.c(composerImpl, rowModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, rowPolicy, setMeasurePolicy)
            s3_2.a(composerImpl, rowLocals, setLocals)
            if (composerImpl.O || composerImpl.nextSlotForCache() != rowKey) {
                com.dx.prilalia.rong.fragment.b_2.o(rowKey, composerImpl, rowKey, setKeyHash)
            }
            s3_2.a(composerImpl, rowMaterialized, setModifier)
            r7.a_2.a(
                user.avatar,
                androidx.compose.foundation.layout.d_2.d(com.bumptech.glide.d_2.f(base, f_2.a), avatarSize), l2.j_2.a,
                composerImpl, 1572912
            )
            val textStartModifier = androidx.compose.foundation.layout.a_2.j(base, 10f, 0.0f, 0.0f, 0.0f, 14)
            val smallSpacing = 4f
            val textColumnModifier = androidx.compose.foundation.layout.a_2.i(textStartModifier, 0.0f, smallSpacing, 1)
                .O(androidx.compose.foundation.layout.d_2.c)
            val textColumnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.f, horizontalAlignment, composerImpl, 6)
            val textColumnKey = composerImpl.P
            val textColumnLocals = composerImpl.m()
            val textColumnMaterialized = o1.n_2.c(composerImpl, textColumnModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, textColumnPolicy, setMeasurePolicy)
            s3_2.a(composerImpl, textColumnLocals, setLocals)
            if (composerImpl.O || composerImpl.nextSlotForCache() != textColumnKey) {
                com.dx.prilalia.rong.fragment.b_2.o(textColumnKey, composerImpl, textColumnKey, setKeyHash)
            }
            s3_2.a(composerImpl, textColumnMaterialized, setModifier)
            val nickname = user.nickname
            val highlightColor = qc.a_2.a
            val builder = w2.c_2()
            var start = 0
            // Highlights every occurrence of the input inside the nickname
            while (true) {
                // With an empty input, indexOf is never called, so the whole nickname is appended
                // as one plain tail rather than matching at every index. Matching is
                // case-sensitive.
                val matchIndex = if (input.isEmpty()) -1 else nickname.indexOf(input, start)
                if (matchIndex < 0) {
                    val tail = nickname.substring(start)
                    builder.b(tail)
                    break
                }
                val before = nickname.substring(start, matchIndex)
                builder.b(before)
                val styleIndex = builder.e(
                    d0_2(
                        highlightColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                        65534
                    )
                )
                // The index returned by e always reaches d in finally, so the two stay paired even
                // if the append throws.
                try {
                    val match = nickname.substring(matchIndex, input.length + matchIndex)
                    builder.b(match)
                } finally {
                    builder.d(styleIndex)
                }
                // start moves past each match, so matches never overlap. Example: nickname "abab"
                // with input "ab" appends "", a styled "ab", "", a styled "ab", then the tail "".
                start = input.length + matchIndex
            }
            val annotatedName = builder.f()
            val nameColor = z_2.c(4278190080L)
            val nameWeight = b3.p_2.e
            e3_2.b(
                annotatedName, null, nameColor, n3.n_2.a(16), null, nameWeight, null, 0L, null, null, n3.n_2.a(22), 0,
                false, 0, 0, null, null, null, composerImpl, 200064, 6, 261074
            )
            val centerVertically = o1.b_2.k
            val infoRowPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.a, centerVertically, composerImpl, 48)
            val infoRowKey = composerImpl.P
            val infoRowLocals = composerImpl.m()
            val infoRowMaterialized = o1.n_2.c(composerImpl, base)
            val infoNodeFactory = k_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(infoNodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, infoRowPolicy, k_2.g)
            s3_2.a(composerImpl, infoRowLocals, k_2.f)
            val infoSetKeyHash = k_2.j
            if (composerImpl.O || composerImpl.nextSlotForCache() != infoRowKey) {
                com.dx.prilalia.rong.fragment.b_2.o(infoRowKey, composerImpl, infoRowKey, infoSetKeyHash)
            }
            s3_2.a(composerImpl, infoRowMaterialized, k_2.d)
            // A gender of 2 picks one icon; every other value, including unknown ones, gets the
            // other icon.
            c1_2.a(
                com.valmeza.etas.utils.b_2.q(if (user.gender == 2) 2131231767 else 2131231768, composerImpl, 0), null,
                androidx.compose.foundation.layout.d_2.d(base, 14f), null, null, 0.0f, null, composerImpl, 440, 120
            )
            composerImpl.R(-191700633)
            val city = user.city
            // The city divider and text are added only for a non-null, non-empty city.
            if (city != null && city.length != 0) {
                k0_2.b(
                    androidx.compose.foundation.layout.d_2.a(
                        androidx.compose.foundation.layout.a_2.i(base, smallSpacing, 0.0f, 2), 12f
                    ), 1f, z_2.c(4287269514L), composerImpl, 438
                )
                e3_2.a(
                    user.city, null, z_2.c(4287269514L), n3.n_2.a(12), null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, null, composerImpl, 3456, 0, 131058
                )
            }
            composerImpl.q(false)
            composerImpl.q(true)
            composerImpl.q(true)
            composerImpl.q(true)
            // The 12-unit spacer is always added; showDivider only controls the line below it.
            m0.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.a(base, 12f))
            composerImpl.R(-489385190)
            if (showDivider) {
                k0_2.a(androidx.compose.foundation.layout.d_2.a, 1f, z_2.c(4294111986L), composerImpl, 438, 0)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        } else {
            composerImpl.L()
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = bc.g_2(showDivider, input, user, changed, 1)
        }
    }

    @JvmStatic
    fun SearchScreen(viewModel: y_2, composer: q_2, changed: Int) {
        val composerImpl = composer as c1.u_2
        composerImpl.T(1937239855)
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composerImpl.f(viewModel)) 4 else 2)
        } else {
            changed
        }
        // With a single parameter, the mask 0xb and the value 2 test only viewModel's slot.
        if ((dirty and 0xb) == 2 && composerImpl.z()) {
            composerImpl.L()
        } else {
            val base = o1.p_2.a
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.c, o1.b_2.m, composerImpl, 0)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnModifier = o1.n_2.c(composerImpl, fillMaxSize)
            val nodeFactory = k_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            val setMeasurePolicy = k_2.g
            s3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            s3_2.a(composerImpl, columnLocals, setLocals)
            val setKeyHash = k_2.j
            if (composerImpl.O || composerImpl.nextSlotForCache() != columnKey) {
                com.dx.prilalia.rong.fragment.b_2.o(columnKey, composerImpl, columnKey, setKeyHash)
            }
            val setModifier = k_2.d
            s3_2.a(composerImpl, columnModifier, setModifier)
            val refreshState = b_2.q(composerImpl)
            val cachedScope = composerImpl.nextSlotForCache()
            val empty = c1.p_2.a
            // The scope is created on the first pass and read back from the slot afterwards, so it
            // lasts across recompositions.
            val coroutineScope = ((if (cachedScope === empty)
                l5.a_2.e(u0_2.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl), composerImpl)
            else cachedScope) as c1.e0_2).a
            val edgePadding = 16f
            val searchBarModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.a_2.j(base, 0.0f, edgePadding, 0.0f, 0.0f, 13), edgePadding, 0.0f, 2
            ).O(androidx.compose.foundation.layout.d_2.a)
            val barHeight = 35f
            val barModifier = androidx.compose.foundation.layout.d_2.a(searchBarModifier, barHeight)
            val centerVertically = o1.b_2.k
            val startArrangement = m0.i_2.a
            val barPolicy = m0.l1_2.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 48)
            val barKey = composerImpl.P
            val barLocals = composerImpl.m()
            val barMaterialized = o1.n_2.c(composerImpl, barModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, barPolicy, setMeasurePolicy)
            s3_2.a(composerImpl, barLocals, setLocals)
            if (composerImpl.O || composerImpl.nextSlotForCache() != barKey) {
                com.dx.prilalia.rong.fragment.b_2.o(barKey, composerImpl, barKey, setKeyHash)
            }
            s3_2.a(composerImpl, barMaterialized, setModifier)
            val inputBoxModifier = androidx.compose.foundation.a_2.b(
                androidx.compose.foundation.layout.d_2.a(t0_2.a(base), barHeight),
                z_2.c(4293914607L), f_2.a(6f)
            )
            val iconSize = 12f
            val inputRowModifier = androidx.compose.foundation.layout.a_2.j(inputBoxModifier, iconSize, 0.0f, 10f, 0.0f, 10)
            val inputRowPolicy = m0.l1_2.rowMeasurePolicy(startArrangement, centerVertically, composerImpl, 48)
            val inputRowKey = composerImpl.P
            val inputRowLocals = composerImpl.m()
            val inputRowMaterialized = o1.n_2.c(composerImpl, inputRowModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, inputRowPolicy, setMeasurePolicy)
            s3_2.a(composerImpl, inputRowLocals, setLocals)
            if (composerImpl.O || composerImpl.nextSlotForCache() != inputRowKey) {
                com.dx.prilalia.rong.fragment.b_2.o(inputRowKey, composerImpl, inputRowKey, setKeyHash)
            }
            s3_2.a(composerImpl, inputRowMaterialized, setModifier)
            c1_2.a(
                com.valmeza.etas.utils.b_2.q(2131231770, composerImpl, 6), null,
                androidx.compose.foundation.layout.d_2.d(base, 17f), null, null, 0.0f, null, composerImpl, 440, 120
            )
            val textColor = z_2.c(4281545523L)
            val query = viewModel.g.value as String
            val textStyle = l0_2(textColor, n3.n_2.a(15), null, 0L, 0, 0L, 16777212)
            val cursorBrush = y0(textColor)
            val fieldModifier = t0_2.a(androidx.compose.foundation.layout.a_2.i(base, 7f, 0.0f, 2))
            composerImpl.R(1054819878)
            val viewModelChanged = dirty and 0xe
            // 4 in viewModel's slot means f reported a difference. The cached callbacks below are
            // rebuilt only in that case or on the first pass.
            val valueChangeInvalid = viewModelChanged == 4
            var cachedOnValueChange = composerImpl.nextSlotForCache()
            if (valueChangeInvalid || cachedOnValueChange === empty) {
                cachedOnValueChange = bc.p_2(viewModel, 1)
                composerImpl.updateCachedValue(cachedOnValueChange)
            }
            val onValueChange = cachedOnValueChange as (Any?) -> Unit
            composerImpl.q(false)
            s0.m_2.b(
                query, onValueChange, fieldModifier, false, false, textStyle, null, null, true, 0, 0, null, null, null,
                cursorBrush, k1.n_2.c(982137575, composerImpl, bc.q_2(viewModel, 0)), composerImpl, 100859904, 221184,
                16088
            )
            val clearPainter = com.valmeza.etas.utils.b_2.q(2131231771, composerImpl, 6)
            composerImpl.R(1054821414)
            val clearInvalid = viewModelChanged == 4
            var cachedOnClear = composerImpl.nextSlotForCache()
            if (clearInvalid || cachedOnClear === empty) {
                cachedOnClear = r2_2(viewModel, 10)
                composerImpl.updateCachedValue(cachedOnClear)
            }
            val onClear = cachedOnClear as () -> Unit
            composerImpl.q(false)
            c1_2.a(
                clearPainter, null,
                androidx.compose.foundation.layout.d_2.d(
                    androidx.compose.foundation.layout.a_2.g(
                        androidx.compose.foundation.c_2.c(base, false, null, onClear, 7), 2f
                    ), iconSize
                ), null, null, 0.0f, null, composerImpl, 56, 120
            )
            composerImpl.q(true)
            // The search label is clickable only while the query is non-empty.
            e3_2.a(
                "\u641c\u7d22",
                androidx.compose.foundation.c_2.c(
                    androidx.compose.foundation.layout.a_2.j(base, 14f, 0.0f, 0.0f, 0.0f, 14),
                    (viewModel.g.value as String).length > 0, null, bc.s_2(viewModel, coroutineScope, refreshState), 6
                ),
                qc.a_2.a, n3.n_2.a(15), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl,
                3078, 0, 131056
            )
            composerImpl.q(true)
            val listState = i0_2.a(composerImpl)
            val listModifier = androidx.compose.foundation.layout.a_2.j(fillMaxSize, 0.0f, 0f, 0.0f, 0.0f, 13)
            // Load-more is enabled only while f.k() is non-zero and e holds false.
            val canLoadMore = viewModel.f.k() != 0 && !(viewModel.e.value as Boolean)
            val indicatorStyle = kl.a_2.Translate
            RefreshLayout(
                refreshState, bc.s_2(coroutineScope, refreshState, viewModel, 1),
                bc.s_2(coroutineScope, refreshState, viewModel, 2), listModifier, indicatorStyle, indicatorStyle, false,
                canLoadMore, 0.0f, 0.1f, 0.0f, 0.0f, 0.0f, 0L, 0L, w_2(coroutineScope, listState, null), bc.b_2.a,
                bc.b_2.b, null, k1.n_2.c(-1827432754, composerImpl, c2_2(3, viewModel, listState)), composerImpl,
                807103488, 922746880, 48
            )
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = b1_2(changed, 3, viewModel)
        }
    }

    @JvmStatic
    fun ProfileSetupScreen(viewModel: l1_2, onForward: q0_2, onBack: sc.y_2, composer: q_2, changed: Int) {
        val composerImpl = composer as c1.u_2
        composerImpl.T(603917171)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.f(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.h(onForward)) 32 else 16)
        }
        // Or-ing 0xc00 fills a fourth slot, so the skip test needs 1170 = 2 + 16 + 128 + 1024
        // across four slots.
        val dirtyAll = (if ((changed and 0x380) == 0) dirty or (if (composerImpl.h(onBack)) 256 else 128) else dirty) or 0xc00
        if ((dirtyAll and 0x16db) == 1170 && composerImpl.z()) {
            composerImpl.L()
        } else {
            composerImpl.N()
            if ((changed and 1) != 0 && !composerImpl.y()) {
                composerImpl.L()
            }
            composerImpl.r()
            composerImpl.R(1518893829)
            var cachedPickerVisible = composerImpl.nextSlotForCache()
            val empty = c1.p_2.a
            // The state holders in this method are created once and then reused from their slots.
            // None of them has an invalidation test.
            if (cachedPickerVisible === empty) {
                cachedPickerVisible = b0.y(false)
                composerImpl.updateCachedValue(cachedPickerVisible)
            }
            val showDatePicker = cachedPickerVisible as c1.m1_2<Any?>
            composerImpl.q(false)
            composerImpl.R(1518893884)
            var cachedDateText = composerImpl.nextSlotForCache()
            if (cachedDateText === empty) {
                cachedDateText = b0.y("")
                composerImpl.updateCachedValue(cachedDateText)
            }
            val dateText = cachedDateText as c1.m1_2<Any?>
            composerImpl.q(false)
            // dateText is overwritten on every pass: it takes a() when b() holds, otherwise the
            // placeholder text.
            dateText.value = if (viewModel.b()) viewModel.a() else "\u9009\u62e9\u65e5\u671f"
            val base = o1.p_2.a
            val fillMaxSize = androidx.compose.foundation.layout.d_2.c
            val white = x_2.c
            val rectangle = r0_2.a
            val backgroundModifier = androidx.compose.foundation.a_2.b(fillMaxSize, white, rectangle)
            val topStart = o1.b_2.a
            val boxPolicy = n_2.maybeCachedBoxMeasurePolicy(topStart, false)
            val boxKey = composerImpl.P
            val boxLocals = composerImpl.m()
            val boxMaterialized = o1.n_2.c(composerImpl, backgroundModifier)
            val nodeFactory = k_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            val setMeasurePolicy = k_2.g
            s3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
            val setLocals = k_2.f
            s3_2.a(composerImpl, boxLocals, setLocals)
            val setKeyHash = k_2.j
            if (composerImpl.O || composerImpl.nextSlotForCache() != boxKey) {
                com.dx.prilalia.rong.fragment.b_2.o(boxKey, composerImpl, boxKey, setKeyHash)
            }
            val setModifier = k_2.d
            s3_2.a(composerImpl, boxMaterialized, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            c1_2.a(
                com.valmeza.etas.utils.b_2.q(2131232543, composerImpl, 6), null, fillMaxSize, null, l2.j_2.a, 0.0f,
                null, composerImpl, 25016, 104
            )
            val horizontalPadding = 30f
            val columnModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, horizontalPadding, 0.0f, 2)
            val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.c, o1.b_2.m, composerImpl, 0)
            val columnKey = composerImpl.P
            val columnLocals = composerImpl.m()
            val columnMaterialized = o1.n_2.c(composerImpl, columnModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
            s3_2.a(composerImpl, columnLocals, setLocals)
            if (composerImpl.O || composerImpl.nextSlotForCache() != columnKey) {
                com.dx.prilalia.rong.fragment.b_2.o(columnKey, composerImpl, columnKey, setKeyHash)
            }
            s3_2.a(composerImpl, columnMaterialized, setModifier)
            val titleSpacing = 4f
            uk.a_2.i(
                "\u4f60\u7684\u6027\u522b", "\u6027\u522b\u786e\u5b9a\u540e\u4e0d\u53ef\u66f4\u6539", titleSpacing,
                androidx.compose.foundation.layout.a_2.j(base, 0.0f, 99f, 0.0f, 0.0f, 13), composerImpl, 3510, 0
            )
            val sectionTopPadding = 24f
            val genderRowModifier = androidx.compose.foundation.layout.a_2.j(base, 0.0f, sectionTopPadding, 0.0f, 0.0f, 13)
            val genderRowPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.g(16f), o1.b_2.j, composerImpl, 6)
            val genderRowKey = composerImpl.P
            val genderRowLocals = composerImpl.m()
            val genderRowMaterialized = o1.n_2.c(composerImpl, genderRowModifier)
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, genderRowPolicy, setMeasurePolicy)
            s3_2.a(composerImpl, genderRowLocals, setLocals)
            if (composerImpl.O || composerImpl.nextSlotForCache() != genderRowKey) {
                com.dx.prilalia.rong.fragment.b_2.o(genderRowKey, composerImpl, genderRowKey, setKeyHash)
            }
            s3_2.a(composerImpl, genderRowMaterialized, setModifier)
            composerImpl.R(-762479126)
            val firstGender = sc.d_2.c
            // firstGender is drawn first, and it is the only one passed isFirst = true.
            for (gender in listOf<sc.e_2>(firstGender, sc.d_2.b)) {
                val selected = viewModel.m.value == gender
                val isFirst = gender == firstGender
                uk.a_2.g(
                    androidx.compose.foundation.layout.d_2.g(
                        androidx.compose.foundation.layout.d_2.a(
                            androidx.compose.foundation.c_2.c(base, false, null, u_2(4, viewModel, gender), 7), 40f
                        ), 130f
                    ), selected,
                    k1.n_2.c(-1805240471, composerImpl, sc.h(isFirst)), composerImpl, 384, 0
                )
            }
            composerImpl.q(false)
            composerImpl.q(true)
            val sectionSpacing = 48f
            m0.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.a(base, sectionSpacing))
            uk.a_2.i(
                "\u600e\u4e48\u79f0\u547c\u4f60",
                "\u4e00\u4e2a\u597d\u7684\u540d\u5b57\u80fd\u5f70\u663e\u4f60\u7684\u9b45\u529b\u54e6\uff5e", titleSpacing,
                null, composerImpl, 438, 8
            )
            val nameRowModifier = androidx.compose.foundation.layout.a_2.i(
                a.a_2.g(
                    androidx.compose.foundation.layout.d_2.e(
                        androidx.compose.foundation.layout.a_2.j(base, 0.0f, sectionTopPadding, 0.0f, 0.0f, 13), 280f, 40f
                    ), 0.6f, x_2.c, rectangle
                ), 14f, 0.0f, 2
            )
            val centerVertically = o1.b_2.k
            val nameRowPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.a, centerVertically, composerImpl, 48)
            val nameRowKey = composerImpl.P
            val nameRowLocals = composerImpl.m()
            val nameRowMaterialized = o1.n_2.c(composerImpl, nameRowModifier)
            val rowNodeFactory = k_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(rowNodeFactory)
            } else {
                composerImpl.c0()
            }
            val rowSetMeasurePolicy = k_2.g
            s3_2.a(composerImpl, nameRowPolicy, rowSetMeasurePolicy)
            val rowSetLocals = k_2.f
            s3_2.a(composerImpl, nameRowLocals, rowSetLocals)
            val rowSetKeyHash = k_2.j
            if (composerImpl.O || composerImpl.nextSlotForCache() != nameRowKey) {
                com.dx.prilalia.rong.fragment.b_2.o(nameRowKey, composerImpl, nameRowKey, rowSetKeyHash)
            }
            val rowSetModifier = k_2.d
            s3_2.a(composerImpl, nameRowMaterialized, rowSetModifier)
            val fillMaxSizeField = androidx.compose.foundation.layout.d_2.c
            val name = viewModel.s.value as String
            val nameStyle = l0_2(qc.a_2.d, n3.n_2.a(16), null, 0L, 0, 0L, 16777212)
            val hintStyle = l0_2(z_2.c(4288848546L), n3.n_2.a(16), null, 0L, 0, 0L, 16777212)
            a8.d_2.b(
                name, sc.i_2(viewModel, 0), "\u8bf7\u8f93\u5165\u540d\u5b57", fillMaxSizeField, 0.0f, 0.0f, nameStyle,
                hintStyle, null, null, composerImpl, 100688256, 0
            )
            composerImpl.q(true)
            m0.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.a(base, sectionSpacing))
            uk.a_2.i(
                "\u4f60\u7684\u5e74\u9f84", "\u8bf7\u9009\u62e9\u60a8\u7684\u51fa\u751f\u65e5\u671f", titleSpacing, null,
                composerImpl, 438, 8
            )
            val birthdayModifier = androidx.compose.foundation.layout.a_2.j(base, 0.0f, 22f, 0.0f, 0.0f, 13)
            composerImpl.R(-762476322)
            var cachedOpenPicker = composerImpl.nextSlotForCache()
            if (cachedOpenPicker === empty) {
                cachedOpenPicker = p0_2(showDatePicker, 11)
                composerImpl.updateCachedValue(cachedOpenPicker)
            }
            val openDatePicker = cachedOpenPicker as () -> Unit
            composerImpl.q(false)
            uk.a_2.g(
                androidx.compose.foundation.layout.d_2.h(
                    androidx.compose.foundation.layout.d_2.a(
                        androidx.compose.foundation.c_2.c(birthdayModifier, false, null, openDatePicker, 7), 38f
                    ), 144f, 0.0f, 2
                ), false,
                k1.n_2.c(283972321, composerImpl, f3.b_2(6, viewModel, dateText)), composerImpl, 384, 2
            )
            composerImpl.q(true)
            composerImpl.R(-1904730111)
            var cachedCanProceed = composerImpl.nextSlotForCache()
            if (cachedCanProceed === empty) {
                // The derived value is set up once from the viewModel present on the first pass.
                // Each pass reads it again through value.
                cachedCanProceed = b0.t(sc.l_2(viewModel, 0))
                composerImpl.updateCachedValue(cachedCanProceed)
            }
            val canProceed = cachedCanProceed as p3_2<*>
            composerImpl.q(false)
            // The callee takes onBack before onForward, so the flags swap slots: onForward's bits
            // 4-6 shift up by 3 into 0x380, and onBack's bits 7-9 shift down by 3 into 0x70.
            // Example: 32 becomes 256, and 256 becomes 32.
            uk.a_2.c(
                canProceed.value as Boolean, onBack, onForward,
                boxScope.a(
                    androidx.compose.foundation.layout.a_2.j(
                        androidx.compose.foundation.layout.a_2.i(base, horizontalPadding, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, 86f, 7
                    ), o1.b_2.i
                ), false, "\u4e0a\u4e00\u6b65", "\u4e0b\u4e00\u6b65", composerImpl,
                ((dirtyAll shl 3) and 0x380) or (((dirtyAll shr 3) and 0x70) or 0x6000)
            )
            val pickerVisible = showDatePicker.value as Boolean
            composerImpl.R(-1904729452)
            var cachedDismiss = composerImpl.nextSlotForCache()
            if (cachedDismiss === empty) {
                cachedDismiss = p0_2(showDatePicker, 12)
                composerImpl.updateCachedValue(cachedDismiss)
            }
            val dismissPicker = cachedDismiss as () -> Unit
            composerImpl.q(false)
            eb.a_2.a(pickerVisible, dismissPicker, composerImpl, 48, 0)
            composerImpl.R(1518898858)
            // The overlay and dialog are composed only while showDatePicker holds true. Once it is
            // false, the next pass leaves them out.
            if (showDatePicker.value as Boolean) {
                val overlayModifier = g0_2.a(fillMaxSizeField, Unit, sc.k_2(2, null))
                val overlayPolicy = n_2.maybeCachedBoxMeasurePolicy(topStart, false)
                val overlayKey = composerImpl.P
                val overlayLocals = composerImpl.m()
                val overlayMaterialized = o1.n_2.c(composerImpl, overlayModifier)
                composerImpl.V()
                if (composerImpl.O) {
                    composerImpl.l(rowNodeFactory)
                } else {
                    composerImpl.c0()
                }
                s3_2.a(composerImpl, overlayPolicy, rowSetMeasurePolicy)
                s3_2.a(composerImpl, overlayLocals, rowSetLocals)
                if (composerImpl.O || composerImpl.nextSlotForCache() != overlayKey) {
                    com.dx.prilalia.rong.fragment.b_2.o(overlayKey, composerImpl, overlayKey, rowSetKeyHash)
                }
                s3_2.a(composerImpl, overlayMaterialized, rowSetModifier)
                val dialogModifier = boxScope.a(base, o1.b_2.h)
                val onConfirm = m1_2(viewModel, dateText, showDatePicker, 18)
                composerImpl.R(-762474182)
                var cachedClose = composerImpl.nextSlotForCache()
                if (cachedClose === empty) {
                    cachedClose = p0_2(showDatePicker, 13)
                    composerImpl.updateCachedValue(cachedClose)
                }
                val closePicker = cachedClose as () -> Unit
                composerImpl.q(false)
                // Only viewModel's slot is forwarded; 0xc08 fills the other bits.
                DatePickerDialog(
                    viewModel, dialogModifier, onConfirm, closePicker, u_2(5, viewModel, dateText), composerImpl,
                    0xc08 or (dirtyAll and 0xe)
                )
                composerImpl.q(true)
            }
            composerImpl.q(false)
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = k1_2(viewModel, onForward, onBack, changed, 18)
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

    @JvmStatic
    fun SearchResultList(viewModel: y_2, listState: f0_2, composer: q_2, changed: Int) {
        val composerImpl = composer as c1.u_2
        composerImpl.T(-1933865766)
        var dirty = if ((changed and 0xe) == 0) {
            (if (composerImpl.f(viewModel)) 4 else 2) or changed
        } else {
            changed
        }
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composerImpl.f(listState)) 32 else 16)
        }
        // 18 is 2 + 16, the "no difference" value in both slots.
        if ((dirty and 0x5b) == 18 && composerImpl.z()) {
            composerImpl.L()
        } else {
            val base = o1.p_2.a
            val columnModifier = androidx.compose.foundation.layout.a_2.j(base, 16f, 0.0f, 0.0f, 0.0f, 14)
                .O(androidx.compose.foundation.layout.d_2.c)
            val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.c, o1.b_2.m, composerImpl, 0)
            val compositeKey = composerImpl.P
            val localMap = composerImpl.m()
            val materialized = o1.n_2.c(composerImpl, columnModifier)
            val nodeFactory = k_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, columnPolicy, k_2.g)
            s3_2.a(composerImpl, localMap, k_2.f)
            val setKeyHash = k_2.j
            if (composerImpl.O || composerImpl.nextSlotForCache() != compositeKey) {
                com.dx.prilalia.rong.fragment.b_2.o(compositeKey, composerImpl, compositeKey, setKeyHash)
            }
            s3_2.a(composerImpl, materialized, k_2.d)
            e3_2.a(
                "\u7528\u6237", androidx.compose.foundation.layout.a_2.j(base, 0.0f, 25f, 0.0f, 0.0f, 13),
                z_2.c(4288519581L), n3.n_2.a(13), null, null, null, 0L, null, null, n3.n_2.a(13), 0, false, 0, 0,
                null, null, composerImpl, 3510, 6, 130032
            )
            val listModifier = v.a().O(androidx.compose.foundation.layout.d_2.a)
            val zero = 0f
            val contentPadding = f1_2(zero, 12f, zero, zero)
            val arrangement = m0.i_2.g(8f)
            composerImpl.R(985821832)
            val invalid = (dirty and 0xe) == 4
            var cachedItems = composerImpl.nextSlotForCache()
            if (invalid || cachedItems === c1.p_2.a) {
                cachedItems = bc.p_2(viewModel, 0)
                composerImpl.updateCachedValue(cachedItems)
            }
            val itemsContent = cachedItems as (Any?) -> Unit
            composerImpl.q(false)
            // listState is also the callee's second parameter, so its slot passes through
            // unshifted.
            n0.f_2.a(
                listModifier, listState, contentPadding, false, arrangement, null, null, false, itemsContent,
                composerImpl, (dirty and 0x70) or 0x6180, 232
            )
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = androidx.compose.foundation.lazy.layout.i0_2(viewModel, listState, changed, 2)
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
     * always yields a handler when nothing throws. Type 4 yields null when bit 4 of manager.b() is
     * clear or manager is null. Unlisted types yield null.
     */
    @JvmStatic
    fun createHandler(androidContext: Context, type: Int): h? {
        try {
            val manager: IFAAManager? = uk.a_2.x(androidContext)
            if (type == 1) {
                // Bit 1 only decides the flag passed to qk.b_2; it does not decide whether a
                // handler is returned.
                if (manager != null && (manager.b() and 1) != 0) {
                    return qk.b_2(androidContext, true)
                }
                return qk.b_2(androidContext, false)
            }
            if (type == 4) {
                if (manager != null && (manager.b() and 4) != 0) {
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

// ---- first commit lines 1565-1570 ----
    fun parseTlsVersion(javaName: String): z0_2 = when (javaName) {
        "SSLv3" -> z0_2.SSL_3_0
        "TLSv1" -> z0_2.TLS_1_0
        "TLSv1.1" -> z0_2.TLS_1_1
        "TLSv1.2" -> z0_2.TLS_1_2
        "TLSv1.3" -> z0_2.TLS_1_3

// ---- first commit lines 1588-1591 ----
                    d_2.c(
                        "BitmapPoolUtils", "Put to bitmap pool. info:%dx%d,%s,%s - %s.%s:%d",
                        bitmap.width, bitmap.height, bitmap.config, p_2.w(bitmap),
                        caller.className, caller.methodName, caller.lineNumber

// ---- first commit lines 1599-1602 ----
                    d_2.c(
                        "BitmapPoolUtils", "Recycle bitmap. info:%dx%d,%s,%s - %s.%s:%d",
                        bitmap.width, bitmap.height, bitmap.config, p_2.w(bitmap),
                        caller.className, caller.methodName, caller.lineNumber

// ---- first commit lines 1606-1637 ----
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

// ---- first commit lines 1682-1698 ----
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


// ---- first commit lines 1777-1779 ----
                val result = j4.b_2()
                // From here on the data is little-endian, unlike the big-endian headers above.
                // result.b is this same buffer, so it keeps the little-endian order.

// ---- first commit lines 1781-1791 ----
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
