/*
 * Collects app-wide helpers: calls that finish or look up activities in the shared list behind
 * activityStack, a bitmap release that offers a bitmap to a pool before recycling it, a TLS-name
 * mapping, an HTTP method check, a five-bit extractor, and a reader that walks a font's binary
 * tables to its emoji metadata. The activity helpers read and change ActivityStack.activityStack
 * through activityStack, so their changes are seen by every other user of that list. Apart from
 * that list the helpers keep no state of their own.
 */
@file:Suppress("UNCHECKED_CAST")

package app.ui4

import android.app.Activity
import android.graphics.Bitmap
import android.util.Log
import androidx.emoji2.text.flatbuffer.MetadataList
import app.options.ImageDecodeOptions
import com.prilalia.activity.MainActivity
import com.prilalia.activity.PhotoWallActivity
import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import okhttp3.TlsVersion
import stack.ActivityStack

object AppUtils {
    /**
     * Ordered oldest first; getTopActivity treats the last element as the top. Several methods
     * below use !! on it and throw while it is null.
     */
    // The one list of open activities, the one BaseActivity keeps in ActivityStack.
    var activityStack: MutableList<Activity>?
        get() = ActivityStack.activityStack
        set(value) {
            ActivityStack.activityStack = value
        }

    @JvmStatic
    fun finishActivitiesOf(cls: Class<*>) {
        // Matching is by exact class, so subclasses of cls are not finished, and finished
        // activities stay in the list.
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                activity.finish()
            }
        }
    }

    @JvmStatic
    fun finishAllActivities() {
        val stack = activityStack
        if (stack != null && stack.size > 0) {
            for (activity in activityStack!!) {
                activity.finish()
            }
            // The list is emptied after the loop rather than during it, so the for-each iterator
            // is not disturbed.
            activityStack!!.clear()
        }
    }

    @JvmStatic
    fun finishAllExceptPhotoWall() {
        val stack = activityStack
        if (stack != null && stack.size > 0) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass != PhotoWallActivity::class.java) {
                    activity.finish()
                    // Removing through the iterator lets the list shrink mid-loop; only
                    // PhotoWallActivity entries remain afterwards.
                    iterator.remove()
                }
            }
        }
    }

    @JvmStatic
    fun finishAllExceptMain() {
        val stack = activityStack
        if (stack != null && stack.size > 0) {
            val iterator = activityStack!!.iterator()
            while (iterator.hasNext()) {
                val activity = iterator.next()
                if (activity.javaClass != MainActivity::class.java) {
                    activity.finish()
                    // Same pattern as above; only MainActivity entries stay in the list.
                    iterator.remove()
                }
            }
        }
    }

    /**
     * Names match case-sensitively, for example "TLSv1.2" gives TLS_1_2, while "tlsv1.2" throws
     * IllegalArgumentException.
     */
    @JvmStatic
    fun parseTlsVersion(javaName: String): TlsVersion = when (javaName) {
        "SSLv3" -> TlsVersion.SSL_3_0
        "TLSv1" -> TlsVersion.TLS_1_0
        "TLSv1.1" -> TlsVersion.TLS_1_1
        "TLSv1.2" -> TlsVersion.TLS_1_2
        "TLSv1.3" -> TlsVersion.TLS_1_3
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }

    @JvmStatic
    fun releaseBitmap(bitmap: Bitmap?, cachePool: ImageDecodeOptions) {
        // Null or already recycled bitmaps are ignored. When put returns true the bitmap is left
        // to the pool and not recycled; otherwise it is recycled here.
        if (bitmap != null && !bitmap.isRecycled) {
            if (cachePool.put(bitmap)) {
                if (Log.isLoggable("BitmapPoolUtils", Log.DEBUG)) {
                    val stackTrace = Exception().stackTrace
                    // Element 0 is this method, so element 1 is normally the code that called
                    // releaseBitmap, which the log names.
                    val caller = if (stackTrace.size > 1) stackTrace[1] else stackTrace[0]
                    Log.d(
                        "BitmapPoolUtils", String.format("Put to bitmap pool. info:%dx%d,%s,%s - %s.%s:%d",
                        bitmap.width, bitmap.height, bitmap.config, Integer.toHexString(bitmap.hashCode()),
                        caller.className, caller.methodName, caller.lineNumber)
                    )
                    return
                }
            } else {
                if (Log.isLoggable("BitmapPoolUtils", Log.DEBUG)) {
                    val stackTrace = Exception().stackTrace
                    val caller = if (stackTrace.size > 1) stackTrace[1] else stackTrace[0]
                    Log.d(
                        "BitmapPoolUtils", String.format("Recycle bitmap. info:%dx%d,%s,%s - %s.%s:%d",
                        bitmap.width, bitmap.height, bitmap.config, Integer.toHexString(bitmap.hashCode()),
                        caller.className, caller.methodName, caller.lineNumber)
                    )
                }
                bitmap.recycle()
            }
        }
    }

    @JvmStatic
    fun findActivity(cls: Class<*>): Activity? {
        // Matches are collected oldest first, so the last one returned is the newest instance of
        // cls; no match gives null.
        val list = ArrayList<Activity>()
        for (activity in activityStack!!) {
            if (activity.javaClass == cls) {
                list.add(activity)
            }
        }
        if (list.size != 0) {
            return list[list.size - 1]
        }
        return null
    }

    @JvmStatic
    fun getTopActivity(): Activity? {
        val stack = activityStack
        // A null list counts as size 0, so the method returns null instead of throwing.
        val size = stack?.size ?: 0
        if (size > 0) {
            return activityStack!![size - 1]
        }
        return null
    }

    @JvmStatic
    fun extractBits(value: Int, index: Int): Int {
        // Keeps five bits starting at index, for example value 108 (1101100) with index 2 gives 27
        // (11011).
        return (value shr index) and 0x1f
    }

    /**
     * The comparison is case-sensitive, so "get" or "head" would return true.
     */
    @JvmStatic
    fun methodAllowsBody(method: String): Boolean =
        method != "GET" && method != "HEAD"

    /**
     * Finds the meta table in a font held in data, then the first data map whose tag passes the
     * check below, and returns the MetadataList at that map's root. Offsets read from the file
     * are used as absolute indices into data. Every failed lookup ends in IOException; this method
     * never returns null.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun readMetadataChunk(data: ByteBuffer): MetadataList {
        // duplicate gives an independent position and byte order, so the caller's buffer keeps its
        // own position.
        val sliced = data.duplicate()
        sliced.order(ByteOrder.BIG_ENDIAN)
        (sliced as Buffer).position(sliced.position() + 4)
        // Read as unsigned 16 bits after skipping the 4-byte version; a count over 100 is
        // rejected.
        val numberOfEntries = sliced.short.toInt() and 0xffff
        if (numberOfEntries > 100) {
            throw IOException("Cannot read metadata.")
        }
        (sliced as Buffer).position(sliced.position() + 6)
        var groupIndex = 0
        var entryIndex = 0
        var metaOffset: Long
        while (true) {
            if (entryIndex >= numberOfEntries) {
                // -1 marks that no table matched; real offsets are masked to unsigned 32 bits and
                // so are never negative.
                metaOffset = -1L
                break
            }
            // Each table record takes 16 bytes: tag, a skipped int, offset, a skipped int. With 3
            // tables the records start at 12, 28 and 44.
            val entryTag = sliced.int
            (sliced as Buffer).position(sliced.position() + 4)
            metaOffset = sliced.int.toLong() and 0xffffffffL
            (sliced as Buffer).position(sliced.position() + 4)
            // 'meta' table
            if (1835365473 == entryTag) {
                break
            }
            entryIndex++
        }
        if (metaOffset != -1L) {
            // Moving by metaOffset minus the current position lands exactly on metaOffset, for
            // example 400.
            val skip = (metaOffset - sliced.position()).toInt()
            (sliced as Buffer).position(sliced.position() + skip)
            (sliced as Buffer).position(sliced.position() + 12)
            // After 12 header bytes the map count sits at metaOffset + 12, for example 412, and
            // 12-byte maps follow from 416.
            val groupCount = sliced.int.toLong() and 0xffffffffL
            while (groupIndex < groupCount) {
                val groupTag = sliced.int
                // dataOffset is relative to the meta table, so a map with offset 40 in a table at
                // 400 is read from 440.
                val dataOffset = sliced.int.toLong() and 0xffffffffL
                // The third int of each map is read only to step past it.
                sliced.int
                // 'Emji' or 'emji' group
                if (1164798569 != groupTag && 1701669481 != groupTag) {
                    groupIndex++
                    continue
                }
                (sliced as Buffer).position((dataOffset + metaOffset).toInt())
                // From here on the data is little-endian, unlike the big-endian headers above. The
                // root table sits at the position plus the int stored there.
                sliced.order(ByteOrder.LITTLE_ENDIAN)
                return MetadataList.getRootAsMetadataList(sliced)
            }
        }
        // Reached when there is no meta table or none of its maps carries a matching tag.
        throw IOException("Cannot read metadata.")
    }
}
