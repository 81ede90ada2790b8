/*
 * Draws one of three composable bodies chosen by variant. Variant 0 puts content in a box whose
 * layer alpha a transition animates toward 1 when the state equals key and toward 0 otherwise.
 * Variant 1 shows a lazy column of music items, 10 apart, and only for a non-empty list. Any other
 * variant draws a 307 by 280 dialog with a hint, a bordered code field bound to a MutableState, an
 * underlined help link, a close icon and a submit button enabled by non-empty text. Every layout
 * node is built in one order: read key hash and locals, materialize the modifier, start, create or
 * reuse, set policy, locals, key hash and modifier, emit children, end(true).
 */
package app.ui2

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.graphics.GraphicsLayerModifierKt
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.core.content.ContextCompat
import app.animation.AnimationSpec
import app.animation.Transition
import app.animation.TransitionAnimations
import app.animation.VectorConverters
import app.brush.Gradients
import app.callbacks.ActionLambda
import app.common.ConstantLambda
import app.decor.Borders
import app.drawing.DrawableLambda
import app.font.FontWeights
import app.graphics.ColorValue
import app.graphics.Colors
import app.graphics.Shapes
import app.handlers.CapturingLambda
import app.image.Images
import app.input.StateSetterLambda
import app.layout.Arrangements
import app.layout.BoxPolicies
import app.layout.ColumnPolicies
import app.lazy.LazyLists
import app.material.Texts
import app.music.PlaylistItemsLambda
import app.musiclist.MusicListViewModel
import app.node.NodeSetters
import app.snapshot.SnapshotList
import app.style.TextAlignValue
import app.style.TextDecor
import app.text.TextStyle
import app.ui.banner.Composer
import app.ui.banner.ComposerImpl
import app.ui.banner.MutableState
import app.ui.banner.SlotMarkers
import app.ui.banner.Updater
import app.ui.core.Alignments
import app.ui.core.ModifierMaterializer
import app.ui.core.ModifierRoot
import app.unit.TextUnits
import app.widgets.InputFields
import com.prilalia.activity.BuyXZVideoToggleLambda
import com.dx.prilalia.rong.fragment.ComposeHelpers
import com.dx.prilalia.slideshow.models.MusicItem
import com.valmeza.etas.utils.ResourcePainters
import kotlin.jvm.internal.Lambda

/**
 * The four slots change meaning with variant. For 0, source is the Transition, spec the
 * AnimationSpec, key the state that gets full alpha and content the child. For 1, source is the
 * SnapshotList, spec the selected MusicItem, key the view model and content the item callback.
 * Otherwise source handles the close icon, spec the submit, key the help link, and content is the
 * MutableState holding the typed code.
 */
