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
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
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
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListItemProviderImpl
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.NearestRangeKeyIndexMap
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavType
import app.anim.AnimVideoView
import app.apksign.ApkSigningBlockUtils
import app.apksign.CommentChannelReader
import app.crypto.CryptoUtils
import app.dialog.MyDialog
import app.error.AsmException
import app.grid.LabelGrid
import app.gridcells.LabelGridCells
import app.job.AsmCommand
import app.job.CallTask
import app.job.TlvCommand
import app.lazy.measureLazyListContent
import app.primitives.IntListView
import app.scroll.scrollingContainer
import app.search.SearchBean
import app.search.SearchViewModel
import app.search.screenLabelItems
import app.text.StringUtils
import app.tlv.TlvNode
import keystore.KeyStoreUtils
import okhttp3.Protocol
import java.io.File
import java.io.FileWriter
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.KeyStore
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
            // Scrolling is disabled. The weight makes the grid take all the height left above the
            // button row.
            LabelGrid(
                columns = LabelGridCells(),
                modifier = Modifier
                        .weight(1F)
                        .fillMaxWidth(),
                state = null,
                contentPadding = PaddingValues(start = 1.dp, top = 0.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                flingBehavior = null,
                userScrollEnabled = false,
            ) {
                screenLabelItems(viewModel)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                val shape = RoundedCornerShape(36.dp)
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
                                // Passes the selected labels from the view model as they are at
                                // the moment of the click.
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

    @Composable
    fun ShowPageList(
        modifier: Modifier,
        state: LazyListState,
        contentPadding: PaddingValues,
        reverseLayout: Boolean,
        isVertical: Boolean,
        flingBehavior: FlingBehavior,
        userScrollEnabled: Boolean,
        horizontalAlignment: Alignment.Horizontal? = null,
        verticalArrangement: Arrangement.Vertical? = null,
        verticalAlignment: Alignment.Vertical? = null,
        horizontalArrangement: Arrangement.Horizontal? = null,
        content: LazyListScope.() -> Unit
    ) {
        // The latest content is read through this state, so a new content lambda does not rebuild
        // the remembered provider.
        val latestContent = rememberUpdatedState(content)
        // Rebuilt only when state changes. The derived states recreate the interval content and
        // provider when the content's reads change.
        val itemProviderLambda = remember(state) {
            val scope = LazyItemScopeImpl()
            val intervalContentState = derivedStateOf(referentialEqualityPolicy()) {
                LazyListIntervalContent(latestContent.value)
            }
            val itemProviderState = derivedStateOf(referentialEqualityPolicy()) {
                val intervalContent = intervalContentState.value
                LazyListItemProviderImpl(
                    state,
                    intervalContent,
                    scope,
                    NearestRangeKeyIndexMap(state.nearestRange, intervalContent)
                )
            }
            // Returns a getter so consumers always read the current provider.
            itemProviderState::value
        }
        val semanticState = remember(state, isVertical) { LazyLayoutSemanticState(state, isVertical) }
        val coroutineScope = rememberCoroutineScope()
        val graphicsContext = LocalGraphicsContext.current
        // Sticky headers are turned off while a scroll capture is in progress.
        val stickyHeadersEnabled = !LocalScrollCaptureInProgress.current
        // The measure lambda is recreated whenever any layout input in the key list changes.
        val measurePolicy: LazyLayoutMeasureScope.(Constraints) -> MeasureResult = remember(
            state,
            contentPadding,
            reverseLayout,
            isVertical,
            horizontalAlignment,
            verticalAlignment,
            horizontalArrangement,
            verticalArrangement,
            graphicsContext,
            stickyHeadersEnabled
        ) {
            { containerConstraints ->
                measureLazyListContent(
                    containerConstraints,
                    state,
                    isVertical,
                    contentPadding,
                    reverseLayout,
                    itemProviderLambda,
                    verticalArrangement,
                    horizontalArrangement,
                    stickyHeadersEnabled,
                    coroutineScope,
                    graphicsContext,
                    horizontalAlignment,
                    verticalAlignment
                )
            }
        }
        val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
        val semanticsModifier = modifier
                .then(state.remeasurementModifier)
                .then(state.awaitLayoutModifier)
                .lazyLayoutSemantics(itemProviderLambda, semanticState, orientation, userScrollEnabled, reverseLayout)
        // Zero extra items are kept beyond the visible bounds.
        val beyondBoundsState = remember(state, 0) { LazyListBeyondBoundsState(state, 0) }
        val layoutDirection = LocalLayoutDirection.current
        LazyLayout(
            itemProvider = itemProviderLambda,
            modifier = semanticsModifier
                    .lazyLayoutBeyondBoundsModifier(
                        beyondBoundsState,
                        state.beyondBoundsInfo,
                        reverseLayout,
                        layoutDirection,
                        orientation,
                        userScrollEnabled
                    )
                    .then(state.itemAnimator.modifier)
                    .scrollingContainer(
                        state,
                        orientation,
                        userScrollEnabled,
                        reverseLayout,
                        flingBehavior,
                        state.internalInteractionSource,
                        null
                    ),
            prefetchState = state.prefetchState,
            measurePolicy = measurePolicy
        )
    }

    @Composable
    fun ShowAnimDialog(animVideoPath: String, onDismissRequest: () -> Unit, onAnimFinish: () -> Unit) {
        // Back press and outside taps do not close the dialog. The platform default width is off
        // so the content can span the screen.
        MyDialog(
            onDismissRequest = onDismissRequest,
            properties = DialogProperties(
                dismissOnBackPress = false,
                dismissOnClickOutside = false,
                usePlatformDefaultWidth = false
            )) {
            AnimVideoView(animVideoPath = animVideoPath, onAnimFinish = onAnimFinish)
        }
    }

    /**
     * Holds three nulls until getChannelName has run.
     */
    var channelInfo = arrayOfNulls<String>(3)

    @Volatile
    var channelInfoLoaded = false

    /**
     * Reads the channel values stored in the APK signing block; when the first two are empty,
     * the first one is read from the channel written behind the ZIP comment.
     */
    fun getChannelName(ctx: Context): String {
        if (!channelInfoLoaded) {
            val BLOCK_IDS = intArrayOf(-1721342362, 1903654775, 1903654776)
            val apkPath: String? = try {
                ctx.applicationInfo?.sourceDir
            } catch (e: Throwable) {
                null
            }
            if (TextUtils.isEmpty(apkPath)) {
                // With no APK path the values are empty strings, and the lookup is still marked as
                // done, so it is not retried.
                channelInfo = arrayOf<String?>("", "", "")
            } else {
                val apk = File(apkPath!!)
                var map: Map<*, *>? = null
                var apkRaf: RandomAccessFile? = null
                var channel: FileChannel? = null
                try {
                    apkRaf = RandomAccessFile(apk, "r")
                    channel = apkRaf.channel
                    map = ApkSigningBlockUtils.findIdValues(
                        ApkSigningBlockUtils.findApkSigningBlock(channel).first as ByteBuffer
                    )
                } catch (e: IOException) {
                    // An unreadable signing block is not fatal. The comment channel below can
                    // still supply the first value.
                    map = null
                } finally {
                    try {
                        channel?.close()
                    } catch (e: IOException) {
                    }
                    try {
                        apkRaf?.close()
                    } catch (e: IOException) {
                    }
                }
                var blocks: Array<ByteArray?>? = null
                if (map != null) {
                    val found = arrayOfNulls<ByteArray>(BLOCK_IDS.size)
                    // Only the bytes between position and limit are copied, shifted by
                    // arrayOffset, because the buffer can be a slice of a larger backing array.
                    for (i in found.indices)
                        (map[BLOCK_IDS[i]] as ByteBuffer?)?.run {
                            val baseOffset = this.arrayOffset()
                            found[i] = Arrays.copyOfRange(this.array(), this.position() + baseOffset, this.limit() + baseOffset)
                        }
                    blocks = found
                }
                var strings: Array<String?>? = null
                if (blocks != null) {
                    strings = arrayOfNulls(blocks.size)
                    for (i in strings.indices) {
                        try {
                            // An ID absent from the signing block gives an empty string rather
                            // than null.
                            strings[i] = blocks[i]?.run { String(this, Charset.forName("UTF-8")) } ?: ""
                        } catch (e: UnsupportedEncodingException) {
                            e.printStackTrace()
                            // Stopping here leaves the remaining entries null.
                            break
                        }

                    }
                }
                // When the signing block could not be read, the previous array is kept, which on
                // the first call is three nulls.
                channelInfo = strings ?: channelInfo
                // The comment channel is read only when the first two values are both empty. Only
                // the first slot is overwritten.
                if (channelInfo.size >= 2 && TextUtils.isEmpty(channelInfo[0]) &&
                    TextUtils.isEmpty(channelInfo[1])
                ) {
                    var channelId: String? = null
                    var fileRaf: RandomAccessFile? = null
                    try {
                        fileRaf = RandomAccessFile(apk, "r")
                        val originalRAFLength = fileRaf.length()
                        val originalRAFBuffer = ByteArray(8)
                        val currentRAFPosition = originalRAFLength - 8
                        fileRaf.seek(currentRAFPosition)
                        fileRaf.readFully(originalRAFBuffer)
                        // The last 8 bytes must match the magic, or there is no comment channel
                        // and the first value becomes empty.
                        if (!CommentChannelReader.isMagicMatched(originalRAFBuffer)) {
                            channelId = ""
                        } else {
                            // the channel length is stored right before the trailing magic
                            val lengthRAFPosition = currentRAFPosition - 2L
                            fileRaf.seek(lengthRAFPosition)
                            val lengthOfSuperBlock = CommentChannelReader.readShort(fileRaf)
                            // A zero or negative length leaves the channel empty instead of
                            // seeking backwards past the short.
                            if (lengthOfSuperBlock <= 0) {
                                channelId = ""
                            } else {
                                // The channel bytes end right where the length short begins. For a
                                // length of 10, the magic sits at end-8, the short at end-10, and
                                // the channel at end-20 up to end-10.
                                fileRaf.seek(lengthRAFPosition - lengthOfSuperBlock)
                                val channelIDBuffer = ByteArray(lengthOfSuperBlock.toInt())
                                fileRaf.readFully(channelIDBuffer)
                                channelId = String(channelIDBuffer, Charset.forName("UTF-8"))
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        try {
                            fileRaf?.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }

                    }
                    // Any exception above leaves channelId null, which is stored as empty here.
                    channelInfo[0] = channelId ?: ""
                }
                if (channelInfo.size >= 3) {
                    if (!TextUtils.isEmpty(channelInfo[2])) {
                        val len = channelInfo[2]?.length ?: 0
                        if (len > 4) {
                            // Two characters are trimmed from each end, so "ab1234cd" becomes
                            // "1234". A value of 4 characters or fewer becomes empty.
                            channelInfo[2] = channelInfo[2]?.substring(2, len - 2)
                        } else {
                            channelInfo[2] = ""
                        }
                    }
                }
            }
            // Set only after channelInfo is fully written. Because the flag is volatile, a reader
            // that sees true also sees the finished array.
            channelInfoLoaded = true
        }
        // Returns the first non-empty value of the first two. The third value is stored but never
        // returned.
        return if (!TextUtils.isEmpty(channelInfo[0])) {
            channelInfo[0] ?: ""
        } else if (!TextUtils.isEmpty(channelInfo[1])) {
            channelInfo[1] ?: ""
        } else ""
    }

    var logDir = ""//日志文件路径
    var logFileName = ""//日志文件名称
    var logPrefix = ""//日志文件每行的前缀

    @Synchronized
    fun logException(e: Throwable?) {
        val list = ArrayList<String>()
        // A null throwable still writes a line made of the prefix followed by ", ".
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
        // Logging is a silent no-op until both the file name and the prefix are configured.
        if (StringUtils.isEmpty(logFileName) || StringUtils.isEmpty(logPrefix)) {//未配置日志文件名 或 未配置日志前缀
            return
        }
        val builder = StringBuffer()
        builder.append(logPrefix)
        for (s in list) {
            // Each entry is preceded by ", ", so a line reads "prefix, a, b".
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
            fw.write(builder.toString())
            fw.flush()
            fw.close()
        } catch (e: Exception) {
            //日志操作不能发生异常
        }

    }

    /**
     * Blurs the bitmap in place: the result is copied back into the same bitmap.
     */
    fun blurBitmap(context: Context, bitmap: Bitmap, radius: Int) {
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
            val blur = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs))
            theIntrinsic = blur
            blur.setInput(input)
            // ScriptIntrinsicBlur accepts only radii above 0 and up to 25. Any other value throws.
            blur.setRadius(radius.toFloat())
            blur.forEach(output)
            output.copyTo(bitmap)
        } finally {
            // Releases every RenderScript context in the process, not only rs.
            RenderScript.releaseAllContexts()

            tmpIn?.destroy()
            tmpOut?.destroy()
            theIntrinsic?.destroy()
        }
    }

    @Throws(XmlPullParserException::class)
    fun TypedValue.resolveNavType(
        previousType: NavType<*>?,
        expectedNavType: NavType<*>,
        parserName: String?,
        foundType: String
    ): NavType<*> {
        // The first type seen is adopted. A later, different type throws with the raw data value.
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
        // The round trip catches values that do not fit. 2^31 becomes -2^31 and does not equal the
        // original, so it throws.
        val result = toInt()
        if (result.toLong() != this) throw IllegalArgumentException(String.format("Out of range: %s", this))
        return result
    }

    /**
     * Coerces the receiver into [min, 0x3FFFFFFF]. 5.clampToMax(10) gives 10, and
     * Int.MAX_VALUE.clampToMax(0) gives 1073741823. A min above the upper bound throws.
     */
    fun Int.clampToMax(min: Int): Int {
        if (min > 0x3FFFFFFF) throw IllegalArgumentException(
            String.format("min (%s) must be less than or equal to max (%s)", min, 0x3FFFFFFF)
        )
        return coerceIn(min, 0x3FFFFFFF)
    }

    /**
     * Checks a deregistration command and deletes the matching key from the Android key store.
     */
    fun parseDeregisterData(data: ByteArray?): CallTask {
        // Null or empty input is rejected before any parsing.
        if (data == null || data.size < 1) return CallTask(0x7A000003, null)
        try {
            val command: AsmCommand = TlvCommand(data, 2)
            val keyParams = command.readKeyParams()
            // The hash check runs before the signature check. Either failure returns the same
            // code.
            if (!KeyStoreUtils.verifyHash(keyParams.fourth as ByteArray, keyParams.third as ByteArray)) {
                return CallTask(0x7A00000A, null)
            }
            // Tag 10 must be present, otherwise an AsmException is thrown and mapped below.
            val deregData = (command.body as TlvNode).getBytes(10)
                ?: throw AsmException("Failed to read TAG_DEREG_DATA")
            val signature = command.readSignature()
            try {
                if (!CryptoUtils.verifySignature(
                        deregData,
                        CryptoUtils.buildPublicKey(keyParams.second as ByteArray, keyParams.first as ByteArray),
                        signature
                    )
                ) {
                    return CallTask(0x7A00000A, null)
                }
            } catch (e: Exception) {
                return CallTask(0x7A00000A, null)
            }
            val result = CallTask(0, null)
            val keyId = CryptoUtils.toHexString(command.readKeyId())
            var keyExists = false
            try {
                // A failing alias lookup is treated as an absent key.
                keyExists = KeyStoreUtils.containsAlias(keyId)
            } catch (e: Exception) {
            }
            // A key that is not in the store still returns the success result.
            if (!keyExists) {
                return result
            }
            try {
                val alias = CryptoUtils.toHexString(command.readKeyId())
                // Shares KeyStoreUtils.LOCK so the deletion does not interleave with other key
                // store access that uses the same lock.
                synchronized(KeyStoreUtils.LOCK) {
                    val keyStore = KeyStore.getInstance("AndroidKeyStore")
                    keyStore.load(null)
                    keyStore.deleteEntry(alias)
                    return result
                }
            } catch (e: Exception) {
                // A failed deletion has its own code, distinct from verification failures.
                return CallTask(-0x10000, null)
            }
        } catch (e: AsmException) {
            // Error code 1001 maps to the same result as empty input. Every other code maps to a
            // different result.
            return if (e.errorCode != 1001) CallTask(0x7A000001, null) else CallTask(0x7A000003, null)
        }
    }

    /**
     * Matching is exact and case-sensitive. Any other string throws IOException.
     */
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
            try {
                // Looked up by reflection, so a missing class or method falls through to the empty
                // set.
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")
                val set = method.invoke(null) as Set<*>?
                    ?: return Collections.emptySet()
                for (element in set) {
                    // A single element of any other type makes the whole result empty, which keeps
                    // the unchecked cast below valid.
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

    /**
     * Expects the class bits already masked out of the identifier octet (0x40, 0x80, 0xC0). Zero
     * and any other value read as UNIVERSAL.
     */
    fun describeTagClass(clazz: Int, tag: Int): String {
        return when (clazz) {
            64 -> "[APPLICATION $tag]"
            128 -> "[CONTEXT $tag]"
            192 -> "[PRIVATE $tag]"
            else -> "[UNIVERSAL $tag]"
        }
    }

    fun clampToInt(longValue: Long): Int {
        // Saturates instead of wrapping: 3_000_000_000 gives Integer.MAX_VALUE.
        if (longValue > Integer.MAX_VALUE) {
            return Integer.MAX_VALUE
        } else if (longValue < Integer.MIN_VALUE) {
            return Integer.MIN_VALUE
        } else {
            return longValue.toInt()
        }
    }

    fun Collection<Number>.toIntArray(): IntArray {
        if (this is IntListView) {
            // An IntListView copies its [start, end) range directly without boxing.
            return Arrays.copyOfRange(array, start, end)
        }
        val boxed = this.toTypedArray()
        val length = boxed.size
        val result = IntArray(length)
        for (i in 0 until length) {
            // toInt truncates fractional values, so 2.9 becomes 2.
            result[i] = boxed[i].toInt()
        }
        return result
    }
}
