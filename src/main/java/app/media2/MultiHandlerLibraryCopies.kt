/*
 * One class serves many unrelated roles chosen by the constructor; kind records which, and data
 * and data2 hold the two objects that role works on. Methods cast data and data2 to the types
 * their role expects, so each works only on an object built by the matching constructor.
 * nextEventIndex, getTimestamp and length read a sorted list of Long times from data2, and
 * getItemsAt pairs an index in that list with a list held in data. The fetch callbacks b and g act
 * only while data is still the generator's current load. The binder path runs initialize, then
 * getBinder, then getManager, and the companion object holds shared instances and the application
 * context.
 */
package app.media2

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.lazy.layout.h0_2
import androidx.lifecycle.n0_2
import app.anim.Params
import app.animation.AnimationParams
import app.asset.AssetLocation
import app.asset.EmptyBitmapException
import app.beauty.render.BundleInfo
import app.binder.BinderHandle
import app.binder.BinderProxy
import app.binding2.PickerActionCallback
import app.bitmap.BitmapEncoder
import app.bitmap.BitmapResource
import app.cache.Key2
import app.cache.Node
import app.callbacks.ResultCallback
import app.caption.KeyboardUtil
import app.check.Assertions
import app.check.HexCodec
import app.check.LuminanceFrame
import app.decode.AssetDecoder
import app.decode.DecoderRegistry
import app.engine.CacheKey
import app.engine.CacheStrategy
import app.engine.FetchCallback
import app.engine.Resource
import app.engine.SourceGenerator
import app.event.EventSource
import app.event.UpdateEvent
import app.event.ValueEvent
import app.extractor.Dispatcher
import app.extractor.TrackOutputFactory
import app.face.FaceTracker
import player.BundleDecoder
import app.format.Callback2
import app.format.Format
import app.geo.GeocodeCallback
import app.geometry2.ContainerHolder
import velvatia.IfaaManagerImpl
import velvatia.IfaaManagerImplV2
import velvatia.IfaaManagerImplV3
import app.image.ImageDecodeOptions
import app.layout.ListContentPage
import app.layout.TimestampIndex
import app.load.Encoder
import app.load.Key
import app.load.Options
import app.mode.Mode
import app.model.FetchRequest
import app.palette.DefaultPalette
import app.pool.EncodeConfig
import app.scene.SceneRenderer
import app.service.BindTask
import lorvatec.SlimParamMap
import app.state.Event
import app.subtitle.Listener
import app.text2.ImageRequest
import app.text2.RongUtils2
import app.track.SampleReader
import app.ui4.AppUtils2
import com.airbnb.lottie.e0_2
import com.bumptech.glide.load.data.d_2
import com.bumptech.glide.load.data.e_2
import com.dx.prilalia.fragment.DispatchHolder
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.AbstractMap
import java.util.Collections
import java.util.EnumSet
import org.ifaa.android.manager.IFAAManager

/**
 * Copy of the internals of ExoPlayer (subtitle, caption reader), Glide (source fetch callbacks,
 * bitmap encoder, grouped bitmap map), Compose (slot reuse policy), Lottie (value callback), the
 * IFAA SDK (service binder) and the FaceUnity UI module that R8 merged into MultiHandler, moved here
 * unchanged. The libraries run their own copies; this reaches non-public members.
 */
open class MultiHandlerLibraryCopies : TimestampIndex, ResultCallback, d_2, GeocodeCallback, Encoder, EventSource, Listener {

    @JvmField
    val kind: Int

    @JvmField
    var data: Any? = null

    @JvmField
    var data2: Any? = null
    /**
     * data2 starts as an empty list. The Long lookups below cast it to ArrayList<Long> and
     * binary-search it, so its entries must be in ascending order.
     */
    constructor(engine: ContainerHolder) {
        kind = 19
        data = engine
        data2 = ArrayList<Any?>()
    }

    /**
     * The context is stored in the shared companion field before initialize runs, because
     * initialize binds with appContext. data2 is a plain object that getBinder uses as its wait
     * lock.
     */
    constructor(context: Context) {
        kind = 0
        data2 = Any()
        AppUtils2.logFingerprint("ServiceImpl aidl :: servicesImpl")
        appContext = context
        initialize()
    }

