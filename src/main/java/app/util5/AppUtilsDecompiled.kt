// The parts of AppUtils.kt as the first commit had them that the mended file no longer
// carries (decompiled Compose-compiler output and copies of library internals that nothing in the
// app calls, replaced by the real API or plain code there). Kept unchanged, block by block with
// the first commit's line numbers; not built (left-out.txt).

// ---- first commit lines 7-37 ----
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

// ---- first commit lines 46-54 ----

    @JvmField
    var sharedGraphics: v1.h? = null

    @JvmField
    var sharedCanvas: v1.d_2? = null

    @JvmField
    var sharedDrawScope: x1.b_2? = null

// ---- first commit lines 68-191 ----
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


// ---- first commit lines 198-306 ----

    @JvmStatic
    fun MultiSelectPage(
        onForward: () -> Unit,
        onBack: () -> Unit,
        title: String,
        metadata: m1.u_2,
        selected: List<String>,
        onClickItem: (String) -> Unit,
        isFinalStep: Boolean,
        composer: q_2,
        changed: Int,
        defaults: Int
    ) {
        val composerImpl = composer as u_2
        composerImpl.T(469030768)
        // Bit 0x80 of defaults means isFinalStep was omitted, and then it counts as false.
        val finalStep = if ((defaults and 0x80) != 0) false else isFinalStep
        val modifierCompanion = o1.p_2.a
        val fillMaxSize = androidx.compose.foundation.layout.d_2.c
        val background = androidx.compose.foundation.a_2.b(fillMaxSize, x_2.c, r0_2.a)
        val boxPolicy = n_2.maybeCachedBoxMeasurePolicy(o1.b_2.a, false)
        val boxKey = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxModifier = o1.n_2.c(composerImpl, background)
        val nodeFactory = k_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        val measureUpdater = k_2.g
        s3_2.a(composerImpl, boxPolicy, measureUpdater)
        val localsUpdater = k_2.f
        s3_2.a(composerImpl, boxLocals, localsUpdater)
        val hashUpdater = k_2.j
        if (composerImpl.O || composerImpl.nextSlotForCache() != boxKey) {
            FragmentHelpers.applyCachedUpdate(boxKey, composerImpl, boxKey, hashUpdater)
        }
        val modifierUpdater = k_2.d
        s3_2.a(composerImpl, boxModifier, modifierUpdater)
        val boxScope = androidx.compose.foundation.layout.b_2.a
        // Full-screen background image
        c1_2.a(com.valmeza.etas.utils.b_2.q(2131232543, composerImpl, 6), null, fillMaxSize, null, l2.j_2.a, 0.0f, null, composerImpl, 25016, 104)
        val horizontalPadding = 30f
        // The 114 bottom padding keeps the content clear of the step buttons, which sit 86 above
        // the bottom edge.
        val columnModifier = androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(fillMaxSize, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 114f, 7)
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
        s3_2.a(composerImpl, columnPolicy, measureUpdater)
        s3_2.a(composerImpl, columnLocals, localsUpdater)
        if (composerImpl.O || composerImpl.nextSlotForCache() != columnKey) {
            FragmentHelpers.applyCachedUpdate(columnKey, composerImpl, columnKey, hashUpdater)
        }
        s3_2.a(composerImpl, columnMaterialized, modifierUpdater)
        val titleModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0f, 99f, 0.0f, 0.0f, 13)
        val titleChanged = changed shr 6
        CommonUtils2.stepTitle(title, "（可多选）", 0.0f, titleModifier, composerImpl, (titleChanged and 0xe) or 0xc00 or (titleChanged and 0x70), 4)
        m0.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.a(modifierCompanion, 35f))
        val scrollModifier = a8.e_2.z(modifierCompanion, a8.e_2.y(composerImpl), 14)
        val spacing = 12f
        val horizontalArrangement = m0.i_2.g(spacing)
        j0_2.a(scrollModifier, m0.i_2.g(spacing), horizontalArrangement, 0, 0, null, k1.n_2.c(-1963487087, composerImpl, SelectableItemsContent(metadata, selected, onClickItem)), composerImpl, 1573296)
        composerImpl.q(true)
        composerImpl.R(650613713)
        var cached = composerImpl.nextSlotForCache()
        // The selection state is created only when this slot is empty, with no keys, so it is
        // built on first composition.
        if (cached === p_2.a) {
            cached = b0.t(SelectionStateLambda(2, selected))
            composerImpl.updateCachedValue(cached)
        }
        val selectionState = cached as p3_2
        composerImpl.q(false)
        // On the final step the buttons read 返回/完成 instead of 上一步/下一步.
        CommonUtils2.stepButtons(selectionState.value as Boolean, onBack, onForward, boxScope.a(androidx.compose.foundation.layout.a_2.j(androidx.compose.foundation.layout.a_2.i(modifierCompanion, horizontalPadding, 0.0f, 2), 0.0f, 0.0f, 0.0f, 86f, 7), o1.b_2.i), true, if (finalStep) "返回" else "上一步", if (finalStep) "完成" else "下一步", composerImpl, (changed and 0x70) or 0x6000 or ((changed shl 6) and 0x380))
        composerImpl.q(true)
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = MultiSelectPageRestart(onForward, onBack, title, metadata, selected, onClickItem, finalStep, changed, defaults)
        }
    }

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

