/*
 * Gathers unrelated static helpers in the companion of an abstract class. They cover Compose
 * functions that host dialog destinations from a navigator's back stack, a slideshow page with a
 * music bottom sheet, image-header probes that run a list of parsers over a rewindable stream or
 * buffer, and adapters that wrap streams and sockets as sinks and sources. Smaller helpers load
 * bytes, load a native library, merge attribute sets and pack floats. The dialog host a filters
 * the back stack, passes it to c, then emits one dialog per visible entry and a launched effect
 * over the transitions. The composable functions read and write the composer's slots through a
 * fixed sequence of cache reads and group start/end calls, which must stay in the same order on
 * every pass.
 */
package com.bumptech.glide

import actions.CallbackLambda
import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.layout.i0_2
import androidx.compose.foundation.lazy.layout.p0_2
import attrs.AttrSet
import backhandler.BackHandlers
import bufferedio.MarkableStream
import bufferutil.ByteBuffers
import callbacks.DismissCallback
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.dx.prilalia.rong.fragment.ComposeKeys
import com.dx.prilalia.slideshow.models.MusicItem
import com.dx.prilalia.util.BytePool
import composelambda.LambdaFactory
import contentlambdas.SheetContent
import corners.CornerShapes
import dialognav.DialogDestination
import dialognav.DialogEffect
import dialognav.DialogNav
import dialogs.DialogCalls
import effects.ScopeFactory
import graphics.ColorFactory
import graphics.Colors
import graphics.Shapes
import headers.HeaderParser
import imagekit.Images
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.Socket
import java.nio.Buffer
import java.nio.ByteBuffer
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import layoutkit.Arrangements
import layoutkit.BoxPolicies
import layoutkit.InsetsLambda
import layoutkit.LayoutCalls
import layoutkit.RowPolicies
import material.ConfirmChange
import material.ContinueAction
import material.DialogContent
import material.DialogHostRestart
import material.EffectLambdas
import material.PageRestart
import material.SheetMetrics
import material.SheetPosition
import material.SheetSavers
import material.SheetStateInit
import material.SlideSheetState
import material.Texts
import navigation.StackEntry
import node.NodeSetters
import platform.Inspectors
import platform.Locals
import platform.UiLocals
import runtime.ComposerApi
import runtime.ComposerCore
import runtime.Effects
import runtime.NodeUpdater
import runtime.ScopeCanceller
import runtime.SlotMarkers
import app.ui.banner.StateFactory
import runtime.WritableState
import saveable.HolderFactory
import saveable.Remembering
import saveablestate.Savers
import savers.SaverLambda
import slideshowui.LoadImagesEffect
import slideshowui.PageSlots
import slideshowui.SelectionEffect
import slideshowui.SheetScrollConnection
import snapshots.StateList
import snapshots.StateListIterator
import streamio.BufferingSink
import streamio.BufferingSource
import streamio.DataSink
import streamio.DataSource
import streamio.Deadline
import streamio.DeadlineSink
import streamio.SocketDeadline
import streamio.StreamSink
import streamio.StreamSource
import streamio.StreamsLog
import textstyle.TextAlignment
import uikit.Alignments
import uikit.EmptyModifier
import uikit.ModifierFactory
import uikit.UiModifier
import unit.ScreenDensity
import unit.TextUnits
import viewmodels.SlideshowState
import widgets.Buttons
import widgets.Sheets

/**
 * Subclasses supply the four abstract members; no companion helper calls them, so the helpers work
 * without an instance.
 */
