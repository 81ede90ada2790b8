/*
 * Bundles three captured objects and an integer selector into a no-argument function. When
 * invoked, it casts those objects to the types the selected branch needs and runs one of many
 * unrelated deferred tasks, such as launching sheet coroutines, releasing or updating render
 * items, resuming scroll requests, placing layout children, drawing a mesh, starting an activity
 * or cleaning certificate chains. Kinds 0 to 21 each pick a branch, and any other value falls to
 * the last one. The secondary constructors fix the kind and decide which parameter becomes
 * receiver, extra or argument. If a field does not hold the type its branch casts to, invoke
 * throws ClassCastException.
 */
package app.callbacks

import android.content.Context
import android.content.Intent
import android.opengl.GLES20
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AbstractComposeView
import com.prilalia.activity.SendContentActivity
import com.dx.prilalia.slideshow.SlideshowPreviewActivity
import com.dx.prilalia.slideshow.models.MusicItem
import com.faceunity.wrapper.faceunity
import datepicker.DateSelection
import effects.PoolReleaseListener
import engine.RenderEngine
import fragmentnav.FragmentRouter
import geometry.Bounds
import glcheck.GlErrors
import gldefaults.GlDefaults
import graphics.DrawCanvas
import hooks.ParamHook
import kit.KitGlobals
import layers.LayerHandle
import lazylist.IndexedCallback
import lazylist.ItemContent
import lazylist.ItemProvider
import lazylist.ItemScope
import lazylist.ListState
import links.ClickTarget
import links.LinkRange
import links.LinkTarget
import links.UrlTarget
import logtext.ItemLogOutlines
import meshes.Mesh
import navstate.BackStackState
import navstate.NavEntry
import node.Coordinator
import node.InnerCoordinator
import node.LayoutDelegate
import node.NodeAction
import node.PassDelegate
import node.TreeNode
import outline.SizeOutlines
import pager.PageContent
import params.ParamSetter
import pinning.PeerInfo
import pinning.PinChecker
import pinning.ServerAddress
import platform.UriOpener
import pooling.PoolingTags
import programs.ShaderProgram
import queue.ParamQueue
import relocation.RelocationNode
import runtime.DerivedValue
import runtime.MutableValue
import scrolling.AnimationTarget
import scrolling.ScrollSpec
import scrolling.ViewRequest
import scrolling.ViewportNode
import sdk.SdkItem
import session.RenderSession
import sheets.SheetHideTask
import textlinks.LinkHandler
import texture.ItemBundle
import texture.TextureData
import units.PackedSizes
import vectors.VectorList
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.concurrent.CountDownLatch
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deferred action; [kind] selects which task runs on invoke. */
class ActionLambda(
    val receiver: Any?,
    val extra: Any?,
    val argument: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Kind 0. The target controller is stored as extra and the scope as argument, so field order
     * differs from parameter order.
     */
    constructor(sheet: SheetController, scope: CoroutineScope, target: SheetController) :
        this(sheet, target, scope, 0)

    /**
     * Kind 4. The optional onRelease becomes argument and runs only when the item still has a live
     * handle.
     */
    constructor(latch: CountDownLatch, item: SdkItem, onRelease: (() -> Unit)?) :
        this(latch, item, onRelease, 4)

    /**
     * Kind 14. Parameters are reordered so that the sheet is receiver, visibility is extra and
     * scope is argument.
     */
    constructor(scope: CoroutineScope, sheet: SheetController, visibility: MutableValue) :
        this(sheet, visibility, scope, 14)

    constructor(requester: RelocationNode, coordinator: Coordinator, boundsProvider: () -> Bounds?) :
        this(requester, coordinator, boundsProvider, 15)

    /**
     * Kind 20. The entry parameter is not stored; only the state, router and fragment are kept.
     */
    constructor(entry: NavEntry, state: BackStackState, router: FragmentRouter, fragment: androidx.fragment.app.f0_2) :
        this(state, router, fragment, 20)

    /**
     * Side-effect branches return Unit. Kind 0 returns true, kind 7 an ItemProvider, kind 13 a
     * PageContent, kind 15 a nullable Bounds, and kinds 16 and 19 certificate lists.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val container = receiver as SheetController
                // The expansion coroutine is launched only if the draggable state accepts
                // Expanded, but true is returned either way.
                if (container.draggableState.confirmValueChange(SheetPosition.Expanded)) {
                    val repaintController = extra as SheetController
                    val action = SheetExpandTask(repaintController, null)
                    (argument as CoroutineScope).launch(block = action)
                }
                return true
            }
            1 -> {
                val onStop = extra as RenderSession
                // Only a positive handle counts as live. Setting it to -1 afterwards makes a
                // repeated run skip the release and destroy steps.
                if (onStop.handle > 0) {
                    (argument as ReleaseAction).invoke()
                    (onStop.engine.value as RenderEngine).destroyItem(onStop.handle)
                    onStop.handle = -1
                }
                (receiver as CountDownLatch).countDown()
                // The latch is counted down on both paths, so a waiting thread wakes even when
                // nothing was released.
                return Unit
            }
            // Creates a texture for the item from the TextureData bytes, width and height. The
            // request is logged before the native call, and the request plus its result code
            // afterwards.
            2 -> {
                val prefix = KitGlobals.current
                val itemHandle = (extra as SdkItem).handle
                val target = receiver as TextureData
                val sdkController = target.bytes
                val builder = SizeOutlines.builderWith(itemHandle, "fuCreateTexForItem  item:", "    name:")
                val name = argument as String
                val widthBuilder = builder.append(name).append("   width:")
                val width = target.width
                val heightBuilder = widthBuilder.append(width).append("   height:")
                val height = target.height
                com.faceunity.core.utils.FULogger.d("KIT_SDKController", heightBuilder.append(height).toString())
                val result = faceunity.fuCreateTexForItem(itemHandle, name, sdkController, width, height)
                val message = ItemLogOutlines.builderWith(itemHandle, "fuCreateTexForItem  item:", "    name:", name, "   width:")
                SizeOutlines.appendPair(message, width, "   height:", height, "  res:")
                com.faceunity.core.utils.FULogger.i("KIT_SDKController", message.append(result).toString())
                return Unit
            }
            3 -> {
                val itemIndex = receiver as SdkItem
                val i = System.nanoTime()
                // The same nanoTime stamp goes to both the item and its hook's queue. Kind 21
                // later passes the queue stamp to setParam.
                itemIndex.timestamp = i
                val hook = extra as ParamHook
                itemIndex.hook = hook
                itemIndex.applyBundle(argument as ItemBundle)
                val currentHook = itemIndex.hook
                if (currentHook != null) {
                    val itemList = currentHook.queue as ParamQueue
                    itemList.timestamp = i
                    val iterator = itemList.actions.entries.iterator()
                    while (iterator.hasNext()) {
                        val entry = iterator.next()
                        val group = (currentHook.queue as ParamQueue).actions
                        // Each queued action is removed from the map before it runs, so the queue
                        // is empty once the loop finishes.
                        group.remove(entry.key)
                        entry.value.invoke()
                    }
                    (currentHook.queue as ParamQueue).scheduled = false
                }
                return Unit
            }
            4 -> {
                val sticker = extra as SdkItem
                // Overwrites the stamp set by kind 3, so a default-branch comparison made against
                // the earlier stamp no longer matches.
                sticker.timestamp = -99L
                if (sticker.handle > 0) {
                    (argument as (() -> Unit)?)?.invoke()
                    sticker.engine().destroyItem(sticker.handle)
                    sticker.handle = -1
                }
                (receiver as CountDownLatch).countDown()
                return Unit
            }
            5 -> {
                // Kind 5 logs the key and nullable value, then sets the parameter on the item
                // immediately.
                val item = receiver as SdkItem
                val key = extra as String
                val value = argument as Double?
                val message = "setItemParamBackground  key:$key  value:$value"
                com.bumptech.glide.d_2.m(item.tag, message)
                item.setParamNow(value, key)
                return Unit
            }
            6 -> {
                // Requests are handled from the end of the vector. Each one whose bounds are null
                // or already visible is resumed with success and removed. For [A, B, C] with C
                // visible and B not, only C resumes and A and B stay pending.
                val result = receiver as ViewportNode
                val pending = result.requests
                while (pending.vector.isNotEmpty()) {
                    val removed = pending.vector
                    if (removed.isEmpty()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    val last = removed.size - 1
                    val item = (removed.content[last] as ViewRequest).currentBounds.invoke() as Bounds?
                    // stop at the first request whose bounds are not yet fully visible
                    if (item != null && !result.isVisible(item, result.viewportSize)) {
                        break
                    }
                    (removed.removeAt(removed.size - 1) as ViewRequest).continuation.resumeWith(Result.success(Unit))
                }
                // Focus tracking is switched off once the focused bounds fit in the viewport.
                if (result.trackingFocus) {
                    val direction = result.focusedBounds()
                    if (direction != null && result.isVisible(direction, result.viewportSize)) {
                        result.trackingFocus = false
                    }
                }
                // The scroll delta computed for the spec is written to the animation target each
                // time this runs.
                val filter = ViewportNode.calculateDelta(result, argument as ScrollSpec)
                (extra as AnimationTarget).target = filter
                return Unit
            }
            7 -> {
                // Kind 7 reads the current content and the nearest visible index range at invoke
                // time, so each call reflects the latest list state.
                val item = (receiver as DerivedValue).value as ItemContent
                val intervalState = extra as ListState
                val keyState = intervalState.scrollPosition
                val range = keyState.nearestRange.value as IntRange
                val lazyItemState = androidx.compose.foundation.lazy.layout.m1_2(range, item)
                val source2 = argument as ItemScope
                return ItemProvider(intervalState, item, source2, lazyItemState)
            }
            8 -> {
                // Kind 8 is a lookahead placement pass. Before placing, every child's placeOrder
                // is set to Int.MAX_VALUE and the old value is saved. Children not placed again
                // keep the sentinel and are detected afterwards.
                val layoutNode = receiver as PassDelegate
                val nodeChain = layoutNode.layoutDelegate
                nodeChain.childrenAccessingCoordinates = 0
                val set = nodeChain.node.childVector()
                val size = set.size
                if (size > 0) {
                    val array = set.content
                    var j = 0
                    do {
                        // Every child must have a lookahead pass; the !! throws otherwise.
                        val node = (array[j] as TreeNode).layoutDelegate.lookaheadPass!!
                        node.previousPlaceOrder = node.placeOrder
                        node.placeOrder = Int.MAX_VALUE
                        // A usage of 2 is moved to 3 before placement; other values are left
                        // unchanged.
                        if (node.usage == 2) {
                            node.usage = 3
                        }
                    } while (++j < size)
                }
                layoutNode.visitChildren(NodeAction.beforeChildren)
                val lookahead = layoutNode.innerCoordinator().lookaheadDelegate
                val scope = argument as LayoutDelegate
                // The parent's placingForAlignment is copied to each child's current lookahead
                // only for the placeChildren call and is reset to false afterwards.
                if (lookahead != null) {
                    val appliedChanges = lookahead.placingForAlignment
                    val children = scope.node.childList() as VectorList
                    val count = children.vector.size
                    for (index in 0 until count) {
                        val childLookahead = (children[index] as TreeNode).nodes.outer.currentLookahead()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = appliedChanges
                        }
                    }
                }
                (extra as InnerCoordinator).measureResult().placeChildren()
                if (layoutNode.innerCoordinator().lookaheadDelegate != null) {
                    val componentGroup = scope.node.childList() as VectorList
                    val appliedChanges2 = componentGroup.vector.size
                    for (index in 0 until appliedChanges2) {
                        val childLookahead = (componentGroup[index] as TreeNode).nodes.outer.currentLookahead()
                        if (childLookahead != null) {
                            childLookahead.placingForAlignment = false
                        }
                    }
                }
                val pendingMapEntries = layoutNode.layoutDelegate.node.childVector()
                val pendingCount = pendingMapEntries.size
                if (pendingCount > 0) {
                    val array2 = pendingMapEntries.content
                    var k = 0
                    do {
                        val node = (array2[k] as TreeNode).layoutDelegate.lookaheadPass!!
                        val afterPrevious = node.previousPlaceOrder
                        val afterState = node.placeOrder
                        // A child is marked not placed only if it was placed last time and not
                        // this time. For example, previous 4 and current MAX_VALUE is marked,
                        // while MAX_VALUE before and after is not.
                        if (afterPrevious != afterState && afterState == Int.MAX_VALUE) {
                            node.markNotPlaced()
                        }
                    } while (++k < pendingCount)
                }
                layoutNode.visitChildren(NodeAction.afterChildren)
                return Unit
            }
            9 -> {
                val backStackEntry = Coordinator.layerUpdate
                val metadata = extra as DrawCanvas
                val childKey = argument as LayerHandle
                (receiver as Coordinator).drawWithLayer(metadata, childKey)
                return Unit
            }
            // Kind 10 draws the mesh between the program's begin and end calls, checking GL errors
            // before and after the draw.
            10 -> {
                val item = argument as FloatArray
                val emitter = receiver as ShaderProgram
                val mesh = extra as Mesh
                emitter.beginDraw(mesh, item)
                GlErrors.check("glDrawArrays start")
                // The vertex count is the buffer limit divided by coordinates per vertex; for
                // example, a limit of 12 with 3 per vertex draws 4 vertices.
                GLES20.glDrawArrays(GlDefaults.drawMode, 0, mesh.vertices.limit() / mesh.coordsPerVertex)
                GlErrors.check("glDrawArrays end")
                emitter.endDraw(mesh)
                return Unit
            }
            11 -> {
                val listener: View = receiver as AbstractComposeView
                // Kind 11 detaches the attach-state listener from the view and drops the pool
                // release listener from that view's registry.
                listener.removeOnAttachStateChangeListener(extra as com.bumptech.glide.request.target.h)
                val tagId = PoolingTags.tagId
                val channel = argument as PoolReleaseListener
                val registry = PoolingTags.listenersOf(listener)
                registry.listeners.remove(channel)
                return Unit
            }
            12 -> {
                val context = receiver as Context
                val intent = Intent(context, SendContentActivity::class.java)
                val stickers = extra as List<Parcelable>
                // The list is copied into an ArrayList because putParcelableArrayListExtra takes
                // that type.
                intent.putParcelableArrayListExtra("images", ArrayList(stickers))
                val sheetState = argument as SlideshowPreviewActivity
                val viewModel = sheetState.viewModel
                val key = viewModel.selectedMusic.value as MusicItem?
                val id = key?.id ?: 0
                // The music id defaults to 0 when no music item is selected.
                intent.putExtra("music_template_id", id)
                context.startActivity(intent)
                return Unit
            }
            13 -> {
                // Kind 13 reads both state holders at invoke time. The page index comes from the
                // argument function, truncated by toInt, so 2.7 gives 2.
                val state = receiver as MutableValue
                val viewModel = state.value as Function4<Any?, Any?, Any?, Any?, Any?>
                val scope = extra as MutableValue
                val handler = scope.value as ((Any?) -> Any?)?
                val coroutineScope = argument as () -> Any?
                val item = (coroutineScope() as Number).toInt()
                return PageContent(item, handler, viewModel)
            }
            14 -> {
                val state = receiver as SheetController
                val flow = SheetHideTask(state, null)
                val intent = argument as CoroutineScope
                // Kind 14 launches the hide task. The completion callback built with selector 15
                // runs when the job finishes, including when it is cancelled.
                val configurationCache = intent.launch(block = flow)
                val value = extra as MutableValue
                configurationCache.invokeOnCompletion(IndexedCallback(15, state, value))
                return Unit
            }
            15 -> {
                val listener = extra as Coordinator
                val source = argument as () -> Bounds?
                val user = receiver as RelocationNode
                // Kind 15 returns null when no local bounds are available.
                val rect = RelocationNode.localBounds(user, listener, source)
                if (rect != null) {
                    val node = user.viewportNode
                    // A viewport size of zero means the parents have not been placed yet, so the
                    // request is rejected.
                    val toggleButton = PackedSizes.equal(node.viewportSize, 0L)
                    if (toggleButton) {
                        throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                    }
                    // flips the sign of both packed coordinates of the offset
                    return rect.translate(node.offsetFor(rect, node.viewportSize) xor -0x7fffffff80000000L)
                }
                return null
            }
            16 -> {
                val dialog = (receiver as PinChecker).chainCleaner
                val items = extra as List<Certificate>
                // The chain is cleaned with the host from argument when a cleaner exists. If there
                // is no cleaner, or it returns null, the original list is used.
                val screen = if (dialog != null) dialog.clean(argument as String, items) else null
                val value = screen ?: items
                // Each certificate is cast to X509Certificate, so a certificate of any other type
                // throws ClassCastException.
                return value.map { it as X509Certificate }
            }
            17 -> {
                val item = (extra as LinkRange).item as LinkTarget
                val spec = argument as UriOpener
                receiver as LinkHandler
                // Only a UrlTarget leads to an openUri call with its url.
                if (item is UrlTarget) {
                    try {
                        spec.openUri(item.url)
                    } catch (e: IllegalArgumentException) {
                    }
                } else if (item is ClickTarget) {
                }
                return Unit
            }
            18 -> {
                val dateUtils = receiver as DateSelection
                // The text state gets the formatted date when one is selected, otherwise a fixed
                // literal. The visibility flag is then cleared and confirmed is set.
                val dateState = if (dateUtils.hasSelection()) dateUtils.formatted() else "\u9009\u62e9\u65e5\u671f"
                (extra as MutableValue).value = dateState
                val value = argument as MutableValue
                value.value = false
                dateUtils.confirmed.value = true
                return Unit
            }
            19 -> {
                val ksDialog = (receiver as PinChecker).chainCleaner!!
                val item = extra as PeerInfo
                val jobParameters = item.peerCertificates()
                // Unlike kind 16, this requires a cleaner (the !! throws if it is null) and takes
                // the host from the server address's URL.
                return ksDialog.clean((argument as ServerAddress).url.host, jobParameters)
            }
            20 -> {
                val source = receiver as BackStackState
                val view2 = source.transitionsInProgress.value
                val backStackEntry = view2 as Iterable<NavEntry>
                // Every entry currently in transition is marked complete. The log line is written
                // only when verbose logging is on.
                for (view in backStackEntry) {
                    extra as FragmentRouter
                    if (FragmentRouter.isVerbose()) {
                        Log.v("FragmentNavigator", "Marking transition complete for entry $view due to fragment ${argument as androidx.fragment.app.f0_2} viewmodel being cleared")
                    }
                    source.markTransitionComplete(view)
                }
                return Unit
            }
            21 -> {
                val state = receiver as ParamQueue
                val target = state.item()
                val pinchState = extra as String
                // The untyped argument is passed to setParam together with the queue's timestamp.
                target.setParam(state.timestamp, pinchState, argument)
                return Unit
            }
            else -> {
                // Posts a kind 5 task only when the setter's timestamp still equals its item's. If
                // the setter stamp is 100 and the item was restamped to 250, nothing is posted.
                val state = receiver as ParamSetter
                val probe = state.item()
                val provider = state.timestamp
                val id = extra as String
                val value = argument as Double?
                if (provider == probe.timestamp) {
                    probe.post(1, ActionLambda(probe, id, value, 5))
                }
                return Unit
            }
        }
    }
}
