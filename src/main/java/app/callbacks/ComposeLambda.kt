/*
 * Carries many small callbacks in one class, with the integer caseIndex choosing which body invoke
 * runs and the two capture fields holding whatever that body needs. Most branches are composable
 * bodies: they take a Composer and a changed-flags integer, skip their group when nothing changed,
 * and otherwise emit UI by opening groups, creating or reusing layout nodes, setting node
 * properties and closing the groups in matching order. Branches 1 and 12 are subcompose measure
 * callbacks that return a MeasureResult, branch 13 turns density and constraints into grid column
 * sizes, and branch 9 is a drag callback feeding a velocity tracker and a channel. The caller must
 * pass arguments of the types each branch casts to, or the cast throws ClassCastException.
 */
package app.callbacks

import actions.ActivityAction
import android.content.Context
import android.os.Build
import androidx.compose.foundation.lazy.layout.h0_2
import androidx.compose.foundation.lazy.layout.l1_2
import androidx.compose.foundation.lazy.layout.p0_2
import androidx.compose.foundation.lazy.layout.s0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.tooling.ComposeViewAdapter
import androidx.lifecycle.e0_2
import backstack.BackStackEntry
import callbacks.ContextCallback
import com.prilalia.activity.BuyVideoAction
import com.prilalia.activity.BuyVideoEffect
import com.prilalia.activity.BuyXZVideoActivity
import com.prilalia.activity.IntroduceActivity
import com.dx.prilalia.alphaplayer.VideoGiftView
import com.dx.prilalia.rong.fragment.FragmentHelpers
import com.dx.prilalia.slideshow.SlideshowPreviewActivity
import com.dx.prilalia.usersetup.PickTalentVideoActivity
import common.CommonDialogs
import common.ModifierExtensions
import composable.ComposableLambda
import composable.ComposableLambda2
import content.BuyVideoState
import content.IntroduceScreenKt
import effects.GiftEffect
import factories.ViewFactory
import foundation.Arrangement
import foundation.BoxLayout
import foundation.ColumnKt
import foundation.ContentState
import foundation.FoundationDefaults
import foundation.FoundationLambda
import foundation.HorizontalArrangement
import foundation.PaddingValues
import foundation.WindowInsetsPaddingKt
import geometry.Offset
import gestures.DragDelta
import gestures.DragNode
import graphics.ColorKt
import graphics.GraphicsElement
import grid.GridCells
import grid.LazyGridSlots
import handlers.ActivityHandler
import helpers.MaterializerHelper
import holders.SaveableStateHolderKt
import image.ImageKt
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.channels.SendChannel
import layout.LayoutKt
import layout.MeasurePolicy
import layout.MeasureResult
import layout.SubcomposeMeasureScope
import layout.SubcompositionNodeState
import lazy.LazyListState
import navigation.Destination
import node.ComposeNodeCompanion
import notices.NoticeDialogKt
import owners.LifecycleLocals
import platform.InspectableValueKt
import player.VideoPlayerKt
import pointer.PointerInputChange
import pointerutil.VelocityTrackerKt
import prompts.ChoiceDialogKt
import provided.ContentLambda
import providers.ProvidedState
import providers.ProvidedStateKt
import app.ui.banner.BooleanState
import runtime.ComposeNodeFactory
import runtime.ComposeNodeUpdater
import app.ui.banner.Composer
import runtime.ComposerCompanion
import app.ui.banner.ComposerImpl
import app.ui.banner.EffectHelper
import app.ui.banner.StateFactory
import saveable.SaveableStateHolder
import screens.BuyVideoScreenKt
import screens.SearchResultsKt
import search.SearchLambda
import search.SearchUiState
import semantics.SemanticsModifierKt
import slides.SlideshowEffect
import tooling.ComposableInvoker
import tooling.InspectableKt
import ui.AlignmentCompanion
import ui.ComposedModifierKt
import ui.ModifierCompanion
import unit.Constraints
import unit.Density
import unit.LayoutDirection
import unit.TextUnitKt
import velocity.VelocityTracker
import window.PopupLambdas
import window.PopupLayout
import window.PopupLayoutLambda
import window.PopupMeasurePolicy
import window.PopupStateLambda

