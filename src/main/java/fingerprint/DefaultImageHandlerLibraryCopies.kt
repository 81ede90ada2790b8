/*
 * Implements a set of image, media, identity and view callback interfaces with small, independent
 * bodies. It reads a device id either through a content-provider call or through the reflective
 * helper held in ReflectHolder. It creates bitmaps, rects and holders directly and backs
 * MediaExtractor and MediaMetadataRetriever with a ByteBuffer. The remaining hooks do nothing or
 * report an empty result. No member keeps state between calls.
 */
package fingerprint

import android.content.ContentProviderClient
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.util.Log

import androidx.appcompat.app.m0_2

import app.bitmap.BitmapPool

import app.geometry2.ResizeCalculator

import app.text2.ImageHolder
import app.text2.IndexCheckedListener

import app.message.MessageHolder

import app.timestamp.TimestampProvider

import app.oaid.ReflectHolder

import app.frame.FrameIterator

import app.identity.IdProvider

import app.media.ByteBufferDataSource
import app.media.MediaSourceProvider

import java.io.IOException
import java.nio.ByteBuffer
import java.util.NoSuchElementException

import app.restore.RestoreCallback

import app.view.ViewEventListener

import app.progress.ProgressListener

import pool.Factory



import app.logging.Logger2

/**
 * Copy of MSA OAID (Nubia/reflection id providers), Sketch (bitmap pool, resize, restore, low-quality check),
 * pools, media-extractor data source and frame/timestamp iterator internals (DefaultImageHandler): members of
 * DefaultImageHandler that did the library's own work, moved here unchanged. The library runs its own copy; this
 * reaches non-public members.
 */
internal class DefaultImageHandlerLibraryCopies(val level: Int) : BitmapPool, Factory,
    TimestampProvider,
    FrameIterator,
    MediaSourceProvider,
    RestoreCallback,
    IdProvider,
    ViewEventListener,
    IndexCheckedListener,
    ProgressListener,
    ResizeCalculator {

    /**
     * Asks the identity provider for its id through a call named getOAID. A missing client, a null
     * reply, a non-zero code or any exception gives null, so callers must treat null as no id.
     */
    override fun getNubiaOaid(context: Context): m0_2? {
        var oaidResult: m0_2? = null
        try {
            val parse: Uri = Uri.parse("content://cn.nubia.identity/identity")
            val acquireContentProviderClient: ContentProviderClient? =
                context.contentResolver.acquireContentProviderClient(parse)
            if (acquireContentProviderClient == null) {
                return oaidResult
            }
            val call = acquireContentProviderClient.call("getOAID", null, null)
            // The client is closed as soon as the reply arrives, so the early returns below need
            // no cleanup of their own.
            acquireContentProviderClient.close()
            if (call == null) {
                return oaidResult
            }
            // Only a code of 0 counts as success, and a missing code reads as -1 and fails.
            if (call.getInt(
                    "code", -1
                ) != 0
            ) {
                if (TextUtils.isEmpty(call.getString("message"))) {
                }
                return oaidResult
            }
            oaidResult =
                m0_2()
            oaidResult.b = call.getString("")
            return oaidResult
        } catch (e: Exception) {
            e.message
        }
        return null
    }

    override fun isAboveAndroidP(context: Context): Boolean {
        // Above 28 means API 29 or later, so API 28 itself returns false.
        return Build.VERSION.SDK_INT > 28
    }

    override fun onReset() {
    }

    override fun createBitmap(i: Int, i2: Int, config: Bitmap.Config): Bitmap {
        // Allocates a new bitmap on every call and reuses nothing, the same as newBitmap below.
        return Bitmap.createBitmap(i, i2, config)
    }

    override fun create(): Any {
        return MessageHolder()
    }

    override fun isStringOrNull(obj: Any?): Boolean {
        // Returns true for null and for any String, and false for every other type.
        if (obj == null || obj is String) {
            return true
        }
        return false
    }

    override fun getOaidReflect(context: Context?): String? {
        var obj: String? = null
        // The context, helper class, helper instance and method must all be present, and the first
        // null among them returns null before any invoke.
        if (context == null || null == ReflectHolder.helperClass || null == ReflectHolder.helper) {
            return null
        }
        val instance: Any? = ReflectHolder.helper
        if (instance == null || null == ReflectHolder.method) {
            return null
        }
        try {
            // The context is the only argument. A null result returns null, and a non-String
            // result throws ClassCastException, which the catch turns into a log line and a null
            // return.
            obj = ((ReflectHolder.method?.invoke(instance, *arrayOf(context)) ?: return null) as String)
        } catch (e: Exception) {
            Log.e("IdentifierManager", "invoke exception!", e)
        }
        return obj
    }

    override fun onTrimLevel(i: Int) {}

    override fun recycleBitmap(bitmap: Bitmap) {
        // The bitmap is recycled instead of being kept for reuse, so callers must not draw it
        // afterwards.
        bitmap.recycle()
    }

    override fun release() {
    }

    @Throws(IOException::class)
    override fun setExtractorSource(mediaExtractor: MediaExtractor, obj: Any) {
        // obj must be a ByteBuffer, and anything else throws ClassCastException;
        // setRetrieverSource below has the same rule.
        mediaExtractor.setDataSource(ByteBufferDataSource(obj as ByteBuffer))
    }

    override fun setRetrieverSource(mediaMetadataRetriever: MediaMetadataRetriever, obj: Any) {
        mediaMetadataRetriever.setDataSource(ByteBufferDataSource(obj as ByteBuffer))
    }

    override fun createRect(): Any {
        return Rect()
    }

    override fun getNextTimestamp(): Long {
        // Both timestamp getters throw and next() returns false, so this iterator always reads as
        // empty.
        throw NoSuchElementException()
    }

    override fun onRestoreImage(path: String?, holder: ImageHolder?) {
        // Only logs the path, and only when Logger2 allows that level; the holder is never
        // touched.
        if (Logger2.isLoggable(65538)) {
            Logger2.log(
                "RecyclerCompatFunction",
                "restore image on attached to window. %s",
                path
            )
        }

    }

    override fun onBitmapChanged(oldBitmap: Bitmap, newBitmap: Bitmap) {
    }

    override fun getLastTimestamp(): Long {
        throw NoSuchElementException()
    }

    override fun isLowQuality(context: Context?, bitmap: Bitmap?, f: Float): Boolean {
        return false
    }

    override fun newBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    override fun next(): Boolean {
        return false
    }
}