    /**
     * Each kind sets up its own pair of fields. Kind 11 shares one empty list in both fields. Kind
     * 12 dispatches the default event at once, so the renderer has received it before any caller
     * does. Kind 24 uses two insertion-ordered maps, and kind 25 starts a linked ring at a head
     * node alongside a key map. Kind 23 leaves both fields null, and any other kind gets a fresh
     * Params.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> data2 = Any()
            11 -> {
                data = Collections.EMPTY_LIST
                data2 = data
            }
            12 -> {
                data = n0_2()
                data2 = SceneRenderer()
                dispatch(EventSource.DEFAULT_EVENT)
            }
            13 -> {
                data = FaceTracker.instance.obtain()
                val map: AbstractMap<Any?, Any?> = SlimParamMap(4)
                map.put("BodySlimStrength", BundleDecoder(23))
                map.put("LegSlimStrength", BundleDecoder(23))
                map.put("WaistSlimStrength", BundleDecoder(23))
                map.put("ShoulderSlimStrength", BundleDecoder(23))
                map.put("HipSlimStrength", BundleDecoder(23))
                map.put("HeadSlim", BundleDecoder(23))
                map.put("LegSlim", BundleDecoder(23))
                SlimParamMap(this)
                val params = AnimationParams(BundleInfo(DefaultPalette.preset))
                params.weight = 0.5
                data2 = params
            }
            23 -> {
            }
            24 -> {
                data = LinkedHashMap<Any?, Any?>()
                data2 = LinkedHashMap<Any?, Any?>()
            }
            25 -> {
                data = Node(null)
                data2 = HashMap<Any?, Any?>()
            }
            else -> {
                data = Params()
                data2 = null
            }
        }
    }

    /**
     * There is one output slot per format. applyCaptions fills the slots in format order, and
     * onDataReceived reads them.
     */
    constructor(formats: List<*>) {
        kind = 20
        data = formats
        data2 = arrayOfNulls<TrackOutputFactory>(formats.size)
    }

    constructor(composition: e0_2) {
        kind = 3
        data = Params()
        data2 = composition
    }

    constructor(factory: h0_2) {
        kind = 1
        data = factory
        data2 = LinkedHashMap<Any?, Int>()
    }

    /**
     * data2 holds X and Y whatever modes are passed in data.
     */
    constructor(modes: EnumSet<*>) {
        kind = 10
        data2 = EnumSet.of(Mode.X, Mode.Y)
        data = modes
    }

    /**
     * Unwraps the drawable's bitmap and hands it, with the config from data, to the encoder in
     * data2. A resource that does not hold a BitmapDrawable fails the cast.
     */
    override fun encode(value: Any, file: File, options: Options): Boolean {
        val resource = value as Resource<*>
        val bitmapResource = BitmapResource((resource.get() as BitmapDrawable).bitmap, data as EncodeConfig)
        return (data2 as BitmapEncoder).encode(bitmapResource, file, options)
    }

    override fun getStrategy(): ImageRequest {
        return ImageRequest.LOCAL
    }

    override fun getPriority(options: Options): Int {
        return 2
    }

    /**
     * This is the failure path of a source fetch. It reports to the generator's callback under the
     * original key, together with the fetcher and its data source.
     */
    override fun b(e: Exception) {
        val generator = data2 as SourceGenerator
        val request = data as FetchRequest
        val loadData = generator.loadData
        // Only report if this request is still the generator's current one.
        if (loadData != null && loadData === request) {
            val callback: FetchCallback = generator.callback
            val originalKey: CacheKey = generator.originalKey
            val fetcher: e_2 = request.fetcher
            callback.onFetchFailed(originalKey, e, fetcher, fetcher.getDataSource())
        }
    }

    /**
     * Walks the slot ids in order and groups them by the value the factory's b returns for each.
     * The first seven ids of each group stay, and later ones are removed in place through the
     * iterator; nine ids of one group lose the eighth and ninth.
     */
    override fun extractKeys(page: ListContentPage) {
        @Suppress("UNCHECKED_CAST")
        val countPerType = data2 as LinkedHashMap<Any?, Int>
        // The counts are cleared first, so each call starts from zero.
        countPerType.clear()
        val iterator = page.slotIds.iterator()
        while (iterator.hasNext()) {
            val slotId = iterator.next()
            val type = (data as h0_2).b(slotId)
            var count = countPerType[type] ?: 0
            // Retain at most 7 slots per content type.
            if (count == 7) {
                iterator.remove()
                continue
            }
            count++
            countPerType[type] = count
        }
    }

