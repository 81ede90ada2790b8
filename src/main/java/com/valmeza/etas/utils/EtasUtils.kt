/*
 * Stateless helpers collected in one object, each usable on its own. They cover bit packing and
 * byte-range checks, ASCII-only case comparison and conversion, dp and font-scale queries, direct
 * FloatBuffer allocation and nanosecond formatting. There are also TypedArray lookups for colors,
 * dimensions and drawables that try compat resource loaders before the array's own value, and a
 * banned-word check against an asset list. Two persistence helpers write to SharedPreferences and
 * MMKV.
 */
package com.valmeza.etas.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.appcompat.widget.TintTypedArray
import androidx.core.content.ContextCompat
import androidx.appcompat.content.res.AppCompatResources
import app.theme.BeautyEngine
import com.google.gson.Gson
import com.tencent.mmkv.MMKV
import params.BeautyParams
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.util.LinkedList

public object EtasUtils {


    /**
     * 将两个int值打包成一个long
     *
     * @param high 高32位
     * @param low  低32位
     * @return 返回打包后的long值
     */
    @JvmStatic
    public fun packInts(high: Int, low: Int): Long {
        // Masking before shifting stops sign extension: packInts(1, -1) gives 0x1_FFFFFFFF, with
        // the low half read as unsigned.
        val highLong = high.toLong() and 0xFFFFFFFFL shl 32
        val lowLong = low.toLong() and 0xFFFFFFFFL
        return highLong or lowLong
    }

    /**
     * 字节片段是否相等
     *
     * @param a           左字节片段
     * @param leftOffset  左字节片段偏移
     * @param b           右字节片段
     * @param rightOffset 右字节片段偏移
     * @param byteCount   截取数量
     * @return 返回两个字节片段是否有相同的字节
     */
    @JvmStatic
    public fun regionMatches(
        a: ByteArray,
        leftOffset: Int,
        b: ByteArray,
        rightOffset: Int,
        byteCount: Int
    ): Boolean {
        // Offsets are not bounds-checked here, so a range past either array throws
        // ArrayIndexOutOfBoundsException, and a byteCount of zero or less returns true.
        for (i in 0 until byteCount) {
            if (a[i + leftOffset] != b[i + rightOffset]) return false
        }
        return true
    }

    /**
     * 对size进行范围检验
     *
     * @param size          检验的范围
     * @param offset        偏移量
     * @param count         截取量
     */
    @JvmStatic
    public fun checkOffsetAndCount(size: Long, offset: Long, count: Long) {
        // Infix or binds tighter than <, so (offset or count) < 0 catches a negative value in
        // either; with size 10 and offset 4, a count of 7 fails because only 6 remain.
        if (offset or count < 0 || offset > size || size - offset < count) throw ArrayIndexOutOfBoundsException(
            "size=" + size + " offset=" + offset + " byteCount=" + count
        )
    }

    /**
     * 将dp转化为像素大小
     * @param context 上下文
     * @param dp      dp大小
     */
    @JvmStatic
    public fun dpToPx(
        context: Context,
        dp: Int
    ): Int {
        // Adding 0.5 before truncating rounds positive results to nearest: 3 dp at density 2.75 is
        // 8.25 + 0.5 = 8.75, giving 8 px.
        return (dp * context.getResources().getDisplayMetrics().density + 0.5f).toInt()
    }

    /**
     * 字符串进行忽略大小写的相等对比
     */
    @JvmStatic
    public fun equalsIgnoreAsciiCase(first: String, second: String): Boolean {
        val firstLength = first.length
        // The same-instance check is only a shortcut; equal content in different instances still
        // goes through the loop.
        if (first === second) {
            return true
        }
        if (firstLength != second.length) {
            return false
        }
        for (i in 0 until firstLength) {
            val char1 = first[i]
            val char2 = second[i]
            if (char1 != char2) {
                // 转为小写后减去 'a'，只有字母才落在 0..25 内
                val delta: Char = ((char1.code or 0x20) - 'a'.code).toChar()
                // Both chars must land on the same letter index: 'A' and 'a' both give 0, while
                // '[' and '{' both give 26 and fail. A char that stays below 'a' even after OR
                // 0x20 wraps to a large code through toChar and also fails.
                if (delta.code !in 0..25 || delta.code != ((char2.code or 0x20) - 'a'.code)) {
                    return false
                }
            }
        }
        return true
    }