/**
 * Two-argument composable and measure lambdas, selected by [caseIndex];
 * [captureA] and [captureB] hold the captured values.
 */
class ComposeLambda(
    @JvmField val caseIndex: Int,
    @JvmField val captureA: Any?,
    @JvmField val captureB: Any?
) : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    /**
     * Builds the branch-6 lambda: the provided state becomes captureA and the graphics element
     * becomes captureB, so branch 6 must cast them back in that order.
     */
    constructor(state: ProvidedState, element: GraphicsElement) : this(6, state, element)

    /**
     * Builds the branch-13 grid slot calculator with padding as captureA and arrangement as
     * captureB; branch 13 fixes the column count itself, so the column count never comes from this
     * constructor.
     */
    constructor(padding: PaddingValues, cells: GridCells, arrangement: HorizontalArrangement) : this(13, padding, arrangement)

    /**
     * Dispatches on caseIndex; composable branches return Unit, branches 1 and 12 return the
     * measure result built by their captured policy, and branch 13 returns LazyGridSlots. Any
     * index outside 0..18, negative ones included, falls through to the else branch.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // These three are read up front for every call: topStart feeds the box measure policies of
        // branches 0 and 16, empty is the sentinel that marks an unfilled cache slot, and modifier
        // is the blank Modifier that chains start from.
        val topStart = AlignmentCompanion.TopStart
        val empty = ComposerCompanion.Empty
        val modifier = ModifierCompanion.INSTANCE
        when (caseIndex) {
            0 -> {
                val composer = first as Composer
                // Skips only when the two low flag bits equal 2 and the composer is skipping; for
                // example flags 2 give 2 and skip, while flags 3 or 0 fall through and recompose.
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Semantics come first in the chain, so later composed modifiers wrap a node
                    // that already carries these properties.
                    val semanticsModifier = SemanticsModifierKt.semantics(modifier, false, SharedLambdas.semanticsProperties)
                    val defaultValue = FoundationDefaults.Default
                    val noInspectorInfo = InspectableValueKt.NoInspectorInfo
                    val contentState = captureA as ContentState
                    // On API 33 and above a second composed modifier is appended; on older
                    // versions the blank modifier is appended, which leaves the chain as it was.
                    val contentModifier = ComposedModifierKt.composed(semanticsModifier, noInspectorInfo, SearchLambda(contentState, 4))
                        .then(if (Build.VERSION.SDK_INT >= 33) ComposedModifierKt.composed(modifier, noInspectorInfo, FoundationLambda(3, 6)) else modifier)
                    val composerImpl = composer as ComposerImpl
                    // The group opened here and the one opened two lines below are closed by the
                    // last two end(false) calls at the bottom of this branch, so adding or
                    // removing a start means changing the ends as well.
                    composerImpl.startReplaceableGroup(733328855)
                    val measurePolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composerImpl, 0)
                    composerImpl.startReplaceableGroup(-1323940314)
                    // The key hash and local map are read before the node starts so they describe
                    // this position in the composition, not the child node's.
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val constructor = ComposeNodeCompanion.Constructor
                    val materializer = LayoutKt.modifierMaterializerOf(contentModifier)
                    // A reusable node is created when the composer is inserting, as on first
                    // composition, and otherwise the existing node in the slot table is reused.
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    // The measure policy and resolved locals are pushed to the node on every pass;
                    // the updater decides whether the node actually changes.
                    ComposeNodeUpdater.set(composerImpl, measurePolicy, ComposeNodeCompanion.SetMeasurePolicy)
                    ComposeNodeUpdater.set(composerImpl, localMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                    // The key hash is reapplied only on insertion or when the cached value differs
                    // from the current hash, so an unchanged position costs no node update.
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != compositeKeyHash) {
                        FragmentHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    // The materializer applies the modifier to the node; the integer passed here
                    // is the key of the group it opens, which the first end(false) below closes.
                    MaterializerHelper.invokeMaterializer(0, materializer, ComposeNodeFactory(composerImpl), composerImpl, 2058660585)
                    ((captureB as BooleanState).getValue() as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    // The ends run in reverse order: the materializer group, then the node
                    // (end(true)), then the two replaceable groups opened at the top.
                    composerImpl.end(false)
                    composerImpl.end(true)
                    composerImpl.end(false)
                    composerImpl.end(false)
                }
                return Unit
            }

            // Measure callback: it wraps the subcompose scope with the captured item content
            // factory and hands measuring to the captured policy.
            1 -> {
                val scope = first as SubcomposeMeasureScope
                val constraints = (second as Constraints).value
                val itemContentFactory = captureA as h0_2
                val measureScope = s0_2(itemContentFactory, scope)
                // The constraints are unpacked from the argument and repacked unchanged, so the
                // policy receives exactly the caller's bounds.
                return (captureB as Function2<Any?, Any?, MeasureResult>).invoke(measureScope, Constraints(constraints))
            }

            2 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The holder is remembered through the composer, so the same instance is
                    // returned across recompositions at this position.
                    val holder = SaveableStateHolderKt.rememberSaveableStateHolder(composer)
                    val itemScope = captureA as l1_2
                    // The holder must be stored in the item scope before the content runs, because
                    // the content reads it from that scope.
                    itemScope.b.setValue(holder)
                    (captureB as ComposableLambda).invoke(itemScope, composer, 0)
                }
                return Unit
            }

            3 -> {
                val composer = first as Composer
                // Mask 0xb also tests bit 3, so a value like 10 gives 10 and recomposes, while 2
                // still skips.
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val searchState = captureA as SearchUiState
                    // With an empty input nothing is emitted at all, neither the empty-result view
                    // nor the list.
                    if (searchState.input.length() != 0) {
                        if (searchState.results.isEmpty()) {
                            // Empty result: centered image with a hint text
                            val composerImpl = composer as ComposerImpl
                            // The two sub-branches use different group keys, so switching between
                            // the empty view and the result list replaces the old content instead
                            // of reusing its slots.
                            composerImpl.startReplaceGroup(-1411003318)
                            val modifierCompanion = ModifierCompanion.INSTANCE
                            // The column modifier is built from the blank modifier and the two
                            // layout helpers it calls; the image and text below are centred
                            // horizontally by the column's measure policy.
                            val columnModifier = androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0f, 199.0f, 0.0f, 0.0f, 13)
                                .then(androidx.compose.foundation.layout.d_2.a)
                            val centerHorizontally = AlignmentCompanion.CenterHorizontally
                            // Top arrangement stacks the image and text from the top of the
                            // column.
                            val measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.Top, centerHorizontally, composerImpl, 48)
                            val compositeKeyHash = composerImpl.compoundKeyHash
                            val localMap = composerImpl.currentCompositionLocalMap()
                            // Here the modifier is materialized before the node starts and set
                            // later through SetModifier, unlike branch 0, which uses a
                            // materializer callback.
                            val materialized = ComposedModifierKt.materializeModifier(composerImpl, columnModifier)
                            val constructor = ComposeNodeCompanion.Constructor
                            composerImpl.startReusableNode()
                            if (composerImpl.inserting) {
                                composerImpl.createNode(constructor)
                            } else {
                                composerImpl.useNode()
                            }
                            ComposeNodeUpdater.set(composerImpl, measurePolicy, ComposeNodeCompanion.SetMeasurePolicy)
                            ComposeNodeUpdater.set(composerImpl, localMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                            val setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                            if (composerImpl.inserting || composerImpl.nextSlotForCache() != compositeKeyHash) {
                                FragmentHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                            }
                            ComposeNodeUpdater.set(composerImpl, materialized, ComposeNodeCompanion.SetModifier)
                            // The image size modifier and the painter come from the layout and
                            // utility helpers called here; no content description is passed.
                            ImageKt.Image(
                                com.valmeza.etas.utils.b_2.q(2131231582, composerImpl, 6), null,
                                androidx.compose.foundation.layout.d_2.d(modifierCompanion, 86.0f), null, null, 0.0f, null, composerImpl,
                                440, 120
                            )
                            // The hint string is fixed in code rather than read from resources,
                            // and is shown at 14 sp with the given colour.
                            TextKt.Text(
                                "\u6ca1\u6709\u627e\u5230\u76f8\u5173\u7684\u7528\u6237",
                                androidx.compose.foundation.layout.a_2.j(modifierCompanion, 0.0f, 16.0f, 0.0f, 0.0f, 13),
                                ColorKt.Color(4288519581L), TextUnitKt.sp(14), null, null, null, 0L, null, null, 0L, 0,
                                false, 0, 0, null, null, composerImpl, 3510, 0, 131056
                            )
                            // end(true) closes the column node and end(false) closes the replace
                            // group opened for the empty case.
                            composerImpl.end(true)
                            composerImpl.end(false)
                        } else {
                            val composerImpl = composer as ComposerImpl
                            composerImpl.startReplaceGroup(-1411002453)
                            // The captured list state is passed through so scroll position
                            // survives recompositions of this branch.
                            SearchResultsKt.SearchResults(searchState, captureB as LazyListState, composerImpl, 0)
                            composerImpl.end(false)
                        }
                    }
                }
                return Unit
            }

            4 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = captureA as BuyXZVideoActivity
                    // The effect is keyed on Unit, so it starts once when this content enters the
                    // composition and is cancelled when it leaves.
                    EffectHelper.launchedEffect(composer, Unit, BuyVideoEffect(activity, null))
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-1202764313)
                    // The dialog flag is remembered in a cache slot: on first composition the slot
                    // holds the empty sentinel, so a new false state is stored; later passes get
                    // the same state back.
                    var cachedState = composerImpl.nextSlotForCache()
                    if (cachedState === empty) {
                        cachedState = StateFactory.mutableStateOf(false)
                        composerImpl.updateCachedValue(cachedState)
                    }
                    val showDialog = cachedState as BooleanState
                    composerImpl.end(false)
                    val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
                    val viewModel = activity.viewModel
                    composerImpl.startReplaceGroup(-1202764124)
                    // The open-dialog callback is cached the same way so the screen receives an
                    // identical function instance on each pass and is not invalidated by a new
                    // lambda.
                    var cachedOpen = composerImpl.nextSlotForCache()
                    if (cachedOpen === empty) {
                        cachedOpen = p0_2(showDialog, 1)
                        composerImpl.updateCachedValue(cachedOpen)
                    }
                    val onShowDialog = cachedOpen as Function0<Unit>
                    composerImpl.end(false)
                    val contextCallback = ContextCallback(context, 2)
                    val contextAction = ActivityContextLambda(8, activity, context)
                    val closeAction = BuyVideoAction(2, activity)
                    val buyState = captureB as BuyVideoState
                    // The screen gets the view model, buy state, the cached open callback and
                    // three actions built fresh each pass around the activity and context.
                    BuyVideoScreenKt.BuyVideoScreen(viewModel, buyState, onShowDialog, contextCallback, contextAction, closeAction, composer, 384)
                    BuyXZVideoActivity.PurchaseContent(activity, buyState, composer, 64)
                    // The amount group is always opened and closed, whether or not the dialog
                    // appears, so the slot layout stays stable when its condition changes.
                    val amount = activity.viewModel.amountState.getValue() as String?
                    composerImpl.startReplaceGroup(-1202763512)
                    // The amount dialog needs all three: a non-null amount, a non-empty amount,
                    // and the remembered flag set to true.
                    if (amount != null && amount.length != 0 && showDialog.getValue() as Boolean) {
                        // toInt throws NumberFormatException when the string is not a decimal
                        // integer; for example "120" gives 120.
                        val parsedAmount = amount.toInt()
                        composerImpl.startReplaceGroup(-1202763119)
                        var cachedDismiss = composerImpl.nextSlotForCache()
                        if (cachedDismiss === empty) {
                            // The dismiss callback is cached in its own group so it is created
                            // once per dialog appearance and reused while the dialog stays
                            // visible.
                            cachedDismiss = p0_2(showDialog, 2)
                            composerImpl.updateCachedValue(cachedDismiss)
                        }
                        val onDismiss = cachedDismiss as Function0<Unit>
                        composerImpl.end(false)
                        // The confirm action captures the activity and the flag state, so it can
                        // change the same flag the dismiss callback uses.
                        CommonDialogs.AmountDialog(onDismiss, ActivityStateLambda(12, activity, showDialog), parsedAmount, composer, 6)
                    }
                    composerImpl.end(false)
                    // The loading dialog is given the activity's loading state on every pass.
                    CommonDialogs.LoadingDialog(activity.loadingState, null, composer, 0)
                    composerImpl.startReplaceGroup(-1202762958)
                    // The choice dialog is shown only while the activity's dialog state reads
                    // true; its three actions are rebuilt each pass.
                    if (activity.dialogState.getValue() as Boolean) {
                        ChoiceDialogKt.ChoiceDialog(
                            BuyVideoAction(3, activity), ActivityAction(activity, 10),
                            BuyVideoAction(0, activity), composer, 0
                        )
                    }
                    composerImpl.end(false)
                    // The notice dialog follows the activity's notice state in the same way, with
                    // a single action built around the activity.
                    if (activity.noticeState.getValue() as Boolean) {
                        NoticeDialogKt.NoticeDialog(BuyVideoAction(1, activity), composer, 0)
                    }
                }
                return Unit
            }

            5 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The intent is read from the captured activity each time the branch composes,
                    // together with the captured string.
                    val intent = (captureA as IntroduceActivity).intent
                    IntroduceScreenKt.IntroduceScreen(intent, captureB as String, composer, 8)
                }
                return Unit
            }

            6 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val element = captureB as GraphicsElement
                    val state = captureA as ProvidedState
                    // The captured state is provided to the remembered content; the key 1156688164
                    // keeps that content lambda stable across recompositions.
                    ProvidedStateKt.Provide(
                        state,
                        ComposableLambda2.rememberComposableLambda(1156688164, composer, ContentLambda(2, element, state)),
                        composer,
                        384
                    )
                }
                return Unit
            }

            7 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The adapter's slot table record is passed in so the composition inside the
                    // captured content is recorded for inspection.
                    InspectableKt.Inspectable((captureA as ComposeViewAdapter).slotTableRecord, captureB as ComposableLambda, composer, 0)
                }
                return Unit
            }

            8 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val args = arrayOf<Any?>()
                    // No extra arguments are spread into the invoker; only the two captured
                    // strings select what it calls.
                    ComposableInvoker.invokeComposable(captureA as String, captureB as String, composer, *args)
                }
                return Unit
            }

            9 -> {
                // Drag callback: it gets the pointer change and the drag offset, whose packed long
                // form is kept.
                val change = first as PointerInputChange
                val delta = (second as Offset).packedValue
                // The change is added to the velocity tracker before the delta is sent, so the
                // tracker already includes this event.
                VelocityTrackerKt.addPointerInputChange(captureA as VelocityTracker, change)
                val channel = (captureB as DragNode).channel as SendChannel<Any?>?
                if (channel != null) {
                    // trySend does not suspend; if the channel cannot take the element the delta
                    // is not delivered and the result is not checked. A missing channel means no
                    // delta is sent at all.
                    channel.trySend(DragDelta(delta))
                }
                return Unit
            }

            10 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The active flag is read from the node's state, which makes this composition
                    // observe it and recompose when it changes.
                    val active = (captureA as SubcompositionNodeState).activeState.getValue() as Boolean
                    val composerImpl = composer as ComposerImpl
                    // The reusable group is keyed by the active flag, so flipping it changes the
                    // group key at this position.
                    composerImpl.startReusableGroup(active)
                    // changed records whether the flag differs from the previous pass; that result
                    // tells deactivateToEndGroup whether to act.
                    val activeChanged = composerImpl.changed(active)
                    composerImpl.startReplaceGroup(-869707859)
                    // When active the captured content composes normally; when inactive the rest
                    // of the group is deactivated instead of composed.
                    if (active) {
                        (captureB as Function2<Any?, Any?, Any?>).invoke(composerImpl, 0)
                    } else {
                        composerImpl.deactivateToEndGroup(activeChanged)
                    }
                    // end closes the replace group and endReusableGroup closes the reusable group,
                    // in the reverse order they were opened.
                    composerImpl.end(false)
                    composerImpl.endReusableGroup()
                }
                return Unit
            }

            11 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Child body created by branch 12: it passes the captured box scope to the
                    // captured content.
                    val boxScope = captureB as androidx.compose.foundation.layout.c_2
                    (captureA as ComposableLambda).invoke(boxScope, composer, 0)
                }
                return Unit
            }

            12 -> {
                val scope = first as SubcomposeMeasureScope
                val constraints = (second as Constraints).value
                // The box scope is built from this measure scope and these constraints, so the
                // content sees the constraints of this measure pass.
                val boxScope = androidx.compose.foundation.layout.c_2(scope, constraints)
                val content = captureB as ComposableLambda
                // The content is wrapped in a branch-11 lambda with captureA as content and
                // captureB as the scope, matching the casts there.
                val slotContent = ComposeLambda(11, content, boxScope)
                // Subcompose is keyed by Unit, so each measure pass recomposes the same slot; its
                // measurables go straight to the captured policy.
                val measurables = scope.subcompose(Unit, ComposableLambda(-1945019079, slotContent, true))
                return (captureA as MeasurePolicy).measure(scope, measurables, constraints)
            }

            13 -> {
                val density = first as Density
                val constraints = (second as Constraints).value
                // An unbounded width, as inside a horizontal scroll, throws before any size is
                // computed.
                if (Constraints.maxWidth(constraints) == Int.MAX_VALUE) {
                    throw IllegalArgumentException("LazyVerticalGrid's width should be bound by parent.")
                }
                // Layout direction is fixed to left-to-right here instead of read from the caller,
                // for both padding and arrangement.
                val layoutDirection = LayoutDirection.Ltr
                val padding = captureA as PaddingValues
                val startPadding = androidx.compose.foundation.layout.a_2.d(padding, layoutDirection)
                // Horizontal padding is the end padding plus the start padding, each resolved for
                // the fixed direction.
                val horizontalPadding = androidx.compose.foundation.layout.a_2.c(padding, layoutDirection) + startPadding
                // For example, maxWidth 1000 with 16 dp on each side at density 2 gives 64 px, so
                // gridWidth is 936.
                val gridWidth = Constraints.maxWidth(constraints) - density.roundToPx(horizontalPadding)
                val arrangement = captureB as HorizontalArrangement
                // Continuing the example, spacing of 8 dp at density 2 gives 16 px, so
                // availableWidth is 920.
                val availableWidth = gridWidth - density.roundToPx(arrangement.spacing())
                // Split the width between two columns, the remainder going to the first ones
                val baseSize = availableWidth / 2
                // With 920 the base is 460 and the remainder 0, giving [460, 460]; with 921 the
                // remainder 1 gives the first column one extra pixel, [461, 460].
                val remainder = availableWidth % 2
                val sizes = ArrayList<Int>(2)
                for (column in 0 until 2) {
                    sizes.add((if (column < remainder) 1 else 0) + baseSize)
                }
                val sizeArray = sizes.toIntArray()
                val positions = IntArray(sizeArray.size)
                // The arrangement fills positions with each column's offset; it is given
                // gridWidth, which still includes the spacing, not availableWidth.
                arrangement.arrange(density, gridWidth, sizeArray, layoutDirection, positions)
                return LazyGridSlots(sizeArray, positions)
            }

            14 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val activity = captureB as SlideshowPreviewActivity
                    // The effect is keyed on Unit, so it starts once per entry into the
                    // composition and is cancelled on exit.
                    EffectHelper.launchedEffect(composer, Unit, SlideshowEffect(activity, null))
                    val localContext = AndroidCompositionLocals_androidKt.b
                    val context = (composer as ComposerImpl).consume(localContext) as Context
                    val viewModel = activity.viewModel
                    val activityHandler = ActivityHandler(activity, 12)
                    val images = captureA as List<*>
                    // The save action captures the context, the image list and the activity, so it
                    // can act on the images with the current context.
                    val saveAction = SlideshowSaveLambda(context, images, activity, 12)
                    // The captured image list, view model, handler and save action are handed to
                    // e_2.d; the loading dialog is composed after it, on top.
                    com.bumptech.glide.e_2.d(captureA as List<*>, viewModel, activityHandler, saveAction, composer, 8)
                    CommonDialogs.LoadingDialog(activity.loadingState, null, composer, 0)
                }
                return Unit
            }

            15 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The popup semantics go first, then the positioning callback, then alpha.
                    val semanticsModifier = SemanticsModifierKt.semantics(modifier, false, PopupLambdas.popupSemantics)
                    val composerImpl = composer as ComposerImpl
                    val popupLayout = captureA as PopupLayout
                    // The position callback is rebuilt when the popup layout object changes or on
                    // first composition, and reused from the cache otherwise.
                    val changed = composerImpl.changed(popupLayout)
                    var onPositioned = composerImpl.nextSlotForCache()
                    if (changed || onPositioned === empty) {
                        onPositioned = PopupLayoutLambda(popupLayout, 1)
                        composerImpl.updateCachedValue(onPositioned)
                    }
                    // Hidden until the popup position can be calculated
                    val popupModifier = ModifierExtensions.alpha(
                        androidx.compose.ui.layout.a_2.c(semanticsModifier, onPositioned as Function1<Any?, Unit>),
                        if (popupLayout.canCalculatePosition) 1.0f else 0.0f
                    )
                    val contentState = captureB as BooleanState
                    // The content lambda is remembered with a fixed key and wraps the captured
                    // state, so its instance stays stable across recompositions.
                    val content = ComposableLambda2.rememberComposableLambda(606497925, composerImpl, PopupStateLambda(contentState, 2))
                    val measurePolicy = PopupMeasurePolicy.INSTANCE
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composerImpl, popupModifier)
                    val constructor = ComposeNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeUpdater.set(composerImpl, measurePolicy, ComposeNodeCompanion.SetMeasurePolicy)
                    ComposeNodeUpdater.set(composerImpl, localMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != compositeKeyHash) {
                        FragmentHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeNodeUpdater.set(composerImpl, materialized, ComposeNodeCompanion.SetModifier)
                    // The content is invoked inside the node before it is closed, so its children
                    // attach to this popup node.
                    content.invoke(composerImpl, 6)
                    composerImpl.end(true)
                }
                return Unit
            }

            16 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val localContext = AndroidCompositionLocals_androidKt.b
                    val composerImpl = composer as ComposerImpl
                    val context = composerImpl.consume(localContext) as Context
                    val lifecycleOwner = composerImpl.consume(LifecycleLocals.LocalLifecycleOwner) as e0_2
                    composerImpl.startReplaceGroup(516627583)
                    // The view is created once on first composition and kept in the cache slot, so
                    // recompositions reuse the same view.
                    var cachedView = composerImpl.nextSlotForCache()
                    if (cachedView === empty) {
                        cachedView = VideoGiftView(context, null, 6, 0)
                        composerImpl.updateCachedValue(cachedView)
                    }
                    val view = cachedView as VideoGiftView
                    composerImpl.end(false)
                    val url = captureA as String
                    val onFinish = captureB as Function0<Unit>
                    // The effect is keyed on Unit, so it is set up once for this view, URL and
                    // finish callback, and its disposal runs when the content leaves.
                    EffectHelper.disposableEffect(Unit, GiftEffect(view, context, lifecycleOwner, url, onFinish, 4), composerImpl)
                    val fillMaxSize = androidx.compose.foundation.layout.d_2.c
                    // The box uses top-start alignment without propagating minimum constraints,
                    // read from the policy cache when available.
                    val measurePolicy = BoxLayout.maybeCachedBoxMeasurePolicy(topStart, false)
                    val compositeKeyHash = composerImpl.compoundKeyHash
                    val localMap = composerImpl.currentCompositionLocalMap()
                    val materialized = ComposedModifierKt.materializeModifier(composerImpl, fillMaxSize)
                    val constructor = ComposeNodeCompanion.Constructor
                    composerImpl.startReusableNode()
                    if (composerImpl.inserting) {
                        composerImpl.createNode(constructor)
                    } else {
                        composerImpl.useNode()
                    }
                    ComposeNodeUpdater.set(composerImpl, measurePolicy, ComposeNodeCompanion.SetMeasurePolicy)
                    ComposeNodeUpdater.set(composerImpl, localMap, ComposeNodeCompanion.SetResolvedCompositionLocals)
                    val setCompositeKeyHash = ComposeNodeCompanion.SetCompositeKeyHash
                    if (composerImpl.inserting || composerImpl.nextSlotForCache() != compositeKeyHash) {
                        FragmentHelpers.applyCompositeKeyHash(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash)
                    }
                    ComposeNodeUpdater.set(composerImpl, materialized, ComposeNodeCompanion.SetModifier)
                    // The cached view is wrapped in a ViewFactory and hosted inside the box with
                    // the same modifier as the box.
                    androidx.compose.ui.viewinterop.a_2.a(ViewFactory(view, 21), fillMaxSize, null, composerImpl, 48)
                    composerImpl.end(true)
                }
                return Unit
            }

            17 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 0xb) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val composerImpl = composer as ComposerImpl
                    composerImpl.startReplaceGroup(-819719874)
                    val activity = captureB as PickTalentVideoActivity
                    val videoUrl = captureA as String?
                    if (videoUrl != null) {
                        VideoPlayerKt.VideoPlayer(
                            videoUrl, activity.playbackState.getValue() as Boolean,
                            WindowInsetsPaddingKt.systemBarsPadding(modifier).then(androidx.compose.foundation.layout.d_2.c),
                            false, composerImpl, 0, 8
                        )
                    }
                    composerImpl.end(false)
                    PickTalentVideoActivity.Controls(activity, composerImpl, 0)
                }
                return Unit
            }

            18 -> {
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The destination's content is called with the captured back stack entry, so
                    // each entry renders with its own data.
                    val content = (captureA as Destination).content
                    content.invoke(captureB as BackStackEntry, composer, 0)
                }
                return Unit
            }

            else -> {
                // Fallback for every index not listed above, negative ones included.
                val composer = first as Composer
                if (((second as Number).toInt() and 3) == 2 && (composer as ComposerImpl).skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val content = captureB as ComposableLambda
                    // The captured holder and content are passed to b_2.b.
                    com.valmeza.etas.utils.b_2.b(captureA as SaveableStateHolder, content, composer, 0)
                }
                return Unit
            }
        }
    }
}