// ---- first commit lines 321-372 ----
        }

    @JvmStatic
    fun ActionButton(
        title: String,
        isPrimary: Boolean,
        onClick: () -> Unit,
        composer: q_2,
        changed: Int
    ) {
        val composerImpl = composer as u_2
        composerImpl.T(-1682661669)
        var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(title)) 4 else 2) or changed else changed
        if ((changed and 0x70) == 0) dirty = dirty or (if (composerImpl.g(isPrimary)) 32 else 16)
        if ((changed and 0x380) == 0) dirty = dirty or (if (composerImpl.h(onClick)) 256 else 128)
        // 146 (0x92) in mask 0x2db means title, isPrimary and onClick are all unchanged.
        if ((dirty and 0x2db) == 146 && composerImpl.z()) {
            composerImpl.L()
        }
        else {
            // Primary buttons get the translucent colour, and all others use x_2.f.
            val bg = if (isPrimary) v1.z_2.b(872415231) else x_2.f
            val contentColor = AppColors.accent
            val cornerSize = 24f
            val shape = r0.f_2.a(cornerSize)
            val modifierCompanion = o1.p_2.a
            val buttonModifier = androidx.compose.foundation.c_2.c(a.a_2.g(androidx.compose.foundation.a_2.b(com.bumptech.glide.d_2.f(androidx.compose.foundation.layout.d_2.a(modifierCompanion, 42f), shape), bg, shape), 0.6f, contentColor, shape), false, null, onClick, 7)
            val boxPolicy = n_2.maybeCachedBoxMeasurePolicy(o1.b_2.a, false)
            val hashCode = composerImpl.P
            val locals = composerImpl.m()
            val materialized = o1.n_2.c(composerImpl, buttonModifier)
            val nodeFactory = k_2.b
            composerImpl.V()
            if (composerImpl.O) {
                composerImpl.l(nodeFactory)
            } else {
                composerImpl.c0()
            }
            s3_2.a(composerImpl, boxPolicy, k_2.g)
            s3_2.a(composerImpl, locals, k_2.f)
            val hashUpdater = k_2.j
            if (composerImpl.O || composerImpl.nextSlotForCache() != hashCode) {
                FragmentHelpers.applyCachedUpdate(hashCode, composerImpl, hashCode, hashUpdater)
            }
            s3_2.a(composerImpl, materialized, k_2.d)
            e3_2.a(title, androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.b_2.a.a(modifierCompanion, o1.b_2.d), cornerSize, 0.0f, 2), contentColor, n3.n_2.a(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, (dirty and 0xe) or 0xc00, 0, 131056)
            composerImpl.q(true)
        }
        val scope = composerImpl.s()
        if (scope != null) {
            scope.d = ComposableRestartLambda(title, isPrimary, onClick, changed, 2)
        }

// ---- first commit lines 396-403 ----
    fun scheduleMeasure(node: n2.q_2) {
        // A measure is requested only while a.m of the node is set.
        if ((node as r_2).a.m) {
            n2.o_2.d(node, 1).W0()
        }
    }

    @JvmStatic

// ---- first commit lines 415-473 ----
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