    /**
     * Returns the index of the first time strictly greater than timeUs, or -1 if there is none.
     * For times [10,20,20,30] and 20, the search lands on a 20 and the loop moves on to 3. For 15,
     * binarySearch returns -2 and inv() gives 1. For 30, the loop reaches 4, which equals the
     * size, so the result is -1.
     */
    override fun nextEventIndex(timeUs: Long): Int {
        @Suppress("UNCHECKED_CAST")
        val times = data2 as ArrayList<Long>
        var index = Collections.binarySearch(times, timeUs)
        if (index < 0) {
            index = index.inv()
        } else {
            val size = times.size
            // Skip past all entries equal to the requested time.
            while (++index < size && times[index].compareTo(timeUs) == 0) {
            }
        }
        if (index < times.size) {
            return index
        }
        return -1
    }

    /**
     * Two slots can reuse each other only when the factory's b gives equal values for both; Kotlin
     * == compares them with equals.
     */
    override fun areCompatible(slotId: Any?, reusableSlotId: Any?): Boolean {
        val factory = data as h0_2
        return factory.b(slotId) == factory.b(reusableSlotId)
    }

    /**
     * Returns the list in data at the index HexCodec.binarySearchFloor gives for timeUs; an index
     * of -1 yields an empty list instead.
     */
    override fun getItemsAt(timeUs: Long): List<*> {
        @Suppress("UNCHECKED_CAST")
        val index = HexCodec.binarySearchFloor(data2 as ArrayList<Long>, timeUs, false)
        if (index == -1) {
            return Collections.EMPTY_LIST
        }
        return (data as ArrayList<*>)[index] as List<*>
    }

    /**
     * This is the success path of a fetch. When the result is non-null and its data source is
     * cacheable, the result is parked in dataToCache and the callback is rescheduled with 2 rather
     * than reported. Otherwise the result goes straight to onFetchReady with the source key and
     * the original key.
     */
    override fun g(result: Any?) {
        val generator = data2 as SourceGenerator
        val request = data as FetchRequest
        val loadData = generator.loadData
        if (loadData != null && loadData === request) {
            val cacheStrategy: CacheStrategy = generator.helper.cacheStrategy
            if (result != null && cacheStrategy.isDataCacheable(request.fetcher.getDataSource())) {
                generator.dataToCache = result
                generator.callback.reschedule(2)
                return
            }
            val callback: FetchCallback = generator.callback
            val sourceKey: Key = request.sourceKey
            val fetcher: e_2 = request.fetcher
            callback.onFetchReady(sourceKey, result, fetcher, fetcher.getDataSource(), generator.originalKey)
        }
    }

    /**
     * data must be a Context and data2 a Uri. A null stream is turned into an IOException that
     * names the uri.
     */
    @Throws(IOException::class)
    override fun getInputStream(): InputStream {
        val contentResolver = (data as Context).contentResolver
        val uri = data2 as Uri
        val stream = contentResolver.openInputStream(uri)
            ?: throw IOException("ContentResolver.openInputStream() return null. " + uri.toString())
        return stream
    }

    @Throws(EmptyBitmapException::class)
    override fun openFetcher(
        source: String?,
        path: String?,
        location: AssetLocation?,
        options: ImageDecodeOptions?
    ): AssetDecoder {
        // DecoderRegistry.ensureLoaded runs before the decoder is constructed, so construction
        // happens only after that call returns.
        val contentResolver = (data as Context).contentResolver
        DecoderRegistry.ensureLoaded()
        return AssetDecoder(source, path, location, contentResolver, data2 as Uri)
    }

    /**
     * The check-then-create of the shared PickerActionCallback runs under this object's lock.
     * After that, every call binds again, passing a DispatchHolder that wraps this object.
     */
    @Synchronized
    fun initialize() {
        if (PickerActionCallback.instance == null) {
            val callback = PickerActionCallback()
            callback.service = null
            callback.handler = BindTask(callback, 3)
            callback.connection = ServiceConnectionListener(callback)
            PickerActionCallback.instance = callback
        }
        PickerActionCallback.instance!!.bind(appContext, DispatchHolder(this, 28))
    }

    /**
     * The fast path returns the stored binder while its remote is alive. Otherwise it waits on
     * data2 for up to 200 ms, or less if the lock is notified, and checks data again, so a binder
     * stored during the wait is seen. It returns null when the binder is still missing or dead, or
     * when the wait throws.
     */
    fun getBinder(): BinderHandle? {
        val binder = data as BinderHandle?
        if (binder != null && (binder as BinderProxy).remote.isBinderAlive) {
            AppUtils2.logFingerprint("ServiceImpl aidl :: return binder.")
            return data as BinderHandle
        }
        val lock = data2 as Object
        synchronized(lock) {
            try {
                AppUtils2.logFingerprint("ServiceImpl aidl :: wait start")
                // Give the service connection a short time to deliver the binder.
                lock.wait(200L)
                AppUtils2.logFingerprint("ServiceImpl aidl :: wait end")
                val current = data as BinderHandle?
                if (current == null || !(current as BinderProxy).remote.isBinderAlive) {
                    return null
                }
                return data as BinderHandle
            } catch (e: Exception) {
                e.toString()
                return null
            }
        }
    }

