/*
 * Runs one job per instance, chosen by taskId and carried out on target, which each branch casts
 * to the type it expects. The jobs are unrelated: a drawer child move with a touch cancel, a
 * worker's result hand-off, a seek-bar indicator popup, OAID and remote-config fetches,
 * verification upload starts, activity finishes, a simulated touch resend, a fling step and a
 * face-verify payload build. target and taskId are fixed at construction, and each run() performs
 * just its one branch. The fling and touch branches re-post or remove this same instance. Several
 * branches write into shared singletons such as AppSession, ConvertConfig, RequestIdGenerator and
 * static oaid fields that other code reads.
 */
package com.dx.prilalia.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.Worker
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.alipay.sdk.app.PayResultActivity
import com.alipay.zoloz.toyger.SgomInfoManager
import com.bytedance.ads.convert.BDConvert
import com.dtf.face.log.RecordService
import com.dtf.face.network.model.BisBehavCommon
import com.dtf.face.network.model.BisBehavLog
import com.dtf.face.network.model.BisBehavTask
import com.dtf.face.network.model.BisBehavToken
import com.dtf.face.network.model.BisClientInfo
import com.dtf.face.network.model.Blob
import com.dtf.face.network.model.BlobElem
import com.dtf.face.network.model.FaceInfo
import com.dtf.face.network.model.Meta
import com.dtf.face.network.model.RuntimeInfo
import com.dtf.face.network.model.ValidateContent
import com.dtf.face.network.model.ValidateData
import com.dtf.face.ocr.ui.OcrGuideFaceActivity
import com.dtf.face.ocr.verify.DTFOcrFacade
import com.dtf.face.ui.PermissionToastView
import com.dtf.toyger.base.HandlerThreadPool
import com.faceunity.nama.seekbar.DiscreteSeekBar
import alipay.AliPayHelper
import carrier.CarrierConfig
import carrier.UaidCollector
import fingerprint.DefaultImageHandler
import fingerprint.ImageUtils
import convert.ConvertConfig
import executor.ExecutorHolder
import faceverify.BitmapBlurHelper
import faceverify.ValidateResult
import faceverify.VerifyCallback
import faceverify.VerifyWorker
import fetcher.OaidFetcher
import app.geometry2.ContainerHolder
import app.geometry2.FlagUpdateLambda
import app.geometry2.ScaledPoint
import app.pay.MultiTaskHelper
import holder.ActivityHolder
import identifier.DefaultOaidProvider
import identifier.OaidQueryTask
import identifier.OaidResult
import indicator.IndicatorView
import oaid.OaidStats
import refresh.RefreshHelper
import request.RequestIdGenerator
import request.RequestRecord
import scroll.ScrollState
import session.AppSession
import session.VerifyHolder
import session.VerifySession
import app.geometry.TaskRunnable
import face.verify.flow.CountdownTimer
import touch.TouchView
import app.face.FaceInfo2
import vendor.VendorOaidProvider
import app.verify.VerifyTask
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Objects
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import app.holder.TypedHolder
import app.util3.AppUtils

