/*
 * Dispatches one of several one-argument callbacks by caseId, and each case reads its captured
 * receiver and argument through casts that must match that case. Several cases register something
 * and return an object built from what they registered: a popup added to the window manager, a
 * lifecycle observer, transition entries and children, and insets listeners. Other cases act at
 * once: they resolve or cache typefaces, remove waiters under a lock, shut down a composition
 * runner, log edit commands, draw a path, turn pointer velocity into a drag stop, and dispatch
 * drag or scroll deltas. Lock-guarded cases take the lock held by their own receiver.
 */
package app.callbacks

import android.graphics.Typeface
import android.media.MediaPlayer
import android.view.MotionEvent
import android.view.View
import androidx.compose.runtime.ParcelableSnapshotMutableFloatState
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleOwner
import app.animation.AnimatedTransition
import app.animation.AnimationSpecs
import app.animation.ChildAnimation
import app.animation.DeferredAnimation
import app.animation.FiniteSpec
import app.animation.NoOpDisposeResult
import app.animation.TransitionEntry
import app.animation.TransitionLaunchBlock
import app.animation.TransitionRegistry
import app.animation.TransitionSegment
import app.animation.content.SizeTrackingScope
import app.animation.content.SizeTransformHolder
import app.animation.content.SizeTransformSpec
import app.animation.content.ZIndexHolder
import app.cache.TypefaceCacheHolder
import app.cache.lru.LruMap
import app.check.Preconditions
import app.collection.IdentitySet
import app.draw.DrawDefaults
import app.geometry.VelocityPacking
import app.geometry.offset.Offsets
import app.gesture.DragDelta
import app.gesture.DragGestureNode
import app.gesture.DragNode
import app.gesture.DragStopped
import app.gesture.GestureEvent
import app.gesture.GestureNode
import app.gesture.Orientation
import app.gesture.PendingDelta
import app.gesture.ScrollHandler
import app.gesture.ScrollingLogic
import app.graphics.GraphicsPath
import app.graphics.PaintBrush
import app.graphics.PathOutline
import app.input.MotionEventFilter
import app.input.PointerChange
import app.input.velocity.VelocityTracking
import app.insets.WindowInsetsHolder
import app.interaction.Interaction
import app.interaction.InteractionTracker
import app.lambda.IndexedContentLambda
import app.layout.PlaceScope
import app.layout.PlaceableItem
import app.locals.NodeLocals
import player.PlayerLifecycleObserver
import app.network.ApiClient
import app.node.NodeDrawScope
import app.platform.PlatformLocals
import app.platform.ViewConfig
import app.queue.ContinuationQueue
import app.snapshot.StateList
import app.text.font.FontResolver
import app.text.font.PlatformTypefaces
import app.text.font.SystemFontFamily
import app.text.font.TypefaceRequest
import app.text.font.TypefaceResult
import app.text.input.CommitTextCommand
import app.text.input.ComposingRegionCommand
import app.text.input.DeleteAllCommand
import app.text.input.DeleteCodePointsCommand
import app.text.input.DeleteSurroundingCommand
import app.text.input.EditCommand
import app.text.input.FinishComposingTextCommand
import app.text.input.SelectionCommand
import app.text.input.SetComposingTextCommand
import app.text.util.StringBuilders
import app.ui.banner.BooleanState
import app.ui.banner.CompositionRunner
import app.ui.banner.FrameAwaiter
import app.ui.banner.FrameClock
import app.ui.banner.ObservedComposition
import app.ui.banner.ReadableState
import app.ui.banner.RunnerState
import app.unit.LayoutDirection
import app.unit.PackedOffsets
import app.unit.PackedSize
import app.unit.VelocityValues
import app.velocity.PointerVelocityTracker
import com.prilalia.activity.ActivityRequestCallback
import com.prilalia.activity.BuyXZVideoActivity
import com.prilalia.activity.PlayerEffectDisposer
import com.dx.prilalia.util.AxisVelocityTracker
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch
import retrofit2.Call

/**
 * Shared body for several one-argument callbacks; [caseId] selects which one runs,
 * [receiver] and [argument] are the values it captured.
 */
