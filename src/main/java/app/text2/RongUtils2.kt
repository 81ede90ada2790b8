/*
 * Groups stateless helpers that sit between app code and the Rong IM SDK. Some format error or
 * debug text and write it to the Android log or to RLog. Some build FwLog entries from a key, a
 * timestamp and one named value. Some turn an SDK core error code into a client ErrorCode for a
 * callback. The rest map small integer codes to names or flags, do unsigned or range arithmetic,
 * apply a function to one element, or create map entries, and since the object has no fields no
 * call depends on an earlier one.
 */
package app.text2

import android.util.Log
import io.rong.common.fwlog.FwLog
import io.rong.common.rlog.RLog
import io.rong.imlib.IRongCoreEnum
import io.rong.imlib.RongIMClient
import io.rong.imlib.model.Conversation
import kotlin.UByte
import kotlin.UByteArray
import kotlin.UInt
import kotlin.UIntArray
import kotlin.ULong
import kotlin.ULongArray
import kotlin.UShort
import kotlin.UShortArray
import kotlin.ranges.IntRange
import kotlin.sequences.Sequence
import org.json.JSONException

// File: RongUtils2.kt
object RongUtils2 {
    /**
     * Appends the exception message to the caller's builder, so the builder itself changes; a null
     * message adds the text "null".
     */
    fun logJsonError(e: JSONException, builder: StringBuilder, tag: String) {
        RLog.e(tag, builder.append(e.message).toString())
    }

    fun logError(message: String, tag: String, e: Exception) {

        // Message and exception text run together with no separator, e.g. "load failed" plus an
        // IOException logs "load failedjava.io.IOException: ...".
        Log.e(tag, StringBuilder(message).append(e).toString())
    }

    fun errorCodeToName(code: Int): String {

        // Codes 1 through 29 map to fixed names; 0, negatives and anything above 29 throw
        // NullPointerException rather than return a default.
        return when (code) {
            1 -> "URI_INVALID"
            2 -> "URI_NO_SUPPORT"
            3 -> "DOWNLOAD_GET_RESPONSE_CODE_EXCEPTION"
            4 -> "DOWNLOAD_RESPONSE_CODE_EXCEPTION"
            5 -> "DOWNLOAD_EXCEPTION_AND_CANCELED"
            6 -> "DOWNLOAD_DISK_CACHE_COMMIT_EXCEPTION"
            7 -> "DOWNLOAD_DATA_NOT_FULLY_READ"
            8 -> "DOWNLOAD_READ_DATA_EXCEPTION"
            9 -> "DOWNLOAD_OPEN_DISK_CACHE_EXCEPTION"
            10 -> "DOWNLOAD_NOT_FOUND_DISK_CACHE_AFTER_SUCCESS"
            11 -> "DOWNLOAD_UNKNOWN_EXCEPTION"
            12 -> "DECODE_UNKNOWN_RESULT_TYPE"
            13 -> "DECODE_UNABLE_CREATE_DATA_SOURCE"
            14 -> "DECODE_UNABLE_READ_BOUND_INFORMATION"
            15 -> "DECODE_BOUND_RESULT_IMAGE_SIZE_INVALID"
            16 -> "DECODE_NO_MATCHING_DECODE_HELPER"
            17 -> "DECODE_UNABLE_CREATE_GIF_DRAWABLE"
            18 -> "DECODE_NOT_FOUND_GIF_LIBRARY"
            19 -> "DECODE_NO_MATCHING_GIF_SO"
            20 -> "DECODE_FILE_IO_EXCEPTION"
            21 -> "DECODE_RESULT_BITMAP_INVALID"
            22 -> "DECODE_RESULT_BITMAP_SIZE_INVALID"
            23 -> "DECODE_UNKNOWN_EXCEPTION"
            24 -> "DECODE_PROCESS_IMAGE_FAIL"
            25 -> "DECODE_CORRECT_ORIENTATION_FAIL"
            26 -> "BITMAP_RECYCLED"
            27 -> "GIF_DRAWABLE_RECYCLED"
            28 -> "DATA_LOST_AFTER_LOAD_COMPLETED"
            29 -> "DATA_LOST_AFTER_DOWNLOAD_COMPLETED"
            else -> throw NullPointerException()
        }

    }

    fun isPrimaryMode(mode: Int): Boolean {

        // Modes 1 and 2 count as primary and 3 and 4 do not; any other value throws
        // NullPointerException.
        return when (mode) {
            1, 2 -> true
            3, 4 -> false
            else -> throw NullPointerException()
        }

    }

    fun isAlternateMode(mode: Int): Boolean {
        // With isPrimaryMode this gives four combinations: 1 is primary and alternate, 2 is
        // primary only, 3 is alternate only, and 4 is neither.
        return when (mode) {
            1 -> true
            2 -> false
            3 -> true
            4 -> false
            else -> throw NullPointerException()
        }
    }

    fun countChars(sequence: CharSequence, name: String, transform: Function1<*, *>, label: String): Int {

        return sequence.length
    }

