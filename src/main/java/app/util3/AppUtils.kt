/*
 * Gathers unrelated helpers in one singleton: a Compose panel with a four-column label grid and
 * reset and confirm buttons tied to a SearchViewModel, a size-capped text log, an in-place
 * RenderScript blur, and small conversion and parsing extensions for numbers, protocol names,
 * navigation types and tag classes. The log helpers share the mutable fields logDir, logFileName
 * and logPrefix, which must be set before logging, because appendLog writes nothing while the name
 * or prefix is empty. logException turns a stack trace into text and passes it to appendLog; both
 * lock the same object monitor, so entries from different threads are written one at a time.
 */
package app.util3

import android.content.Context
import android.graphics.Bitmap
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.RenderScript
import android.renderscript.ScriptIntrinsicBlur
import android.text.TextUtils
import android.util.TypedValue
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavType
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import app.search.SearchBean
import app.search.SearchViewModel
import app.search.screenLabelItems
import okhttp3.Protocol
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.StringWriter
import java.util.Arrays
import java.util.Collections
import org.xmlpull.v1.XmlPullParserException

object AppUtils {

    /**
     * 重置/确定
     */
    @Composable
    fun ShowResetConfirm(onClickConfirm: (Pair<List<String>, SearchBean>) -> Unit, viewModel: SearchViewModel) {
        Column(
            modifier = Modifier
                    .padding(horizontal = 16.dp)
                    .fillMaxSize()
                    .padding(vertical = 24.dp),
        ) {
            Text("才艺", color = Color(0xFF9D9D9D), fontSize = 13.sp, lineHeight = 13.sp)
            // The grid takes all height left by the title and button row through weight, and
            // because scrolling is off, any labels that do not fit that height are not reachable.
            LazyVerticalGrid(
                columns = GridCells.Fixed(4),
                modifier = Modifier
                        .weight(1F)
                        .fillMaxWidth(),
                contentPadding = PaddingValues(start = 1.dp, top = 0.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                userScrollEnabled = false,
            ) {
                screenLabelItems(viewModel)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val shape = RoundedCornerShape(36.dp)
                // Clipping before clickable keeps the touch ripple inside the pill shape; this
                // button has a fixed 100 by 36 dp size, while the confirm button takes the rest of
                // the row through weight.
                Box(
                    modifier = Modifier
                            .clip(shape)
                            .clickable {
                                viewModel.resetLabels()
                            }
                            .size(100.dp, 36.dp)
                            .background(Color(0x1FFF7726), shape)
                ) {
                    Text(
                        text = "重置",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color(0xFFFF7726),
                        fontSize = 14.sp
                    )
                }
                Box(
                    modifier = Modifier
                            .clip(shape)
                            .clickable {
                                // Hands the caller whatever pair the view model returns for the
                                // current selection; the reset button only changes view model
                                // state and never calls this callback.
                                onClickConfirm.invoke(viewModel.getSelectedLabels())
                            }
                            .weight(1F)
                            .height(36.dp)
                            .background(Color(0xFFFF7726), shape)
                ) {
                    Text(
                        text = "确定",
                        modifier = Modifier.align(Alignment.Center),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }

    var logDir = ""//日志文件路径
    var logFileName = ""//日志文件名称
    var logPrefix = ""//日志文件每行的前缀

    @Synchronized
    fun logException(e: Throwable?) {
        val list = ArrayList<String>()
        // A null throwable still produces an entry, so the log line holds only the prefix followed
        // by a comma and a space.
        list += if (e != null) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            e.printStackTrace(pw)
            sw.toString()
        } else {
            ""
        }
        AppUtils.appendLog(list)
    }

    @Synchronized
    fun appendLog(list: ArrayList<String>) {
        if (TextUtils.isEmpty(logFileName) || TextUtils.isEmpty(logPrefix)) {//未配置日志文件名 或 未配置日志前缀
            return
        }
        // Builds one line as the prefix followed by each item after a comma and a space, for
        // example prefix P and items a, b give "P, a, b" and a newline.
        val builder = StringBuffer()
        builder.append(logPrefix)
        for (s in list) {
            builder.append(", " + s)
        }
        builder.append("\n")
        try {
            val folder = File(logDir)
            if (!folder.exists()) {
                val createdOK = folder.mkdirs()
            }
            val logFile = File(logDir, logFileName)
            if (!logFile.exists()) {
                val createdOK = logFile.createNewFile()
            }
            val fileSize = logFile.length()
            //logFile文件大小超过50kb 则删除
            val fw = if (fileSize + builder.length <= 51200L) {//50 * 1024L = 51200
                FileWriter(logFile, true)
            } else {
                FileWriter(logFile, false)
            }
            try {
                fw.write(builder.toString())
                fw.flush()
            } finally {
                // Closing in finally releases the writer even when write fails; that failure then
                // reaches the outer catch, which drops it, so callers never see a logging error.
                fw.close()
            }
        } catch (e: Exception) {
            //日志操作不能发生异常
        }

    }

    @JvmStatic
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int) {
        // The result is written back into the same bitmap, so the caller's bitmap must be mutable
        // and is changed in place.
        val rs = RenderScript.create(context)
        var tmpIn: Allocation? = null
        var tmpOut: Allocation? = null
        var theIntrinsic: ScriptIntrinsicBlur? = null
        try {
            rs.messageHandler = RenderScript.RSMessageHandler()
            val input = Allocation.createFromBitmap(rs, bitmap, Allocation.MipmapControl.MIPMAP_NONE,
                Allocation.USAGE_SCRIPT)
            tmpIn = input
            val output = Allocation.createTyped(rs, input.type)
            tmpOut = output
            // U8_4 treats each pixel as four 8-bit channels, matching a bitmap with four bytes per
            // pixel; the library's blur accepts radii above 0 up to 25 and rejects others.
            val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            theIntrinsic = blur
            blur.setInput(input)
            blur.setRadius(radius.toFloat())
            blur.forEach(output)
            output.copyTo(bitmap)
        } finally {
            // Releases only this call's RenderScript context, after its objects.
            tmpIn?.destroy()
            tmpOut?.destroy()
            theIntrinsic?.destroy()
            rs.destroy()
        }
    }

    @Throws(XmlPullParserException::class)
    fun TypedValue.resolveNavType(
        previousType: NavType<*>?,
        expectedNavType: NavType<*>,
        parserName: String?,
        foundType: String
    ): NavType<*> {
        // Resolves a type across repeated declarations: with no earlier type the expected one is
        // taken, a matching earlier type is kept, and a different one fails with the raw data
        // value in the message.
        if (previousType != null && previousType != expectedNavType) {
            throw XmlPullParserException(
                "Type is $parserName but found $foundType: ${data}",
            )
        } else if (previousType == null) {
            return expectedNavType
        } else {
            return previousType
        }
    }

    fun Long.toIntExact(): Int {
        // Rejects values that do not survive the narrowing, for example 3000000000 narrows to
        // -1294967296, which differs, so it throws.
        val result = toInt()
        if (result.toLong() != this) throw IllegalArgumentException(String.format("Out of range: %s", this))
        return result
    }

    fun Int.clampToMax(min: Int): Int {
        // The upper bound is fixed at 1073741823, and the receiver is raised to min or lowered to
        // that bound, for example 5.clampToMax(10) gives 10 and 2000000000.clampToMax(0) gives
        // 1073741823.
        if (min > 0x3FFFFFFF) throw IllegalArgumentException(
            String.format("min (%s) must be less than or equal to max (%s)", min, 0x3FFFFFFF)
        )
        return coerceIn(min, 0x3FFFFFFF)
    }

    val String.parseProtocol: Protocol
        @Throws(IOException::class)
        get() = when (this) {
            "http/1.0" -> Protocol.HTTP_1_0
            "http/1.1" -> Protocol.HTTP_1_1
            "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
            "h2" -> Protocol.HTTP_2
            "spdy/3.1" -> Protocol.SPDY_3
            "quic" -> Protocol.QUIC
            else -> throw IOException("Unexpected protocol: $this")
        }

    val emojiConsistencySet: Set<IntArray>
        get() {
            // Looks up the platform class by reflection, so any failure, such as the class or
            // method being absent on the running system, yields an empty set.
            try {
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                val set = method.invoke(null) as Set<*>?
                    ?: return Collections.emptySet()
                // A single element that is not an IntArray makes the whole result empty, which is
                // what makes the unchecked cast below hold.
                for (element in set) {
                    if (element !is IntArray) {
                        return Collections.emptySet()
                    }
                }
                @Suppress("UNCHECKED_CAST")
                return set as Set<IntArray>
            } catch (t: Throwable) {
                return Collections.emptySet()
            }

        }

    @JvmStatic
    fun Int.formatCount(): String =
        if (this >= 10000) "${this / 10000}w+" else "${this}"

    fun describeTagClass(clazz: Int, tag: Int): String {
        // Only 64, 128 and 192 match exactly; any other value, including combinations or 0, is
        // reported as UNIVERSAL.
        return when (clazz) {
            64 -> "[APPLICATION $tag]"
            128 -> "[CONTEXT $tag]"
            192 -> "[PRIVATE $tag]"
            else -> "[UNIVERSAL $tag]"
        }
    }

    fun clampToInt(longValue: Long): Int {
        // Saturates instead of wrapping, for example 5000000000 gives Int.MAX_VALUE and
        // -5000000000 gives Int.MIN_VALUE.
        if (longValue > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE
        } else if (longValue < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE
        } else {
            return longValue.toInt()
        }
    }

    /**
     * Keeps the collection's iteration order and converts each element with Number.toInt, so 2.9
     * becomes 2 and a Long beyond Int range wraps; an empty collection gives an empty array.
     */
    fun Collection<Number>.toIntArray(): IntArray {
        val boxed = this.toTypedArray()
        val length = boxed.size
        val result = IntArray(length)
        for (i in 0 until length) {
            result[i] = boxed[i].toInt()
        }
        return result
    }
}
