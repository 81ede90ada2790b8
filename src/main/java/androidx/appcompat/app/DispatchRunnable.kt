/*
 * A Runnable that performs exactly one action, picked by the integer kind given at construction.
 * run() casts target and payload to the types that branch expects, so a mismatched pair fails with
 * a ClassCastException only when run() is called. Kinds 0 to 24 each have their own branch, and
 * every other value falls into the view-tag branch at the end. The class keeps no state beyond its
 * three fields; every effect lands on the target, on objects reached through it, or on platform
 * services. The largest branches apply a queued media-player state update, adopt a new surface
 * texture, deliver a barcode scan result, and read or answer one RTSP message.
 */
package androidx.appcompat.app

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.graphics.YuvImage
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.util.Log
import android.util.LongSparseArray
import android.view.Surface
import android.view.View
import android.widget.Toast

import androidx.compose.foundation.lazy.layout.m1_2
import androidx.core.content.res.ResourcesCompat

import cn.rongcloud.calllib.api.RCRTCRongCallSession
import cn.rongcloud.calllib.impl.RCReceivedCallListenerWrapper

import com.dx.prilalia.callplus.CallPlusActivity
import com.dx.prilalia.fragment.DispatchHolder
import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView
import com.huawei.hms.location.HWLocation
import com.huawei.location.lite.common.http.SubmitEx
import com.huawei.location.lite.common.http.callback.IHttpCallback

import df.b2_2
import df.h1_2
import df.q1_2
import df.r1_2

import ii.x0

import io.rong.imkit.notification.RongNotificationManager
import io.rong.imlib.model.Message
import io.rong.push.PushManager

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Locale
import java.util.Random
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs one of several deferred actions, chosen by [kind], on [target] with [payload].
 */
