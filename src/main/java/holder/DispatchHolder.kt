package holder

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import builders.StringConcat
import cache.ImageDecodeOptions
import cache.LruMemoryCache
import app.image.AppCallbacks
import chunk.ChunkState
import chunk.DataHolder
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.OSSRequest
import com.alibaba.sdk.android.oss.model.OSSResult
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.prilalia.app.DelayedInitTask
import com.prilalia.activity.SendContentActivity
import com.dx.prilalia.activity.talent.ApplyTalentActivity
import config.AppConfig
import app.asset.AssetLocation
import app.decode.AssetDecoder
import app.decode.DecoderRegistry
import app.decode.ResourceDecoder
import executor.ThreadPoolFactory
import http.AuthTimeoutTask
import java.io.InputStream
import java.lang.ref.WeakReference
import java.nio.charset.Charset
import java.util.Collections
import java.util.TreeMap
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import joining.StringJoiner
import layout.LayoutListener
import loader.LoadOptions
import loader.UriLoader
import logging.ImageTarget
import logging.Logger2
import media.MediaResult
import net.NetConfig
import registry.ClassPair
import request.CommonUtils
import app.text2.ImageRequest
import request.RequestOwner
import sort.SortComparator
import source.ResultCallback
import store.ConfigMap
import text.StringUtils
import app.talent.ImageEntry
import utils.CacheUtils

class DispatchHolder : ResultCallback, OSSCompletedCallback<OSSRequest, OSSResult>, UriLoader {
    @JvmField
    val type: Int

    @JvmField
    var primary: Any? = null

    @JvmField
    var secondary: Any? = null

    companion object {
        /**
         * 公共参数集合
         *
         * @return 返回包含公共参数的集合
         */
        @JvmStatic
        fun createDefaultHeaders(): AuthTimeoutTask {
            val dDefaultHeaders = AuthTimeoutTask(6, false)
            val listerMap = SortComparator(8)
            // Headers are kept ordered by the comparator, not by the order they are added.
            val sortedMap = TreeMap<String, String>(listerMap)
            val headers = RequestHeaders(3, false)
            headers.headers = sortedMap
            val callbacks = AppCallbacks(14)
            LinkedHashMap<Any?, Any?>()
            dDefaultHeaders.callbacks = callbacks
            dDefaultHeaders.entries = ArrayList<Any?>()
            headers.addHeader("Accept", "*/*")
            headers.addHeader("Accept-Encoding", "gzip, deflate")
            headers.addHeader("Content-Type", "application/x-www-form-urlencoded")
            headers.addHeader("Connection", "keep-alive")
            headers.addHeader("User-Agent", RequestHeaders.USER_AGENT)
            headers.addHeader("Accept-Language", RequestHeaders.ACCEPT_LANGUAGE)
            return dDefaultHeaders
        }
    }

    /**
     * This constructor stores the second argument in secondary and the third in primary. That is
     * the reverse of the four-argument constructor.
     */
    constructor(type: Int, field11: Any?, field2: Any?) {
        this.type = type
        this.secondary = field11
        this.primary = field2
    }

    constructor(type: Int, field1: Any?, field2: Any?, flag: Boolean) {
        this.type = type
        this.primary = field1
        this.secondary = field2
    }

    constructor(type: Int, flag: Boolean) {
        this.type = type
    }

    constructor(config: AuthTimeoutTask) {
        this.type = 0
        val threadPool = ThreadPoolFactory()
        val cpuCount = ThreadPoolFactory.CPU_COUNT
        // Core threads are max(2, min(cpu - 1, 4)) and the maximum is 2 * cpu + 1. With 8 CPUs
        // that gives 4 core threads and 17 at most. Extra threads start only once the 128-slot
        // queue is full.
        val executor = ThreadPoolExecutor(
            Math.max(2, Math.min(cpuCount - 1, 4)), cpuCount * 2 + 1, 60L,
            TimeUnit.SECONDS, LinkedBlockingQueue<Runnable>(128), ThreadPoolFactory.THREAD_FACTORY
        )
        threadPool.executor = executor
        // Core threads also end after 60 idle seconds, so an unused pool holds no threads.
        executor.allowCoreThreadTimeOut(true)
        this.primary = threadPool
        Handler(Looper.getMainLooper())
        Charset.defaultCharset()
        NetConfig.DEFAULT_LEVEL
        // This is a read-only view of config.entries. Later additions to that list still show
        // through it, and a non-ArrayList entries makes the cast throw.
        this.secondary = Collections.unmodifiableList(config.entries as ArrayList<*>)
    }

    constructor(activity: Activity, globalLayoutListener: LayoutListener) {
        this.type = 15
        // Both are held weakly so this holder does not keep the activity or the listener alive.
        this.primary = WeakReference(activity)
        this.secondary = WeakReference(globalLayoutListener)
    }

