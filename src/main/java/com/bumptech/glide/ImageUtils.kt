/*
 * Collects image, color, logging and Compose helpers in one object. ImageGallery keeps its
 * remembered state in the composer's slot table and shares it with keyed effects for the media,
 * lifecycle, auto-scroll and page-sync tasks; it then emits a box holding either placeholder text
 * or a pager with indicator dots tied to the pager's current page. createRegistry builds a Glide
 * Registry in a fixed order, with parsers first, then decoders chosen by SDK level and
 * experiments, then loaders, encoders and transcoders. The sRGB helpers are called by
 * interpolateColor, and all four log functions read the one mutable logTagId.
 */
package com.bumptech.glide

import adapters.IndexedAdapter
import android.app.Activity
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.opengl.Matrix
import android.os.Build
import android.os.ParcelFileDescriptor
import android.util.Log
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.lifecycle.LifecycleOwner
import animation.AnimatedImageSource
import authtype.AuthTypes
import bitmap.BitmapEncoder
import bitmap.CompositeDecoder
import bitmap.DefaultHeaderParser
import bitmap.Downsampler
import bitmap.DownsamplerDecoder
import bitmap.ExifHeaderParser
import bitmap.GifFrameBitmapDecoder
import bitmap.ImageDecoderBitmapDecoder
import bitmap.IndexedUnitDecoder
import bitmap.VideoDecoder
import callback.IndexedCallback
import com.dx.prilalia.fragment.DispatchHolder
import com.dx.prilalia.glide.MyGlide
import com.dx.prilalia.rong.fragment.FragmentHelpers
import composable.ComposableLambdas
import config.Config
import config.ConfigBuilder
import corner.RoundedShapes
import coroutines.ScopeHolders
import decoding.Decoder
import disposal.StateDisposer
import drawable.AnimatedDecoder
import drawable.ResourceDrawableDecoder
import effects.LifecycleEffect
import gallery.AutoScrollTask
import gallery.ImageGalleryRestarter
import app.music.IntProvider
import app.music.PageSyncTask
import app.music.PagerPageContent
import app.music.PreparePlayerTask
import gif.ByteBufferGifDecoder
import gif.GifDrawable
import gif.StreamGifDecoder
import gifdecoder.GifDecoder
import graphics.CallResult
import graphics.ColorFactory
import graphics.ColorValues
import graphics.Shapes
import handlers.IndexedHandler
import ifaa.IfaaManagers
import ifaalock.IfaaLock
import java.io.File
import java.io.InputStream
import java.net.URL
import java.nio.ByteBuffer
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.pow
import lambdas.IndexedLambda
import lambdas.IndexedPairLambda
import layout.Arrangements
import layout.Boxes
import layout.Rows
import layout.SizeModifiers
import loaders.AssetLoaderFactory
import loaders.ContextLoaderFactory
import loaders.FileLoaderFactory
import loaders.IndexedLoaderFactory
import loaders.IndexedStreamFactory
import loaders.IndexedSupport
import loaders.ResourceLoaderFactory
import loaders.UriLoaderFactory
import loaders.UrlModel
import logging.LogLevels
import logutil.LogUtils
import app.callbacks.TextFieldDefaults
import metrics.ScaleFactor
import node.UiNodes
import pager.PagerStates
import pagerui.HorizontalPagers
import app.ui.banner.Composer
import app.ui.banner.ComposerImpl
import runtime.Composers
import runtime.Effects
import runtime.MutableState
import runtime.ScopeHolder
import runtime.SnapshotStates
import runtime.Updater
import stream.MediaStoreLoaderFactory
import stream.UrlLoaderFactory
import text.AnnotatedText
import text.AnnotationRange
import text.LinkAnnotation
import text.Ranges
import timeout.TimeoutNode
import transcoders.IndexedResourceLambda
import transcoding.IndexedTranscoder
import ui.Alignments
import ui.ComposedModifiers
import ui.EmptyModifier
import ui.Modifier

/**
 * Apart from logTagId, every member works only on its arguments, the platform or the static state
 * of the types it calls.
 */
object ImageUtils {

    @JvmField
    var logTagId = 7

    /**
     * Returns a new ScaleFactor of 1 on both axes on each call, so callers never share one
     * instance.
     */
    @JvmStatic
    fun unitSize(): ScaleFactor {
        return ScaleFactor(1f, 1f)
    }

    /**
     * Applies the standard sRGB decoding curve to one channel in [0, 1]. For example, 0.5 becomes
     * ((0.5 + 0.055) / 1.055)^2.4, which is about 0.214.
     */
    fun srgbToLinear(srgb: Float): Float {
        // Below this knee the curve is a straight line. 0.04045 / 12.92 is about 0.00313, the same
        // point where linearToSrgb switches branches, so the two functions meet without a jump.
        return if (srgb <= 0.04045f) {
            srgb / 12.92f
        } else {
            ((srgb + 0.055f) / 1.055f).toDouble().pow(2.4000000953674316).toFloat()
        }
    }

    /**
     * Reverses srgbToLinear with the power 1/2.4, the scale 1.055 and the offset 0.055. For
     * example, 0.214 maps back to about 0.5, so a channel of 128 makes the round trip and stays
     * close to 128.
     */
    fun linearToSrgb(linear: Float): Float {
        // The linear segment below 0.0031308 mirrors the 0.04045 knee of srgbToLinear.
        return if (linear <= 0.0031308f) {
            linear * 12.92f
        } else {
            (linear.toDouble().pow(0.4166666567325592) * 1.0549999475479126 - 0.054999999701976776).toFloat()
        }
    }