class MultiActionLambda(
    @JvmField val caseId: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?,
) : Lambda<Any?>(1), Function1<Any?, Any?> {
    /**
     * Any caseId outside 0 to 28 falls to the insets branch at the end. A receiver, argument or
     * input of the wrong type for its case fails with ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?): Any? {
        when (caseId) {
            0 -> {
                // The popup view is added with its current layout params before the layout
                // direction is applied. The returned PopupDisposeResult is built from the popup
                // and 0.
                val popup = receiver as PopupWindowView
                val params = popup.layoutParams
                popup.windowManager.addView(popup, params)
                popup.applyLayoutDirection(argument as LayoutDirection)
                return PopupDisposeResult(popup, 0)
            }
            1 -> {
                // Removes the key from the holder's c and returns a j1_2 built from 0, the holder
                // and the key.
                val holder = receiver as androidx.compose.foundation.lazy.layout.l1_2
                val key = argument
                holder.c.remove(key)
                return androidx.compose.foundation.lazy.layout.j1_2(0, holder, key)
            }
            2 -> {
                val resolver = receiver as FontResolver
                val request = argument as TypefaceRequest
                val source = resolver.typefaceSource
                val fontFamily = request.fontFamily
                // Only a null or SystemFontFamily family is resolved here, through the platform
                // default for the requested weight and style; any other family leaves the result
                // null.
                val compatTypeface = if (
                    (fontFamily == null || fontFamily is SystemFontFamily)
                ) {
                    val typeface: Typeface = (source.platformTypefaces as PlatformTypefaces)
                        .createDefault(request.fontWeight, request.fontStyle)
                    TypefaceResult(typeface, 0)
                } else {
                    null
                }
                // A null result is reported as IllegalStateException, so a caller that gets a
                // return value always gets a TypefaceResult.
                val androidTypeface = if (compatTypeface == null) {
                    throw IllegalStateException("Could not load font")
                } else {
                    compatTypeface
                }
                return androidTypeface
            }
            3 -> {
                // input is a resolved result for the request captured in argument.
                val result = input as TypefaceResult
                val holder = receiver as TypefaceCacheHolder
                val request = argument as TypefaceRequest
                // Put and remove run under the holder's lock, so the cache is not changed
                // concurrently. A non-cacheable result evicts any earlier entry for the same
                // request instead of leaving it in place.
                synchronized(holder.lock) {
                    if (result.cacheable) {
                        val cache = holder.resultCache as LruMap
                        (cache).put(request, result)
                    } else {
                        val cache = holder.resultCache as LruMap
                        (cache).remove(request)
                    }
                    return Unit
                }
            }
            4, 5 -> {
                // Cases 4 and 5 share one body. For example, input 2 fetches items[2], and index 2
                // with that item goes to the content lambda, whose result is returned.
                val index = (input as Number).toInt()
                val items = argument as StateList
                val item = items.get(index)
                val content = (receiver as IndexedContentLambda).invoke(index, item)
                return content
            }
            6 -> {
                val clock = receiver as FrameClock
                val lock = clock.lock
                val awaiter = argument as FrameAwaiter
                // Removal and the emptiness check happen under one lock, so the flag is cleared
                // only when no awaiter remains at that moment. With awaiters A and B, removing A
                // leaves the flag set.
                synchronized(lock) {
                    clock.awaiters.remove(awaiter)
                    if ((clock.awaiters.isEmpty())) {
                        clock.awaiterFlag.set(0)
                        return Unit
                    } else {
                        return Unit
                    }
                }
            }
            7 -> {
                val queue = receiver as ContinuationQueue
                val lock = queue.lock
                val continuation = argument as CancellableContinuation<*>
                // Removes the cancelled continuation from the waiters list under the queue's lock;
                // a continuation that is already gone leaves the list unchanged.
                synchronized(lock) {
                    val waiters = queue.waiters as ArrayList<Any?>
                    (waiters).remove(continuation)
                    return Unit
                }
            }
            8 -> {
                // input is the completion cause and argument is the runner's own cause; either may
                // be null.
                val cause = input as Throwable?
                val runner = receiver as CompositionRunner
                val lock = runner.stateLock
                val runnerCause = argument as Throwable?
                synchronized(lock) {
                    // A non-cancellation cause is kept as suppressed on the runner's own cause.
                    if (runnerCause != null) {
                        if (cause != null && cause !is CancellationException) {
                            runnerCause.addSuppressed(cause)
                        }
                    }
                    // closeCause and ShutDown are set on every path. When runnerCause is null, the
                    // input cause is not kept anywhere.
                    runner.closeCause = runnerCause
                    runner.state.value = RunnerState.ShutDown
                    return Unit
                }
            }
            9 -> {
                (receiver as ObservedComposition).recordAccess(input)
                val modifiedValues = argument as IdentitySet?
                if (modifiedValues != null) {
                    modifiedValues.add(input)
                }
                return Unit
            }
            10 -> {
                val command = input as EditCommand
                // The ' > ' prefix marks the command that is identical to receiver; every other
                // line gets three spaces, so the descriptions line up.
                val builder = StringBuilders.startWith((if ((receiver === command)) " > " else "   "))
                // Commit and set-composing commands report only the text length, not the text.
                // Unknown types fall back to their simple class name, or to a placeholder for
                // anonymous classes.
                val description = (
                    if (((command is CommitTextCommand))) {
                        "CommitTextCommand(text.length=" + (command.content.text.length) + ", newCursorPosition=" + (command.newCursorPosition) + ')'
                    } else if (((command is SetComposingTextCommand))) {
                        "SetComposingTextCommand(text.length=" + (command.content.text.length) + ", newCursorPosition=" + (command.newCursorPosition) + ')'
                    } else if (((command is ComposingRegionCommand))) {
                        (command).toString()
                    } else if (((command is DeleteSurroundingCommand))) {
                        (command).toString()
                    } else if (((command is DeleteCodePointsCommand))) {
                        (command).toString()
                    } else if (((command is SelectionCommand))) {
                        (command).toString()
                    } else if (((command is FinishComposingTextCommand))) {
                        "FinishComposingTextCommand()"
                    } else if (((command is DeleteAllCommand))) {
                        "DeleteAllCommand()"
                    } else {
                        "Unknown EditCommand: " + (
                            (command::class.simpleName)
                                ?: "{anonymous EditCommand}"
                            )
                    }
                    )
                // For example, a CommitTextCommand with text 'abc' and newCursorPosition 1 that is
                // also the receiver yields ' > CommitTextCommand(text.length=3,
                // newCursorPosition=1)'.
                return builder.append(description).toString()
            }
            11 -> {
                val player = argument as MediaPlayer
                // Registers a lifecycle observer for the player on the owner's lifecycle; the
                // returned disposer is built from the owner, the observer, the player and 0.
                val observer = PlayerLifecycleObserver(player, 1)
                val owner = receiver as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return PlayerEffectDisposer(owner, observer, player, 0)
            }
            12 -> {
                val index = (input as Number).toInt()
                (argument as BooleanState).value = false
                val activity = receiver as BuyXZVideoActivity
                activity.pageModel().pager.selectPage(index)
                // The page is read back from the pager after the selection rather than reusing
                // index. That value is sent as the request parameter and is also handed to the
                // callback.
                val page = activity.pageModel().pager.currentPage()
                val call = ApiClient.instance.service().loadVideoPage(page.toString()) as Call<Any>
                activity.getDataFromServer(
                    call,
                    ActivityRequestCallback(page, activity),
                )
                return Unit
            }
            13 -> {
                val scope = input as PlaceScope
                val zIndex = (argument as ZIndexHolder).zIndexState.k()
                val placeable = receiver as PlaceableItem
                val position = com.valmeza.etas.utils.c_2.a(0, 0)
                // The placeable is registered with the scope before it is placed. Its
                // offsetCorrection is added to the base position, which is passed with zIndex and
                // a null final argument.
                PlaceScope.trackPlacement(scope, placeable)
                placeable.placeAt(PackedOffsets.plus(position, placeable.offsetCorrection), zIndex, null)
                return Unit
            }
            14 -> {
                val segment = input as TransitionSegment
                val sizeScope = receiver as SizeTrackingScope
                // Sizes for the segment's initial and target states are looked up in the scope's
                // map; a state with no recorded size counts as packed size 0.
                val initialState = segment.initialState()
                val keyWidthMap = sizeScope.targetSizes
                val initialSizeState = keyWidthMap.get(initialState) as ReadableState<*>?
                val initialSize = if (initialSizeState != null) (initialSizeState.value as PackedSize).packedValue else 0L
                val targetSizeState = keyWidthMap.get(segment.targetState()) as ReadableState<*>?
                val width = if (targetSizeState != null) (targetSizeState.value as PackedSize).packedValue else 0L
                // When a size transform is set and its factory returns a spec for the two sizes,
                // that spec is used. If no transform is set, or the factory returns null, the
                // default spring is returned instead.
                val sizeSpec = (argument as SizeTransformHolder).sizeTransform.value as SizeTransformSpec?
                if (sizeSpec != null) {
                    val spec = sizeSpec.specFactory.invoke(PackedSize(initialSize), PackedSize(width)) as FiniteSpec?
                    if (spec != null) {
                        return spec
                    }
                }
                return AnimationSpecs.defaultSpring(7, null)
            }
            15 -> {
                val registry = receiver as TransitionRegistry
                val entry = argument as TransitionEntry
                // Adds the entry and marks the registry active; the returned j1_2 is built from 1,
                // the registry and the entry.
                registry.entries.add(entry)
                registry.active.value = true
                return androidx.compose.foundation.lazy.layout.j1_2(1, registry, entry)
            }
            16 -> {
                val transition = argument as AnimatedTransition
                // UNDISPATCHED makes the launch block start running on the current thread, up to
                // its first suspension, before launch returns.
                val launchBlock = (TransitionLaunchBlock(transition, null))
                (receiver as CoroutineScope).launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = launchBlock,
                )
                return NoOpDisposeResult(0)
            }
            17 -> {
                val transition = receiver as AnimatedTransition
                val child = argument as AnimatedTransition
                // Cases 17 to 19 each return a j1_2 with its own first value, built from the
                // transition and the child or animation. Cases 17 and 19 first add to the
                // transition's lists; case 18 adds nothing here.
                transition.childTransitions.add(child)
                return androidx.compose.foundation.lazy.layout.j1_2(2, transition, child)
            }
            18 -> {
                val transition = receiver as AnimatedTransition
                val animation = argument as DeferredAnimation
                return androidx.compose.foundation.lazy.layout.j1_2(3, transition, animation)
            }
            19 -> {
                val transition = receiver as AnimatedTransition
                val animation = argument as ChildAnimation
                transition.childAnimations.add(animation)
                return androidx.compose.foundation.lazy.layout.j1_2(4, transition, animation)
            }
            20 -> {
                val drawScope = input as NodeDrawScope
                // Content is drawn first, so the path paints over it. Case 20 takes the path from
                // a PathOutline, while case 21 uses the receiver itself as the path.
                drawScope.drawContent()
                DrawDefaults.drawPath(drawScope, (receiver as PathOutline).path, argument as PaintBrush, 0.0f, null, 60)
                return Unit
            }
            21 -> {
                val drawScope = input as NodeDrawScope
                drawScope.drawContent()
                DrawDefaults.drawPath(drawScope, (receiver as GraphicsPath), argument as PaintBrush, 0.0f, null, 60)
                return Unit
            }
            22 -> {
                val tracker = receiver as InteractionTracker
                val interaction = argument as Interaction
                tracker.remove(interaction)
                return Unit
            }
            23 -> {
                val event = input as MotionEvent
                val actionMasked = (event.actionMasked)
                val filter = argument as MotionEventFilter
                // 0 is ACTION_DOWN: its result decides the state stored on the receiver.
                if ((actionMasked == 0)) {
                    // For ACTION_DOWN, the value stored is 2 when the handler consumed the event
                    // and 3 when it did not. Every other action is forwarded, and its result is
                    // ignored.
                    val consumed = filter.onTouchEvent.invoke(event) as Boolean
                    (receiver as androidx.compose.foundation.lazy.layout.m1_2).b = if (consumed) 2 else 3
                } else {
                    filter.onTouchEvent.invoke(event)
                }
                return Unit
            }
            24 -> {
                val node = receiver as GestureNode
                node.eventTracker.release(argument as GestureEvent)
                return Unit
            }
            25 -> {
                val change = input as PointerChange
                val tracker = receiver as PointerVelocityTracker
                // The change is added to the tracker before velocity is computed, so the final
                // sample is counted.
                VelocityTracking.addPointerChange(tracker, change)
                val localViewConfig = PlatformLocals.LocalViewConfig
                val dragNode = argument as DragNode
                val maxFling = (NodeLocals.currentValueOf(dragNode, localViewConfig) as ViewConfig).maximumFlingVelocity()
                // The same maximum fling velocity is packed for both axes. Each axis must be
                // positive, or the precondition fails before any velocity is computed or sent.
                val maximumVelocity = VelocityPacking.pack(maxFling, maxFling)
                if (!((VelocityValues.x(maximumVelocity) > 0.0f))) {
                    val message = "maximumVelocity should be a positive value. You specified=" + VelocityValues.format(maximumVelocity)
                    Preconditions.fail(message)
                    throw NullPointerException()
                } else if (!((VelocityValues.y(maximumVelocity) > 0.0f))) {
                    val message = "maximumVelocity should be a positive value. You specified=" + VelocityValues.format(maximumVelocity)
                    Preconditions.fail(message)
                    throw NullPointerException()
                } else {
                    val xTracker = tracker.xTracker as AxisVelocityTracker
                    // Each axis velocity is computed against its own maximum.
                    val xVelocity = xTracker.calculateVelocity(VelocityValues.x(maximumVelocity))
                    val yTracker = tracker.yTracker as AxisVelocityTracker
                    val velocity = VelocityPacking.pack(xVelocity, yTracker.calculateVelocity(VelocityValues.y(maximumVelocity)))
                    // Reset both axis trackers for the next gesture.
                    xTracker.samples.fill(null)
                    xTracker.sampleIndex = 0
                    yTracker.samples.fill(null)
                    yTracker.sampleIndex = 0
                    tracker.lastMoveTime = 0L
                    val channel = dragNode.channel
                    if (channel != null) {
                        // trySend does not suspend, and with no channel nothing is sent. NaN
                        // components are sent as 0; for example, a computed (NaN, 250) becomes (0,
                        // 250).
                        channel.trySend(
                            DragStopped(
                                VelocityPacking.pack(
                                    (if (VelocityValues.x(velocity).isNaN()) 0.0f else VelocityValues.x(velocity)),
                                    (
                                        if (VelocityValues.y(velocity).isNaN()) {
                                            0.0f
                                        } else {
                                            VelocityValues.y(velocity)
                                        }
                                        ),
                                ),
                            ),
                        )
                    }
                    return Unit
                }
            }
            26 -> {
                val delta = (input as DragDelta).value
                val dragNode = argument as DragGestureNode
                // reverseDirection negates the whole delta before one axis is taken. For a
                // vertical node with delta (3, -4) and reverseDirection set, scaled is (-3, 4) and
                // axisDelta is 4.
                val scaled = Offsets.times(delta, (if (dragNode.reverseDirection) -1.0f else 1.0f))
                val orientation = dragNode.orientation
                val axisDelta = if (orientation == Orientation.Vertical) Offsets.y(scaled) else Offsets.x(scaled)
                val swipeState = (receiver as SwipeDragHandler).swipeState
                val dragScope = swipeState.dragScope as SwipeDragScope
                // newOffset comes from the swipe state. It is passed to the drag scope's offset
                // state, and 0 is passed to the velocity state, on every delta.
                val newOffset = swipeState.offsetAfterDelta(axisDelta)
                val scopeState = dragScope.swipeState
                (scopeState.offsetState as ParcelableSnapshotMutableFloatState).l(newOffset)
                (scopeState.velocityState as ParcelableSnapshotMutableFloatState).l(0.0f)
                return Unit
            }
            27 -> {
                val delta = (input as DragDelta).value
                // Horizontal logic calls Offsets.copy with 0 and 1, and every other orientation
                // with 0 and 2; the adjusted delta is what gets scrolled.
                val adjusted = if (((argument as ScrollingLogic).orientation == Orientation.Horizontal)) {
                    Offsets.copy(0.0f, 1, delta)
                } else {
                    Offsets.copy(0.0f, 2, delta)
                }
                val logic = (receiver as ScrollHandler).logic
                // latestSource is set to 1 before dispatch because applyToScroll reads it from
                // logic.
                logic.latestSource = 1
                val overscroll = logic.overscroll
                // Overscroll is applied only when it exists and the scrollable can move in either
                // direction; otherwise the delta goes straight to dispatchScroll with 1.
                if (overscroll != null && (logic.scrollable.canScrollForward() || logic.scrollable.canScrollBackward())) {
                    overscroll.applyToScroll(adjusted, logic.latestSource, logic.performScroll)
                } else {
                    ScrollingLogic.dispatchScroll(logic, logic.scrollScope, adjusted, 1)
                }
                return Unit
            }
            28 -> {
                (input as Number).toLong()
                val pendingDelta = receiver as PendingDelta
                val delta = pendingDelta.pending
                // pending is zeroed before onDelta runs. For example, the callback receives 12.5
                // while pending already reads 0, so a later call does not deliver that amount
                // again.
                pendingDelta.pending = 0.0f
                val onDelta = (argument as Function1<Float, *>)
                (onDelta).invoke(delta)
                return Unit
            }
            else -> {
                val holder = receiver as WindowInsetsHolder
                // accessCount counts the users of the holder. The view gets the insets listener,
                // the attach listener and the animation callback only on the first use, and every
                // call increments the count.
                val count = holder.accessCount
                val view = argument as View
                // Listeners are installed only for the first user of the view.
                if ((count == 0)) {
                    val listener = holder.insetsListener
                    ViewCompat.setOnApplyWindowInsetsListener(view, listener)
                    // Insets are requested right away only if the view is already attached.
                    if (view.isAttachedToWindow) {
                        view.requestApplyInsets()
                    }
                    view.addOnAttachStateChangeListener((listener))
                    ViewCompat.setWindowInsetsAnimationCallback(view, listener)
                }
                holder.accessCount += 1
                // The returned j1_2 is built from 5, the holder and the view.
                return androidx.compose.foundation.lazy.layout.j1_2(5, holder, view)
            }
        }
    }
}