    /**
     * At least 9 bytes are needed: two 4-byte ints and one byte. The rest is passed to
     * KeyboardUtil.consume with the outputs from applyCaptions only when all three values match
     * the fixed constants.
     */
    fun onDataReceived(presentationTimeUs: Long, payload: LuminanceFrame) {
        if (payload.bytesLeft() >= 9) {
            val startCode = payload.readInt()
            val identifier = payload.readInt()
            val typeCode = payload.readUnsignedByte()
            if (startCode == 434 && identifier == 1195456820 && typeCode == 3) {
                @Suppress("UNCHECKED_CAST")
                KeyboardUtil.consume(presentationTimeUs, payload, data2 as Array<TrackOutputFactory?>)
            }
        }
    }

    /**
     * For each format in turn, creates a track of type 3 under a fresh id and checks that codecs
     * is one of the two closed-caption mime types. It copies id, codecs, selection flags,
     * language, accessibility channel and default styles into a Callback2, applies that to the
     * track, and stores the track in the slot with the same index. A format with any other codecs
     * value fails the check before its slot is filled.
     */
    fun applyCaptions(output: Dispatcher, idGenerator: SampleReader) {
        var i = 0
        while (true) {
            @Suppress("UNCHECKED_CAST")
            val outputs = data2 as Array<TrackOutputFactory?>
            if (i >= outputs.size) {
                return
            }
            idGenerator.generateNewId()
            idGenerator.checkInitialized()
            val track = output.track(idGenerator.trackId, 3)
            val format = (data as List<*>)[i] as Format
            val codecs = format.codecs
            val isSupportedCaptionFormat = "application/cea-608" == codecs || "application/cea-708" == codecs
            Assertions.checkArgumentWithMessage(
                "Invalid closed caption mime type provided: $codecs",
                isSupportedCaptionFormat
            )
            val captionFormatPart = Callback2()
            idGenerator.checkInitialized()
            captionFormatPart.id = idGenerator.formatId
            captionFormatPart.codecs = codecs
            captionFormatPart.selectionFlags = format.selectionFlags
            captionFormatPart.language = format.language
            captionFormatPart.accessibilityChannel = format.accessibilityChannel
            captionFormatPart.cuesWindowDefaultStyles = format.cuesWindowDefaultStyles
            RongUtils2.applyFormat(captionFormatPart, track)
            outputs[i] = track
            i++
        }
    }

    /**
     * Both bounds are checked, so index -1, or an index equal to the list size, fails the check
     * instead of reading.
     */
    override fun getTimestamp(index: Int): Long {
        Assertions.checkArgument(index >= 0)
        @Suppress("UNCHECKED_CAST")
        val times = data2 as ArrayList<Long>
        Assertions.checkArgument(index < times.size)
        return times[index]
    }

    /**
     * Needs a live binder from getBinder, then chooses the manager by the version that binder
     * reports. Versions 1, 2 and 3 use getInstance of IfaaManagerImpl, IfaaManagerImplV2 and
     * IfaaManagerImplV3. Any other value creates IfaaManagerImplV3 with 1 on first use and keeps
     * it in that class's static instance. Any exception yields null.
     */
    @Synchronized
    fun getManager(): IFAAManager? {
        try {
            AppUtils2.logFingerprint("ServiceImpl aidl :: get ifaa manager.")
            if (getBinder() == null) {
                return null
            }
            val version = (data as BinderProxy).getVersion()
            AppUtils2.logFingerprint("ServiceImpl aidl :: version = $version")
            val manager: IFAAManager
            if (version != 1) {
                if (version != 2) {
                    if (version != 3) {
                        if (version != 4) {
                            Log.i("IFAAManagerImplV4", "IFAAManagerImplV4 getInstance")
                            if (IfaaManagerImplV3.instance == null) {
                                IfaaManagerImplV3.instance = IfaaManagerImplV3(1)
                            }
                            manager = IfaaManagerImplV3.instance
                        } else {
                            Log.i("IFAAManagerImplV4", "IFAAManagerImplV4 getInstance")
                            if (IfaaManagerImplV3.instance == null) {
                                IfaaManagerImplV3.instance = IfaaManagerImplV3(1)
                            }
                            manager = IfaaManagerImplV3.instance
                        }
                    } else {
                        manager = IfaaManagerImplV3.getInstance()
                    }
                } else {
                    manager = IfaaManagerImplV2.getInstance()
                }
            } else {
                manager = IfaaManagerImpl.getInstance()
            }
            return manager
        } catch (e: Exception) {
            e.toString()
            return null
        }
    }