class InviteLambda(
    @JvmField val variant: Int,
    @JvmField val source: Any?,
    @JvmField val spec: Any?,
    @JvmField val key: Any?,
    @JvmField val content: Any?
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    /**
     * Each cache below treats a slot identical to empty as unfilled, computes the value and stores
     * it with updateCachedValue, and on later passes reuses what was stored.
     */
    override fun invoke(composer: Composer, changed: Int) {
        val topStart = Alignments.topStart
        val empty = SlotMarkers.empty
        when (variant) {
            0 -> {
                // Only a mask whose two low bits equal 0b0010, while the composer reports
                // skipping, skips the body: changed = 2 or 6 can skip, while changed = 1 or 3
                // always runs it.
                if (changed and 0b0011 == 0b0010 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    // Wrapped so the spec can be requested for the transition's current segment
                    // when the animation is created.
                    val animationSpec = spec as AnimationSpec?
                    val specLambda = ConstantLambda(animationSpec, 2)
                    val floatConverter = VectorConverters.floatConverter
                    val transition = source as Transition
                    //计算进度
                    val currentState = transition.transitionState.currentState
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-438678252)
                    // With key = A, a transition from A to B gives initial 1 and target 0, a fade
                    // out, and B to A gives a fade in. Each comparison sits in its own replace
                    // group closed by end(false).
                    val initialAlpha = if (currentState == key) 1.0f else 0.0f
                    composerImpl.end(false)
                    val targetState = transition.targetStateValue.value
                    composerImpl.startReplaceGroup(-438678252)
                    val targetAlpha = if (targetState == key) 1.0f else 0.0f
                    composerImpl.end(false)
                    // The spec passed here is the one obtained for the current segment, and the
                    // animation is labelled FloatAnimation.
                    val alpha = TransitionAnimations.createTransitionAnimation(
                        transition, initialAlpha, targetAlpha,
                        specLambda.invoke(transition.segment, composerImpl, 0) as AnimationSpec?,
                        floatConverter, "FloatAnimation", composerImpl, 0
                    )
                    val modifierRoot = ModifierRoot.instance
                    // The layer block captures alpha and is rebuilt only when the composer reports
                    // alpha changed or the slot is unfilled; otherwise the stored CapturingLambda
                    // is reused, so the modifier gets the same block instance across passes.
                    val alphaChanged = composerImpl.changed(alpha)
                    var layerBlock = composerImpl.nextSlotForCache()
                    if (alphaChanged || layerBlock === empty) {
                        layerBlock = CapturingLambda(alpha, 15)
                        composerImpl.updateCachedValue(layerBlock)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val modifier = GraphicsLayerModifierKt.graphicsLayer(modifierRoot, layerBlock as Function1<Any?, Unit>)
                    val measurePolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(topStart, false)
                    // Key hash and locals are read before the node starts, so they describe this
                    // call's position; both are written into the node below.
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap
                    val materialized = ModifierMaterializer.materialize(composerImpl, modifier)
                    val factory = NodeSetters.constructor
                    composerImpl.startReusableNode()
                    // While inserting there is no node yet, so one is created from the factory;
                    // otherwise the node already at this position is reused and only the setters
                    // below update it.
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, measurePolicy, NodeSetters.setMeasurePolicy)
                    Updater.set(composerImpl, localMap, NodeSetters.setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    // The key hash is written when inserting or when the next slot holds a
                    // different value; an equal stored hash skips the write.
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    Updater.set(composerImpl, materialized, NodeSetters.setModifier)
                    @Suppress("UNCHECKED_CAST")
                    (content as Function3<Any?, Any?, Any?, Any?>).invoke(key, composerImpl, 0)
                    // end(true) closes a node; the replace groups above are closed with
                    // end(false).
                    composerImpl.end(true)
                }
            }
            1 -> {
                // This mask also covers bit 3: changed = 6 masks to 0b0010 and can skip, while
                // changed = 10 masks to 0b1010 and runs the body.
                if (changed and 0b1011 == 0b0010 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val items: Collection<*> = source as SnapshotList<*>
                    // An empty list emits nothing at all, not even an empty column.
                    if (!items.isEmpty()) {
                        val spacing = Arrangements.spacedBy(10f)
                        // List, selected item, view model and callback are handed to
                        // PlaylistItemsLambda, which becomes the lazy column's content; the other
                        // column arguments stay null or false.
                        val viewModel = key as MusicListViewModel?
                        val item = spec as MusicItem?
                        @Suppress("UNCHECKED_CAST")
                        val onItem = content as Function1<Any?, Unit>?
                        LazyLists.lazyColumn(
                            null, null, null, false, spacing, null, null, false,
                            PlaylistItemsLambda(0, items, item, viewModel, onItem), composer, 24576, 239
                        )
                    }
                }
            }
            else -> {
                if (changed and 0b1011 == 0b0010 && (composer as ComposerImpl).skipping) {
                    (composer as ComposerImpl).skipToGroupEnd()
                } else {
                    val localContext = AndroidCompositionLocals_androidKt.LocalContext
                    val composerImpl = composer as ComposerImpl
                    // The Context is used only to load the two drawables by resource id.
                    val context = composerImpl.consume(localContext) as Context
                    composerImpl.startReplaceGroup(-2004062636)
                    // The dialog background is looked up only while the slot is unfilled; later
                    // passes reuse it without calling getDrawable, and a null result is stored and
                    // passed on the same way.
                    var background = composerImpl.nextSlotForCache()
                    if (background === empty) {
                        background = ContextCompat.getDrawable(context, 2131231889)
                        composerImpl.updateCachedValue(background)
                    }
                    val drawable = background as Drawable?
                    composerImpl.end(false)
                    val modifierRoot = ModifierRoot.instance
                    // The drawable is painted behind a fixed 307 by 280 area, which bounds the
                    // whole dialog.
                    val dialogModifier = DrawModifierKt.drawBehind(
                        SizeKt.size(modifierRoot, 307f, 280f), DrawableLambda(drawable, 2)
                    )
                    val measurePolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(topStart, false)
                    val keyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentLocalMap
                    val materialized = ModifierMaterializer.materialize(composerImpl, dialogModifier)
                    val factory = NodeSetters.constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    // Setters are read into locals once and reused by all four nodes in this
                    // branch: outer box, column, field box and button.
                    val setMeasurePolicy = NodeSetters.setMeasurePolicy
                    Updater.set(composerImpl, measurePolicy, setMeasurePolicy)
                    val setLocals = NodeSetters.setLocals
                    Updater.set(composerImpl, localMap, setLocals)
                    val setKeyHash = NodeSetters.setCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != keyHash) {
                        ComposeHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setKeyHash)
                    }
                    val setModifier = NodeSetters.setModifier
                    Updater.set(composerImpl, materialized, setModifier)

                    // Column holding the hint, the code field and the help link
                    val boxScope = BoxScopeInstance.INSTANCE
                    // The column fills the outer box, stacks children from the top and centres
                    // each horizontally, so hint, field and help link share one centre line.
                    val fillMaxSize = SizeKt.FillWholeMaxSize
                    val centerHorizontally = Alignments.centerHorizontally
                    val columnPolicy = ColumnPolicies.columnMeasurePolicy(Arrangements.top, centerHorizontally, composerImpl, 48)
                    val columnKeyHash = composerImpl.compoundKeyHash
                    val columnLocals = composerImpl.currentLocalMap
                    val columnModifier = ModifierMaterializer.materialize(composerImpl, fillMaxSize)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, columnPolicy, setMeasurePolicy)
                    Updater.set(composerImpl, columnLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != columnKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash)
                    }
                    Updater.set(composerImpl, columnModifier, setModifier)
                    // The hint sits 59 below the top of the dialog.
                    val hintModifier = PaddingKt.padding(modifierRoot, 0.0f, 59f, 0.0f, 0.0f, 13)
                    val hintSize = TextUnits.sp(13f)
                    val hintLineHeight = TextUnits.sp(20f)
                    Texts.text(
                        "输入邀请码即可直接进入畅玩\n进入乐享APP后，还有更多惊喜权益",
                        hintModifier, Colors.fromLong(4289901495L), hintSize, null, null, null, 0L, null,
                        TextAlignValue(3), hintLineHeight, 0, false, 0, 0, null, null, composerImpl, 3510, 6, 129520
                    )
                    // The same 22 separates the field from the hint and the help link from the
                    // field.
                    val topSpacing = 22f
                    // Top padding 22, then 56 on each side, so in the 307 wide column the field is
                    // 307 - 112 = 195 wide.
                    val fieldOuter = PaddingKt.paddingSymmetric(
                        PaddingKt.padding(modifierRoot, 0.0f, topSpacing, 0.0f, 0.0f, 13), 56f, 0.0f, 2
                    )
                    val borderWidth = 0.4f
                    val borderBrush = Gradients.fromColors(
                        listOf(
                            ColorValue(Colors.fromInt(4338733)),
                            ColorValue(Colors.fromLong(4290222465L)),
                            ColorValue(Colors.fromLong(4293251250L)),
                            ColorValue(Colors.fromLong(4288645993L)),
                            ColorValue(Colors.fromInt(8548947))
                        )
                    )
                    val rectangle = Shapes.rectangle
                    val bordered = Borders.border(fieldOuter, borderWidth, borderBrush, rectangle)
                    // The fill list is symmetric: first and last colours match, as do the middle
                    // two, so both ends of the field share one colour.
                    val fieldBrush = Gradients.fromColors(
                        listOf(
                            ColorValue(Colors.fromInt(13542268)),
                            ColorValue(Colors.fromInt(449749884)),
                            ColorValue(Colors.fromInt(449749884)),
                            ColorValue(Colors.fromInt(13542268))
                        )
                    )
                    // Border and fill come after the padding, so they cover only the padded area;
                    // the field then takes full width and a height of 36.
                    val fieldModifier = SizeKt.height(
                        BackgroundKt.background(bordered, fieldBrush, rectangle, 4).then(SizeKt.FillWholeMaxWidth),
                        36f
                    )
                    val fieldPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(topStart, false)
                    val fieldKeyHash = composerImpl.compoundKeyHash
                    val fieldLocals = composerImpl.currentLocalMap
                    val fieldMaterialized = ModifierMaterializer.materialize(composerImpl, fieldModifier)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, fieldPolicy, setMeasurePolicy)
                    Updater.set(composerImpl, fieldLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != fieldKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(fieldKeyHash, composerImpl, fieldKeyHash, setKeyHash)
                    }
                    Updater.set(composerImpl, fieldMaterialized, setModifier)
                    val center = Alignments.center
                    // The input is centred in the 36 high field box.
                    val inputModifier = boxScope.align(modifierRoot, center)
                    // The state must hold a String: it is read here as nullable, but the submit
                    // check below casts it to non-null String, which fails on null.
                    val codeState = content as MutableState<*>
                    val code = codeState.value as String?
                    val textStyle = TextStyle(Colors.fromLong(4294105262L), TextUnits.sp(13f), null, 0L, 3, 0L, 16744444)
                    // The placeholder style differs from the text style only in colour.
                    val placeholderStyle = TextStyle(Colors.fromLong(4285821554L), TextUnits.sp(13f), null, 0L, 3, 0L, 16744444)
                    composerImpl.startReplaceGroup(-270243559)
                    // The setter wraps codeState and is built only on the first pass; with no
                    // changed check it stays bound to the first state it received.
                    var codeSetter = composerImpl.nextSlotForCache()
                    if (codeSetter === empty) {
                        codeSetter = StateSetterLambda(codeState, 6)
                        composerImpl.updateCachedValue(codeSetter)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onValueChange = codeSetter as Function1<Any?, Unit>
                    composerImpl.end(false)
                    InputFields.inputField(
                        code, onValueChange, "请输入邀请码", inputModifier, 0.0f, 0.0f, textStyle, placeholderStyle,
                        null, null, composerImpl, 432, 0
                    )
                    // Closes the field box; the column stays open for the help link.
                    composerImpl.end(true)
                    // The help link reuses the 22 spacing and takes key as its click handler,
                    // which may be null.
                    val helpModifier = ClickableKt.clickable(
                        PaddingKt.padding(modifierRoot, 0.0f, topSpacing, 0.0f, 0.0f, 13), false, null,
                        key as BuyXZVideoToggleLambda?, 7
                    )
                    val underline = TextDecor.underline
                    val helpSize = TextUnits.sp(12f)
                    val helpLineHeight = TextUnits.sp(20f)
                    Texts.text(
                        "如何获得邀请码？", helpModifier, Colors.fromLong(4294105262L), helpSize,
                        null, null, null, 0L, underline, TextAlignValue(3), helpLineHeight, 0, false, 0, 0, null, null,
                        composerImpl, 100666758, 6, 129264
                    )
                    // Closes the column, so the close icon and submit button that follow are
                    // children of the outer box and use its align.
                    composerImpl.end(true)

                    // Close icon in the top end corner
                    Images.image(
                        ResourcePainters.painterResource(2131231887, composerImpl, 6), null,
                        SizeKt.squareSize(
                            ClickableKt.clickableWithIndication(
                                PaddingKt.padding(boxScope.align(modifierRoot, Alignments.topEnd), 0.0f, 21f, 28f, 0.0f, 9),
                                null, null, false, null, source as BuyXZVideoToggleLambda?, 28
                            ),
                            24f
                        ),
                        null, null, 0.0f, null, composerImpl, 56, 120
                    )

                    // Submit button, enabled once a code has been entered
                    composerImpl.startReplaceGroup(-976051532)
                    // The button background follows the same load-once cache as the dialog
                    // background, in its own replace group.
                    var buttonBackground = composerImpl.nextSlotForCache()
                    if (buttonBackground === empty) {
                        buttonBackground = ContextCompat.getDrawable(context, 2131231888)
                        composerImpl.updateCachedValue(buttonBackground)
                    }
                    val buttonDrawable = buttonBackground as Drawable?
                    composerImpl.end(false)
                    // The button is 166 by 32 at the bottom centre of the dialog, raised by 37 of
                    // bottom padding, with its drawable painted behind.
                    val buttonModifier = DrawModifierKt.drawBehind(
                        SizeKt.size(
                            boxScope.align(PaddingKt.padding(modifierRoot, 0.0f, 0.0f, 0.0f, 37f, 7), Alignments.bottomCenter),
                            166f, 32f
                        ),
                        DrawableLambda(buttonDrawable, 3)
                    )
                    // An empty string gives length 0 and a disabled button; any typed character
                    // enables it.
                    val hasCode = (codeState.value as String).length > 0
                    composerImpl.startReplaceGroup(-976050871)
                    val submitHandler = spec as CapturingLambda?
                    val handlerChanged = composerImpl.changed(submitHandler)
                    var submitAction = composerImpl.nextSlotForCache()
                    // The submit action captures the handler and codeState and is rebuilt when the
                    // handler changes or the slot is unfilled, so a new handler takes effect on
                    // the next pass.
                    if (handlerChanged || submitAction === empty) {
                        submitAction = ActionLambda(3, submitHandler, codeState)
                        composerImpl.updateCachedValue(submitAction)
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSubmit = submitAction as Function0<Unit>
                    composerImpl.end(false)
                    val clickableButton = ClickableKt.clickableWithIndication(buttonModifier, null, null, hasCode, null, onSubmit, 24)
                    // Button box: its only child is the medium-weight label, centred.
                    val buttonPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(topStart, false)
                    val buttonKeyHash = composerImpl.compoundKeyHash
                    val buttonLocals = composerImpl.currentLocalMap
                    val buttonMaterialized = ModifierMaterializer.materialize(composerImpl, clickableButton)
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(factory)
                    } else {
                        composerImpl.useNode()
                    }
                    Updater.set(composerImpl, buttonPolicy, setMeasurePolicy)
                    Updater.set(composerImpl, buttonLocals, setLocals)
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != buttonKeyHash) {
                        ComposeHelpers.updateCompositeKeyHash(buttonKeyHash, composerImpl, buttonKeyHash, setKeyHash)
                    }
                    Updater.set(composerImpl, buttonMaterialized, setModifier)
                    val labelModifier = boxScope.align(modifierRoot, center)
                    val labelSize = TextUnits.sp(13f)
                    val labelWeight = FontWeights.medium
                    Texts.text(
                        "使用并进入乐享APP", labelModifier, Colors.fromLong(4282003493L), labelSize, null,
                        labelWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composerImpl, 200070, 0, 131024
                    )
                    // The first end(true) closes the button box, the second the outer dialog box
                    // opened at the start of this branch.
                    composerImpl.end(true)
                    composerImpl.end(true)
                }
            }
        }
    }
}
