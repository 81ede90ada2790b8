/*
 * Implements many unrelated callback, provider and factory interfaces in one class, and the
 * integer kind is read only by toString. Device identifiers come either from the first row of a
 * content-provider query or from a binder call made through hand-written Parcels, with asInterface
 * choosing between an in-process object and a proxy. The companion holds shared mutable state: a
 * lazily created singleton, decode-timing totals and a repeating play-session timer, and the last
 * two are changed only under the class lock. The permission callback builds a toast view, adds it
 * to the activity window and logs what it showed. Many overrides are no-ops or return their input.
 */
package app.sdk

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.net.Uri
import android.os.IBinder
import android.os.Parcel
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.fragment.app.k0_2

import app.binding.Decoder
import bundle.BundleLoader
import app.bus.TagBus
import callbacks.Callback2
import channel.SegmentPair
import channel.SegmentResult
import channel.Sink
import cipher.CipherCache
import app.check.Assertions
import config.OriginalToggleHolder
import app.ui5.CommonUtils2
import dispose.Disposable
import events.Listener
import font.FontConstants
import font.FontWeight
import font.TypefaceProvider
import fingerprint.ImageUtils
import hooks.Hook
import app.ui4.AppUtils2
import logging.Logger2
import media.Closeable2
import media.ResponseHandler
import media.SessionFactory
import msa.MsaIdConstants
import msa.MsaIdInterface
import msa.MsaIdProxy
import oaid.IdProvider
import outline.RoundedOutlineProvider
import playsession.PlaySessionTask
import session.AppSession
import spec.SpecUtils
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import store.LocalStore
import tags.Utils
import tls.CipherSuite
import media.rtmp.RtmpDataSource
import app.util.LanguageUtils
import app.util.ToastColorConfig

import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.bytedance.ads.convert.BDConvert
import com.dtf.face.api.IDTUIListener
import com.dtf.face.baseverify.R
import com.dtf.face.log.RecordService
import com.dtf.face.ui.PermissionToastView
import com.dx.prilalia.fragment.DispatchRunnable
import com.dx.prilalia.util.AppLogger
import com.faceunity.nama.seekbar.DiscreteSeekBar

import rx.Observable
import rx.functions.Action1
import rx.functions.Func1

import java.io.IOException
import java.text.DecimalFormat
import java.util.Locale
import java.util.Timer