    constructor(layout: ConstraintLayout, view: View, image: ImageView) {
        this.type = 16
        this.primary = view
        this.secondary = image
    }

    constructor(loader: UriLoader) {
        this.type = 7
        val list = Collections.EMPTY_LIST
        this.primary = loader
        this.secondary = list
    }

    constructor(state: ChunkState) {
        this.type = 21
        this.secondary = state
    }

    constructor(layout: ConstraintLayout, image: ImageView, title: TextView, subtitle: TextView) {
        this.type = 17
        this.primary = title
        this.secondary = subtitle
    }

    constructor(context: Context, secondaryParameter: Int) {
        this.type = 26
        // Only the application context is stored, so no activity is kept alive by the cache
        // holder.
        val primaryRaw = context.applicationContext
        this.secondary = primaryRaw
        this.primary = LruMemoryCache(secondaryParameter)
    }

    constructor(type: Int) {
        this.type = type
        when (type) {
            // Type 20 holds the category list and map used by getOrCreateList and findSubtypes.
            // Every other type gets a callbacks and config pair.
            20 -> {
                this.primary = ArrayList<Any?>()
                this.secondary = HashMap<Any?, Any?>()
            }

            else -> {
                this.primary = AppCallbacks(13)
                this.secondary = ConfigMap()
            }
        }
    }

    override fun getSource(): ImageRequest {
        return ImageRequest.LOCAL
    }

    fun hasValue(): Boolean {
        return (secondary as Boolean?) != null
    }

    override fun loadFromUri(uri: Uri?, options: LoadOptions?): Any? {
        val dataSpec = (this.primary as UriLoader).loadFromUri(uri, options) as MediaResult
        val emptyList: List<*>? = Collections.EMPTY_LIST
        return if (emptyList != null && !emptyList.isEmpty()) dataSpec.unwrap() as MediaResult else dataSpec
    }

    fun clearReferences() {
        this.primary = null
        this.secondary = null
    }

    override fun getInputStream(): InputStream {
        return (this.primary as Context).assets.open(this.secondary as String)
    }

    override fun createAssetFetcher(width: String?, height: String?, format: AssetLocation?, displayImageOptions: ImageDecodeOptions?): AssetDecoder {
        val primaryConfigSystem = (this.primary as Context).assets
        DecoderRegistry.ensureRegistered()
        return AssetDecoder(width, height, format, primaryConfigSystem, this.secondary as String)
    }

    @Synchronized
    fun getCachedItem(url: String?): ResourceDecoder? {
        // 从缓存中获取图片
        return (primary as LruMemoryCache).get(url) as ResourceDecoder?
    }

    /**
     * Synchronized because the list and the map must change together.
     */
    @Synchronized
    fun getOrCreateList(category: String): MutableList<Any?> {
        // Categories keep first-insertion order without duplicates. findSubtypes walks them in
        // that order.
        if (!(primary as ArrayList<Any?>).contains(category)) {
            (primary as ArrayList<Any?>).add(category)
        }
        var list = (secondary as HashMap<Any?, Any?>)[category] as MutableList<Any?>?
        if (list == null) {
            list = ArrayList<Any?>()
            (secondary as HashMap<Any?, Any?>)[category] = list
        }
        return list
    }

    /**
     * 根据给定的 base 和 derived，返回合适的实现类类型
     */
    @Synchronized
    fun findSubtypes(baseType: Class<*>, derivedType: Class<*>): ArrayList<Any?> {
        val implClasses = ArrayList<Any?>()
        for (category in (primary as ArrayList<String>)) {
            // 没有该 category 的 base 和 derived 类型则忽略
            val supportedTypes = (secondary as HashMap<Any?, Any?>)[category] as MutableList<ClassPair>? ?: continue
            for (type in supportedTypes) {
                // A pair matches when its first type is a supertype of baseType and its second
                // type is a subtype of derivedType. Each implementation is added at most once.
                if (type.first.isAssignableFrom(baseType) && derivedType.isAssignableFrom(type.second) && !implClasses.contains(type.second)) {
                    // 记录具体实现者类
                    implClasses.add(type.second)
                }
            }
        }
        return implClasses
    }

    fun getReferent(): ImageTarget? {
        var imageTarget = (this.secondary as WeakReference<*>).get() as ImageTarget?
        val owner = this.primary as RequestOwner?
        if (owner != null) {
            val currentOwner = CacheUtils.findOwner(imageTarget)
            // If the target now belongs to a different owner, it is reported as gone rather than
            // returned.
            if (currentOwner == null || currentOwner !== owner) {
                imageTarget = null
            }
        }
        return imageTarget
    }

