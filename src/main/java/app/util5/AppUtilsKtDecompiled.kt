// The parts of AppUtilsKt.kt as the first commit had them that the mended file no longer
// carries (decompiled Compose-compiler output and copies of library internals that nothing in the
// app calls, replaced by the real API or plain code there). Kept unchanged, block by block with
// the first commit's line numbers; not built (left-out.txt).

// ---- first commit lines 297-609 ----
    }
}

fun PickFinishedContent(modifier: o1.s_2, onForward: sc.b0, count: Int, composer: c1.q_2, changed: Int) {
    val composerImpl = composer as c1.u_2
    composerImpl.T(797778937)
    var dirty = if ((changed and 0xe) == 0) (if (composerImpl.f(modifier)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or (if (composerImpl.h(onForward)) 32 else 16)
    }
    val dirtyWithCount =
        if ((changed and 0x380) == 0) dirty or (if (composerImpl.d(count)) 256 else 128) else dirty
    if ((dirtyWithCount and 0x2db) == 146 && composerImpl.z()) {
        composerImpl.L()
    } else {
        val columnModifier = modifier.O(androidx.compose.foundation.layout.d_2.a)
        val horizontalAlignment = o1.b_2.n
        val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.c, horizontalAlignment, composerImpl, 48)
        val columnHash = composerImpl.P
        val columnLocals = composerImpl.m()
        val columnMaterialized = o1.n_2.c(composerImpl, columnModifier)
        val nodeFactory = n2.k_2.b
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        val setMeasurePolicy = n2.k_2.g
        c1.s3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
        val setLocals = n2.k_2.f
        c1.s3_2.a(composerImpl, columnLocals, setLocals)
        val setHash = n2.k_2.j
        if (composerImpl.O || composerImpl.nextSlotForCache() != columnHash) {
            FragmentHelpers.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
        }
        val setModifier = n2.k_2.d
        c1.s3_2.a(composerImpl, columnMaterialized, setModifier)
        val textColor = v1.z_2.c(4292719483L)
        a1.e3_2.a(
            "\u9009\u62e9\u5b8c\u6bd5", null, textColor, n3.n_2.a(18), null, null, null, 0L, null, null,
            n3.n_2.a(22), 0, false, 0, 0, null, null, composerImpl, 3462, 6, 130034
        )
        val base = o1.p_2.a
        val imageModifier = androidx.compose.foundation.layout.d_2.e(base, 85f, 13f)
        h0.c1_2.a(
            com.valmeza.etas.utils.b_2.q(2131232552, composerImpl, 6), null, imageModifier, null,
            l2.j_2.g, 0.0f, null, composerImpl, 25016, 104
        )
        val rowModifier = androidx.compose.foundation.layout.a_2.j(base, 0.0f, 26f, 0.0f, 0.0f, 13)
        val verticalAlignment = o1.b_2.k
        val rowPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.a, verticalAlignment, composerImpl, 48)
        val rowHash = composerImpl.P
        val rowLocals = composerImpl.m()
        val rowMaterialized = o1.n_2.c(composerImpl, rowModifier)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        c1.s3_2.a(composerImpl, rowPolicy, setMeasurePolicy)
        c1.s3_2.a(composerImpl, rowLocals, setLocals)
        if (composerImpl.O || composerImpl.nextSlotForCache() != rowHash) {
            FragmentHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
        }
        c1.s3_2.a(composerImpl, rowMaterialized, setModifier)
        a1.e3_2.a(
            "\u9884\u8ba1\u6709", null, textColor, n3.n_2.a(20), null, null, null, 0L, null, null,
            n3.n_2.a(22), 0, false, 0, 0, null, null, composerImpl, 3462, 6, 130034
        )
        val countModifier = androidx.compose.foundation.layout.a_2.i(base, 7f, 0.0f, 2)
        val countText = count.toString()
        val countSize = n3.n_2.a(36)
        val countLineHeight = n3.n_2.a(36)
        a1.e3_2.a(
            countText, countModifier, v1.z_2.c(4294369209L), countSize, null, null, null, 0L, null, null,
            countLineHeight, 0, false, 0, 0, null, null, composerImpl, 3504, 6, 130032
        )
        a1.e3_2.a(
            "\u540d\u5f02\u6027", null, textColor, n3.n_2.a(20), null, null, null, 0L, null, null,
            n3.n_2.a(22), 0, false, 0, 0, null, null, composerImpl, 3462, 6, 130034
        )
        composerImpl.q(true)
        a1.e3_2.a(
            "\u63a5\u8fd1\u4f60\u7684\u9009\u62e9",
            androidx.compose.foundation.layout.a_2.j(base, 0.0f, 19f, 0.0f, 0.0f, 13), textColor,
            n3.n_2.a(20), null, null, null, 0L, null, null, n3.n_2.a(22), 0, false, 0, 0, null, null,
            composerImpl, 3510, 6, 130032
        )
        m0.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.a(base, 124f))
        val shape = r0.f_2.a(2)
        val borderModifier = a.a_2.g(
            com.bumptech.glide.d_2.f(modifier, shape),
            0.6f,
            v1.z_2.b(1728053247),
            shape
        )
        val gradient = listOf(v1.x_2(v1.z_2.b(452984831)), v1.x_2(v1.z_2.b(446273945)))
        val buttonModifier = androidx.compose.foundation.c_2.c(
            androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.a_2.a(borderModifier, u4.h.f(gradient), null, 6),
                262f,
                46f
            ),
            false,
            null,
            onForward,
            7
        )
        val boxPolicy = m0.n_2.maybeCachedBoxMeasurePolicy(o1.b_2.a, false)
        val boxHash = composerImpl.P
        val boxLocals = composerImpl.m()
        val boxMaterialized = o1.n_2.c(composerImpl, buttonModifier)
        composerImpl.V()
        if (composerImpl.O) {
            composerImpl.l(nodeFactory)
        } else {
            composerImpl.c0()
        }
        c1.s3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
        c1.s3_2.a(composerImpl, boxLocals, setLocals)
        if (composerImpl.O || composerImpl.nextSlotForCache() != boxHash) {
            FragmentHelpers.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
        }
        c1.s3_2.a(composerImpl, boxMaterialized, setModifier)
        val textModifier = androidx.compose.foundation.layout.b_2.a.a(base, o1.b_2.e)
        val buttonTextSize = n3.n_2.a(14)
        a1.e3_2.a(
            "\u7ee7\u7eed\u624d\u827a\u9009\u62e9", textModifier, v1.x_2.c, buttonTextSize, null, null, null,
            0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 3462, 0, 131056
        )
        composerImpl.q(true)
        composerImpl.q(true)
    }
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = bc.f_2(modifier, onForward, count, changed, 6)
    }
}