abstract class e_2 {
    companion object {
        @JvmField
        var a: String = ""

        /**
         * Set only by n after the native library loads; while it stays false, every call of n
         * tries again.
         */
        @JvmField
        var b: Boolean = false

        /**
         * Composes one dialog per visible back-stack entry of navigator. Each pass collects the
         * back stack, filters it, and hands the filtered and full lists to c. It then calls
         * DialogCalls.dialog for each visible entry with a cached dismiss callback and content.
         * Finally it launches DialogEffect keyed on the transitions set and the shared dialog back
         * stack. endRestart registers DialogHostRestart so that recomposition calls this again
         * with the same arguments.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun a(navigator: DialogNav, composer: ComposerApi, changed: Int) {
            val impl = composer as ComposerCore
            impl.startRestart(294589392)
            val dirty: Int
            // Bits 1–3 of changed describe navigator. When the caller left them unset (changed and
            // 6 is 0), the composer compares it, giving 4 if different and 2 if same. Example:
            // changed 0 with the same navigator gives dirty 2.
            if ((changed and 6) == 0) {
                dirty = (if (impl.changed(navigator)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // The body is skipped only when the low bits read 2 (navigator same, no force bit) and
            // the composer allows skipping. With dirty 2, 2 and 3 is 2, so a skipping pass goes to
            // skipToEnd.
            if ((dirty and 3) != 2 || !impl.isSkipping()) {
                val stateHolder = HolderFactory.rememberHolder(impl)
                val backStackState = StateFactory.collect(navigator.navState().backStack, impl)
                val backStack = backStackState.value as List<*>
                val inspecting = impl.consume(Locals.inspectionMode) as Boolean
                val backStackChanged = impl.changed(backStack)
                // The visible list lives in a cache slot. It is rebuilt as a new StateList
                // whenever the collected back stack differs or the slot is fresh; otherwise the
                // previous list is reused as is.
                var cached = impl.nextSlotForCache()
                val empty = SlotMarkers.EMPTY
                if (backStackChanged || cached === empty) {
                    val visible = StateList<StackEntry>()
                    cached = visible
                    val started = ArrayList<StackEntry>()
                    for (item in backStack) {
                        val entry = item as StackEntry
                        // In inspection mode every entry is shown, otherwise only started ones
                        if (if (inspecting) true else entry.lifecycle.d.a(androidx.lifecycle.q_2.STARTED)) {
                            started.add(entry)
                        }
                    }
                    visible.addAll(started)
                    impl.updateCachedValue(cached)
                }
                val visibleEntries = cached as StateList<StackEntry>
                // c must run at this point on every pass so that the slots it reads keep the same
                // positions before the dialog loop.
                c(visibleEntries, backStackState.value as List<*>, impl, 0)
                val transitionsState = StateFactory.collect(navigator.navState().transitionsInProgress, impl)
                // Created only on the first pass and never replaced, so DialogContent and
                // DialogEffect share one dialog back stack for the life of this composition.
                var dialogsCache = impl.nextSlotForCache()
                if (dialogsCache === empty) {
                    dialogsCache = StateList<StackEntry>()
                    impl.updateCachedValue(dialogsCache)
                }
                val dialogBackStack = dialogsCache as StateList<StackEntry>
                // The replace group keeps a changing number of loop iterations from shifting the
                // slots read after the loop; end(false) closes it.
                impl.startReplace(1361037007)
                val iterator = visibleEntries.listIterator()
                while (true) {
                    val stateIterator = iterator as StateListIterator<*>
                    if (!stateIterator.hasNext()) {
                        break
                    }
                    val entry = stateIterator.next() as StackEntry
                    val destination = entry.destination as DialogDestination
                    // (dirty and 0xe) == 4 means navigator was reported different. Either that or
                    // a new entry instance rebuilds the dismiss callback, so it never captures an
                    // old navigator or entry.
                    val entryChanged = ((dirty and 0xe) == 4) or impl.changedInstance(entry)
                    var dismiss = impl.nextSlotForCache()
                    if (entryChanged || dismiss === empty) {
                        dismiss = DismissCallback(11, navigator, entry)
                        impl.updateCachedValue(dismiss)
                    }
                    DialogCalls.dialog(dismiss as Function0<Unit>, destination.properties,
                        LambdaFactory.composable(1129586364, impl, DialogContent(entry, navigator, stateHolder, dialogBackStack, destination)),
                        impl, 384)
                }
                impl.end(false)
                val transitions = transitionsState.value as Set<*>
                // The effect block is rebuilt when the transitions state object or navigator
                // changes. The launched effect restarts when the transitions set or the dialog
                // back stack key changes.
                val transitionsChanged = impl.changed(transitionsState) or ((dirty and 0xe) == 4)
                var effect = impl.nextSlotForCache()
                if (transitionsChanged || effect === empty) {
                    effect = DialogEffect(transitionsState, navigator, dialogBackStack, null)
                    impl.updateCachedValue(effect)
                }
                Effects.launchedEffectTwoKeys(transitions, dialogBackStack,
                    effect as Function2<CoroutineScope, Continuation<Unit>, Any?>, impl)
            } else {
                impl.skipToEnd()
            }
            // endRestart gives null when the group has nothing that can trigger recomposition;
            // otherwise the updater reruns this function with the original changed flags.
            impl.endRestart()?.updater = DialogHostRestart(changed, 16, navigator)
        }

        // Packs the raw bits of two floats into one long, the first in the high half
        @JvmStatic
        fun b(first: Float, second: Float): Long {
            // Example: b(1f, 2f) puts 0x3F800000 in the high half and 0x40000000 in the low half,
            // giving 0x3F80000040000000.
            val high = java.lang.Float.floatToRawIntBits(first).toLong()
            // The mask drops sign extension. For a negative second value such as -1f (bits
            // 0xBF800000), toLong fills the top half with ones, which the or would otherwise lay
            // over the first value's bits.
            return (java.lang.Float.floatToRawIntBits(second).toLong() and 0xffffffffL) or (high shl 32)
        }

        /**
         * Attaches one disposable effect per entry of entries, keyed on that entry's lifecycle.
         * The observer is an EffectLambdas built from backStack, the entry and the inspection
         * flag. It is cached and rebuilt only when one of those three changes.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun c(backStack: StateList<StackEntry>, entries: Collection<*>, composer: ComposerApi, changed: Int) {
            val impl = composer as ComposerCore
            impl.startRestart(1537894851)
            val dirty: Int
            // backStack uses bits 1–3, as navigator does in a; entries uses bits 4–6, set to 32
            // when changed and 16 when same.
            if ((changed and 6) == 0) {
                dirty = (if (impl.changedInstance(backStack)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            // Skips only when both parameters read as same with no force bit. With changed 0 and
            // nothing new, dirty becomes 2 or 16 = 18, and 18 and 0x13 is 18.
            if (((if ((changed and 0x30) == 0) dirty or (if (impl.changedInstance(entries)) 32 else 16) else dirty) and 0x13) == 18 && impl.isSkipping()) {
                impl.skipToEnd()
            } else {
                val inspecting = impl.consume(Locals.inspectionMode) as Boolean
                // Each iteration reads exactly one cache slot, so slot positions follow the order
                // of entries.
                for (item in entries) {
                    val entry = item as StackEntry
                    val lifecycle = entry.lifecycle
                    val anyChanged = impl.changedBoolean(inspecting) or impl.changedInstance(backStack) or impl.changedInstance(entry)
                    var observer = impl.nextSlotForCache()
                    if (anyChanged || observer === SlotMarkers.EMPTY) {
                        observer = EffectLambdas(backStack, entry, inspecting)
                        impl.updateCachedValue(observer)
                    }
                    Effects.disposableEffect(lifecycle, observer as Function1<Any?, Any?>, impl)
                }
            }
            impl.endRestart()?.updater = i0_2(backStack, entries, changed, 22)
        }

        /**
         * Composes the slideshow page inside a black full-size box. The box holds the d_2.d call
         * with the frames, music uri and play flags, a top bar with a back button and a music
         * button, and a bottom button given onContinue. While showSheet is true it also shows a
         * modal sheet whose content gets state, the remembered scope, the sheet state and
         * showSheet. LoadImagesEffect reruns when images changes, and SelectionEffect reruns when
         * the selection switches between empty and non-empty. The back handler gets a cached
         * wrapper of onBack.
         */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun d(images: List<*>, state: SlideshowState, onBack: CallbackLambda, onContinue: ContinueAction, composer: ComposerApi, changed: Int) {
            val empty = SlotMarkers.EMPTY
            val impl = composer as ComposerCore
            impl.startRestart(-1019739693)
            // The scope is made on the first pass through ScopeFactory.rememberScope and read back
            // from the same slot later; its coroutineScope is what the sheet content receives.
            val cachedScope = impl.nextSlotForCache()
            val scope: CoroutineScope = ((if (cachedScope === empty)
                ScopeFactory.rememberScope(Effects.createCompositionCoroutineScope(EmptyCoroutineContext, impl), impl) else cachedScope) as ScopeCanceller).coroutineScope
            Effects.launchedEffect(impl, images, LoadImagesEffect(state, images, null))
            // Keying the effect on this Boolean means it restarts only when the selection turns
            // empty or non-empty, not on every change within it.
            val hasSelection: Boolean = !state.selection.isEmpty()
            impl.startReplace(-496514129)
            // state sits in bits 4–6 of changed. Unset bits give 0 xor 48 = 48, above 32, so state
            // is compared, and 32 means the caller reported it different. Flag 16 gives 16 xor 48
            // = 32, not above 32, so the cached block is reused.
            val selectionChanged = ((changed and 0x70) xor 0x30) > 32 && impl.changed(state) || (changed and 0x30) == 32
            var selectionEffect = impl.nextSlotForCache()
            if (selectionChanged || selectionEffect === empty) {
                selectionEffect = SelectionEffect(state, null)
                impl.updateCachedValue(selectionEffect)
            }
            val selectionBlock = selectionEffect as Function2<CoroutineScope, Continuation<Unit>, Any?>
            impl.end(false)
            Effects.launchedEffect(impl, hasSelection, selectionBlock)
            impl.startReplace(-496513938)
            // Sheet visibility starts false and is created once. The two callbacks built from it
            // below are cached once too, since they capture only this state object.
            var sheetVisible = impl.nextSlotForCache()
            if (sheetVisible === empty) {
                sheetVisible = StateFactory.mutable(false)
                impl.updateCachedValue(sheetVisible)
            }
            val showSheet = sheetVisible as WritableState
            impl.end(false)
            val initialValue = SheetPosition.Hidden
            impl.startReplaceable(-1261794383)
            val skipPartiallyExpanded: Boolean
            // 2 and 1 is 0, so skipPartiallyExpanded is always true here.
            if ((2 and 1) != 0) {
                skipPartiallyExpanded = false
            } else {
                skipPartiallyExpanded = true
            }
            // These two values are the keys passed to rememberSaved together with the saver and
            // the initializer.
            val inputs = arrayOfNulls<Any>(2)
            val confirm = ConfirmChange.ALWAYS
            val threshold = SheetMetrics.threshold
            impl.startReplaceable(1032784200)
            val density = impl.consume(UiLocals.density) as ScreenDensity
            inputs[0] = skipPartiallyExpanded
            inputs[1] = confirm
            val restore = EffectLambdas(0, density, confirm, skipPartiallyExpanded)
            val autoSaver = Savers.autoSaver
            // flags is 6 or 0x180 = 390. For that value (390 and 0xe) xor 6 is 0 and (390 and 6)
            // is 6, so the first clause is false. Only density, confirm and the constant false can
            // rebuild the initializer.
            val flags = 6 and 0xe or 0x180
            val saver = SaverLambda(11, SheetSavers.save, restore, false)
            impl.startReplaceable(1097108455)
            val sheetInputsChanged = (((flags and 0xe) xor 6) > 4 && impl.changedBoolean(skipPartiallyExpanded) || (flags and 6) == 4) or
                impl.changed(density) or impl.changed(confirm) or impl.changedBoolean(false)
            var init = impl.nextSlotForCache()
            if (sheetInputsChanged || init === empty) {
                // The initializer starts the sheet at Hidden with the same skip flag, density and
                // confirm rule that the saver's restore lambda uses.
                init = SheetStateInit(skipPartiallyExpanded, density, initialValue, confirm)
                impl.updateCachedValue(init)
            }
            val initBlock = init as Function0<Any?>
            impl.end(false)
            val sheetState = Remembering.rememberSaved(inputs, saver, initBlock, impl, 0, 4) as SlideSheetState
            // These two end calls close the groups keyed 1032784200 and -1261794383, in the
            // reverse order of opening.
            impl.end(false)
            impl.end(false)
            impl.startReplace(-496513618)
            // onBack sits in bits 7–9. Unset bits give 0 xor 384 = 384, above 256, forcing a
            // compare; 256 means the caller reported a change.
            val backChanged = ((changed and 0x380) xor 0x180) > 256 && impl.changed(onBack) || (changed and 0x180) == 256
            var back = impl.nextSlotForCache()
            if (backChanged || back === empty) {
                back = CallbackLambda(onBack, 15)
                impl.updateCachedValue(back)
            }
            val backBlock = back as Function0<Unit>
            impl.end(false)
            BackHandlers.backHandler(false, backBlock, impl, 0, 1)
            val modifier = EmptyModifier.instance
            val fullSize = LayoutCalls.modifierOf(androidx.compose.foundation.layout.d_2.c)
            val black = Colors.black
            val rectangle = Shapes.rectangle
            val background = androidx.compose.foundation.a_2.b(fullSize, black, rectangle)
            val topStart = Alignments.topStart
            val rootPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(topStart, false)
            val rootKey = impl.compoundKeyHash
            val rootLocals = impl.currentLocalMap()
            val rootModifier = ModifierFactory.materialize(impl, background)
            val factory = NodeSetters.factory
            // Every layout node here uses the same order: start, create when inserting or reuse,
            // then set measure policy, local map, composite key and modifier. The node stays open
            // until a matching end(true).
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            val setPolicy = NodeSetters.setMeasurePolicy
            NodeUpdater.set(impl, rootPolicy, setPolicy)
            val setLocals = NodeSetters.setLocalMap
            NodeUpdater.set(impl, rootLocals, setLocals)
            val setKey = NodeSetters.setCompositeKeyHash
            // The key is written only on insertion or when the stored one differs, so an existing
            // node with the same key is left alone.
            if (impl.inserting || impl.nextSlotForCache() != rootKey) {
                ComposeKeys.updateCompositeKey(rootKey, impl, rootKey, setKey)
            }
            val setModifier = NodeSetters.setModifier
            NodeUpdater.set(impl, rootModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.b_2.a
            val music = state.music
            val current = music.value as MusicItem?
            val url: String? = current?.url
            // With no track, or a track whose url is null, the uri passed on is null.
            val uri: Uri? = if (url != null) Uri.parse(url) else null
            val playing = state.playing.value as Boolean
            val loading = state.loading.value as Boolean
            d_2.d(null, state.frames, uri, playing, loading, 0.0f, null, impl, 512, 97)
            val barBase = ModifierFactory.composed(androidx.compose.foundation.layout.d_2.a, Inspectors.none, InsetsLambda(3, 8))
            val spacing = 8f
            val barModifier = androidx.compose.foundation.layout.d_2.a(androidx.compose.foundation.layout.a_2.h(barBase, spacing, spacing), 48f)
            val barPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(topStart, false)
            val barKey = impl.compoundKeyHash
            val barLocals = impl.currentLocalMap()
            val barNodeModifier = ModifierFactory.materialize(impl, barModifier)
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, barPolicy, setPolicy)
            NodeUpdater.set(impl, barLocals, setLocals)
            if (impl.inserting || impl.nextSlotForCache() != barKey) {
                ComposeKeys.updateCompositeKey(barKey, impl, barKey, setKey)
            }
            NodeUpdater.set(impl, barNodeModifier, setModifier)
            // The button gets onBack's bits shifted from 7–9 down to 1–3, its first parameter
            // slot, plus fixed high flags. This lets its own skip check see whether onBack
            // changed.
            Buttons.iconButton(onBack, boxScope.a(modifier, Alignments.centerStart), false, null, null, PageSlots.backIcon, impl,
                ((changed shr 6) and 0xe) or 0x30000)
            val center = Alignments.center
            val musicAnchor = boxScope.a(modifier, center)
            val corner = 6f
            val musicBackground = androidx.compose.foundation.a_2.b(d_2.f(musicAnchor, CornerShapes.rounded(corner)), ColorFactory.fromArgb(2155905152L), rectangle)
            impl.startReplace(-2024397660)
            var openSheet = impl.nextSlotForCache()
            if (openSheet === empty) {
                openSheet = p0_2(showSheet, 7)
                impl.updateCachedValue(openSheet)
            }
            val openBlock = openSheet as Function0<Unit>
            impl.end(false)
            // The modifier chained after the click call depends on whether a track is set. The
            // same test below picks between the fixed label and the row with the track's name, so
            // size and content change together.
            val musicButton = androidx.compose.foundation.c_2.c(musicBackground, false, null, openBlock, 7)
                .then(if (music.value as MusicItem? == null) androidx.compose.foundation.layout.d_2.e(modifier, 100f, 32f)
                else androidx.compose.foundation.layout.a_2.i(androidx.compose.foundation.layout.d_2.a(modifier, 32f), spacing, 0.0f, 2))
            val musicPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(center, false)
            val musicKey = impl.compoundKeyHash
            val musicLocals = impl.currentLocalMap()
            val musicNodeModifier = ModifierFactory.materialize(impl, musicButton)
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, musicPolicy, setPolicy)
            NodeUpdater.set(impl, musicLocals, setLocals)
            if (impl.inserting || impl.nextSlotForCache() != musicKey) {
                ComposeKeys.updateCompositeKey(musicKey, impl, musicKey, setKey)
            }
            NodeUpdater.set(impl, musicNodeModifier, setModifier)
            if (music.value as MusicItem? == null) {
                impl.startReplace(-133893808)
                Texts.text("\u9009\u62e9\u97f3\u4e50", null, Colors.white, TextUnits.sp(14), null, null, null, 0L, null, TextAlignment(3), 0L,
                    0, false, 0, 0, null, null, impl, 3462, 0, 130546)
                impl.end(false)
            } else {
                impl.startReplace(-133893556)
                val fillWidth = androidx.compose.foundation.layout.d_2.b
                val centerVertically = Alignments.centerVertically
                val rowPolicy = RowPolicies.rowMeasurePolicy(Arrangements.start, centerVertically, impl, 48)
                val rowKey = impl.compoundKeyHash
                val rowLocals = impl.currentLocalMap()
                val rowModifier = ModifierFactory.materialize(impl, fillWidth)
                impl.startNode()
                if (impl.inserting) {
                    impl.createNode(factory)
                } else {
                    impl.useNode()
                }
                NodeUpdater.set(impl, rowPolicy, setPolicy)
                NodeUpdater.set(impl, rowLocals, setLocals)
                if (impl.inserting || impl.nextSlotForCache() != rowKey) {
                    ComposeKeys.updateCompositeKey(rowKey, impl, rowKey, setKey)
                }
                NodeUpdater.set(impl, rowModifier, setModifier)
                Images.image(com.valmeza.etas.utils.b_2.q(2131232596, impl, 6), null,
                    androidx.compose.foundation.layout.d_2.g(modifier, 12f), null, null, 0.0f, null, impl, 440, 120)
                LayoutCalls.spacer(impl, androidx.compose.foundation.layout.d_2.g(modifier, corner))
                val selected = music.value as MusicItem?
                val name: String = selected?.name ?: "\u672a\u77e5\u97f3\u4e50"
                Texts.text(name, null, Colors.white, TextUnits.sp(14), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                    impl, 3456, 0, 131058)
                LayoutCalls.spacer(impl, androidx.compose.foundation.layout.d_2.g(modifier, 20f))
                // end(true) closes the row node, and end(false) closes the replace group around
                // this branch.
                impl.end(true)
                impl.end(false)
            }
            // These two close the music box node and then the bar box node.
            impl.end(true)
            impl.end(true)
            val nextAnchor = boxScope.a(modifier, Alignments.bottomCenter)
            val bottomGap = 36f
            val nextButton = androidx.compose.foundation.c_2.c(androidx.compose.foundation.a_2.b(d_2.f(androidx.compose.foundation.layout.d_2.e(
                androidx.compose.foundation.layout.a_2.j(nextAnchor, 0.0f, 0.0f, 0.0f, bottomGap, 7), 258f, bottomGap), CornerShapes.rounded(39f)),
                ColorFactory.fromArgb(4294922275L), rectangle), false, null, onContinue, 7)
            val nextPolicy = BoxPolicies.maybeCachedBoxMeasurePolicy(center, false)
            val nextKey = impl.compoundKeyHash
            val nextLocals = impl.currentLocalMap()
            val nextNodeModifier = ModifierFactory.materialize(impl, nextButton)
            impl.startNode()
            if (impl.inserting) {
                impl.createNode(factory)
            } else {
                impl.useNode()
            }
            NodeUpdater.set(impl, nextPolicy, setPolicy)
            NodeUpdater.set(impl, nextLocals, setLocals)
            if (impl.inserting || impl.nextSlotForCache() != nextKey) {
                ComposeKeys.updateCompositeKey(nextKey, impl, nextKey, setKey)
            }
            NodeUpdater.set(impl, nextNodeModifier, setModifier)
            val white = Colors.white
            Texts.text("\u4e0b\u4e00\u6b65", null, white, TextUnits.sp(16), null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                null, impl, 3462, 0, 131058)
            impl.end(true)
            impl.startReplace(-496510086)
            // The sheet is composed only while showSheet holds true. Its scroll connection and
            // dismiss callback are each created once, inside their own replace groups.
            if (showSheet.value as Boolean) {
                impl.startReplace(331168091)
                var connection = impl.nextSlotForCache()
                if (connection === empty) {
                    connection = SheetScrollConnection()
                    impl.updateCachedValue(connection)
                }
                val scrollConnection = connection as SheetScrollConnection
                impl.end(false)
                val sheetCorner = 16f
                val shape = CornerShapes.roundedTop(sheetCorner, sheetCorner)
                val sheetModifier = androidx.compose.ui.input.nestedscroll.a_2.a(modifier, scrollConnection, null)
                impl.startReplace(331169366)
                var dismiss = impl.nextSlotForCache()
                if (dismiss === empty) {
                    dismiss = p0_2(showSheet, 8)
                    impl.updateCachedValue(dismiss)
                }
                val dismissBlock = dismiss as Function0<Unit>
                impl.end(false)
                Sheets.modalSheet(dismissBlock, sheetModifier, sheetState, 0.0f, shape, white, 0L, 0.0f, 0L, PageSlots.dragHandle, null, null,
                    LambdaFactory.composable(-187380843, impl, SheetContent(1, state, scope, sheetState, showSheet)), impl, 805502982, 384)
            }
            impl.end(false)
            // Closes the root box node opened at the start of the layout.
            impl.end(true)
            // PageRestart reruns this function with the same four arguments and changed flags on
            // recomposition.
            impl.endRestart()?.updater = PageRestart(images, state, onBack, onContinue, changed, 5)
        }