class OaidListenerAdapter(@JvmField val kind: Int) : IdProvider, TypefaceProvider, OpenHelperFactory, ResponseHandler,
    OSSCompletedCallback<PutObjectRequest, PutObjectResult>, Action1<Any?>, Hook, Closeable2, stream.Closeable2,
    Callback2, Decoder, Disposable, Func1<String?, Observable<String?>>, Sink, Listener, IDTUIListener {

    /**
     * Ignores the seek bar and always builds an adapter whose kind is 10.
     */
    constructor(bar: DiscreteSeekBar) : this(10)

    companion object {
        @JvmField
        var instance: OaidListenerAdapter? = null

        // Running count of decodes timed by cancel. It is reset to zero together with
        // totalDecodeTimeMs when either total would overflow.
        @Volatile
        @JvmField
        var decodeCount: Long = 0

        // Sum of elapsed milliseconds over the same decodes. Dividing it by decodeCount gives the
        // average that cancel logs.
        @Volatile
        @JvmField
        var totalDecodeTimeMs: Long = 0

        // Created on the first call to cancel and reused after that, so every later average is
        // printed with at most two decimals.
        @JvmField
        var averageFormat: DecimalFormat? = null

        @JvmField
        var sessionState = 1

        // Holds the timer from the latest restartPlaySessionTimer call, so the next call can
        // cancel it before replacing it.
        @JvmField
        var playSessionTimer: Timer? = null

        @JvmField
        var ready = true

        // A separate kind-16 object, distinct from the kind-0 singleton that getInstance creates.
        @JvmField
        val defaultInstance = OaidListenerAdapter(16)

        @JvmField
        val cipherCache: CipherCache = CipherCache()

        @JvmStatic
        fun onResume() {
            // Double-checked creation: the unlocked test skips the lock once the context exists,
            // and the second test inside the lock stops two threads from both creating one.
            if (Utils.tpcontext == null) {
                synchronized(Utils::class.java) {
                    if (Utils.tpcontext == null) {
                        Utils.tpcontext = Utils()
                    }
                }
            }
            val iterator = (Utils.tpcontext!!.target as TagBus).tagSubjects.entries.iterator()
            // Any registered key fails the type expected here.
            if (iterator.hasNext()) {
                iterator.next().key!!.javaClass
                throw ClassCastException()
            }
        }

        @JvmStatic
        fun register(adapter: OaidListenerAdapter, name: String): CipherSuite {
            // The adapter argument is not read. The new suite replaces any entry already
            // registered under the same name.
            val result = CipherSuite(name)
            CipherSuite.instances[name] = result
            return result
        }

        @JvmStatic
        fun getInstance(): OaidListenerAdapter {
            // Same double-checked pattern as onResume. The singleton has kind 0 and is not
            // defaultInstance.
            if (instance == null) {
                synchronized(OaidListenerAdapter::class.java) {
                    if (instance == null) {
                        instance = OaidListenerAdapter(0)
                    }
                }
            }
            return instance!!
        }
    }

    override fun getImpl(id: Any?): Boolean {
        // Accepts null as well as any String. Every other type is rejected.
        return id is String || id == null
    }

    override fun call(arg: String?): Observable<String?> {
        // Wraps the argument in a one-item Observable. Anything thrown while building it is
        // delivered as an error Observable rather than thrown to the caller.
        return try {
            Observable.just(arg)
        } catch (e: Throwable) {
            Observable.error(e)
        }
    }

    override fun getOAID(context: Context?): String? {
        var oaID: String? = null
        // A null context returns null before any query is made.
        if (context == null) {
            return null
        }
        val uri = Uri.parse("content://cn.nubia.provider.deviceid.dataid/oaid")
        val cursor = context.contentResolver.query(uri, null, null, null, null)
        if (cursor != null) {
            // Only the first row is read. An empty result or a null cursor leaves oaID null.
            if (cursor.moveToNext()) {
                oaID = cursor.getString(cursor.getColumnIndex("device_ids_grndid"))
            }
            cursor.close()
        }
        return oaID
    }

    override fun call(arg: Any?) {
    }

    @Throws(RemoteException::class)
    override fun getVAID(arg: Any?): Any? {
        // A null argument returns null. A non-null argument that is not an MsaIdProxy makes the
        // cast throw ClassCastException.
        val service = arg as MsaIdInterface? ?: return null
        val proxy = service as MsaIdProxy
        val data = Parcel.obtain()
        val reply = Parcel.obtain()
        try {
            // The interface token has to match the one the remote side checks, and it is the same
            // descriptor that asInterface queries.
            data.writeInterfaceToken("com.bun.lib.MsaIdInterface")
            if (!proxy.remote.transact(1, data, reply, 0)) {
                MsaIdConstants.value
            }
            // Rethrows any exception the remote side wrote into the reply before the string result
            // is read.
            reply.readException()
            return reply.readString()
        } finally {
            // Runs on success and on exception alike, so both Parcels go back to the pool.
            reply.recycle()
            data.recycle()
        }
    }

    override fun onProgress(config: OriginalToggleHolder): OpenHelper {
        // Each field is cast to the type LocalStore needs, so a holder filled with other types
        // throws ClassCastException here.
        val flag = config.flag
        val name = config.name as String
        val context = config.context as Context
        val callback = config.callback as androidx.room.v
        return LocalStore(context, name, callback, flag)
    }

    // Opens two neighbouring ports; the even one is returned with the odd one as its partner.
    override fun createChannel(index: Int): SegmentResult {
        val first = SegmentPair()
        val second = SegmentPair()
        var firstEven = false
        try {
            first.source.open(SpecUtils.forPort(0))
            // Example: if the first socket gets 5001, which is odd, the second opens 5000 and is
            // returned with the first as its partner. If the first gets 5000, the second opens
            // 5001 and the first is returned.
            val port = first.localPort()
            if (port % 2 == 0) {
                firstEven = true
            }
            second.source.open(SpecUtils.forPort(if (firstEven) port + 1 else port - 1))
            if (firstEven) {
                first.partner = second
                return first
            }
            second.partner = first
            return second
        } catch (e: IOException) {
            // On failure both pairs are closed, including one that was never opened, and the
            // original IOException is rethrown.
            AppUtils2.closeQuietly(first)
            AppUtils2.closeQuietly(second)
            throw e
        }
    }

    override fun canSkipCount(value: Long): Long {
        // Returns the requested count unchanged, so every skip request is granted in full.
        return value
    }

    override fun onResultCallback(arg: k0_2?) {
    }

    @Throws(IOException::class)
    override fun verifyTrust() {
        // The outer lock makes sure only one thread runs loadOffset at a time. The inner lock
        // guards the values that readers see.
        synchronized(Assertions.LOAD_LOCK) {
            val valueLock = Assertions.VALUE_LOCK
            synchronized(valueLock) {
                if (Assertions.initialized) {
                    return
                }
            }
            // If loadOffset throws, initialized stays false and the next call tries again.
            val result = Assertions.loadOffset()
            synchronized(valueLock) {
                Assertions.offsetMs = result
                Assertions.initialized = true
            }
        }
    }

    override fun isConnected() {
    }

    override fun getTypeface(fontWeight: FontWeight, fontStyle: Int): Typeface {
        // Only the NORMAL weight with the NORMAL style keeps the default face. Any other
        // combination creates a face with that numeric weight, and italic is set only for the
        // ITALIC style.
        return if (fontStyle != FontConstants.NORMAL || fontWeight != FontWeight.NORMAL) {
            Typeface.create(Typeface.DEFAULT, fontWeight.weight, fontStyle == FontConstants.ITALIC)
        } else {
            Typeface.DEFAULT
        }
    }

    override fun canWrap(): Boolean {
        return true
    }

    override fun createTransport(): SessionFactory {
        return RtmpDataSource()
    }

    @Synchronized
    fun restartPlaySessionTimer() {
        // Takes the class lock as well as the instance lock, so calls made through different
        // instances cannot interleave on the shared timer.
        synchronized(OaidListenerAdapter::class.java) {
            playSessionTimer?.cancel()
            val bdConvert = BDConvert
            if (bdConvert.config.enableLog) {
                Log.d("Convert:PlaySession", "cancelPlaySessionEvent")
            }
            playSessionTimer = Timer()
            val playSessionTask = PlaySessionTask(1)
            // First runs one minute after scheduling and then every minute until the next restart
            // cancels the timer.
            playSessionTimer?.schedule(playSessionTask, 60000L, 60000L)
            if (bdConvert.config.enableLog) {
                Log.d("Convert:PlaySession", "startPlaySessionEvent")
            }
        }
    }

    @Synchronized
    fun cancel(startTimeMillis: Long, str: String) {
        synchronized(OaidListenerAdapter::class.java) {
            // startTimeMillis must be a System.currentTimeMillis value, because the elapsed time
            // is now minus that start.
            val currentTimeMillis = System.currentTimeMillis() - startTimeMillis
            // Clears both totals before adding if the count cannot grow by one, or if the time
            // total cannot absorb this sample.
            if (Long.MAX_VALUE - decodeCount < 1L || Long.MAX_VALUE - totalDecodeTimeMs < currentTimeMillis) {
                decodeCount = 0L
                totalDecodeTimeMs = 0L
            }
            decodeCount += 1L
            totalDecodeTimeMs += currentTimeMillis
            if (averageFormat == null) {
                averageFormat = DecimalFormat("#.##")
            }
            // Example: three decodes totalling 100 ms log an average of 33.33.
            Logger2.log("ImageDecoder", "decode use time %dms, average %sms. %s", currentTimeMillis, averageFormat!!.format(totalDecodeTimeMs.toDouble() / decodeCount), str)
        }
    }

    @Synchronized
    fun cipherSuite(javaName: String): CipherSuite {
        val cipherSuites = CipherSuite.instances
        var cipherSuite = cipherSuites.get(javaName)
        if (cipherSuite == null) {
            // Example: "TLS_X" that is not cached is looked up as "SSL_X". If that exists, the
            // same object is also cached under "TLS_X", so the two spellings share one instance.
            val nameNoPrefix = when {
                javaName.startsWith("TLS_") -> "SSL_${javaName.substring(4)}"
                javaName.startsWith("SSL_") -> "TLS_${javaName.substring(4)}"
                else -> javaName
            }
            cipherSuite = cipherSuites.get(nameNoPrefix)
            if (cipherSuite == null) {
                cipherSuite = CipherSuite(javaName)
            }
            // Caching under the requested name means the next lookup hits directly without the
            // prefix swap.
            cipherSuites[javaName] = cipherSuite
        }
        return cipherSuite
    }

    fun bundleLoader(): BundleLoader {
        if (BundleLoader.instance == null) {
            // Locks on this adapter, so the check-then-create step is serialised only among
            // callers that use the same instance.
            synchronized(this) {
                if (BundleLoader.instance == null) {
                    BundleLoader.instance = BundleLoader()
                }
            }
        }
        return BundleLoader.instance!!
    }

    /**
     * The four alert-text hooks return the default text unchanged.
     */
    override fun onAlertCancelButton(defaultStr: String?): String? = defaultStr
    override fun onAlertMessage(defaultStr: String?): String? = defaultStr
    override fun onAlertOKButton(defaultStr: String?): String? = defaultStr
    override fun onAlertTitle(defaultStr: String?): String? = defaultStr

    override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
    }

    override fun onIsPageScanCloseImageLeft(): Boolean {
        return false
    }

    override fun onPageScanCloseImage(): Int {
        return 0
    }

    override fun onPermissionRequest(context: Activity?, list: List<String>, permissionTip: String?): Boolean {
        if (context != null) {
            AppSession.getInstance()
            // The toast is shown only when the session is not suppressed and ImageUtils.enabled is
            // set. Otherwise the method returns false and nothing is added.
            if (!AppSession.isSuppressed() && ImageUtils.enabled) {
                val appContext = AppSession.getInstance().getContext()
                var appNameText: String?
                try {
                    val packageManager = appContext.packageManager
                    appNameText = if (packageManager != null) {
                        packageManager.getApplicationLabel(packageManager.getApplicationInfo(appContext.packageName, 0)).toString()
                    } else {
                        ""
                    }
                } catch (th: Throwable) {
                    RecordService.getInstance().recordException(th)
                    appNameText = ""
                }
                val appName = LanguageUtils.getFaceString(-1, "authPermissionAPPName", context)
                // A configured override replaces the package label only if it is non-empty and at
                // most 10 characters long.
                if (!TextUtils.isEmpty(appName) && appName!!.length <= 10) {
                    appNameText = appName
                }
                val builder = StringBuilder()
                // Each requested permission label is followed by "、". The substring calls below
                // drop the final separator, so "audio、camera、" becomes "audio、camera".
                if (list.contains("android.permission.RECORD_AUDIO")) {
                    builder.append(LanguageUtils.getFaceString(R.string.dtf_permission_audio, "authPermissionAudio", context))
                    builder.append("、")
                }
                if (list.contains("android.permission.CAMERA")) {
                    builder.append(LanguageUtils.getFaceString(R.string.dtf_permission_camera, "authPermissionCamera", context))
                    builder.append("、")
                }
                if (list.contains("media_projection")) {
                    builder.append(LanguageUtils.getFaceString(R.string.dtf_permission_screen_record, "authPermissionScreenEvidence", context))
                    builder.append("、")
                }
                // A configured title or message wins. The formatted resource strings are used only
                // when the override is empty.
                var string = LanguageUtils.getFaceString(-1, "authPermissionToastTitle", context)
                if (TextUtils.isEmpty(string)) {
                    string = String.format(context.getString(R.string.dtf_permission_title), builder.substring(0, builder.length - 1))
                }
                var string2 = LanguageUtils.getFaceString(-1, "authPermissionToastMsg", context)
                if (TextUtils.isEmpty(string2)) {
                    val sdkName = LanguageUtils.getFaceString(R.string.dtf_permission_sdk_name, "authPermissionSDKName", context)
                    string2 = String.format(context.getString(R.string.dtf_permission_content), sdkName, appNameText, builder.substring(0, builder.length - 1))
                }
                val permissionToastView = PermissionToastView(context, null, 0)
                LayoutInflater.from(context).inflate(R.layout.dtf_custom_toast, permissionToastView)
                val toastLayout: View? = permissionToastView.findViewById<RelativeLayout>(R.id.rl_permission_toast)
                if (toastLayout != null) {
                    toastLayout.setBackgroundColor(ToastColorConfig.provider.getPermissionToastBgColor(permissionToastView.context, R.color.dtf_guide_permission_toast_bg))
                    // Clipping is turned on only for a positive radius. A zero radius still
                    // installs the outline provider, but without clipping.
                    val radius = CommonUtils2.dpToPx(context, 12.0f)
                    if (radius >= 0) {
                        toastLayout.clipToOutline = radius > 0
                        toastLayout.outlineProvider = RoundedOutlineProvider(radius)
                    }
                }
                val titleView = permissionToastView.findViewById<TextView>(R.id.txt_title)
                val contentView = permissionToastView.findViewById<TextView>(R.id.txt_content)
                if (titleView != null) {
                    titleView.setTextColor(ToastColorConfig.provider.getPermissionToastTitleColor(permissionToastView.context, R.color.dtf_guide_permission_toast_title_color))
                    titleView.text = string
                }
                if (contentView != null) {
                    contentView.setTextColor(ToastColorConfig.provider.getPermissionToastMsgColor(permissionToastView.context, R.color.dtf_guide_permission_toast_msg_color))
                    contentView.text = string2
                }
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so the toast spans the
                // window and is as tall as its content.
                val params = ViewGroup.LayoutParams(-1, -2)
                context.window.addContentView(permissionToastView, params)
                // Schedules a DispatchRunnable on the toast view after ImageUtils.timeoutMillis.
                permissionToastView.postDelayed(DispatchRunnable(permissionToastView, 25), ImageUtils.timeoutMillis)
                RecordService.getInstance().recordEvent(2, "showPermission", "title", string, "msg", string2)
                // True tells the caller that the permission notice was shown.
                return true
            }
        }
        return false
    }

    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
        // Sends message code 2 to the logger's handler only if that handler exists. A successful
        // upload is otherwise ignored.
        val handler = AppLogger.handler
        if (handler != null) {
            val obtainMessage = handler.obtainMessage()
            obtainMessage.what = 2
            handler.sendMessage(obtainMessage)
        }
    }

    override fun shutdown() {
    }

    override fun toString(): String {
        // Kind 14 reports a fixed description string. Every other kind falls back to
        // Object.toString.
        when (kind) {
            14 -> {
                val locale = Locale.US
                return "HurlStack(maxRetryCount=0,connectTimeout=7000,readTimeout=7000,userAgent=null)"
            }
            else -> return super.toString()
        }
    }

    override fun asInterface(binder: IBinder?): Any? {
        MsaIdConstants.value
        if (binder == null) {
            return null
        }
        // A binder from the same process returns its own implementation, which is used directly
        // without Parcel marshalling.
        val localInterface = binder.queryLocalInterface("com.bun.lib.MsaIdInterface")
        if (localInterface != null && localInterface is MsaIdInterface) {
            return localInterface
        }
        // A remote binder is wrapped in a proxy, and getVAID then drives that proxy through
        // transact.
        val proxy = MsaIdProxy()
        proxy.remote = binder
        return proxy
    }
}