    // Compiled composable: the composer, the changed flags and the defaults mask are passed explicitly
    @JvmStatic
    fun ImageGallery(
        modifier: Modifier?,
        images: List<*>,
        uri: Uri?,
        loading: Boolean,
        autoPlay: Boolean,
        interval: Float,
        onClick: IndexedCallback?,
        composer: Composer?,
        changed: Int,
        defaults: Int
    ) {
        // The cast throws if the composer is not a ComposerImpl. Each start group below must be
        // closed by a matching endGroup in the same order, including the early endGroup calls
        // inside each branch.
        val composerImpl = composer as ComposerImpl
        // The restart group is closed by endRestartGroup at the end of the method. The recompose
        // scope it returns is what lets this call run again by itself.
        composerImpl.startRestartGroup(-1616770981)
        val emptyModifier: Modifier = EmptyModifier.INSTANCE
        // Bit 1 of defaults means the caller omitted modifier, so EmptyModifier is used in its
        // place. If the bit is clear, modifier must be non-null, or the !! below throws.
        val resolvedModifier = if (defaults and 1 != 0) emptyModifier else modifier
        // Bit 0x20 substitutes 99f for interval. The resolved value, not the raw argument, is
        // passed on to the restarter, so a recomposition keeps the same choice.
        val resolvedInterval = if (defaults and 0x20 != 0) 99f else interval
        // Bit 0x40 drops onClick to null. PageSyncTask then receives no callback.
        val callback = if (defaults and 0x40 != 0) null else onClick
        val context = composerImpl.consume(AndroidCompositionLocals_androidKt.b) as Context
        // Remember pattern: a slot equal to Composers.empty means first composition, so a new
        // coroutine scope is built and stored. Later passes reuse the stored holder, so the scope
        // outlives recompositions. Slots are read by position, so the order of the
        // nextSlotForCache calls must not change.
        val scopeSlot = composerImpl.nextSlotForCache()
        val empty = Composers.empty
        val scope: CoroutineScope = ((if (scopeSlot === empty)
            ScopeHolders.wrap(Effects.createCompositionCoroutineScope(EmptyCoroutineContext, composerImpl), composerImpl)
        else scopeSlot) as ScopeHolder).scope
        val lifecycleOwner =
            composerImpl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner()) as LifecycleOwner

        // size drives the page count, the empty-list branch and the indicator dots.
        val size = images.size
        // More than one image: a very large virtual page count starting in the middle, for endless paging
        val pageCount = if (size > 1) 1_000_000 else size
        // Starts on a multiple of size so that page % size is 0 and the first image shows. For
        // size 3, 500000 % 3 is 2, so initialPage is 499998, and 499998 % 3 is 0. With one image,
        // or none, paging stays real: the count is 1 or 0 and the start page is 0.
        val initialPage = if (size > 1) 500_000 - 500_000 % size else 0
        // A conditional group keyed on size > 1, so switching between endless and plain paging is
        // treated as a structural change and not as a reused group.
        composerImpl.startConditionalGroup(-1303963163, size > 1)
        composerImpl.startReplaceGroup(-1303963086)
        // The IntProvider is rebuilt only when pageCount changed or the slot is new. This keeps
        // the same Function0 instance across recompositions with the same count.
        val pageCountChanged = composerImpl.changed(pageCount)
        var pageCountSlot = composerImpl.nextSlotForCache()
        if (pageCountChanged || pageCountSlot === empty) {
            pageCountSlot = IntProvider(pageCount)
            composerImpl.updateCachedValue(pageCountSlot)
        }
        val pageCountFunction = pageCountSlot as Function0<*>
        composerImpl.endGroup(false)
        // The pager state is remembered with initialPage and the page count function. It is shared
        // by the auto-scroll and sync tasks and by the dot selection.
        val pagerState = PagerStates.rememberPagerState(initialPage, pageCountFunction, composerImpl, 2)
        composerImpl.endGroup(false)

        composerImpl.startReplaceGroup(-1303963022)
        // Holds the media object, which starts as null. It is created once, then shared by
        // PreparePlayerTask, LifecycleEffect and the StateDisposer, so all three see the same
        // state instance.
        var mediaSlot = composerImpl.nextSlotForCache()
        if (mediaSlot === empty) {
            mediaSlot = SnapshotStates.mutableStateOf(null)
            composerImpl.updateCachedValue(mediaSlot)
        }
        val mediaState = mediaSlot as MutableState<*>
        composerImpl.endGroup(false)
        composerImpl.startReplaceGroup(-1303962936)
        // A false-initialised flag handed only to LifecycleEffect.
        var lifecycleFlagSlot = composerImpl.nextSlotForCache()
        if (lifecycleFlagSlot === empty) {
            lifecycleFlagSlot = SnapshotStates.mutableStateOf(false)
            composerImpl.updateCachedValue(lifecycleFlagSlot)
        }
        val lifecycleFlagState = lifecycleFlagSlot as MutableState<*>
        composerImpl.endGroup(false)
        composerImpl.startReplaceGroup(-1303962877)
        // A false-initialised flag handed only to PageSyncTask.
        var pageFlagSlot = composerImpl.nextSlotForCache()
        if (pageFlagSlot === empty) {
            pageFlagSlot = SnapshotStates.mutableStateOf(false)
            composerImpl.updateCachedValue(pageFlagSlot)
        }
        val pageFlagState = pageFlagSlot as MutableState<*>
        composerImpl.endGroup(false)