        /**
         * Wraps this sink in a new BufferingSink on each call; nothing is cached.
         */
        @JvmStatic
        fun DataSink.f(): BufferingSink = BufferingSink(this)

        /**
         * Wraps this source in a new BufferingSource on each call.
         */
        @JvmStatic
        fun DataSource.g(): BufferingSource = BufferingSource(this)

        /**
         * Returns the first orientation a parser reports, trying parsers in list order. It returns
         * -1 when input is null, the list is empty or every parser returns -1. A stream without
         * mark support is first wrapped in MarkableStream with pool, so reset can work.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun h(parsers: ArrayList<*>, input: InputStream?, pool: BytePool): Int {
            var stream = input
            if (stream != null) {
                if (!stream.markSupported()) {
                    stream = MarkableStream(stream, pool)
                }
                // The mark allows 5242880 bytes (5 × 1024 × 1024) to be read before reset, and
                // every parser starts from this position.
                stream.mark(5242880)
                val size = parsers.size
                for (index in 0 until size) {
                    val parser = parsers[index] as HeaderParser
                    val orientation = try {
                        parser.orientation(stream, pool)
                    } finally {
                        stream.reset()
                    }
                    if (orientation != -1) {
                        return orientation
                    }
                }
            }
            return -1
        }

        @JvmStatic
        @Throws(IOException::class)
        fun i(parsers: ArrayList<*>, input: InputStream?, pool: BytePool): ImageType {
            var stream = input
            if (stream == null) {
                return ImageType.UNKNOWN
            }
            if (!stream.markSupported()) {
                stream = MarkableStream(stream, pool)
            }
            stream.mark(5242880)
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as HeaderParser
                val type = try {
                    parser.streamType(stream)
                } finally {
                    stream.reset()
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        @JvmStatic
        @Throws(IOException::class)
        fun j(parsers: ArrayList<*>, buffer: ByteBuffer?): ImageType {
            if (buffer == null) {
                return ImageType.UNKNOWN
            }
            val size = parsers.size
            for (index in 0 until size) {
                val parser = parsers[index] as HeaderParser
                val type = try {
                    parser.bufferType(buffer)
                } finally {
                    // After each parser the position returns to 0, not to where it was on entry,
                    // so later parsers and the caller see the buffer from its start.
                    val tempRef = ByteBuffers.tempRef
                    (buffer as Buffer).position(0)
                }
                if (type != ImageType.UNKNOWN) {
                    return type
                }
            }
            return ImageType.UNKNOWN
        }

        // Detects the Android socket bug that surfaces as an AssertionError
        @JvmStatic
        fun AssertionError.l(): Boolean {
            val log = StreamsLog.logger
            // Needs both a cause and a message with the fixed text. An error without a cause gives
            // false even when the text matches.
            if (cause != null) {
                val text = message
                if (if (text != null) text.contains("getsockname failed") else false) {
                    return true
                }
            }
            return false
        }

        /**
         * Reads the file at path into memory, trying the app's assets first and the file system
         * second. A blank path, two failed opens or a read error all lead to the d_2.i call and a
         * null result.
         */
        @JvmStatic
        fun m(context: Context, path: String): ByteArray? {
            val stream: InputStream?
            if (!path.isBlank()) {
                stream = try {
                    context.assets.open(path)
                } catch (e: IOException) {
                    try {
                        FileInputStream(path)
                    } catch (e1: IOException) {
                        null
                    }
                }
            } else {
                stream = null
            }
            if (stream != null) {
                try {
                    // The array is sized by available(), and one read call fills it.
                    val bytes = ByteArray(stream.available())
                    stream.read(bytes)
                    return bytes
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    // Closing runs after both success and failure; a close error is printed and
                    // does not change the result.
                    try {
                        stream.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            d_2.i("KIT_FileUtils", "loadBundleFromLocal failed path:" + path)
            return null
        }

        /**
         * Loads the native library APSE_J until one load succeeds. b turns true only after
         * loadLibrary returns; an UnsatisfiedLinkError is printed and leaves b false, so the next
         * call tries again. The library path is printed before each attempt.
         */
        @JvmStatic
        fun n() {
            if (!b) {
                try {
                    System.out.println("java2jni java.library.path is: " + System.getProperty("java.library.path"))
                    System.loadLibrary("APSE_J")
                    b = true
                    return
                } catch (e: UnsatisfiedLinkError) {
                    e.printStackTrace()
                    return
                }
            }
        }

        /**
         * Merges the attribute sets named by keys, looked up in map, in key order. Without a
         * target, null keys or an empty array give null, one key returns the mapped set itself,
         * and several keys give a new AttrSet. With a target, each looked-up set is merged into it
         * in place and target is returned, unchanged when keys is null or empty.
         */
        @JvmStatic
        fun p(target: AttrSet?, keys: Array<String>?, map: Map<String, *>): AttrSet? {
            var index = 0
            if (target == null) {
                if (keys == null) {
                    return null
                }
                if (keys.size == 1) {
                    // The value stored in map is returned as is, with no new AttrSet made, and is
                    // null when the key is absent.
                    return map[keys[0]] as AttrSet?
                }
                if (keys.size > 1) {
                    val merged = AttrSet()
                    val length = keys.size
                    while (index < length) {
                        merged.merge(map[keys[index]] as AttrSet?)
                        index++
                    }
                    return merged
                }
            } else {
                if (keys != null && keys.size == 1) {
                    target.merge(map[keys[0]] as AttrSet?)
                    return target
                }
                if (keys != null && keys.size > 1) {
                    val length = keys.size
                    while (index < length) {
                        target.merge(map[keys[index]] as AttrSet?)
                        index++
                    }
                }
            }
            return target
        }

        /**
         * Returns modifier itself when degrees is 0. Any other value, negatives included, goes as
         * the ninth argument of a_2.b, with the other numeric arguments at 0.
         */
        @JvmStatic
        fun q(modifier: UiModifier, degrees: Float): UiModifier {
            if (degrees == 0.0f) {
                return modifier
            }
            return androidx.compose.ui.graphics.a_2.b(modifier, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, degrees, 0.0f, 0L, null,
                false, 130815)
        }

        /**
         * Builds a sink for the socket's output: StreamSink writes to outputStream under a
         * SocketDeadline for this socket, and DeadlineSink pairs that same deadline with the sink.
         * Reading outputStream throws IOException if the socket is closed.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun Socket.r(): DeadlineSink {
            val log = StreamsLog.logger
            val timeout = SocketDeadline(this)
            val output: OutputStream = outputStream
            val sink = StreamSink(output, timeout)
            return DeadlineSink(timeout, sink)
        }

        /**
         * Unlike the socket versions, these use a fresh Deadline not tied to any socket.
         */
        @JvmStatic
        fun OutputStream.s(): StreamSink {
            val log = StreamsLog.logger
            return StreamSink(this, Deadline())
        }

        @JvmStatic
        fun InputStream.t(): StreamSource {
            val log = StreamsLog.logger
            return StreamSource(this, Deadline())
        }

        /**
         * Input counterpart of r: a StreamSource reads the socket's input stream under a
         * SocketDeadline, and is then wrapped again together with the same deadline.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun Socket.u(): StreamSource {
            val log = StreamsLog.logger
            val timeout = SocketDeadline(this)
            val input: InputStream = inputStream
            val source = StreamSource(input, timeout)
            return StreamSource(timeout, source)
        }
    }

    @Throws(IOException::class)
    abstract fun e(): Int

    abstract fun k(): Boolean

    @Throws(IOException::class)
    abstract fun o(buffer: ByteArray, offset: Int, length: Int): Int

    abstract fun v(): Int
}