@Suppress("UNCHECKED_CAST")
fun LabelPickScreen(
    viewModel: LabelPickViewModel,
    onForward: sc.b0,
    selected: List<*>,
    composer: c1.q_2,
    changed: Int
) {
    val composerImpl = composer as c1.u_2
    composerImpl.T(-717705139)
    composerImpl.R(-110340917)
    var stepSlot = composerImpl.nextSlotForCache()
    val empty = c1.p_2.a
    if (stepSlot === empty) {
        stepSlot = c1.b0.w(0)
        composerImpl.updateCachedValue(stepSlot)
    }
    val stepState = stepSlot as ParcelableSnapshotMutableIntState
    composerImpl.q(false)
    composerImpl.R(-110340859)
    var flagSlot = composerImpl.nextSlotForCache()
    if (flagSlot === empty) {
        flagSlot = c1.b0.y(false)
        composerImpl.updateCachedValue(flagSlot)
    }
    val flagState = flagSlot as c1.m1_2
    composerImpl.q(false)
    composerImpl.R(-110340803)
    var indexSlot = composerImpl.nextSlotForCache()
    if (indexSlot === empty) {
        indexSlot = c1.b0.w(-1)
        composerImpl.updateCachedValue(indexSlot)
    }
    val indexState = indexSlot as ParcelableSnapshotMutableIntState
    composerImpl.q(false)
    composerImpl.R(-110340747)
    var animatableSlot = composerImpl.nextSlotForCache()
    if (animatableSlot === empty) {
        animatableSlot = g0.f_2.a(1.0f)
        composerImpl.updateCachedValue(animatableSlot)
    }
    val animatable = animatableSlot as g0.e_2
    composerImpl.q(false)
    val labels = viewModel.labels.value as List<*>
    c1.u0_2.d(composerImpl, Unit, sc.r0_2(viewModel, null))
    val flag = flagState.value as Boolean
    c1.u0_2.d(composerImpl, flag, sc.s0_2(animatable, flagState, stepState, indexState, null))
    val base = o1.p_2.a
    val fillMaxSize: FillElement = androidx.compose.foundation.layout.d_2.c
    val boxPolicy = m0.n_2.maybeCachedBoxMeasurePolicy(o1.b_2.a, false)
    val boxHash = composerImpl.P
    val boxLocals = composerImpl.m()
    val boxMaterialized = o1.n_2.c(composerImpl, fillMaxSize)
    val nodeFactory = n2.k_2.b
    composerImpl.V()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.c0()
    }
    val setMeasurePolicy = n2.k_2.g
    c1.s3_2.a(composerImpl, boxPolicy, setMeasurePolicy)
    val setLocals = n2.k_2.f
    c1.s3_2.a(composerImpl, boxLocals, setLocals)
    val setHash = n2.k_2.j
    if (composerImpl.O || composerImpl.nextSlotForCache() != boxHash) {
        FragmentHelpers.updateCompositeKeyHash(boxHash, composerImpl, boxHash, setHash)
    }
    val setModifier = n2.k_2.d
    c1.s3_2.a(composerImpl, boxMaterialized, setModifier)
    val background = com.valmeza.etas.utils.b_2.q(2131232544, composerImpl, 6)
    val contentScale = l2.j_2.a
    h0.c1_2.a(background, null, fillMaxSize, null, contentScale, 0.0f, null, composerImpl, 25016, 104)
    val sideSize = 30f
    val columnModifier = androidx.compose.foundation.layout.a_2.i(fillMaxSize, sideSize, 0.0f, 2)
    val columnPolicy = m0.s_2.columnMeasurePolicy(m0.i_2.c, o1.b_2.m, composerImpl, 0)
    val columnHash = composerImpl.P
    val columnLocals = composerImpl.m()
    val columnMaterialized = o1.n_2.c(composerImpl, columnModifier)
    composerImpl.V()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.c0()
    }
    c1.s3_2.a(composerImpl, columnPolicy, setMeasurePolicy)
    c1.s3_2.a(composerImpl, columnLocals, setLocals)
    if (composerImpl.O || composerImpl.nextSlotForCache() != columnHash) {
        FragmentHelpers.updateCompositeKeyHash(columnHash, composerImpl, columnHash, setHash)
    }
    c1.s3_2.a(composerImpl, columnMaterialized, setModifier)
    SetupComponents.PageHeader(
        "\u4f60\u66f4\u60f3\u548c\u54ea\u4e2a\u5f02\u6027\u4ea4\u5f80\u5462\uff1f",
        "\u9009\u62e9\u771f\u4eba\u7528\u6237\uff0c\u7cbe\u51c6\u4e3a\u4f60\u5bfb\u627e\u5bc6\u53cb",
        0.0f,
        androidx.compose.foundation.layout.a_2.j(base, 0.0f, 99f, 0.0f, 0.0f, 13),
        composerImpl,
        3126,
        4
    )
    m0.b_2.b(composerImpl, androidx.compose.foundation.layout.d_2.a(base, 32f))
    SetupComponents.StepIndicator(stepState.k().coerceIn(0, 2), 0, null, composerImpl, 0)
    val rowModifier = androidx.compose.foundation.layout.d_2.a(base, 97f)
    val verticalAlignment = o1.b_2.k
    val rowPolicy = m0.l1_2.rowMeasurePolicy(m0.i_2.g(6f), verticalAlignment, composerImpl, 54)
    val rowHash = composerImpl.P
    val rowLocals = composerImpl.m()
    val rowMaterialized = o1.n_2.c(composerImpl, rowModifier)
    composerImpl.V()
    if (composerImpl.O) {
        composerImpl.l(nodeFactory)
    } else {
        composerImpl.c0()
    }
    c1.s3_2.a(composerImpl, rowPolicy, setMeasurePolicy)
    c1.s3_2.a(composerImpl, rowLocals, setLocals)
    if (composerImpl.O || composerImpl.nextSlotForCache() != rowHash) {
        FragmentHelpers.updateCompositeKeyHash(rowHash, composerImpl, rowHash, setHash)
    }
    c1.s3_2.a(composerImpl, rowMaterialized, setModifier)
    composerImpl.R(-1155158705)
    if (selected.isEmpty()) {
        composerImpl.q(false)
    } else {
        val arrowModifier = androidx.compose.foundation.layout.d_2.g(base, 42f)
        h0.c1_2.a(
            com.valmeza.etas.utils.b_2.q(2131232569, composerImpl, 6), null, arrowModifier, null,
            l2.j_2.d, 0.0f, null, composerImpl, 25016, 104
        )
        composerImpl.R(-1120999508)
        for (label in labels as List<Label?>) {
            composerImpl.R(-1155158289)
            if (label != null) {
                val thumbModifier = androidx.compose.foundation.layout.d_2.e(base, 20f, sideSize)
                CipherSuite.ThumbImage(label.thumbImageUrl, thumbModifier, contentScale, composerImpl, 1573296)
            }
            composerImpl.q(false)
        }
        composerImpl.q(false)
        composerImpl.q(false)
    }
    composerImpl.q(true)
    if (stepState.k() < 3) {
        composerImpl.R(-1120999020)
        val step: Int = stepState.k()
        val content = k1.n_2.c(
            1131839214,
            composerImpl,
            sc.v0_2(viewModel.contentState, animatable, indexState, viewModel, flagState)
        )
        f0.j_2.b(step, null, sc.o_2.j, null, null, null, content, composerImpl, 1573248, 58)
        composerImpl.q(false)
    } else {
        composerImpl.R(-1120993722)
        var total = 0
        for (label in labels as List<Label?>) {
            total += if (label != null) label.selectedUserCount else 0
        }
        PickFinishedContent(
            androidx.compose.foundation.layout.a_2.j(base, 0.0f, 47f, 0.0f, 0.0f, 13),
            onForward,
            total,
            composerImpl,
            (changed and 0x70) or 6
        )
        composerImpl.q(false)
    }
    composerImpl.q(true)
    composerImpl.q(true)
    val restartScope = composerImpl.s()
    if (restartScope != null) {
        restartScope.d = androidx.compose.foundation.lazy.layout.k1_2(viewModel, onForward, selected, changed, 19)