        // Keyed on uri and autoPlay. PreparePlayerTask writes into mediaState using the consumed
        // Context.
        Effects.launchedEffect(uri, autoPlay, PreparePlayerTask(uri, autoPlay, mediaState, context, null), composerImpl)
        // Keyed on the lifecycle owner and autoPlay. The effect holds both mediaState and the
        // lifecycle flag.
        Effects.disposableEffect2(
            lifecycleOwner, autoPlay,
            LifecycleEffect(lifecycleOwner, mediaState, lifecycleFlagState, autoPlay), composerImpl
        )
        // Keyed on the current page, loading and size. AutoScrollTask moves the pager through the
        // remembered composition scope, not through the effect's own coroutine.
        Effects.launchedEffect3(
            pagerState.currentPage(), loading, size,
            AutoScrollTask(loading, size, pagerState, scope, null), composerImpl
        )
        val pageTotal = size
        // Keyed on the current page, size and the resolved callback. It reports page changes and
        // updates pageFlagState.
        Effects.launchedEffect3(
            pagerState.currentPage(), size, callback,
            PageSyncTask(pageTotal, pagerState, callback, pageFlagState, null), composerImpl
        )
        composerImpl.startReplaceGroup(-1303959976)
        // The disposer over mediaState is created once. Keying the disposable effect on Unit ties
        // it to the whole time the gallery stays in composition, not to any argument.
        var disposerSlot = composerImpl.nextSlotForCache()
        if (disposerSlot === empty) {
            disposerSlot = StateDisposer(mediaState, 2)
            composerImpl.updateCachedValue(disposerSlot)
        }
        val disposer = disposerSlot as Function1<*, *>
        composerImpl.endGroup(false)
        Effects.disposableEffect(Unit, disposer, composerImpl)

        val fillElement = androidx.compose.foundation.layout.d_2.c
        // The fill element is also reused by the empty-state box and the pager, so all three share
        // the same sizing.
        val filledModifier = resolvedModifier!!.then(fillElement)
        val backgroundColor = ColorValues.backgroundColor
        val rectangle = Shapes.rectangle
        val backgroundModifier = androidx.compose.foundation.a_2.b(filledModifier, backgroundColor, rectangle)
        // The outer box uses top-start alignment. Its children, the pager and the indicator row,
        // place themselves through their own modifiers.
        val boxPolicy = Boxes.maybeCachedBoxMeasurePolicy(Alignments.topStart, false)
        val keyHash = composerImpl.compoundKeyHash
        val localMap = composerImpl.currentCompositionLocalMap()
        val materializedModifier = ComposedModifiers.materialize(composerImpl, backgroundModifier)
        val nodeFactory = UiNodes.nodeFactory
        // A new layout node is created on the first insertion, and the existing one is reused on
        // later passes. The Updater.set calls after it then push the measure policy, composition
        // locals and modifier onto that node.
        composerImpl.startNode()
        if (composerImpl.inserting) {
            composerImpl.createNode(nodeFactory)
        } else {
            composerImpl.useNode()
        }
        val setMeasurePolicy = UiNodes.setMeasurePolicy
        Updater.set(composerImpl, boxPolicy, setMeasurePolicy)
        val setCompositionLocals = UiNodes.setCompositionLocals
        Updater.set(composerImpl, localMap, setCompositionLocals)
        val setCompositeKeyHash = UiNodes.setCompositeKeyHash
        // The composite key hash is written only when inserting or when the stored slot value
        // differs, which avoids a needless node update.
        if (composerImpl.inserting || composerImpl.nextSlotForCache() != keyHash) {
            FragmentHelpers.updateCompositeKeyHash(keyHash, composerImpl, keyHash, setCompositeKeyHash)
        }
        val setModifier = UiNodes.setModifier
        Updater.set(composerImpl, materializedModifier, setModifier)
        val boxScope = androidx.compose.foundation.layout.b_2.a