    /**
     * 字符串是否包含敏感词汇
     * @param context 上下文环境
     * @param target   需要查询的字符
     */
    @JvmStatic
    public fun containsBannedKey(context: Context, target: String): Boolean {
        // The banned list is reread from the asset on every call and discarded afterwards.
        val list = LinkedList<String>()
        val assets = context.assets
        try {
            val inputsStream = assets.open("baned_key.txt")
            BufferedReader(InputStreamReader(inputsStream)).use {
                var line = it.readLine()
                while (line != null) {
                    list.add(line)
                    line = it.readLine()
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        var matched = false
        for (i in list) {
            // Blank lines are skipped because every string contains the empty string; matching is
            // a case-sensitive substring test, so "ab" matches inside "cab".
            if (i.isNotEmpty() && target.contains(i)) {
                matched = true
                break
            }
        }
        list.clear()
        return matched
    }

    /**
     * 创建FloatBuffer
     *
     * @param capacity FloatBuffer的容量
     * @return 返回创建的FloatBuffer
     */
    @JvmStatic
    public fun allocateFloatBuffer(capacity: Int): FloatBuffer {
        // Four bytes per float, in direct, native-order storage so native code such as OpenGL
        // reads the floats as laid out; the returned FloatBuffer holds capacity floats.
        val allocateDirect = ByteBuffer.allocateDirect(capacity * 4).order(
            ByteOrder.nativeOrder()
        )
        (allocateDirect as Buffer).limit(allocateDirect.capacity())
        return allocateDirect.asFloatBuffer()
    }

    /**
     * 格式化时间
     * @param nanos  间隔时间
     */
    @JvmStatic
    public fun formatDuration(nanos: Long): String {
        // Each branch adds or subtracts half a unit before integer division, rounding half away
        // from zero. Thresholds sit at 999.5 of the smaller unit, so a value that would round to
        // 1000 moves up: 999_600 ns becomes (999_600 + 500_000) / 1_000_000 = 1 ms rather than
        // 1000 µs.
        val s: String = when {
            nanos <= -999_500_000L -> "" + ((nanos - 500_000_000) / 1_000_000_000) + " s "
            nanos <= -999_500L -> "" + ((nanos - 500_000) / 1_000_000) + " ms"
            nanos <= 0L -> "" + ((nanos - 500) / 1_000) + " \u00b5s"
            nanos < 999_500L -> "" + ((nanos + 500) / 1_000) + " \u00b5s"
            nanos < 999_500_000L -> "" + ((nanos + 500_000) / 1_000_000) + " ms"
            else -> "" + ((nanos + 500_000_000) / 1_000_000_000) + " s "
        }
        // Left-pads to width 6; the seconds text carries a trailing space so "5 s " is as wide as
        // "5 ms", and both come out as "  5 ms"-style strings.
        return String.format("%6s", s)
    }

    /**
     * 解析色值
     * @param context   上下文
     * @param tintTypedArray typedArray
     * @param index     index
     */
    @JvmStatic
    public fun resolveColorStateList(
        context: Context,
        tintTypedArray: TypedArray,
        index: Int
    ): ColorStateList? {
        // A referenced color resource is loaded through ContextCompat with this context; a literal
        // color has no resource id and is read from the array directly, and an absent attribute
        // yields null.
        if (tintTypedArray.hasValue(index)) {
            val resourceId: Int = tintTypedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val value: ColorStateList? =
                    ContextCompat.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return tintTypedArray.getColorStateList(index)
    }

    /**
     * 解析色值
     * @param context        上下文
     * @param tintTypedArray tintTypedArray
     * @param index          index
     */
    @JvmStatic
    public fun resolveColorStateListCompat(
        context: Context,
        tintTypedArray: TintTypedArray,
        index: Int
    ): ColorStateList? {
        // Same resolution order as resolveColorStateList, applied to a TintTypedArray.
        if (tintTypedArray.hasValue(index)) {
            val resourceId = tintTypedArray.getResourceId(index, 0)
            if (resourceId != 0) {
                val value = ContextCompat.getColorStateList(context, resourceId)
                if (value != null) {
                    return value
                }
            }
        }
        return tintTypedArray.getColorStateList(index)
    }

    /**
     * 解析尺寸大小
     * @param context      上下文
     * @param typedArray   typedArray
     * @param index        index
     * @param defaultValue defaultValue
     */
    @JvmStatic
    public fun resolveDimensionPixelSize(
        context: Context,
        typedArray: TypedArray,
        index: Int,
        defaultValue: Int
    ): Int {
        val value = TypedValue()
        // A value such as ?attr/x arrives as TYPE_ATTRIBUTE with the attribute id in data, so it
        // is resolved against the context's theme; defaultValue applies when the theme lacks that
        // attribute.
        return if (typedArray.getValue(index, value) && value.type == TypedValue.TYPE_ATTRIBUTE) {
            val attribute =
                intArrayOf(value.data)
            val a: TypedArray = context.getTheme().obtainStyledAttributes(attribute)
            val length = a.getDimensionPixelSize(0, defaultValue)
            a.recycle()
            length
        } else {
            typedArray.getDimensionPixelSize(index, defaultValue)
        }
    }

    /**
     * 解析并获取Drawable
     * @param context      上下文
     * @param t            typedArray
     * @param index        index
     */
    @JvmStatic
    public fun resolveDrawable(context: Context, t: TypedArray, index: Int): Drawable? {
        // AppCompatResources is tried first for resource references, which also inflates vector
        // drawables on older platform versions; otherwise the array's own drawable is returned,
        // possibly null.
        if (t.hasValue(index)) {
            val resourceId = t.getResourceId(index, 0)
            if (resourceId != 0) {
                val drawable: Drawable? =
                    AppCompatResources.getDrawable(context, resourceId)
                if (drawable != null) {
                    return drawable
                }
            }
        }
        return t.getDrawable(index)
    }

    /**
     * 当前字体缩放是否大于等于 1.3
     * @param context  上下文
     */
    @JvmStatic
    public fun isLargeFontScale(context: Context): Boolean {
        return context.getResources().getConfiguration().fontScale >= 1.3f
    }

    /**
     *  字符串转化为小写Ascii
     */
    @JvmStatic
    public fun String.toLowerAscii(): String {
        val length = this.length
        // Scans for the first uppercase letter; a string without one is returned as the same
        // instance, with no copy.
        for (i in 0 until length) {
            if (this[i] in 'A'..'Z') {
                val chars = this.toCharArray()
                for (j in i until length) {
                    val c = chars[j]
                    if (c in 'A'..'Z') {
                        // XOR with 0x20 flips the ASCII case bit and is applied only within
                        // 'A'..'Z'; other chars, including non-ASCII letters, stay as they are.
                        chars[j] = (c.code xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return this
    }

    /**
     * 字符串转化为大写Ascii
     */
    @JvmStatic
    public fun String.toUpperAscii(): String {
        val length = this.length
        for (i in 0 until length) {
            // Mirror of toLowerAscii: only 'a'..'z' are flipped, and a string without lowercase
            // letters comes back as the same instance.
            if (this[i] in 'a'..'z') {
                val chars = this.toCharArray()
                for (j in i until length) {
                    val c = chars[j]
                    if (c in 'a'..'z') {
                        chars[j] = (c.code xor 0x20).toChar()
                    }
                }
                return String(chars)
            }
        }
        return this
    }

    /**
     * 清理失败记录
     *
     * @param ctx          上下文
     * @param uid          用户id
     * @param scene        场景
     * @param businessName 业务名
     */
    @JvmStatic
    public fun clearFailureRecord(
        ctx: Context,
        uid: Int,
        scene: String,
        businessName: String
    ) {
        val editor = ctx.getSharedPreferences("passwordFailureRecord", Context.MODE_PRIVATE).edit()
        // The key joins uid, scene and businessName with no separator, so the arguments must match
        // those used when the record was stored.
        editor.remove("USR_FR_$uid$scene$businessName")
        // commit writes synchronously and blocks until the change is stored, unlike apply.
        editor.commit()
    }

    /**
     * Saves the beauty engine's settings: copies them into params and stores those as Gson JSON in
     * MMKV "faceunity" under "faceBeautyData", where the beauty data reads them back on start.
     */
    @JvmStatic
    public fun saveBeautyParams(params: BeautyParams, engine: BeautyEngine) {
        // The caller's params object is modified in place and holds the engine values afterwards.
        params.blurType = engine.blurType
        params.blurLevel = engine.blurLevel
        params.colorLevel = engine.colorLevel
        params.redLevel = engine.redLevel
        params.sharpen = engine.sharpen
        params.eyeBright = engine.eyeBright
        params.toothWhiten = engine.toothWhiten
        params.removePouch = engine.removePouch
        params.removeNasolabialFolds = engine.removeNasolabialFolds
        params.cheekThinning = engine.cheekThinning
        params.cheekV = engine.cheekV
        params.cheekNarrow = engine.cheekNarrow
        params.cheekShort = engine.cheekShort
        params.cheekSmall = engine.cheekSmall
        params.cheekbones = engine.cheekbones
        params.lowerJaw = engine.lowerJaw
        params.eyeEnlarging = engine.eyeEnlarging
        params.eyeCircle = engine.eyeCircle
        params.chin = engine.chin
        params.forehead = engine.forehead
        params.nose = engine.nose
        params.mouth = engine.mouth
        params.canthus = engine.canthus
        params.eyeSpace = engine.eyeSpace
        params.eyeRotate = engine.eyeRotate
        params.longNose = engine.longNose
        params.philtrum = engine.philtrum
        params.smile = engine.smile
        params.browHeight = engine.browHeight
        params.browSpace = engine.browSpace
        params.browThick = engine.browThick
        params.eyeLid = engine.eyeLid
        params.eyeHeight = engine.eyeHeight
        params.lipThick = engine.lipThick
        params.faceThreed = engine.faceThreed
        params.filterLevel = engine.filterLevel
        params.filterName = engine.filterName
        // The whole params object is serialized, including any fields not copied above; MMKV must
        // already be initialized before this call.
        MMKV.mmkvWithID("faceunity").encode("faceBeautyData", Gson().toJson(params))
    }
}