/**
 * Copy of DrawerLayout (ViewDragCallback peek), WorkManager (Worker.startWork), ZoomLayout (fling),
 * Compose (motion event resend), DiscreteSeekBar (indicator popup), face-verify SDK (upload, log upload, OCR,
 * validate content, countdown, permission toast), AppConvert (OAID, remote config) and Alipay
 * (result page, H5 page) internals (DispatchRunnable): the branches of DispatchRunnable.run() that did the
 * library's own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
class DispatchRunnableLibraryCopies(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
    override fun run() {
        // Each listed taskId maps to one branch. Ids not listed, such as 0 or 16, fall to the else
        // branch, which treats target as a TypedHolder.
        when (taskId) {
            15 -> {
                // target is a b_2 here. Its a, b and d are read once up front, and o from its b
                // gives the offset used below.
                val viewDragHelperRunnable = target as androidx.drawerlayout.widget.b_2
                val viewDragHelper = viewDragHelperRunnable.b
                val offscreenAddress = viewDragHelper.o
                // When a equals 3, the child comes from d(3) and the position is measured from x
                // 0. Any other value uses d(5) and the parent's width.
                val directionAddress = viewDragHelperRunnable.a == 3
                val parentViewGroup = viewDragHelperRunnable.d
                val childView: View?
                val offscreenPosition = if (directionAddress) {
                    childView = parentViewGroup.d(3)
                    (if (childView != null) -childView.width else 0) + offscreenAddress
                } else {
                    childView = parentViewGroup.d(5)
                    parentViewGroup.width - offscreenAddress
                }
                if (childView != null) {
                    // The move happens only when the child has not yet reached offscreenPosition
                    // from its side: left below it in the first branch, above it in the second. A
                    // child already at or past the position is left alone.
                    if ((directionAddress && childView.left < offscreenPosition) || (!directionAddress && childView.left > offscreenPosition)) {
                        // g(childView) must return 0 for the child to be moved. Any other result
                        // skips the move and the cancel burst.
                        if (parentViewGroup.g(childView) == 0) {
                            val layoutParams =
                                childView.layoutParams as DrawerLayout.LayoutParams
                            // u receives the child, the target x and the child's current top, so
                            // only the horizontal position changes.
                            viewDragHelper.u(childView, offscreenPosition, childView.top)
                            layoutParams.c = true
                            parentViewGroup.invalidate()
                            // The lookup uses the other of the two values (5 when a is 3, else 3),
                            // so the child found is not the one just moved. b is then applied to
                            // it.
                            val matchingChild =
                                parentViewGroup.d(if (viewDragHelperRunnable.a == 3) 5 else 3)
                            matchingChild?.let {
                                parentViewGroup.b(it)
                            }
                            // r guards the cancel burst. While r stays true, later runs skip it.
                            if (!parentViewGroup.r) {
                                val currentTime = SystemClock.uptimeMillis()
                                // One ACTION_CANCEL at the current uptime, with coordinates 0,0,
                                // is dispatched to every child. It is recycled after the loop, so
                                // no child may keep a reference to it.
                                val cancelEvent = MotionEvent.obtain(
                                    currentTime,
                                    currentTime,
                                    MotionEvent.ACTION_CANCEL,
                                    0.0f,
                                    0.0f,
                                    0
                                )
                                val count = parentViewGroup.childCount
                                for (i2 in 0 until count) {
                                    parentViewGroup.getChildAt(i2)
                                        .dispatchTouchEvent(cancelEvent)
                                }
                                cancelEvent.recycle()
                                parentViewGroup.r = true
                            }
                        }
                    }
                }
            }

            20 -> {
                try {
                    // The value returned by g() reaches f.j only when g() returns normally. A
                    // Throwable thrown by g() or by j is passed to f.k instead.
                    val result = (target as Worker).g()
                    (target as Worker).f.j(result)
                } catch (th2: Throwable) {
                    (target as Worker).f.k(th2)
                }
            }

            2 -> {
                val discreteSeekBar = target as DiscreteSeekBar
                // In edit mode nothing runs, neither the thumb schedule nor the popup.
                if (!discreteSeekBar.isInEditMode) {
                    val thumb = discreteSeekBar.a
                    // thumb.scheduledRunnable is queued for 100 ms from now on the uptime clock,
                    // and scheduled records that it is pending.
                    thumb.scheduleSelf(
                        thumb.scheduledRunnable,
                        SystemClock.uptimeMillis() + 100
                    )
                    thumb.scheduled = true
                    val bounds = thumb.bounds
                    val indicatorController = discreteSeekBar.z
                    val indicatorPopup = indicatorController.showing
                    val indicator = indicatorController.indicatorView as IndicatorView
                    // showing is set by an earlier run that added the popup window. When it is
                    // true, only the marker's open animation runs and no second window is added.
                    if (indicatorPopup) {
                        indicator.marker.animateOpen()
                    } else {
                        val windowToken = discreteSeekBar.windowToken
                        // A null window token means the seek bar has no window yet. The popup is
                        // then skipped and showing stays false, so a later run tries again.
                        if (windowToken != null) {
                            val windowLayoutParams = WindowManager.LayoutParams()
                            windowLayoutParams.format = -3
                            windowLayoutParams.gravity = 8388659
                            windowLayoutParams.width = -1
                            windowLayoutParams.height = -1
                            windowLayoutParams.type = 1000
                            // Bits in the first mask are cleared from the existing flags, then the
                            // bits of the second mask are set.
                            windowLayoutParams.flags =
                                (windowLayoutParams.flags and 0x68218.inv()) or 0x8218
                            windowLayoutParams.token = windowToken
                            windowLayoutParams.softInputMode =
                                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                            windowLayoutParams.setTitle(
                                "DiscreteSeekBar Indicator:" + Integer.toHexString(
                                    indicatorController.hashCode()
                                )
                            )
                            windowLayoutParams.gravity = 8388659
                            val top = bounds.bottom
                            val displayMetrics = discreteSeekBar.resources.displayMetrics
                            // screenSize and location are objects held by the controller and
                            // filled in place on each run.
                            val point = indicatorController.screenSize as Point
                            point.set(displayMetrics.widthPixels, displayMetrics.heightPixels)
                            // The indicator is measured at exactly the display width and at most
                            // the display height. Its measured height then becomes the window
                            // height.
                            indicator.measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    point.x,
                                    View.MeasureSpec.EXACTLY
                                ), View.MeasureSpec.makeMeasureSpec(
                                    point.y,
                                    View.MeasureSpec.AT_MOST
                                )
                            )
                            val measuredHeight = indicator.measuredHeight
                            val indicatorPopup2 = indicator.marker
                            val paddingBottom = indicatorPopup2.paddingBottom
                            val iArr = indicatorController.location as IntArray
                            discreteSeekBar.getLocationInWindow(iArr)
                            windowLayoutParams.x = 0
                            // Worked example: bounds.bottom 60, seek bar window y 500, measured
                            // height 200 and marker bottom padding 10 give y = 60 + (500 - 200) +
                            // 10 = 370. The final window size is the display width by the measured
                            // height.
                            windowLayoutParams.y = top + (iArr[1] - measuredHeight) + paddingBottom
                            windowLayoutParams.width = point.x
                            windowLayoutParams.height = measuredHeight
                            // showing is set before addView, so any later run takes the
                            // animate-only path.
                            indicatorController.showing = true
                            // The position is updated from the thumb's horizontal centre before
                            // the window is added.
                            indicatorController.updateIndicatorPosition(bounds.centerX())
                            (indicatorController.windowManager as WindowManager).addView(
                                indicator,
                                windowLayoutParams
                            )
                            indicatorPopup2.animateOpen()
                        }
                    }
                }
            }

            3 -> {
                // An empty result leaves any earlier oaid on the session untouched.
                val oaids = OaidStats.read()
                if (oaids.isNotEmpty()) {
                    (target as AppSession).oaid = oaids
                }
            }

            4 -> {
                val verifyHolder = target as VerifyHolder
                val session = verifyHolder.session
                // With a null callback the branch does nothing, not even finishWithError.
                if (session.callback != null) {
                    // Error 902 ends the session when video upload is off in the shared settings
                    // or a videoUpload already exists. Only when upload is on and none exists yet
                    // is a VerifyWorker started over the captured frames, with a VerifyCallback
                    // built on the session.
                    if (!VerifySession.settings.uploadVideo || session.videoUpload != null) {
                        session.finishWithError(902)
                    } else {
                        try {
                            VerifyWorker(session.videoFrames, "toyger_verify_video", VerifyCallback(session)).start()
                        } catch (th: Throwable) {
                            session.finishWithError(902)
                        }
                    }
                }
            }

            13 -> {
                val payResultActivity = target as PayResultActivity
                payResultActivity.finish()
            }

            14 -> {
                // The OAID value comes from one source. A custom callback on the config wins;
                // otherwise the built-in fetch runs only when enableOAID is set. With neither, the
                // stored oaid and oaidTime are not touched.
                val customOaidCallback = BDConvert.config.customOaidCallback
                val emptyOaid = ""
                if (customOaidCallback != null) {
                    AliPayHelper.oaidTime = System.currentTimeMillis()
                    // oaidTime is stamped before the callback runs, and a callback returning null
                    // stores emptyOaid.
                    AliPayHelper.oaid = BDConvert.config.customOaidCallback?.get() ?: emptyOaid
                } else if (BDConvert.config.enableOAID) {
                    val oaidProvider = DefaultOaidProvider(target as Context)
                    val fetcher = OaidFetcher(oaidProvider)
                    val fetch: HashMap<String, String>?
                    if (!fetcher.supported) {
                        fetch = null
                    } else {
                        // compareAndSet lets the OaidQueryTask be submitted to the shared executor
                        // at most once per fetcher instance.
                        if ((fetcher.started as AtomicBoolean).compareAndSet(false, true)) {
                            fetcher.future = (ExecutorHolder.shared.get() as ExecutorService)
                                .submit(OaidQueryTask(fetcher, 0))
                        }
                        // A cachedResult already present is used as is, and the timed wait below
                        // is skipped.
                        var result = fetcher.cachedResult as OaidResult?
                        if (result == null) {
                            SystemClock.elapsedRealtime()
                            try {
                                // The wait is capped at 1100 ms when the provider is a
                                // VendorOaidProvider and 1000 ms otherwise. get blocks this thread
                                // for up to that long.
                                val timeout = if (fetcher.provider is VendorOaidProvider) 1100L else 1000L
                                result = (fetcher.future as Future<*>).get(timeout, TimeUnit.MILLISECONDS) as OaidResult?
                                SystemClock.elapsedRealtime()
                            } catch (th: Throwable) {
                                // On timeout or any other failure, the task is cancelled with
                                // interruption. The failure message is attached to cachedResult if
                                // one has appeared meanwhile.
                                try {
                                    (fetcher.future as Future<*>).cancel(true)
                                    val cached = fetcher.cachedResult as OaidResult?
                                    if (cached != null) {
                                        cached.errorMessage = th.message
                                    }
                                    th.message
                                } finally {
                                    SystemClock.elapsedRealtime()
                                }
                            }
                        }
                        // After a failed wait the task may still have filled cachedResult, so it
                        // is read once more.
                        if (result == null) {
                            result = fetcher.cachedResult as OaidResult?
                        }
                        if (result != null) {
                            // oaid, requestId and errorMessage are added only when non-null. The
                            // boolean and numeric fields are always present, written as strings.
                            fetch = HashMap()
                            val oaidValue = result.oaid
                            if (oaidValue != null) {
                                // The oaid goes under the same key that is read back when storing
                                // it below.
                                fetch[""] = oaidValue
                            }
                            val requestId = result.requestId
                            if (requestId != null) {
                                fetch["req_id"] = requestId
                            }
                            fetch["is_track_limited"] = result.isTrackLimited.toString()
                            fetch["take_ms"] = result.takeMs.toString()
                            fetch["time"] = result.time.toString()
                            fetch["query_times"] = result.queryTimes.toString()
                            fetch["hw_id_version_code"] = result.hwIdVersionCode.toString()
                            val errorMessage = result.errorMessage
                            if (errorMessage != null) {
                                fetch["error_msg"] = errorMessage
                            }
                        } else {
                            fetch = null
                        }
                        Objects.toString(fetch)
                    }
                    // oaidTime is stamped only when a map was built. A map without an oaid entry
                    // still overwrites the stored oaid with emptyOaid.
                    if (fetch != null) {
                        AliPayHelper.oaidTime = System.currentTimeMillis()
                        AliPayHelper.oaid = fetch[""] ?: emptyOaid
                    }
                    // Only the oaid's length is logged, not its value.
                    val fetchMessage = "oaid fetch: " + AliPayHelper.oaid.length
                    if (BDConvert.config.enableLog) {
                        Log.d("Convert:Event", fetchMessage)
                    }
                    // The launch event is reported only once an oaid is known and launchParams has
                    // been set.
                    if (!TextUtils.isEmpty(AliPayHelper.oaid) && AliPayHelper.launchParams != null) {
                        DefaultImageHandler.defaultInstance.reportLaunchEvent()
                    }
                }
                // From here the remote config request runs on every pass through this branch,
                // whatever the OAID outcome.
                val context = target as Context
                val packageName = context.packageName
                // The SDK version is read from the app's manifest meta-data. It is sent with the
                // package name as query parameters.
                val string = context.packageManager.getApplicationInfo(
                    packageName,
                    PackageManager.GET_META_DATA
                ).metaData.getString("hume_convert.AppConvert.sdk.version")
                val str =
                    ConvertConfig.configUrl + "?package_name=" + packageName + "&sdk_version=" + string
                val start = System.currentTimeMillis()
                val url = URL(str)
                if (BDConvert.config.enableLog) {
                    Log.d("Convert:Config", "start request")
                }
                var errorJson: org.json.JSONObject? = null
                var connection: HttpURLConnection? = null
                var inputStream: InputStream? = null
                try {
                    val openConnection = url.openConnection()
                        ?: throw NullPointerException("null cannot be cast to non-null type java.net.HttpURLConnection")
                    connection = openConnection as HttpURLConnection
                    // Connect and read each time out after 5000 ms, and caches are off, so each
                    // call goes to the network.
                    connection.requestMethod = "GET"
                    connection.useCaches = false
                    connection.connectTimeout = 5000
                    connection.readTimeout = 5000
                    connection.setRequestProperty("Content-Type", "application/json")
                    connection.doInput = true
                    connection.connect()
                    inputStream = connection.inputStream
                    // The whole body is read into memory and parsed as JSON. A body that is not a
                    // JSON object throws and lands in the catch, just like a network error; so
                    // does an HTTP error status, since inputStream throws then.
                    errorJson =
                        org.json.JSONObject(inputStream!!.readBytes().toString(Charsets.UTF_8))
                    inputStream.close()
                    val responseMessage = "post: response: " + connection.responseCode + "\t" +
                            connection.getHeaderField("X-Tt-Logid")
                    if (BDConvert.config.enableLog) {
                        Log.d("Convert:Config", responseMessage)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                    val errorMessage = "request error" + exception.message
                    if (BDConvert.config.enableLog) {
                        Log.d("Convert:Config", errorMessage)
                    }
                    // Any failure is replaced with an object holding err_code -1 and the message.
                    // errorJson is therefore non-null after this block, and the lookups below
                    // simply find no config sections.
                    errorJson = org.json.JSONObject()
                    errorJson.put("err_code", "-1")
                    errorJson.put("err_msg", exception.message)
                } finally {
                    // The connection and stream are released on both the success and failure
                    // paths.
                    connection?.disconnect()
                    inputStream?.close()
                }
                val end = System.currentTimeMillis()
                // lastFetchTime records the end of the attempt, whether or not it succeeded.
                ConvertConfig.lastFetchTime = end
                val time = end - start
                if (BDConvert.config.enableLog) {
                    Log.d("Convert:Config", "remote config fetch cost time:$time")
                }
                val jSONObject = errorJson!!.optJSONObject("inode_collect")
                if (jSONObject != null) {
                    jSONObject.optBoolean("enable", false)
                    jSONObject.optLong("timeout", 200)
                }
                // Only a present uaid_collect section changes uaidConfig. When it is absent,
                // values already held there stay in force.
                val jSONObject2 = errorJson.optJSONObject("uaid_collect")
                if (jSONObject2 != null) {
                    val config = ConvertConfig.uaidConfig
                    // enabled falls back to false when the section exists but lacks the key.
                    config.enabled = jSONObject2.optBoolean("enable", false)
                    // Each carrier block is optional, and a missing block leaves that carrier's
                    // settings unchanged. Missing keys fall back to false, with timeout 3300000
                    // for mobile and telecom and 40000 for unicom.
                    jSONObject2.optJSONObject("mobile")?.let { jSONObject3 ->
                        (config.mobile as CarrierConfig).enabled = jSONObject3.optBoolean("enable", false)
                        (config.mobile as CarrierConfig).timeout = jSONObject3.optLong("timeout", 3300000)
                    }
                    jSONObject2.optJSONObject("telecom")?.let { jSONObject4 ->
                        (config.telecom as CarrierConfig).enabled = jSONObject4.optBoolean("enable", false)
                        (config.telecom as CarrierConfig).timeout = jSONObject4.optLong("timeout", 3300000)
                    }
                    jSONObject2.optJSONObject("unicom")?.let { jSONObject5 ->
                        (config.unicom as CarrierConfig).enabled = jSONObject5.optBoolean("enable", false)
                        (config.unicom as CarrierConfig).timeout = jSONObject5.optLong("timeout", 40000)
                    }
                }
                val totalMessage = "remote config total cost time:" + (System.currentTimeMillis() - start)
                if (BDConvert.config.enableLog) {
                    Log.d("Convert:Config", totalMessage)
                }
                if (BDConvert.config.enableLog) {
                    Log.d("Convert:Event", "Config fetch")
                }
                val config2 = ConvertConfig.uaidConfig
                // applyConfig runs even when nothing was parsed, passing whatever uaidConfig
                // holds.
                UaidCollector.applyConfig(config2)
                // A new thread runs TaskRunnable task 3 on the context only when uaidConfig ends
                // up enabled.
                if (config2.enabled) {
                    val appContext = target as Context
                    Thread(TaskRunnable(3, appContext, null, false)).start()
                }
            }

            18 -> {
                val activityHolder = target as ActivityHolder
                activityHolder.activity.finish()
            }

            19 -> {
                val ocrGuideFaceActivity = target as OcrGuideFaceActivity
                // Any exception is swallowed. If startActivity throws, the guide activity is not
                // finished and DTFOcrFacade.release is not called.
                try {
                    ocrGuideFaceActivity.startActivity(
                        Intent(
                            ocrGuideFaceActivity,
                            DTFOcrFacade.ocrListener.faceVerifyClazz
                        )
                    )
                    ocrGuideFaceActivity.finish()
                    // release comes last, after faceVerifyClazz has been read from the facade's
                    // listener to build the Intent.
                    DTFOcrFacade.release()
                } catch (e2: Exception) {
                }
            }

            22 -> {
                val verifyTask = target as VerifyTask
                // A null settings is only recorded as an event, and no upload starts.
                if (verifyTask.settings == null) {
                    RecordService.getInstance().recordEvent(
                        2,
                        "VerifyTask",
                        "errMsg",
                        "uploadOSSContentNull"
                    )
                } else {
                    RequestIdGenerator.instance.reset()
                    val records = verifyTask.settings.records as CopyOnWriteArrayList<RequestRecord?>?
                    if (records != null && records.size > 0) {
                        for (callbackRequestId in verifyTask.settings.records as CopyOnWriteArrayList<RequestRecord?>) {
                            val requestIdGenerator = RequestIdGenerator.instance
                            if (callbackRequestId == null) {
                                continue
                            }
                            synchronized(requestIdGenerator.lock) {
                                requestIdGenerator.records.add(callbackRequestId)
                            }
                            if (callbackRequestId.id > requestIdGenerator.nextId.get()) {
                                requestIdGenerator.nextId.set(callbackRequestId.id + 1)
                            }
                        }
                    }
                    val requestIdGenerator2 = RequestIdGenerator.instance
                    // onUploadStart is called before the upload task is handed off.
                    AppSession.getInstance().onUploadStart()
                    val helper =
                        MultiTaskHelper(verifyTask)
                    // Task 17 of TaskRunnable gets the generator and a MultiTaskHelper on this
                    // task. runAsync is called with the generator's lock held, so the hand-off is
                    // serialised with record adds made under the same lock.
                    synchronized(
                        requestIdGenerator2.lock
                    ) { RefreshHelper.runAsync(TaskRunnable(17, requestIdGenerator2, helper, false)) }
                }
            }

            24 -> {
                val touchView = target as TouchView
                // Pending posts of this same runnable are removed first, so an older post does not
                // trigger another resend.
                touchView.removeCallbacks(this)
                val motionEvent = touchView.lastMotionEvent
                if (motionEvent != null) {
                    // A null lastMotionEvent does nothing. For tool type 3, actions 10 and 1 stop
                    // the resend; for any other tool type only action 1 does.
                    val isMouse = motionEvent.getToolType(0) == 3
                    val actionMasked = motionEvent.actionMasked
                    val shouldResend =
                        if (isMouse) (actionMasked != 10 && actionMasked != 1) else actionMasked != 1
                    if (shouldResend) {
                        // Actions 7 and 9 are resent as ACTION_HOVER_MOVE, all others as
                        // ACTION_MOVE, stamped with lastEventTime.
                        val i3 =
                            if (actionMasked != 7 && actionMasked != 9) MotionEvent.ACTION_MOVE else MotionEvent.ACTION_HOVER_MOVE
                        (target as TouchView).dispatchSimulatedEvent(motionEvent, i3, touchView.lastEventTime, false)
                    }
                }
            }

            25 -> {
                val permissionToastView = target as PermissionToastView
                permissionToastView.visibility = View.GONE
            }

            26 -> {
                buildValidateContent()
            }

            27 -> (target as CountdownTimer).tick()

            28 -> {
                val scrollState = target as ScrollState
                val scroller = scrollState.scroller
                // A finished scroller ends the fling: state 0 is reported and long press is
                // enabled again.
                if (scroller.isFinished) {
                    scrollState.listener.onScrollStateChanged(0)
                    scrollState.gestureDetector.setIsLongpressEnabled(true)
                    return
                } else {
                    // While the scroller still moves, its current x and y are dispatched in a
                    // FlagUpdateLambda with 2. This runnable is then posted for the next animation
                    // frame on the container, so the loop repeats until isFinished.
                    if (scroller.computeScrollOffset()) {
                        val scaledPoint = ScaledPoint(
                            scroller.currX.toFloat(),
                            scroller.currY.toFloat()
                        )
                        val handlerContainer = scrollState.handlerContainer
                        val flagUpdateLambda = FlagUpdateLambda(scaledPoint, 2)
                        handlerContainer.dispatch(flagUpdateLambda)
                        val layoutListener = handlerContainer.layoutListener
                        (layoutListener.holder as ContainerHolder).container.postOnAnimation(this)
                        return
                    }
                    // If computeScrollOffset returns false while isFinished was false, the loop
                    // stops without reporting state 0 or re-enabling long press.
                    return
                }
            }

            else -> {
                try {
                    // Every taskId not handled above lands here. An Exception, including a failed
                    // cast of target, is logged and not rethrown.
                    TypedHolder.execute(target as TypedHolder)
                } catch (e3: Exception) {
                    AppUtils.logException(e3)
                }
            }
        }
    }

    /**
     * Builds the validate payload for the FaceInfo2 stored under validateParams in target, which
     * must be a HashMap. The format depends on whether ossConfig is present with useOSSAsPossible
     * set. The OSS path leaves its JSON in faceInfo2.title only, while the other path also writes
     * it to target under data.
     */
    private fun buildValidateContent() {
        val ossConfig = AppSession.getInstance().ossConfig
        val useOss = ossConfig != null && ossConfig.useOSSAsPossible
        if (useOss) {
            // Face score and rect feed one FaceInfo inside a single BlobElem at index 0, whose
            // content is faceInfo2.name. A null rect leaves the FaceInfo's own rect as
            // constructed.
            val faceInfo2 = ((target as HashMap<String, Any?>)["validateParams"]) as FaceInfo2
            val imageUtils = faceInfo2.name
            val faceInfo = FaceInfo()
            faceInfo.confidence = faceInfo2.faceScore
            val rect = faceInfo2.faceRect
            if (rect != null) {
                faceInfo.rect = rect
            }
            faceInfo.feaVersion = "1.0"
            val blobElem = BlobElem()
            blobElem.subType = "Pano"
            blobElem.idx = 0
            blobElem.version = "1.0"
            blobElem.type = "face"
            val arrayList = ArrayList<FaceInfo>()
            blobElem.faceInfos = arrayList
            arrayList.add(faceInfo)
            blobElem.content = imageUtils
            val blob = Blob()
            blob.blobVersion = ""
            blob.blobElem = arrayOf<BlobElem>(blobElem)
            val meta = Meta()
            meta.serialize = (1)
            meta.type = "zface"
            val hashMap = HashMap<String, Any>()
            meta.score = hashMap
            // brightness becomes the quality score in meta.
            hashMap["quality"] = (faceInfo2.brightness)
            meta.collectInfo = HashMap()
            // Meta is filled in this order: basics, then collect info (only when collectExtraInfo
            // is set), then extras.
            BitmapBlurHelper.applyMetaBasics(meta, faceInfo2)
            if (AppSession.getInstance().collectExtraInfo) {
                BitmapBlurHelper.putCollectInfo(meta.collectInfo, faceInfo2)
            }
            BitmapBlurHelper.applyMetaExtras(meta, faceInfo2)
            // A failure while building runtime info is ignored, and runtimeInfo is then left out
            // of collectInfo.
            try {
                val hash = faceInfo2.userId
                val runtimeInfo = RuntimeInfo()
                runtimeInfo.hash = hash
                runtimeInfo.algVerison = ""
                meta.collectInfo["runtimeInfo"] = runtimeInfo
            } catch (ignored: Exception) {
            }
            val bisClientInfo = ValidateData()
            bisClientInfo.blob = blob
            bisClientInfo.meta = meta
            val validateContent = ValidateContent()
            // content holds the blob and meta, serialized to JSON with fastjson.
            validateContent.content = JSON.toJSONString(bisClientInfo)
            val bisBehavLog = BisBehavLog()
            val bisClientInfo2 = BisClientInfo()
            bisClientInfo2.setClientVer("2.3.24")
            bisClientInfo2.setModel(Build.MODEL)
            bisClientInfo2.setOs("android")
            bisClientInfo2.setOsVer(Build.VERSION.RELEASE)
            val protocol = faceInfo2.protocol
            val bisBehavToken = BisBehavToken()
            // Token rule: androidClientConfig's token wins when non-empty, otherwise
            // protocol.token is used. With a null protocol, the behaviour token gets no token,
            // sample mode or type.
            if (protocol != null) {
                val androidClientConfig = protocol.androidClientConfig
                if (androidClientConfig != null && !TextUtils.isEmpty(androidClientConfig.token)) {
                    bisBehavToken.setToken(protocol.androidClientConfig.token)
                } else {
                    bisBehavToken.setToken(protocol.token)
                }
                bisBehavToken.setSampleMode(protocol.sampleMode)
                bisBehavToken.setType(protocol.type)
            }
            val bisBehavCommon = BisBehavCommon()
            bisBehavCommon.setInvtp("normal")
            bisBehavCommon.setTm("")
            bisBehavCommon.setRetry("0")
            val arrayList2 = ArrayList<BisBehavTask>()
            bisBehavLog.setBehavCommon(bisBehavCommon)
            bisBehavLog.setBehavTask(arrayList2)
            bisBehavLog.setBehavToken(bisBehavToken)
            bisBehavLog.setClientInfo(bisClientInfo2)
            // The behaviour log is serialized to JSON and then encoded with encodeText.
            validateContent.behavLog = ImageUtils.encodeText(JSON.toJSONString(bisBehavLog))
            // contentSig is computed from the nonce only when signContent is set.
            validateContent.contentSig = if (AppSession.getInstance().signContent) ImageUtils.encodeBytes(
                faceInfo2.nonce
            ) else ""
            validateContent.behavLogSig = ""
            validateContent.bisToken = ""
            // bisToken follows the same token rule. A null protocol leaves the value set just
            // above.
            if (protocol != null) {
                val androidClientConfig2 = protocol.androidClientConfig
                if (androidClientConfig2 != null && !TextUtils.isEmpty(androidClientConfig2.token)) {
                    validateContent.bisToken = protocol.androidClientConfig.token
                } else {
                    validateContent.bisToken = protocol.token
                }
            }
            // The finished ValidateContent JSON is stored in faceInfo2.title, and target is not
            // updated on this path.
            faceInfo2.title = JSON.toJSONString(validateContent)
            return
        } else {
            val faceInfo22 = ((target as HashMap<String, Any?>)["validateParams"]) as FaceInfo2
            val validateContent2 = ValidateContent()
            // imageBytes is decoded with the platform default charset and taken as the content
            // unchanged.
            validateContent2.content = String(faceInfo22.imageBytes)
            // The content is re-parsed and enriched only when collectExtraInfo is set or images is
            // non-empty. A null parse result, or one without meta or collectInfo, keeps the raw
            // content.
            if (AppSession.getInstance().collectExtraInfo || (faceInfo22.images != null && faceInfo22.images.size > 0)) {
                val parseObject = JSON.parseObject(
                    validateContent2.content,
                    ValidateResult::class.java
                )
                if (parseObject != null && parseObject.meta != null && parseObject.meta.collectInfo != null) {
                    // Here the order is collect info, then extras, then basics.
                    BitmapBlurHelper.putCollectInfo(parseObject.meta.collectInfo, faceInfo22)
                    BitmapBlurHelper.applyMetaExtras(parseObject.meta, faceInfo22)
                    BitmapBlurHelper.applyMetaBasics(parseObject.meta, faceInfo22)
                    validateContent2.content = JSON.toJSONString(parseObject)
                }
            }
            // On this path contentSig is always computed from the nonce.
            validateContent2.contentSig = ImageUtils.encodeBytes(faceInfo22.nonce)
            val bisBehavLog2 = BisBehavLog()
            val bisClientInfo22 = BisClientInfo()
            bisClientInfo22.setClientVer("2.3.24")
            bisClientInfo22.setModel(Build.MODEL)
            bisClientInfo22.setOs("android")
            bisClientInfo22.setOsVer(Build.VERSION.RELEASE)
            val protocol2 = faceInfo22.protocol
            val bisBehavToken2 = BisBehavToken()
            if (protocol2 != null) {
                val androidClientConfig3 = protocol2.androidClientConfig
                if (androidClientConfig3 != null && !TextUtils.isEmpty(androidClientConfig3.token)) {
                    bisBehavToken2.setToken(protocol2.androidClientConfig.token)
                } else {
                    bisBehavToken2.setToken(protocol2.token)
                }
                bisBehavToken2.setSampleMode(protocol2.sampleMode)
                bisBehavToken2.setType(protocol2.type)
                // A null or empty token result is stored as the empty value.
                val tokenResult =
                    SgomInfoManager.getTokenResult(faceInfo22.context)
                bisBehavToken2.setApdidToken(if (TextUtils.isEmpty(tokenResult)) "" else tokenResult)
            }
            val bisBehavCommon2 = BisBehavCommon()
            bisBehavCommon2.setInvtp("normal")
            bisBehavCommon2.setTm("")
            bisBehavCommon2.setRetry("0")
            val arrayList3 = ArrayList<BisBehavTask>()
            bisBehavLog2.setBehavCommon(bisBehavCommon2)
            bisBehavLog2.setBehavTask(arrayList3)
            bisBehavLog2.setBehavToken(bisBehavToken2)
            bisBehavLog2.setClientInfo(bisClientInfo22)
            // A digest of the behaviour log JSON, as lowercase text, is added to
            // result_image_frame_hash; if no digest is obtained, the added text is empty. Any
            // other exception is recorded and leaves behavLog and behavLogSig unset.
            try {
                val stringBuilder = StringBuilder()
                var messageDigest: MessageDigest? = null
                try {
                    messageDigest = MessageDigest.getInstance("")
                    messageDigest.update(JSON.toJSONString(bisBehavLog2).toByteArray())
                } catch (e: NoSuchAlgorithmException) {
                }
                if (messageDigest != null) {
                    for (b2 in messageDigest.digest()) {
                        stringBuilder.append(String.format("", b2))
                    }
                }
                HandlerThreadPool.result_image_frame_hash.add(
                    stringBuilder.toString().lowercase(Locale.getDefault())
                )
                // The log is encoded from its JSON bytes with encodeBytes.
                validateContent2.behavLog = ImageUtils.encodeBytes(
                    JSON.toJSONString(bisBehavLog2).toByteArray()
                )
                validateContent2.behavLogSig = ""
            } catch (e2: Exception) {
                RecordService.getInstance().recordException(e2)
            }
            validateContent2.bisToken = ""
            if (protocol2 != null) {
                val androidClientConfig4 = protocol2.androidClientConfig
                if (androidClientConfig4 != null && !TextUtils.isEmpty(androidClientConfig4.token)) {
                    validateContent2.bisToken = protocol2.androidClientConfig.token
                } else {
                    validateContent2.bisToken = protocol2.token
                }
            }
            val newContent = JSON.toJSONString(validateContent2)
            val jSONObject = JSONObject()
            jSONObject.put("", faceInfo22.bizNo)
            jSONObject.put("", newContent)
            val jSONObject2 = JSONObject()
            // externParam collects the extra request fields, and meta_info carries the session id.
            jSONObject2.put("meta_info", faceInfo22.sessionId)
            val photoPath = faceInfo22.photoPath
            // verifyVideo and verifyVideoMd5 are added only with a non-empty photoPath.
            // verifyVideo is the bucket name, a slash and the path, so bucket b and path p/1.mp4
            // give b/p/1.mp4. The bucket comes from ossConfig, else from the protocol's
            // dtOSSConfig; the !! throws if both are null.
            if (!TextUtils.isEmpty(photoPath)) {
                val builder =
                    StringBuilder("")
                val session = AppSession.getInstance()
                val oSSConfig2 = session.ossConfig
                val str2: String = (if (oSSConfig2 != null) oSSConfig2 else (session.protocol?.protocolContent?.dtOSSConfig))!!
                    .BucketName
                builder.append(str2).append("/")
                builder.append(photoPath)
                jSONObject2.put("verifyVideo", builder.toString())
                jSONObject2.put("verifyVideoMd5", faceInfo22.videoPath)
            }
            val videoBytes = faceInfo22.videoBytes
            val ocrInfo = faceInfo22.ocrInfo
            // Cert fields and the encoded videoBytes are added only when ocrInfo and videoBytes
            // are both present.
            if (ocrInfo != null && videoBytes != null) {
                jSONObject2.put("cert_name", ocrInfo.name)
                jSONObject2.put("cert_no", faceInfo22.ocrInfo.num)
                jSONObject2.put("cert_type", "IDCARD")
                jSONObject2.put("identity_type", "CERT")
                jSONObject2.put("custom_data_type", "BASE64_JPG")
                val imageUtils2 = ImageUtils.encodeBytes(videoBytes)
                jSONObject2.put("custom_data", imageUtils2)
            }
            val ocrSession = AppSession.getInstance().getClientConfig()
            // When the client config asks for the rare-character UI, cert_name and cert_no are
            // replaced by the session's values. Those values are then cleared, so each is used
            // once.
            if (ocrSession != null && ocrSession.navi != null && ocrSession.navi.isNeedRareCharUi) {
                jSONObject2.put("cert_name", AppSession.getInstance().rareCertName)
                AppSession.getInstance().rareCertName = ""
                jSONObject2.put("cert_no", AppSession.getInstance().rareCertNo)
                AppSession.getInstance().rareCertNo = ""
            }
            jSONObject.put("externParam", jSONObject2)
            // The outer JSON is kept in faceInfo2.title and also written to target under data,
            // where the caller can read it.
            faceInfo22.title = jSONObject.toJSONString()
            (target as HashMap<String, Any>)["data"] = faceInfo22.title
        }
    }
}