    override fun length(): Int {
        return (data2 as ArrayList<*>).size
    }

    /**
     * This is open so a subclass can compute a value from the frame info; the base version returns
     * the composition held in data2.
     */
    open fun getValue(frameInfo: Params): Any? {
        return data2 as e0_2
    }

    /**
     * The one Params object in data is reused for every call, and all seven fields are overwritten
     * before getValue runs. A caller that keeps the frame info sees it change on the next call.
     */
    fun getValueInternal(
        startFrame: Float,
        endFrame: Float,
        startValue: Any?,
        endValue: Any?,
        linearKeyframeProgress: Float,
        interpolatedKeyframeProgress: Float,
        overallProgress: Float
    ): Any? {
        val frameInfo = data as Params
        frameInfo.startFrame = startFrame
        frameInfo.endFrame = endFrame
        frameInfo.startValue = startValue
        frameInfo.endValue = endValue
        frameInfo.linearKeyframeProgress = linearKeyframeProgress
        frameInfo.interpolatedKeyframeProgress = interpolatedKeyframeProgress
        frameInfo.overallProgress = overallProgress
        return getValue(frameInfo)
    }

    /**
     * Scans entries from the tail towards the head. A non-empty entry gives up its last value. An
     * empty entry is unlinked, and the scan continues from its predecessor, which the unlinked
     * entry still points to. Reaching the head means no values are left, so the method returns
     * null.
     */
    fun removeLast(): Any? {
        val head = data as Node
        var last = head.prev
        while (true) {
            val reachedHead = last.equals(head)
            var removed: Any? = null
            if (reachedHead) {
                return null
            }
            val values = last.values
            var size = values?.size ?: 0
            if (size > 0) {
                size--
                removed = last.values.removeAt(size)
            }
            if (removed != null) {
                return removed
            }
            // Unlink the now empty entry and return its key to the pool.
            val prev = last.prev
            prev.next = last.next
            last.next.prev = prev
            @Suppress("UNCHECKED_CAST")
            val keyToEntry = data2 as HashMap<Any?, Any?>
            val key: Key2 = last.key
            keyToEntry.remove(key)
            key.offer()
            last = last.prev
        }
    }

    /**
     * Passes the event to i on data first, then updates the renderer. Update events go to
     * applyUpdate, value events send their value to applyValue, and any other event stops after
     * the first step.
     */
    fun dispatch(event: Event) {
        (data as n0_2).i(event)
        val isUpdate = event is UpdateEvent
        val renderer = data2 as SceneRenderer
        if (isUpdate) {
            renderer.applyUpdate(event as UpdateEvent)
            return
        }
        if (event is ValueEvent) {
            renderer.applyValue(event.value)
        }
    }

    override fun toString(): String {
        when (kind) {
            // Prints each entry from head.next onward as {key:count}, each followed by ", ", and
            // removes the last separator. Two entries holding 2 values and 0 values print as
            // GroupedLinkedMap( {a:2}, {b:0} ); an empty ring prints GroupedLinkedMap(  ).
            25 -> {
                val result = StringBuilder("GroupedLinkedMap( ")
                val head = data as Node
                var current = head.next
                var hadItem = false
                while (!current.equals(head)) {
                    result.append('{')
                    result.append(current.key)
                    result.append(':')
                    val values = current.values
                    result.append(values?.size ?: 0)
                    result.append("}, ")
                    current = current.next
                    hadItem = true
                }
                if (hadItem) {
                    result.delete(result.length - 2, result.length)
                }
                return result.append(" )").toString()
            }
            else -> return super.toString()
        }
    }

    /**
     * getInstance creates instance once, under the companion's lock. appContext is written by the
     * Context constructor and read by initialize.
     */
    companion object {
        @JvmField
        var instance: MultiHandler? = null

        @JvmField
        var appContext: Context? = null

        @JvmField
        var sharedInstance: MultiHandler? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): MultiHandler {
            AppUtils2.logFingerprint("ServiceImpl aidl :: get instance.")
            if (instance == null) {
                instance = MultiHandler(context)
            }
            return instance!!
        }
    }
}