    @Synchronized
    fun removeFromCache(url: String?) {
        val removed = (primary as LruMemoryCache).remove(url) as ResourceDecoder?
        if (Logger2.isLoggable(131074)) {
            Logger2.log("LruMemoryCache", "remove. memoryCacheSize: %s", Formatter.formatFileSize(this.secondary as Context, (primary as LruMemoryCache).size().toLong()))
        }
    }

    override fun onFailure(request: OSSRequest?, clientExp: ClientException?, serviceExp: ServiceException?) {
        when (type) {
            5 -> {
                request as PutObjectRequest?

                (secondary as SendContentActivity).cancelProgressDialog()
                SendContentActivity.DEFAULT_VALUE
                (secondary as SendContentActivity).log_w("send file fail")
                (secondary as SendContentActivity).runOnUiThread(DelayedInitTask(3))
                // UI work is posted through runOnUiThread, and the progress dialog is cancelled
                // only in the SendContentActivity case.
                if (clientExp != null) {
                    (secondary as SendContentActivity).log_w("clientExcepion =" + clientExp.message)
                }
                serviceExp?.let {
                    (secondary as SendContentActivity).log_w("serviceException =" + it.message)
                }
            }

            else -> {
                request as PutObjectRequest?
                ApplyTalentActivity.DEFAULT_INDEX

                (secondary as ApplyTalentActivity).log_w("send file fail")
                (secondary as ApplyTalentActivity).runOnUiThread(DelayedInitTask(23))
                clientExp?.let {
                    (secondary as ApplyTalentActivity).log_w("clientExcepion =" + it.message)
                }
                serviceExp?.let {
                    (secondary as ApplyTalentActivity).log_w("serviceException =" + it.message)
                }
            }
        }
    }

    override fun onSuccess(request: OSSRequest?, result: OSSResult?) {
        when (type) {
            5 -> {
                request as PutObjectRequest?
                SendContentActivity.DEFAULT_VALUE
                (secondary as SendContentActivity).log_w("send file ok")

                (secondary as SendContentActivity).cancelProgressDialog()

                // 获取该文件在服务器上的名字
                val objectKey = request!!.getObjectKey()
                (secondary as SendContentActivity).log_w("objectKey =" + objectKey)

                (secondary as SendContentActivity).uploadedUrls.put(primary as String?, objectKey)
                (secondary as SendContentActivity).uploadImages()
                return
            }

            else -> {
                request as PutObjectRequest?
                ApplyTalentActivity.DEFAULT_INDEX
                (secondary as ApplyTalentActivity).log_w("send file ok")

                // 获取该文件在服务器上的名字
                val objectKey = request!!.getObjectKey()
                (secondary as ApplyTalentActivity).log_w("objectKey =" + objectKey)

                // 可以顺便保存一下该文件 在服务器上的名字
                for (imageItem in (secondary as ApplyTalentActivity).imageItems as ArrayList<ImageEntry>) {
                    // Only the first entry whose name equals primary gets the URL, built as the
                    // base URL followed by the object key.
                    val name = imageItem.name
                    if ((primary as String) == name) {
                        imageItem.url = StringConcat.appendAll(StringBuilder(), AppConfig.ossUrlPrefix, objectKey)
                        break
                    }
                }

                (secondary as ApplyTalentActivity).uploadPendingMedia()
                return
            }
        }
    }

    fun removeLayoutListener() {
        val activityRef = this.primary as WeakReference<*>
        val activity = activityRef.get() as Activity?
        val listenerRef = this.secondary as WeakReference<*>
        val listener = listenerRef.get() as ViewTreeObserver.OnGlobalLayoutListener?
        if (activity != null && listener != null) {
            val view: View = activity.findViewById(android.R.id.content)
            val rootView: View = (view as ViewGroup).rootView
            rootView.viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
        activityRef.clear()
        listenerRef.clear()
    }

    override fun toString(): String {
        when (type) {
            21 -> {
                val holder = primary as DataHolder?
                var text = "[ "
                if (holder != null) {
                    // This needs values to have at least 9 entries.
                    for (i in 0 until 9) {
                        text = StringUtils.newBuilder(text).append((primary as DataHolder).values[i]).append(" ").toString()
                    }
                }
                return StringJoiner.concat(text, "] ").append(primary as DataHolder?).toString()
            }

            26 -> {
                val cache = primary as LruMemoryCache
                // maxSize is read while holding the cache's lock.
                val maxSize: Int = synchronized(cache) {
                    cache.maxSize
                }
                return CommonUtils.concat("LruMemoryCache(maxSize=", Formatter.formatFileSize(secondary as Context, maxSize.toLong()), ")")
            }

            else -> return super.toString()
        }
    }

}
