/*
 * Groups stateless helpers for little-endian int packing in byte arrays, UTF-8 conversion, class
 * names, a Compose save error message and private string preferences, plus a rapid-click guard
 * whose only shared state is lastClickTime.
 */
package app.util5

import android.content.Context
import android.os.SystemClock
import java.io.UnsupportedEncodingException
import kotlin.reflect.KClass

object AppUtils {
    /**
     * Holds the elapsedRealtime of the last click accepted by isRapidClick; only that getter
     * updates it.
     */
    @JvmField
    var lastClickTime: Long = -1L

    @JvmStatic
    fun writeIntLE(v: Int, offset: Int, buf: ByteArray) {
        // Lowest byte goes first: 0x01020304 at offset 0 writes 04, 03, 02, 01, and buf needs
        // offset + 3 as a valid index.
        buf[offset] = v.toByte()
        buf[offset + 1] = (v ushr 8).toByte()
        buf[offset + 2] = (v ushr 16).toByte()
        buf[offset + 3] = (v ushr 24).toByte()
    }

    /**
     * Each masked byte undoes sign extension, so byte 0xFF reads as 255 rather than -1 before
     * being shifted into place.
     */
    @JvmStatic
    fun readIntLE(offset: Int, buf: ByteArray): Int = (buf[offset].toInt() and 255) or (buf[offset + 1].toInt() shl 8 and 0xFF00) or (buf[offset + 2].toInt() shl 16 and 16711680) or (buf[offset + 3].toInt() shl 24 and 0xFF000000.toInt())

    @JvmStatic
    val isRapidClick: Boolean
        get() {
            synchronized(AppUtils::class.java) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                // A rapid click does not reset lastClickTime, so the 3000 ms window runs from the
                // last accepted click.
                if (elapsedRealtime - lastClickTime < 3000) return true
                lastClickTime = elapsedRealtime
            }
            return false
        }

    @JvmStatic
    fun unsavableMessage(doSave: Any?): String = "$doSave cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable()."

    @JvmStatic
    fun toUtf8Bytes(string: String?): ByteArray? {
        // Null input gives null rather than an empty array.
        if (string == null) return null
        return try {
            string.toByteArray(charset = Charsets.UTF_8)
        }
        catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("UTF-8: $e")
        }
    }

    @JvmStatic
    fun qualifiedNameOf(kc: KClass<*>): String? {
        return kc.qualifiedName
    }

    @JvmStatic
    fun fromUtf8Bytes(bArr: ByteArray?): String? {
        if (bArr == null) return null
        return try {
            String(bArr, charset = Charsets.UTF_8)
        }
        catch (e: UnsupportedEncodingException) {
            throw IllegalStateException("UTF-8: $e")
        }
    }

    @JvmStatic
    fun savePreference(context: Context, key: String, value: String) {
        val sp = context.getSharedPreferences("sp", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the value is stored before this method returns.
        sp.edit().putString(key, value).commit()
    }
}