        // 处理空列表情况
        if (pageTotal == 0) {
            // With no images, a box centred over the fill area shows the fixed placeholder text in
            // ColorValues.textColor. No pager is created, although the effects above still run
            // with size 0.
            composerImpl.startReplaceGroup(813970843)
            val centerPolicy = Boxes.maybeCachedBoxMeasurePolicy(Alignments.center, false)
            val innerKeyHash = composerImpl.compoundKeyHash
            val innerLocalMap = composerImpl.currentCompositionLocalMap()
            val innerModifier = ComposedModifiers.materialize(composerImpl, fillElement)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, centerPolicy, setMeasurePolicy)
            Updater.set(composerImpl, innerLocalMap, setCompositionLocals)
            if (composerImpl.inserting || composerImpl.nextSlotForCache() != innerKeyHash) {
                FragmentHelpers.updateCompositeKeyHash(innerKeyHash, composerImpl, innerKeyHash, setCompositeKeyHash)
            }
            Updater.set(composerImpl, innerModifier, setModifier)
            TextFieldDefaults.text(
                "\u6ca1\u6709\u56fe\u7247", null, ColorValues.textColor, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composerImpl, 390, 0, 131066
            )
            // Closes the inner node, marked true, then the replace group.
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
        } else {
            composerImpl.startReplaceGroup(813971003)
            // The lambda is remembered under a fixed key, with PagerPageContent capturing
            // pageTotal and images. Each virtual page can then map back onto the real list.
            HorizontalPagers.horizontalPager(
                0.0f, 48, 3072, composerImpl, null, null,
                ComposableLambdas.rememberLambda(1859775271, composerImpl, PagerPageContent(pageTotal, images)),
                null, null, fillElement, null, pagerState, null, false
            )
            // The indicator row is aligned to bottom centre inside the outer box. resolvedInterval
            // and 52f are passed into this modifier chain.
            val indicatorModifier = androidx.compose.foundation.layout.a_2.i(
                androidx.compose.foundation.layout.a_2.j(
                    boxScope.a(emptyModifier, Alignments.bottomCenter), 0.0f, 0.0f, 0.0f, resolvedInterval, 7
                ), 52f, 0.0f, 2
            ).then(androidx.compose.foundation.layout.d_2.a)
            val spacing = 3f
            // Dots are spaced 3f apart and centred vertically in the row.
            val rowPolicy = Rows.rowMeasurePolicy(
                Arrangements.spacedBy(spacing), Alignments.centerVertically, composerImpl, 54
            )
            val rowKeyHash = composerImpl.compoundKeyHash
            val rowLocalMap = composerImpl.currentCompositionLocalMap()
            val rowModifier = ComposedModifiers.materialize(composerImpl, indicatorModifier)
            composerImpl.startNode()
            if (composerImpl.inserting) {
                composerImpl.createNode(nodeFactory)
            } else {
                composerImpl.useNode()
            }
            Updater.set(composerImpl, rowPolicy, setMeasurePolicy)
            Updater.set(composerImpl, rowLocalMap, setCompositionLocals)
            if (composerImpl.inserting || composerImpl.nextSlotForCache() != rowKeyHash) {
                FragmentHelpers.updateCompositeKeyHash(rowKeyHash, composerImpl, rowKeyHash, setCompositeKeyHash)
            }
            Updater.set(composerImpl, rowModifier, setModifier)
            // The replace group wraps the dot loop so that a changing dot count is contained
            // within one group.
            composerImpl.startReplaceGroup(813972082)
            // Page indicator dots, the current page highlighted
            if (pageTotal > 1) {
                for (index in 0 until pageTotal) {
                    // Maps the virtual page onto a real index. With size 3, page 499999 gives
                    // 499999 % 3 = 1, so the second dot is highlighted, and the page before it
                    // highlights the first.
                    val selected = pagerState.currentPage() % pageTotal == index
                    val dotSize = 4f
                    // Each dot is a 4f box rounded with the same size. It takes the highlight
                    // colour when selected and a fainter colour otherwise.
                    Boxes.box(
                        androidx.compose.foundation.a_2.b(
                            withColorFilter(
                                SizeModifiers.wrapSize(
                                    androidx.compose.foundation.layout.d_2.a(
                                        androidx.compose.foundation.layout.a_2.i(emptyModifier, dotSize, 0.0f, 2),
                                        spacing
                                    )
                                ),
                                RoundedShapes.rounded(dotSize)
                            ),
                            if (selected) ColorFactory.fromLong(2583691263L) else ColorFactory.fromArgb(654311423),
                            rectangle
                        ),
                        composerImpl,
                        0
                    )
                }
            }
            // Closes the dot group, then the row node, then the pager branch's replace group, in
            // that order.
            composerImpl.endGroup(false)
            composerImpl.endGroup(true)
            composerImpl.endGroup(false)
        }
        // Closes the outer box node opened before the branch.
        composerImpl.endGroup(true)
        // endRestartGroup returns null when nothing in this call can be invalidated. In that case
        // no restarter is stored.
        val recomposeScope = composerImpl.endRestartGroup()
        if (recomposeScope != null) {
            // The restarter captures the resolved defaults plus changed and defaults, so this
            // function can be called again with the same inputs when its state changes.
            recomposeScope.updateScope = ImageGalleryRestarter(
                resolvedModifier, images, uri, loading, autoPlay, resolvedInterval, callback, changed, defaults
            )
        }
    }

    /**
     * Takes one step on the TimeoutNode queue and has three outcomes. It returns the head when the
     * queue has stayed empty for the whole idle timeout, which signals idleness. It returns null
     * after any wait that may have ended early, so the caller should loop. It returns a detached
     * node whose time is up. await can throw InterruptedException.
     */
    @JvmStatic
    @Throws(InterruptedException::class)
    fun pollDelayed(): TimeoutNode? {
        val head = TimeoutNode.head!!
        val first = head.next
        // Empty queue: wait up to idleTimeoutMillis, then check again, because another thread may
        // have added a node during the wait.
        if (first == null) {
            val startNanos = System.nanoTime()
            TimeoutNode.condition.await(TimeoutNode.idleTimeoutMillis, TimeUnit.MILLISECONDS)
            val headAfterWait = TimeoutNode.head!!
            // The head is returned only if the queue is still empty and the measured wait really
            // reached idleTimeoutNanos. A wake-up that comes early gives null.
            if (headAfterWait.next == null && System.nanoTime() - startNanos >= TimeoutNode.idleTimeoutNanos) {
                return TimeoutNode.head
            }
            return null
        }
        val nanoTime = System.nanoTime()
        // Only the first node after head is checked, so the order in which nodes are linked
        // decides which one expires next.
        val remaining = first.timeoutAt - nanoTime
        if (remaining > 0L) {
            // Not yet due: sleep for the remaining nanoseconds and return null, so the caller
            // checks the queue again after waking.
            TimeoutNode.condition.await(remaining, TimeUnit.NANOSECONDS)
            return null
        }
        val currentHead = TimeoutNode.head!!
        // The expired node is unlinked from head and its next is cleared, so the node it returns
        // no longer points into the queue.
        currentHead.next = first.next
        first.next = null
        return first
    }

    /**
     * Passes s and w0 to androidx.compose.ui.graphics.a_2.b with the flag true and the mask
     * 124927. ImageGallery uses it with a rounded shape on each indicator dot.
     */
    @JvmStatic
    fun withColorFilter(s: Modifier, w0: CallResult): Modifier {
        return androidx.compose.ui.graphics.a_2.b(
            s, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L,
            w0, true, 124927
        )
    }

    /**
     * Makes the same call as withColorFilter, but with null in place of the CallResult and a mask
     * that is higher by 2048.
     */
    @JvmStatic
    fun clearColorFilter(s: Modifier): Modifier {
        return androidx.compose.ui.graphics.a_2.b(
            s, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f, 0L,
            null, true, 126975
        )
    }

    /**
     * Builds a Glide Registry from the Glide instance's pools, context and experiments. For the
     * same model and data types, appended entries are tried in the order they are added, so moving
     * an append changes which loader or decoder runs first.
     */
    @JvmStatic
    fun createRegistry(glide: Glide, list: ArrayList<*>): Registry {
        val bitmapPool = glide.bitmapPool
        val glideContext = glide.glideContext
        val applicationContext = glideContext.applicationContext
        val experiments = glideContext.experiments
        val registry = Registry()
        val defaultParser = DefaultHeaderParser()
        val parserRegistry = registry.imageHeaderParserRegistry
        // The parser list is changed under the registry's own lock, and the Exif parser on API 27
        // and above is added the same way.
        synchronized(parserRegistry) {
            parserRegistry.parsers.add(defaultParser)
        }
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 27) {
            val exifParser = ExifHeaderParser()
            val exifParserRegistry = registry.imageHeaderParserRegistry
            synchronized(exifParserRegistry) {
                exifParserRegistry.parsers.add(exifParser)
            }
        }
        val resources = applicationContext.resources
        val parsers = registry.imageHeaderParsers
        val arrayPool = glide.arrayPool
        val byteBufferGifDecoder = ByteBufferGifDecoder(applicationContext, parsers, bitmapPool, arrayPool)
        val parcelVideoDecoder = VideoDecoder(bitmapPool, IndexedLambda(19))
        // One Downsampler is shared by the ByteBuffer, InputStream and ParcelFileDescriptor bitmap
        // decoders, so they all use the same header parsers, display metrics and pools.
        val downsampler = Downsampler(registry.imageHeaderParsers, resources.displayMetrics, bitmapPool, arrayPool)
        val byteBufferBitmapDecoder: Decoder
        val streamBitmapDecoder: Decoder
        // ImageDecoder-based decoders are chosen only on API 28 and above, and only when the
        // experiments map has this class as a key. Otherwise the Downsampler-based decoders are
        // used.
        if (sdkInt >= 28 && (experiments.experiments as Map<*, *>).containsKey(ImageUtils::class.java)) {
            streamBitmapDecoder = ImageDecoderBitmapDecoder(1)
            byteBufferBitmapDecoder = ImageDecoderBitmapDecoder(0)
        } else {
            byteBufferBitmapDecoder = DownsamplerDecoder(downsampler, 0)
            streamBitmapDecoder = CompositeDecoder(2, downsampler, arrayPool)
        }
        // On API 28 and above, animated Drawable decoders for streams and buffers are added first,
        // ahead of the later GifDrawable entries.
        if (sdkInt >= 28) {
            registry.append(
                "Animation", InputStream::class.java, Drawable::class.java,
                AnimatedDecoder(1, AnimatedImageSource(11, parsers, arrayPool))
            )
            registry.append(
                "Animation", ByteBuffer::class.java, Drawable::class.java,
                AnimatedDecoder(0, AnimatedImageSource(11, parsers, arrayPool))
            )
        }
        val resourceDrawableDecoder = ResourceDrawableDecoder(applicationContext)
        val bitmapEncoder = BitmapEncoder(arrayPool)
        val bitmapBytesTranscoder = androidx.appcompat.app.h(10)
        val gifBytesTranscoder = IndexedTranscoder(1)
        val contentResolver = applicationContext.contentResolver
        registry.append(ByteBuffer::class.java, IndexedSupport(2))
        registry.append(InputStream::class.java, DispatchHolder(arrayPool, 10))
        // These bitmap decoders are also wrapped by the BitmapDrawable entries below, so the
        // drawable path follows the same decoder choice made above.
        registry.append("Bitmap", ByteBuffer::class.java, Bitmap::class.java, byteBufferBitmapDecoder)
        registry.append("Bitmap", InputStream::class.java, Bitmap::class.java, streamBitmapDecoder)
        val fingerprint = Build.FINGERPRINT
        // When Build.FINGERPRINT is "robolectric", the ParcelFileDescriptor Downsampler decoder
        // and the later rewinder registration are skipped.
        if ("robolectric" != fingerprint) {
            registry.append(
                "Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java,
                DownsamplerDecoder(downsampler, 1)
            )
        }
        registry.append(
            "Bitmap", AssetFileDescriptor::class.java, Bitmap::class.java,
            VideoDecoder(bitmapPool, IndexedHandler(19))
        )
        registry.append("Bitmap", ParcelFileDescriptor::class.java, Bitmap::class.java, parcelVideoDecoder)
        // The same unit factory is used for every identity mapping, where the model passes through
        // as data for Bitmap, GifDecoder, File, Uri and Drawable.
        val unitFactory = IndexedLoaderFactory.unitFactory
        registry.append(Bitmap::class.java, Bitmap::class.java, unitFactory)
        registry.append("Bitmap", Bitmap::class.java, Bitmap::class.java, IndexedUnitDecoder(0))
        registry.append(Bitmap::class.java, bitmapEncoder)
        registry.append(
            "BitmapDrawable", ByteBuffer::class.java, BitmapDrawable::class.java,
            CompositeDecoder(resources, byteBufferBitmapDecoder)
        )
        registry.append(
            "BitmapDrawable", InputStream::class.java, BitmapDrawable::class.java,
            CompositeDecoder(resources, streamBitmapDecoder)
        )
        registry.append(
            "BitmapDrawable", ParcelFileDescriptor::class.java, BitmapDrawable::class.java,
            CompositeDecoder(resources, parcelVideoDecoder)
        )
        registry.append(BitmapDrawable::class.java, IndexedPairLambda(9, bitmapPool, bitmapEncoder))
        registry.append(
            "Animation", InputStream::class.java, GifDrawable::class.java,
            StreamGifDecoder(parsers, byteBufferGifDecoder, arrayPool)
        )
        registry.append("Animation", ByteBuffer::class.java, GifDrawable::class.java, byteBufferGifDecoder)
        registry.append(GifDrawable::class.java, IndexedLambda(24))
        registry.append(GifDecoder::class.java, GifDecoder::class.java, unitFactory)
        registry.append("Bitmap", GifDecoder::class.java, Bitmap::class.java, GifFrameBitmapDecoder(bitmapPool))
        registry.append("legacy_append", Uri::class.java, Drawable::class.java, resourceDrawableDecoder)
        registry.append(
            "legacy_append", Uri::class.java, Bitmap::class.java,
            CompositeDecoder(1, resourceDrawableDecoder, bitmapPool)
        )
        registry.register(com.bumptech.glide.load.data.h(2))
        registry.append(File::class.java, ByteBuffer::class.java, IndexedLoaderFactory(3))
        registry.append(File::class.java, InputStream::class.java, FileLoaderFactory(IndexedSupport(5)))
        registry.append("legacy_append", File::class.java, File::class.java, IndexedUnitDecoder(2))
        registry.append(File::class.java, ParcelFileDescriptor::class.java, FileLoaderFactory(IndexedSupport(4)))
        registry.append(File::class.java, File::class.java, unitFactory)
        registry.register(com.bumptech.glide.load.data.m_2(arrayPool))
        if ("robolectric" != fingerprint) {
            registry.register(com.bumptech.glide.load.data.h(1))
        }
        val streamFactory = ContextLoaderFactory(applicationContext, 2)
        val assetFdFactory = ContextLoaderFactory(applicationContext, 0)
        val drawableFactory = ContextLoaderFactory(applicationContext, 1)
        // Resource ids are registered under both the primitive and the boxed Int class. A model's
        // runtime class is the boxed type, and lookups match by Class.
        val intClass = Int::class.javaPrimitiveType!!
        registry.append(intClass, InputStream::class.java, streamFactory)
        registry.append(Int::class.javaObjectType, InputStream::class.java, streamFactory)
        registry.append(intClass, AssetFileDescriptor::class.java, assetFdFactory)
        registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, assetFdFactory)
        registry.append(intClass, Drawable::class.java, drawableFactory)
        registry.append(Int::class.javaObjectType, Drawable::class.java, drawableFactory)
        registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 5))
        registry.append(Uri::class.java, AssetFileDescriptor::class.java, ContextLoaderFactory(applicationContext, 4))
        val resourceUriFactory = ResourceLoaderFactory(resources, 2)
        val resourceFdFactory = ResourceLoaderFactory(resources, 0)
        val resourceStreamFactory = ResourceLoaderFactory(resources, 1)
        registry.append(Int::class.javaObjectType, Uri::class.java, resourceUriFactory)
        registry.append(intClass, Uri::class.java, resourceUriFactory)
        registry.append(Int::class.javaObjectType, AssetFileDescriptor::class.java, resourceFdFactory)
        registry.append(intClass, AssetFileDescriptor::class.java, resourceFdFactory)
        registry.append(Int::class.javaObjectType, InputStream::class.java, resourceStreamFactory)
        registry.append(intClass, InputStream::class.java, resourceStreamFactory)
        registry.append(String::class.java, InputStream::class.java, IndexedStreamFactory(0))
        registry.append(Uri::class.java, InputStream::class.java, IndexedStreamFactory(0))
        registry.append(String::class.java, InputStream::class.java, IndexedLoaderFactory(6))
        registry.append(String::class.java, ParcelFileDescriptor::class.java, IndexedLoaderFactory(5))
        registry.append(String::class.java, AssetFileDescriptor::class.java, IndexedLoaderFactory(4))
        registry.append(Uri::class.java, InputStream::class.java, AssetLoaderFactory(applicationContext.assets, 1))
        registry.append(
            Uri::class.java, AssetFileDescriptor::class.java,
            AssetLoaderFactory(applicationContext.assets, 0)
        )
        registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 6))
        registry.append(Uri::class.java, InputStream::class.java, ContextLoaderFactory(applicationContext, 7))
        // The MediaStore loaders exist only on API 29 and above. Because they are appended, the
        // earlier Uri-to-InputStream loaders are still tried before them.
        if (sdkInt >= 29) {
            registry.append(Uri::class.java, InputStream::class.java, MediaStoreLoaderFactory(applicationContext))
            registry.append(
                Uri::class.java, ParcelFileDescriptor::class.java,
                MediaStoreLoaderFactory(applicationContext, ParcelFileDescriptor::class.java)
            )
        }
        registry.append(Uri::class.java, InputStream::class.java, UriLoaderFactory(contentResolver, 2))
        registry.append(Uri::class.java, ParcelFileDescriptor::class.java, UriLoaderFactory(contentResolver, 1))
        registry.append(Uri::class.java, AssetFileDescriptor::class.java, UriLoaderFactory(contentResolver, 0))
        registry.append(Uri::class.java, InputStream::class.java, IndexedLoaderFactory(7))
        registry.append(URL::class.java, InputStream::class.java, UrlLoaderFactory())
        registry.append(Uri::class.java, File::class.java, ContextLoaderFactory(applicationContext, 3))
        registry.append(UrlModel::class.java, InputStream::class.java, IndexedStreamFactory(1))
        val byteBufferFactory = IndexedLoaderFactory(1)
        val byteArrayClass = ByteArray::class.java
        registry.append(byteArrayClass, ByteBuffer::class.java, byteBufferFactory)
        registry.append(byteArrayClass, InputStream::class.java, IndexedLoaderFactory(2))
        registry.append(Uri::class.java, Uri::class.java, unitFactory)
        registry.append(Drawable::class.java, Drawable::class.java, unitFactory)
        registry.append("legacy_append", Drawable::class.java, Drawable::class.java, IndexedUnitDecoder(1))
        // The transcoders convert decoded resources. The Drawable-to-bytes transcoder combines the
        // bitmap and GIF byte transcoders with the bitmap pool.
        registry.register(Bitmap::class.java, BitmapDrawable::class.java, IndexedResourceLambda(resources, 15))
        registry.register(Bitmap::class.java, byteArrayClass, bitmapBytesTranscoder)
        registry.register(
            Drawable::class.java, byteArrayClass,
            IndexedCallback(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder, 23)
        )
        registry.register(GifDrawable::class.java, byteArrayClass, gifBytesTranscoder)
        val byteBufferVideoDecoder = VideoDecoder(bitmapPool, IndexedAdapter(19))
        registry.append("legacy_append", ByteBuffer::class.java, Bitmap::class.java, byteBufferVideoDecoder)
        registry.append(
            "legacy_append", ByteBuffer::class.java, BitmapDrawable::class.java,
            CompositeDecoder(resources, byteBufferVideoDecoder)
        )
        // Each entry must be a MyGlide, or the cast throws ClassCastException. An
        // AbstractMethodError is turned into an IllegalStateException that names the module's
        // class.
        for (item in list) {
            val glideModule = item as MyGlide
            try {
                glideModule.javaClass
            } catch (e: AbstractMethodError) {
                throw IllegalStateException(
                    "Attempting to register a Glide v3 module. If you see this, you or one of your"
                            + " dependencies may be including Glide v3 even though you're using Glide v4."
                            + " You'll need to find and remove (or update) the offending dependency."
                            + " The v3 module name is: " + glideModule.javaClass.name,
                    e
                )
            }
        }
        return registry
    }

    @JvmStatic
    fun logDebug(tag: String?, message: String?) {
        // Lower ordinals let more levels through. An ordinal of 2 enables info and error but not
        // debug or verbose.
        if (LogLevels.ordinalOf(logTagId) <= 1) {
            Log.d(tag, message)
        }
    }

    @JvmStatic
    fun logError(tag: String?, message: String?) {
        if (LogLevels.ordinalOf(logTagId) <= 4) {
            Log.e(tag, message)
        }
    }

    /**
     * 在线性颜色空间中进行插值（比 sRGB 插值更平滑）
     *
     * @param fraction 插值参数 [0.0, 1.0]
     * @param startColor 起始颜色（sRGB 格式）
     * @param endColor 结束颜色（sRGB 格式）
     * @return 插值后的颜色（sRGB 格式）
     */
    @JvmStatic
    fun interpolateColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // Equal colours are returned as they are, which skips all the conversion and rounding.
        if (startColor == endColor) return startColor

        // 分解颜色通道（转到 [0,1] 范围）
        val startA = (startColor shr 24 and 0xFF) / 255f
        // Only the RGB channels go through srgbToLinear. Alpha stays linear, because it is not
        // gamma-encoded.
        val startR = srgbToLinear((startColor shr 16 and 0xFF) / 255f)
        val startG = srgbToLinear((startColor shr 8 and 0xFF) / 255f)
        val startB = srgbToLinear((startColor and 0xFF) / 255f)

        val endR = srgbToLinear((endColor shr 16 and 0xFF) / 255f)
        val endG = srgbToLinear((endColor shr 8 and 0xFF) / 255f)
        val endB = srgbToLinear((endColor and 0xFF) / 255f)

        // 线性插值
        val interpolatedA = FragmentHelpers.lerp((endColor shr 24 and 0xFF) / 255f, startA, fraction, startA)
        val interpolatedR = FragmentHelpers.lerp(endR, startR, fraction, startR)
        val interpolatedG = FragmentHelpers.lerp(endG, startG, fraction, startG)
        val interpolatedB = FragmentHelpers.lerp(endB, startB, fraction, startB)

        // 转换到 sRGB 并合并
        val userColorR = linearToSrgb(interpolatedR) * 255
        val userColorG = linearToSrgb(interpolatedG) * 255
        val userColorB = linearToSrgb(interpolatedB) * 255

        // 合并为 ARGB
        return (Math.round(interpolatedA * 255) shl 24) or
                (Math.round(userColorR) shl 16) or
                ((Math.round(userColorG)) shl 8) or
                (Math.round(userColorB))
    }

    /**
     * Tests whether any annotation within the text's bounds is a link annotation.
     *
     * @param f The [AnnotatedText] to inspect for links.
     *
     * @return A boolean indicating whether the [AnnotatedText] represents linked content.
     */
    @JvmStatic
    fun containsLink(f: AnnotatedText): Boolean {
        // Returns on the first LinkAnnotation whose range intersects 0 to the text length.
        // Annotations of other types are ignored, and null annotations give false.
        val length = f.text.length
        val annotations = f.annotations
        if (annotations != null) {
            val size = annotations.size
            for (index in 0 until size) {
                val range = annotations[index] as AnnotationRange
                if (range.item is LinkAnnotation && Ranges.intersects(0, length, range.start, range.end)) {
                    return true
                }
            }
        }
        return false
    }

    @JvmStatic
    fun logInfo(tag: String?, message: String?) {
        if (LogLevels.ordinalOf(logTagId) <= 2) {
            Log.i(tag, message)
        }
    }

    /**
     * A null activity makes !! throw inside the try, so the failure is logged and not passed on.
     * The same happens with any exception from the lookup or from cancel. Nothing happens when the
     * application context is null.
     */
    @JvmStatic
    fun cancelIfaa(activity: Activity?, authType: Int) {
        try {
            if (activity!!.applicationContext != null) {
                val applicationContext = activity.applicationContext
                val resolvedType = AuthTypes.authTypeOf(authType)
                com.valmeza.etas.utils.b_2.l(activity)
                // The manager is looked up while holding the IfaaLock class monitor. cancel() is
                // called after the lock is released.
                val manager = synchronized(IfaaLock::class.java) {
                    IfaaManagers.getManager(applicationContext.applicationContext, resolvedType)
                }
                manager.cancel()
                return
            }
        } catch (e: Exception) {
            LogUtils.error("ifaaCancel error: " + e.message)
        }
    }

    @JvmStatic
    fun multiplyAlpha(color: Long, factor: Float): Long {
        // Returns color unchanged when factor is NaN or at least 1, so only factors below 1 scale
        // the alpha. For example, alpha 0.8 with a factor of 0.5 becomes 0.4.
        return if (!factor.isNaN() && !(factor >= 1.0f)) {
            ColorValues.copyWithAlpha(color, ColorValues.alpha(color) * factor)
        } else {
            color
        }
    }

    @JvmStatic
    fun createConfig(builder: (ConfigBuilder) -> Unit): Config {
        // size is set to NaN and enabled to true before builder runs, so the lambda can override
        // both. The other fields keep ConfigBuilder's own initial values unless the lambda sets
        // them.
        val config = ConfigBuilder()
        config.size = Float.NaN
        config.enabled = true
        builder(config)
        // The Config is built from the builder's fields after the lambda returns. Later changes to
        // the builder do not reach this Config.
        return Config(
            config.size, config.width, config.height,
            config.offsetX, config.offsetY, config.color, config.alpha, config.rotation, config.enabled
        )
    }

    @JvmStatic
    fun logVerbose(tag: String?, message: String?) {
        if (LogLevels.ordinalOf(logTagId) <= 0) {
            Log.v(tag, message)
        }
    }

    @JvmStatic
    fun translateMatrix(matrix: FloatArray, x: Float, y: Float) {
        // android.opengl.Matrix works on 4×4 matrices stored as 16 floats, so any other length is
        // rejected before the call.
        if (matrix.count() != 16) {
            throw RuntimeException("Need a 16 values matrix.")
        }

        // Translates the matrix in place from offset 0, with no movement on z.
        Matrix.translateM(matrix, 0, x, y, 0f);
    }

}
