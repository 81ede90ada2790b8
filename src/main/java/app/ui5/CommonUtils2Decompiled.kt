// The parts of CommonUtils2.kt as the first commit had them that the mended file no longer
// carries (decompiled Compose-compiler output and copies of library internals that nothing in the
// app calls, replaced by the real API or plain code there). Kept unchanged, block by block with
// the first commit's line numbers; not built (left-out.txt).

// ---- first commit lines 103-342 ----

fun drawArtistPrompt(
    viewModel: UserSetupViewModel,
    onForward: () -> Unit,
    onBack: () -> Unit,
    onClickBecomeArtist: () -> Unit,
    isExperienced: Boolean,
    composer: Composer?,
    changed: Int,
    defaultsChanged: Int
) {
    val composer = composer as ComposerImpl
    composer.startRestartGroup(-626978969)
    var experienced = isExperienced
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(viewModel)) 4 else 2) or changed else changed
    // onForward, onBack and onClickBecomeArtist get the same treatment in bits 4-6, 7-9 and 10-12;
    // changedInstance compares the lambda instances, giving 32, 256 or 2048 when changed and 16,
    // 128 or 1024 when not.
    if ((changed and 0x70) == 0) dirty = dirty or if (composer.changedInstance(onForward)) 32 else 16
    if ((changed and 0x380) == 0) dirty = dirty or if (composer.changedInstance(onBack)) 256 else 128
    if ((changed and 0x1c00) == 0) dirty = dirty or if (composer.changedInstance(onClickBecomeArtist)) 2048 else 1024
    // A set 0x10 bit in defaultsChanged means isExperienced was not supplied: its slot is marked
    // 0x6000 without asking the composer, and the value is replaced by false in the defaults block
    // below.
    val experiencedDefault = defaultsChanged and 0x10
    if (experiencedDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composer.changedBoolean(experienced)) 16384 else 8192
    }
    // 9362 is 2+16+128+1024+8192, the unchanged value in every slot; the 0xb6db mask drops bits 2,
    // 5, 8, 11 and 14, so any changed slot (4, 32, 256, 2048, 16384) fails the test, while the
    // defaulted 0x6000 masks down to 8192 and still allows the whole body to be skipped.
    if ((dirty and 0xb6db) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // If the caller set bit 0 of changed and the stored defaults are still valid, the defaults
        // group is skipped and the passed isExperienced is kept; otherwise a missing argument
        // becomes false.
        if ((changed and 1) != 0 && !composer.isDefaultsInvalid()) {
            composer.skipToGroupEnd()
        } else if (experiencedDefault != 0) {
            experienced = false
        }
        composer.endDefaults()
        val modifier = ModifierCompanion.INSTANCE
        val fillMax = androidx.compose.foundation.layout.d_2.c
        val boxMod = androidx.compose.foundation.a_2.b(fillMax, ColorCompanion.Default, Shapes.Rectangle)
        val rememberBoxMeasurePolicy = BoxLayout.maybeCachedBoxMeasurePolicy(AlignmentCompanion.TopStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val curCompositeKeyHash = composer.currentLocalMap()
        val boxMod2 = LayoutModifiers.materialize(composer, boxMod)
        val nodeFactory = ComposeNode.Constructor
        // Each layout node is opened here, created on first insertion or reused on recomposition,
        // then given its measure policy, local map, key hash and modifier in that order; a later
        // composer.end(true) closes it, and the children emitted in between belong to it.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
        val setMeasurePolicy = ComposeNode.SetMeasurePolicy
        SetComposeValue.set(composer, rememberBoxMeasurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeNode.SetCompositionLocalMap
        SetComposeValue.set(composer, curCompositeKeyHash, setLocalMap)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        // The key hash is written only when the node is new or the cached slot holds a different
        // value, so an unchanged node gets no redundant update on recomposition.
        if (composer.inserting || composer.nextSlotForCache() != boxKeyHash) {
            FragmentHelpers.applyCachedUpdate(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeNode.SetModifier
        SetComposeValue.set(composer, boxMod2, setModifier)
        val layoutScope = androidx.compose.foundation.layout.b_2.a
        Images.Image(
            com.valmeza.etas.utils.b_2.q(
                R.drawable.png_character_at,
                composer,
                6
            ),
            null,
            fillMax,
            null,
            ContentScales.Crop,
            0.0f,
            null,
            composer,
            25016,
            104
        )
        // The same 30f is passed to the button, column and navigation bar modifiers.
        val margin30 = 30f
        // (dirty shr 9) and 0xe moves onClickBecomeArtist's slot from bits 10-12 to bits 1-3, the
        // button's first-parameter slot, so the button can skip when its click lambda is
        // unchanged.
        CommonUtils2.BecomeArtistButton(
            onClickBecomeArtist,
            layoutScope.a(androidx.compose.foundation.layout.a_2.j(modifier, 0f, 55f, margin30, 0f, 9), AlignmentCompanion.TopEnd),
            composer, (dirty shr 9) and 0xe
        )
        val modifier_value = androidx.compose.foundation.layout.a_2.i(fillMax, margin30, 0f, 2)
        // A column node is opened inside the box by the same sequence; the title, spacer and list
        // emitted before the next end(true) are its children and stack vertically.
        val rememberColumnMeasurePolicy = ColumnLayout.columnMeasurePolicy(Arrangement.Top, AlignmentCompanion.Start, composer, 0)
        val modifier_value1 = composer.compoundKeyHash
        val curCompositeKeyHash1 = composer.currentLocalMap()
        val modifier_value2 = LayoutModifiers.materialize(composer, modifier_value)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
        SetComposeValue.set(composer, rememberColumnMeasurePolicy, setMeasurePolicy)
        SetComposeValue.set(composer, curCompositeKeyHash1, setLocalMap)
        if (composer.inserting || composer.nextSlotForCache() != modifier_value1) {
            FragmentHelpers.applyCachedUpdate(modifier_value1, composer, modifier_value1, setKeyHash)
        }
        SetComposeValue.set(composer, modifier_value2, setModifier)

        CommonUtils2.TitleWithSubtitle(
            "你来这里是为了？",
            null,
            0.0f,
            androidx.compose.foundation.layout.a_2.j(modifier, 0f, 99f, 0f, 0f, 13),
            composer,
            3078,
            6
        )

        Spacers.Spacer(
            composer,
            androidx.compose.foundation.layout.d_2.a(modifier, 32f)
        )

        // 目的选择列表
        LazyLists.LazyColumn(
            null,
            null,
            null,
            false,
            Arrangement.spacedBy(20f),
            null,
            null,
            false,
            ActionHandler(viewModel, 5),
            composer, 24576, 239
        )
        // Closes the column; what follows is placed in the box again and positioned through
        // layoutScope alignments, BottomCenter for the count text and BottomEnd for the navigation
        // bar.
        composer.end(true)
        composer.startReplaceGroup(-1769803832)
        // The derived state is built only while the slot still holds ComposerEmpty.EMPTY and is
        // then stored in the slot table, so every later recomposition reads the same state object
        // instead of creating a new one.
        var showFlag = composer.nextSlotForCache()
        if (showFlag === ComposerEmpty.EMPTY) {
            val factory = StateFactory
            val lambda = SetupStateLambda(viewModel, 1)
            showFlag = factory.derivedStateOf(lambda)
            composer.updateCachedValue(showFlag)
        }
        val mutableState = showFlag as ReadableState<Boolean>
        composer.end(false)
        // This replace group wraps the conditional text, so its slots are inserted or removed as a
        // unit when mutableState.value flips.
        composer.startReplaceGroup(-1769803711)

        if (mutableState.value) {
            // 已选目的对应的异性人数之和
            val totalIntentionPersonMutable = viewModel.purposesView.filter {
                viewModel.selectedPurposeIds.contains(it.purposeId)
            }.sumOf { it.selectedUserCount }

            val startTextModifier = layoutScope.a(
                androidx.compose.foundation.layout.a_2.j(modifier, 0.0f, 0.0f, 0.0f, 201f, 7),
                AlignmentCompanion.BottomCenter
            )
            val content: String
            content = "悦遇有 "

            val developer = AnnotatedTextBuilder()
            developer.append(content)
            val primary = developer.pushStyle(
                TextSpanStyle(
                    Colors.fromLong(4292719483L),
                    0L, null, null, null, null, null, 0L, null, null, null, 0L,
                    null, null, 65534
                )
            )
            // The finally pops the pushed style even if the append fails, keeping push and pop
            // balanced so the trailing text is unstyled; the result reads for instance 悦遇有 8
            // 位异性符合你的选择 with only the 8 in the pushed color.
            try {
                developer.append(totalIntentionPersonMutable.toString())
            } finally {
                developer.pop(primary)
            }

            developer.append(" 位异性符合你的选择")

            val content1 = developer.build()

            val startTextStyle = Units.sp(14)

            val MedionStyle = Units.sp(22)

            TextComposables.AnnotatedText(
                content1,
                startTextModifier,
                Colors.fromLong(4284966759L),
                startTextStyle,
                null,
                null,
                null,
                0L,
                null,
                null,
                MedionStyle,
                0,
                false,
                0,
                0,
                null,
                null,
                null,
                composer,
                3456,
                6,
                261104
            )
        }
        composer.end(false)
        // The bar gets the same derived value as the text; in the last argument onBack's slot
        // moves from bits 7-9 to 4-6 and onForward's from 4-6 to 7-9, matching their swapped
        // positions in this call, and 0x6000 covers the constant false; the labels switch to 返回/完成
        // when experienced.
        CommonUtils2.NavigationBar(
            mutableState.value,
            onBack,
            onForward,
            layoutScope.a(
                androidx.compose.foundation.layout.a_2.j(
                    androidx.compose.foundation.layout.a_2.i(modifier, margin30, 0f, 2),
                    0f, 0f, 0f, 86f, 7
                ),
                AlignmentCompanion.BottomEnd
            ),
            false,
            if (experienced) "返回" else "上一步",
            if (experienced) "完成" else "下一步",
            composer,
            ((dirty shr 3) and 0x70) or 0x6000 or ((dirty shl 3) and 0x380)
        )
        // Closes the full-size box node opened first, after all its children.
        composer.end(true)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // The restart block gets experienced, which is already false when the argument was
        // defaulted, together with the original changed and defaultsChanged masks.
        endRestartGroup.updateBlock = ComposeWrapper(
            viewModel,
            onForward,
            onBack,
            onClickBecomeArtist,
            experienced,
            changed,
            defaultsChanged
        )
    }
}