class DispatchRunnable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val payload: Any?
) : Runnable {

    /**
     * Secondary constructor that always produces kind 22, so data is later written through
     * sender's stream when run() executes. The tracks argument plays no part in the result.
     */
    constructor(sender: og.w_2?, data: ByteArray?, tracks: ii.s0_2?) : this(22, sender, data)

    /**
     * Each branch reads only the two fields it needs. When a branch throws, the exception leaves
     * run() and reaches whoever invoked the runnable.
     */
    override fun run() {
        when (kind) {
            0 -> {
                val runnable = payload as Runnable
                val executor = target as k0_2
                try {
                    runnable.run()
                } finally {
                    // Runs in finally, so executor.a() is still called when the wrapped runnable
                    // throws, and the exception then keeps propagating.
                    executor.a()
                }
            }

            1 -> {
                // Kinds 1, 4, 6, 7, 8, 17, 18 and 23 only forward the pair to a static a() or b()
                // on the target's type, with payload cast to that method's argument type.
                ResourcesCompat.FontCallback.a(target as ResourcesCompat.FontCallback, payload as Typeface?)
            }

            2 -> {
                val dispatcher = target as androidx.lifecycle.h
                val runnable = payload as Runnable
                // The runnable is enqueued first and dispatcher.c() is called only after a
                // successful offer. A refused offer throws before c() runs.
                if (!(dispatcher.d as ArrayDeque<Runnable>).offer(runnable)) {
                    throw IllegalStateException("cannot enqueue any more runnables")
                }
                dispatcher.c()
            }

            3 -> {
                // The value is read from target on the thread running this runnable, then handed
                // straight to payload's a().
                val value = (target as ch.r_2).f()
                (payload as bh.r_2).a(value)
            }

            4 -> {
                RCReceivedCallListenerWrapper.a(target as RCReceivedCallListenerWrapper, payload as RCRTCRongCallSession?)
            }

            5 -> {
                val activity = target as CallPlusActivity
                // Shows payload as a short toast, using the activity as context. A null payload is
                // cast to String? and passed through unchanged.
                Toast.makeText(activity, payload as String?, Toast.LENGTH_SHORT).show()
            }

            6 -> {
                com.hihonor.ads.identifier.b_2.a(target as com.hihonor.ads.identifier.b_2, payload as IBinder?)
            }

            7 -> {
                com.huawei.hms.locationSdk.x_2.a(target as com.huawei.hms.locationSdk.x_2, payload as HWLocation?)
            }

            8 -> {
                SubmitEx.a(target as SubmitEx, payload as IHttpCallback?)
            }

            9 -> {
                val player = target as df.e0_2
                val update = payload as df.h0_2
                // Counts pending operations on the player down by update.c. The update is applied
                // only when the counter reaches zero, while the flags from every partial update
                // are still kept in F, G and H.
                player.E -= update.c
                val pendingOperations = player.E
                if (update.d) {
                    // Records that a position update was requested. G stays true across partial
                    // updates until the final one consumes it and clears it.
                    player.F = update.e
                    player.G = true
                }
                if (update.f) {
                    player.H = update.g
                }
                if (pendingOperations == 0) {
                    val timeline = update.b.a
                    // When player.n0.a.p() is false and timeline.p() is true, o0 is reset to -1
                    // and p0 to 0.
                    if (!player.n0.a.p() && timeline.p()) {
                        player.o0 = -1
                        player.p0 = 0L
                    }
                    if (!timeline.p()) {
                        val timelines = Arrays.asList(*(timeline as r1_2).h)
                        // Requires exactly one entry in timeline.h per element of player.p,
                        // because each entry is assigned by index to the matching element's b.
                        ch.a_2.k(timelines.size == player.p.size)
                        for (i in 0 until timelines.size) {
                            (player.p.get(i) as df.d0_2).b = timelines.get(i) as b2_2
                        }
                    }
                    val positionUs: Long
                    val positionChanged: Boolean
                    if (player.G) {
                        // The position counts as changed when either update.b.b or update.b.d
                        // differs from n0.b or n0.r.
                        positionChanged = !(update.b.b == player.n0.b && update.b.d == player.n0.r)
                        if (positionChanged) {
                            if (!timeline.p() && !update.b.b.a()) {
                                val info = update.b
                                val periodId = info.b
                                val infoPositionUs = info.d
                                val period = player.o
                                timeline.g(periodId.a, period)
                                // Adds the period's offset e, filled in by timeline.g, to the info
                                // position. Example: info.d = 2_000_000 and period.e = 500_000
                                // give positionUs = 2_500_000.
                                positionUs = infoPositionUs + period.e
                            } else {
                                positionUs = update.b.d
                            }
                        } else {
                            // The sentinel -9223372036854775807L is passed whenever no position
                            // change is reported. The same value appears elsewhere in this file as
                            // the "not set" marker.
                            positionUs = -9223372036854775807L
                        }
                    } else {
                        positionUs = -9223372036854775807L
                        positionChanged = false
                    }
                    // Cleared before g1 so that the next batch of updates starts without a stale
                    // position request.
                    player.G = false
                    player.g1(update.b, 1, player.H, false, positionChanged, player.F, positionUs, -1)
                }
            }

            10 -> {
                val message = payload as q1_2
                try {
                    // Acquires and releases the message's monitor before delivering the message.
                    synchronized(message) {}
                    try {
                        message.a.b(message.d, message.e)
                    } finally {
                        // message.b(true) runs in finally, so it is called even when delivery
                        // throws.
                        message.b(true)
                    }
                } catch (e: df.m_2) {
                    // Only df.m_2 is caught here. It is logged and rethrown wrapped in a
                    // RuntimeException, so delivery errors still reach the invoking thread.
                    ch.a_2.r("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e)
                    throw RuntimeException(e)
                }
            }

            11 -> {
                val dispatcher = target as sk.c_2
                val player = (dispatcher.c as df.b0).a
                val videoSize = payload as dh.x_2
                // Passes the video size, wrapped in df.z_2, to player.m.f with event code 25.
                player.m.f(25, df.z_2(videoSize))
            }

            12 -> {
                val dispatcher = target as sk.c_2
                val analytics = (dispatcher.c as df.b0).a.r
                val eventTime = analytics.z()
                val name = payload as String?
                analytics.D(eventTime, 1019, ef.d_2(eventTime, name, 4))
            }

            13 -> {
                val view = target as SphericalGLSurfaceView
                // The old texture and surface are captured before the fields are overwritten, so
                // they can still be released afterwards.
                val oldTexture = view.g
                val oldSurface = view.h
                val texture = payload as SurfaceTexture
                val surface = Surface(texture)
                view.g = texture
                view.h = surface
                // Every listener is switched to the new surface before the old texture and surface
                // are released. This order means no listener is handed an already released
                // surface.
                for (listener in view.a as CopyOnWriteArrayList<df.b0>) {
                    listener.a.b1(surface)
                }
                oldTexture?.release()
                oldSurface?.release()
            }

            14 -> {
                val dispatcher = target as vr.g_2
                val analytics = (dispatcher.c_4 as df.b0).a.r
                val eventTime = analytics.z()
                val name = payload as String?
                analytics.D(eventTime, 1012, ef.c_2(eventTime, name, 17))
            }

            15 -> {
                val period = target as hg.d0_2
                val icyHeaders = period.q
                val seekMap = payload as jf.r_2
                // When icyHeaders is set, the given seek map is replaced by a new jf.m_2 built
                // from the sentinel. The duration in y still comes from the original seekMap.
                period.x = if (icyHeaders == null) seekMap else jf.m_2(-9223372036854775807L)
                period.y = seekMap.i()
                // The duration counts as unknown only when period.E is false and the seek map
                // reports the sentinel. In that case A becomes 7, otherwise 1.
                val unknownDuration = !period.E && seekMap.i() == -9223372036854775807L
                period.z = unknownDuration
                period.A = if (unknownDuration) 7 else 1
                val durationUs = period.y
                val seekable = seekMap.h()
                val durationMissing = period.z
                period.g.q(durationUs, seekable, durationMissing)
                if (!period.u) {
                    // period.k() is called only while period.u is false.
                    period.k()
                }
            }

            16 -> {
                val handler = (target as DispatchHolder).target as il.h
                val storeImage = handler.d
                val result = payload as il.a_2
                val activity = handler.a
                val imagePath: String?
                if (storeImage) {
                    val source = result.b
                    val yuv = source.a
                    val rect = Rect(0, 0, yuv.b, yuv.c)
                    val image = YuvImage(yuv.a, source.b, yuv.b, yuv.c, null)
                    val stream = ByteArrayOutputStream()
                    // The YUV frame is encoded to an intermediate JPEG at quality 90 covering the
                    // full yuv.b by yuv.c area.
                    image.compressToJpeg(rect, 90, stream)
                    val bytes = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 decodes at half width and half height. For example, a
                    // 1280x720 frame becomes a 640x360 bitmap.
                    options.inSampleSize = 2
                    var bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, options)
                    val rotation = source.c
                    // The bitmap is rebuilt with a rotation matrix only for a non-zero rotation,
                    // so a rotation of 0 keeps the decoded bitmap.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }
                    imagePath = try {
                        // Writes the final JPEG at quality 100 to a temporary file in the
                        // activity's cache directory.
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val out = FileOutputStream(file)
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                        out.close()
                        file.absolutePath
                    } catch (e: IOException) {
                        Log.w("h", "Unable to create temporary file and store bitmap! $e")
                        null
                    }
                } else {
                    imagePath = null
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", result.a.a)
                val rawResult = result.a
                intent.putExtra("SCAN_RESULT_FORMAT", rawResult.d.toString())
                val rawBytes = rawResult.b
                // Raw bytes are attached only when they are present and non-empty.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = rawResult.e
                if (metadata != null) {
                    val extensionKey = mi.o_2.UPC_EAN_EXTENSION
                    if (metadata.containsKey(extensionKey)) {
                        // The metadata value is required to be non-null once its key is present,
                        // because the !! throws otherwise.
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", metadata.get(extensionKey)!!.toString())
                    }
                    val orientation = metadata.get(mi.o_2.ORIENTATION) as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }
                    val errorCorrectionLevel = metadata.get(mi.o_2.ERROR_CORRECTION_LEVEL) as String?
                    if (errorCorrectionLevel != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrectionLevel)
                    }
                    val segments = metadata.get(mi.o_2.BYTE_SEGMENTS) as Iterable<*>?
                    if (segments != null) {
                        var index = 0
                        // Each byte segment gets its own extra, numbered from 0 in iteration
                        // order: SCAN_RESULT_BYTE_SEGMENTS_0, then _1, and so on.
                        for (segment in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$index", segment as ByteArray?)
                            index++
                        }
                    }
                }
                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }
                // The activity's result is set before handler.a() is called.
                activity.setResult(-1, intent)
                handler.a()
            }

            17 -> RongNotificationManager.b(target as RongNotificationManager, payload as Message?)

            18 -> {
                PushManager.a(target as PushManager, payload as Context?)
            }

            19 -> {
                val violation = payload as m4.m_2
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + (target as String?), violation)
                // The violation is logged with the fragment name from target and then rethrown, so
                // this runnable always ends by throwing.
                throw violation
            }

            20 -> {
                val bundle = target as ng.b_2
                // The bundle's i flag is cleared before b() receives the Uri.
                bundle.i = false
                bundle.b(payload as Uri?)
            }

            21 -> {
                val listener = target as u0.t_2
                val lines = payload as ii.f0_2
                val client = listener.c as og.n_2
                val statusPattern = og.y_2.b
                // A first line that matches the status-line pattern is handled as a response to
                // one of our requests. Any other first line is handled as a request sent by the
                // server.
                val isResponse = statusPattern.matcher(lines.get(0) as CharSequence).matches()
                val sender = client.g
                if (isResponse) {
                    // Response to a request sent earlier
                    val matcher = statusPattern.matcher(lines.get(0) as CharSequence)
                    ch.a_2.h(matcher.matches())
                    // Group 1 of the status pattern holds the numeric status code.
                    val statusCode = Integer.parseInt(matcher.group(1)!!)
                    val separatorIndex = lines.indexOf("")
                    ch.a_2.h(separatorIndex > 0)
                    val headerLines = lines.subList(1, separatorIndex)
                    val headersBuilder = DispatchHolder(23)
                    headersBuilder.parseHeaders(headerLines)
                    val headers = og.o_2(headersBuilder)
                    val body = e1.h(og.y_2.h).h(lines.subList(separatorIndex + 1, lines.size))
                    val cSeq = Integer.parseInt(headers.b("CSeq")!!)
                    val pendingRequests = client.f
                    // Responses are matched to pending requests by CSeq. A response whose CSeq has
                    // no pending request is dropped without any effect.
                    val request = pendingRequests.get(cSeq) as og.z_2?
                    if (request != null) {
                        pendingRequests.remove(cSeq)
                        val errorListener = client.a
                        val noHeaders = x0.g
                        val method = request.b
                        try {
                            if (statusCode != 200) {
                                if (statusCode != 401) {
                                    if (statusCode == 301 || statusCode == 302) {
                                        // A redirect resets n to 0 unless n is -1, then repeats
                                        // the method-2 request against the new address.
                                        if (client.n != -1) {
                                            client.n = 0
                                        }
                                        val location = headers.b("Location")
                                        if (location == null) {
                                            // A redirect without a Location header is reported to
                                            // the error listener and handled no further.
                                            errorListener.n("Redirection without new location.", null)
                                            return
                                        }
                                        val uri = Uri.parse(location)
                                        client.h = og.y_2.e(uri)
                                        client.j = og.y_2.c(uri)
                                        val address = client.h
                                        sender.p(sender.k(2, client.k, noHeaders, address))
                                        return
                                    }
                                } else if (client.j != null && !client.p) {
                                    // A 401 is answered only when credentials j exist and no
                                    // authentication attempt has been made yet, which p records.
                                    // Otherwise the 401 falls through to the generic failure
                                    // below.
                                    val authHeaders = headers.a.c(og.o_2.a("WWW-Authenticate"))
                                    if (authHeaders.isEmpty()) {
                                        throw h1_2.b("Missing WWW-Authenticate header in a 401 response.", null)
                                    }
                                    var index = 0
                                    while (index < authHeaders.size) {
                                        val authentication = og.y_2.d(authHeaders.get(index) as String)
                                        client.m = authentication
                                        // Authentication headers are parsed in order until one has
                                        // b == 2. If none does, the last one parsed stays in
                                        // client.m.
                                        if (authentication.b == 2) {
                                            break
                                        }
                                        index++
                                    }
                                    sender.o()
                                    // p is set so that a second 401 is reported as a failure and
                                    // not retried.
                                    client.p = true
                                    return
                                }
                                // Every other non-200 status is reported as a failure whose text
                                // is the method name followed by the status code, for example
                                // "<name> 404".
                                og.n_2.e(client, a9.e_2(og.y_2.g(method) + " " + statusCode, 0))
                            } else {
                                when (method) {
                                    2 -> {
                                        val description = og.e0_2.a(body)
                                        val rangeAttribute = description.a.get("range") as String?
                                        val range = if (rangeAttribute == null) {
                                            og.a0_2.c
                                        } else {
                                            try {
                                                og.a0_2.a(rangeAttribute)
                                            } catch (e: h1_2) {
                                                errorListener.n("SDP format error.", e)
                                                // A range that fails to parse is reported as an SDP
                                                // format error, and null then stops any further
                                                // track handling.
                                                null
                                            }
                                        }
                                        if (range != null) {
                                            val tracks = og.n_2.c(description, client.h)
                                            if (tracks.isEmpty()) {
                                                errorListener.n("No playable track.", null)
                                            } else {
                                                // The listener receives the range and tracks only
                                                // when at least one track was found. o is set only
                                                // in that case.
                                                errorListener.o(range, tracks)
                                                client.o = true
                                            }
                                        }
                                    }

                                    4 -> {
                                        val supportedMethods = ii.f0_2.j(og.y_2.b(headers.b("Public")))
                                        if (client.l == null) {
                                            // An empty Public list is treated as permitting method
                                            // 2. Only a non-empty list that lacks 2 is reported as
                                            // not supported.
                                            if (!supportedMethods.isEmpty() && !supportedMethods.contains(2)) {
                                                errorListener.n("DESCRIBE not supported.", null)
                                            } else {
                                                val address = client.h
                                                sender.p(sender.k(2, client.k, noHeaders, address))
                                            }
                                        }
                                    }

                                    5 -> {
                                        // Requires state n == 2 before it moves to 1. A stored
                                        // position in r other than the sentinel is then passed,
                                        // converted by ch.a0_2.O, to client.p().
                                        ch.a_2.k(client.n == 2)
                                        client.n = 1
                                        client.q = false
                                        val seekPositionUs = client.r
                                        if (seekPositionUs != -9223372036854775807L) {
                                            client.p(ch.a0_2.O(seekPositionUs))
                                        }
                                    }

                                    6 -> {
                                        val rangeHeader = headers.b("Range")
                                        val range = if (rangeHeader == null) og.a0_2.c else og.a0_2.a(rangeHeader)
                                        val timings: ii.s0_2 = try {
                                            val rtpInfo = headers.b("RTP-Info")
                                            if (rtpInfo == null) ii.s0_2.e else og.b0.a(client.h, rtpInfo)
                                        } catch (e: h1_2) {
                                            ii.s0_2.e
                                        }
                                        val timingList = ii.f0_2.j(timings)
                                        // Requires state 1 before it moves to 2.
                                        ch.a_2.k(client.n == 1)
                                        client.n = 2
                                        if (client.l == null) {
                                            val keepAlive = og.m_2(client)
                                            client.l = keepAlive
                                            if (!keepAlive.b) {
                                                keepAlive.b = true
                                                // The keep-alive object is created once and stays in
                                                // client.l. It is posted with a 30000 ms delay only
                                                // when its b flag is false, and the flag is set
                                                // first so it is not scheduled twice.
                                                keepAlive.a.postDelayed(keepAlive, 30000L)
                                            }
                                        }
                                        // r is reset to the sentinel before client.b.j is
                                        // notified.
                                        client.r = -9223372036854775807L
                                        client.b.j(ch.a0_2.E(range.a), timingList)
                                    }

                                    10 -> {
                                        val sessionHeader = headers.b("Session")
                                        val transportHeader = headers.b("Transport")
                                        // Both the Session and Transport headers are required.
                                        // Missing either one throws h1_2, which the catch below
                                        // reports as a failure.
                                        if (sessionHeader == null || transportHeader == null) {
                                            throw h1_2.b("Missing mandatory session or transport header", null)
                                        }
                                        val sessionMatcher = og.y_2.d.matcher(sessionHeader)
                                        if (!sessionMatcher.matches()) {
                                            throw h1_2.b(sessionHeader, null)
                                        }
                                        val sessionId = sessionMatcher.group(1)!!
                                        val timeout = sessionMatcher.group(2)
                                        if (timeout != null) {
                                            try {
                                                // An optional timeout in group 2 must parse as an
                                                // integer. If it does not, the whole Session header
                                                // is reported as malformed.
                                                Integer.parseInt(timeout)
                                            } catch (e: NumberFormatException) {
                                                throw h1_2.b(sessionHeader, e)
                                            }
                                        }
                                        // Requires n to be anything but -1, then sets state 1,
                                        // stores the session id in k and calls client.g().
                                        ch.a_2.k(client.n != -1)
                                        client.n = 1
                                        client.k = sessionId
                                        client.g()
                                    }

                                    // These methods need no handling on success. Any method number
                                    // not listed throws IllegalStateException, and that exception
                                    // is not caught here.
                                    1, 3, 7, 8, 9, 11, 12 -> {
                                    }

                                    else -> throw IllegalStateException()
                                }
                            }
                        } catch (e: h1_2) {
                            // Every h1_2 thrown while a response is handled becomes a failure
                            // reported through og.n_2.e.
                            og.n_2.e(client, a9.e_2(e))
                        }
                    }
                } else {
                    // Request sent by the server: answered with 405
                    val matcher = og.y_2.a.matcher(lines.get(0) as CharSequence)
                    // The request line must match og.y_2.a. Its method and URI are parsed, but the
                    // reply is always 405.
                    ch.a_2.h(matcher.matches())
                    og.y_2.a(matcher.group(1)!!)
                    Uri.parse(matcher.group(2)!!)
                    val separatorIndex = lines.indexOf("")
                    ch.a_2.h(separatorIndex > 0)
                    val headerLines = lines.subList(1, separatorIndex)
                    val headersBuilder = DispatchHolder(23)
                    headersBuilder.parseHeaders(headerLines)
                    val headers = og.o_2(headersBuilder)
                    e1.h(og.y_2.h).h(lines.subList(separatorIndex + 1, lines.size))
                    // The request's CSeq is copied into the reply so the server can match the
                    // reply to its request.
                    val cSeq = Integer.parseInt(headers.b("CSeq")!!)
                    val owner = sender.d as og.n_2
                    val responseHeaders = og.o_2(DispatchHolder(owner.c, owner.k, cSeq))
                    val response = m1_2(405, responseHeaders, "")
                    val headerSet = response.c as og.o_2
                    ch.a_2.h(headerSet.b("CSeq") != null)
                    val builder = ii.c0_2()
                    val status = response.b
                    // Only the listed status codes have a reason phrase. Any other status throws
                    // IllegalArgumentException.
                    val reason: String = when (status) {
                        200 -> "OK"
                        301 -> "Move Permanently"
                        302 -> "Move Temporarily"
                        400 -> "Bad Request"
                        401 -> "Unauthorized"
                        404 -> "Not Found"
                        405 -> "Method Not Allowed"
                        500 -> "Internal Server Error"
                        505 -> "RTSP Version Not Supported"
                        454 -> "Session Not Found"
                        455 -> "Method Not Valid In This State"
                        456 -> "Header Field Not Valid"
                        457 -> "Invalid Range"
                        461 -> "Unsupported Transport"
                        else -> throw IllegalArgumentException()
                    }

                    // The reply is built as a status line, one "name: value" line per header value
                    // formatted with Locale.US, an empty line, and then the body.
                    builder.a("RTSP/1.0 " + status + " " + reason)
                    val headerMap = headerSet.a
                    val names = headerMap.d.keySet().h_3()

                    while (names.hasNext()) {
                        val name = names.next() as String
                        val values = headerMap.c(name)

                        for (i in 0 until values.size) {
                            builder.a(String.format(Locale.US, "%s: %s", name, values.get(i)))
                        }
                    }

                    builder.a("")
                    builder.a(response.d as String)
                    val message = builder.c()
                    owner.i.e(message)
                    val lastSequence = sender.b
                    // Keeps the next sequence number above any CSeq the server has used. For
                    // example, b = 3 and cSeq = 7 give b = 8, while b = 9 and cSeq = 7 leave b at
                    // 9.
                    sender.b = Math.max(lastSequence, cSeq + 1)
                }
            }

            22 -> {
                val writer = target as og.w_2
                val data = payload as ByteArray?
                try {
                    // Writes the whole byte array to writer.a. Exceptions are caught so they never
                    // leave run().
                    writer.a.write(data)
                } catch (e: Exception) {
                    if (!writer.d.f) {
                        val listener = writer.d.a
                    }
                }
            }

            23 -> {
                q1.b_2.a(target as q1.d_2, payload as LongSparseArray<*>?)
            }

            24 -> {
                // On API level 28 and above the handler comes from x4.f_2.a. Below that it is a
                // plain Handler; both are bound to the main looper.
                val handler: Handler = if (Build.VERSION.SDK_INT >= 28) {
                    x4.f_2.a(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }

                // nextInt(1000) yields 0 to 999, so the total delay is 5000 to 5999 ms, for
                // example 5000 + 412 = 5412 ms.
                val delay = Random().nextInt(Math.max(1000, 1))
                val context = payload as Context?
                handler.postDelayed(m_2(context, 1), (delay + 5000).toLong())
            }

            else -> {
                val state = target as z3.e0_2
                val views = payload as Array<View>
                // A tag id of -1 means that tag is skipped. Otherwise every view gets tag p set to
                // the current nanoTime, and tag q is then cleared.
                if (state.p != -1) {
                    for (view in views) {
                        view.setTag(state.p, java.lang.Long.valueOf(System.nanoTime()))
                    }
                }

                if (state.q != -1) {
                    for (view in views) {
                        view.setTag(state.q, null)
                    }
                }
            }
        }
    }
}