    fun addToUInt(value: UInt, delta: Int): UInt {

        // A negative delta converts to a large UInt and the sum wraps modulo 2^32, so it acts as
        // subtraction: 5u with delta -2 becomes 5 + 4294967294, which wraps to 3u.
        return value + delta.toUInt()

    }

    fun addToRangeEnd(range: IntRange, delta: Int): Int {

        // range.last is the inclusive end, so 0..9 with delta 1 gives 10; an empty range such as
        // 5..4 still uses last, giving 4 + delta.
        return range.last + delta
    }

    fun buildErrorLogInfo(
        time: Long,
        key: String,
        name: String,
        code: IRongCoreEnum.CoreErrorCode
    ): FwLog.LogInfo {

        // Starts an FwLog entry from key and time, then adds the error code under name and returns
        // the entry for the caller to extend or write.
        return FwLog.param(key, time).add(name, code)

    }

    fun buildConversationLogInfo(
        type: Conversation.ConversationType,
        key: String,
        name: String,
        time: Long
    ): FwLog.LogInfo {
        // Same chain as buildErrorLogInfo, with the conversation type as the value.
        return FwLog.param(key, time).add(name, type)


    }

    fun buildStringLogInfo(key: String, name: String, time: Long, value: String): FwLog.LogInfo {

        return FwLog.param(key, time).add(name, value)
    }

    fun mapCharAt(sequence: CharSequence, index: Int, function: Function1<Char, Any?>): Any? {
        // Passes the char at index to function and returns its result; an index out of range fails
        // before function runs.
        return function(sequence[index])
    }

    fun mapByteAt(bytes: UByteArray, index: Int, function: Function1<UByte, Any?>): Any? {
        // UByteArray indexing throws IndexOutOfBoundsException for a bad index, so function is not
        // called then.
        return function(bytes[index])
    }

    fun mapUIntAt(ints: UIntArray, index: Int, function: Function1<UInt, Any?>): Any? {
        return function(ints[index])
    }

    fun mapULongAt(longs: ULongArray, index: Int, function: Function1<ULong, Any?>): Any? {
        return function(longs[index])
    }

    fun mapUShortAt(shorts: UShortArray, index: Int, function: Function1<UShort, Any?>): Any? {

        return function(shorts[index])

    }

    @JvmStatic
    fun concatThree(first: String, second: String, third: String): String {
        return StringBuilder(first).append(second).append(third).toString()

    }

    /**
     * The new empty list replaces any earlier value for key; because this same instance is
     * returned, items the caller adds later show up in the map.
     */
    fun createListInMap(key: Any, map: MutableMap<Any, Any>): ArrayList<Any> {
        val list = ArrayList<Any>()
        map[key] = list
        return list
    }

    fun createListInLinkedMap(map: LinkedHashMap<Any, Any>, key: Any): ArrayList<Any> {
        val list = ArrayList<Any>()
        // On a LinkedHashMap a replaced key keeps its original insertion position.
        map.put(key, list)
        return list

    }

    fun iteratorOf(
        iterable: Iterable<*>,
        name: String,
        function: Function1<*, *>,
        label: String
    ): Iterator<*> {
        return iterable.iterator()

    }

    fun sequenceIteratorOf(
        sequence: Sequence<*>,
        name: String,
        function: Function1<*, *>,
        label: String
    ): Iterator<*> {
        // A sequence built with constrainOnce throws IllegalStateException if iterated a second
        // time.
        return sequence.iterator()

    }

    fun logDebug(code: Int, message: String, tag: String) {
        // The code follows the message directly, e.g. "retry " and 3 log "retry 3".
        Log.d(tag, StringBuilder(message).append(code).toString())
    }

    fun putTwoEntries(
        firstKey: Int,
        map: HashMap<Any, Any>,
        firstValue: String,
        secondKey: Int,
        secondValue: String
    ) {

        // If firstKey equals secondKey, the second put overwrites the first, leaving secondValue.
        map.put(firstKey, firstValue)
        map.put(secondKey, secondValue)
    }

    fun notifyOperationError(
        code: IRongCoreEnum.CoreErrorCode,
        callback: RongIMClient.OperationCallback
    ) {
        // The core code's integer value is looked up as a RongIMClient.ErrorCode, so the callback
        // gets the client-side code with the same number.
        callback.onError(RongIMClient.ErrorCode.valueOf(code.value))

    }

    fun notifyResultError(code: IRongCoreEnum.CoreErrorCode, callback: RongIMClient.ResultCallback<*>) {
        // Same conversion as notifyOperationError, for callbacks that deliver a result.
        callback.onError(RongIMClient.ErrorCode.valueOf(code.value))

    }

    fun logErrorCode(message: String, code: IRongCoreEnum.CoreErrorCode, tag: String) {

        RLog.e(tag, StringBuilder(message).append(code).toString())

    }

    fun logException(message: String, tag: String, e: Exception) {

        // Same format as logError, but written through RLog instead of android.util.Log.
        RLog.e(tag, StringBuilder(message).append(e).toString())
    }

}
