/*
 * Helpers for a Compose UI, APK signing data, networking, text layout, date formatting and
 * geometry. Two composables, drawSwitchRow and drawInfoCard, work the Composer directly: each
 * opens a restart group, works out per-parameter change bits, skips or emits, then registers a
 * block for recomposition. The APK helpers run in order: findSigningBlock locates the signing
 * block through the ZIP End of Central Directory record, and parseSigningBlockPairs splits that
 * block into ID-keyed value slices. For Lottie, rememberLottieComposition keeps its result in
 * composer-cached state and starts a loading effect, while loadLottieComposition suspends on a
 * task built by createLottieTask.
 */
package app.ui5

import android.content.Context
import android.graphics.Paint
import android.icu.text.DateFormat
import android.icu.util.TimeZone
import android.net.Network
import android.net.Uri
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import androidx.compose.ui.platform.LocalContext
import checks.StringChecks
import com.prilalia.app.R
import com.dx.prilalia.rong.fragment.FragmentHelpers
import com.google.android.material.datepicker.h0_2
import common.CommonUtils2
import app.check.HexCodec
import geom.Coordinate
import geometry.Offsets
import graphics.ColorCompanion
import graphics.Colors
import graphics.Shapes
import image.Images
import imageloading.NetworkImages
import input.PointerInputs
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.net.URL
import java.nio.BufferUnderflowException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import java.nio.charset.StandardCharsets
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.Random
import javax.net.ssl.HttpsURLConnection
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import layout.ContentScales
import layouts.Arrangement
import layouts.BoxLayout
import layouts.ColumnLayout
import layouts.Spacers
import lazylayout.LazyLists
import lottiecompose.ContinuationListener
import lottiecompose.LoadCompositionEffect
import lottiecompose.LoadFontsBlock
import lottiecompose.LoadImagesBlock
import lottiecompose.LottieAssetSpec
import lottiecompose.LottieCompositionState
import lottiecompose.LottieSpec
import lottiecompose.LottieUrlSpec
import material.TextComposables
import media.MediaDataSpec
import net.RequestCallback
import node.ComposeNode
import node.DelegatableNode
import node.NodeUtils
import precision.DoubleDouble
import retry.RetryLambda
import app.ui.banner.Composer
import app.ui.banner.ComposerEmpty
import app.ui.banner.ComposerImpl
import app.ui.banner.EffectHelper
import app.ui.banner.MutableState
import runtime.ReadableState
import app.ui.banner.SetComposeValue
import app.ui.banner.StateFactory
import app.search.ComposeArgsLambda
import selection.EventHandler
import selection.HandleGestureBlock
import selection.HandleOffsetProvider
import selection.OffsetProvider
import selection.SelectionBounds
import selection.SelectionManager
import app.setup.ActionHandler
import app.setup.ComposeWrapper
import app.setup.ScreenContent
import app.setup.SetupStateLambda
import app.setup.UserSetupViewModel
import signing.SignatureNotFoundException
import signing.SigningBlock
import support.SupportUtils
import text.AnnotatedTextBuilder
import text.TextRanges
import text.TextSpanStyle
import textfield.LabelClickLambda
import textfield.TextDragObserver
import textstyle.ResolvedDirection
import theme.ThemeColors
import ui.AlignmentCompanion
import ui.LayoutModifiers
import ui.ModifierCompanion
import units.Units

/**
 * Emits a selection handle whose drag observer and offset provider are cached in composer slots
 * and rebuilt only when their inputs change.
 */
fun drawSwitchRow(
        boolValue: Boolean,
        sp: ResolvedDirection,
        state: SelectionManager,
        composer: Composer?,
        changed: Int
) {
    val composer = composer as ComposerImpl
    composer.startRestartGroup(-1344558920)
    // Each parameter owns a 3-bit field in changed. When the caller left the field at zero, the
    // composer is asked and 4 (changed) or 2 (same) is written, shifted into that parameter's
    // field.
    var dirty = if ((changed and 6) == 0) (if (composer.changedBoolean(boolValue)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) dirty = dirty or if (composer.changed(sp)) 32 else 16
    if ((changed and 0x180) == 0) dirty = dirty or if (composer.changedInstance(state)) 256 else 128
    // The mask keeps the force bit and each parameter's "same" bit. Equality with 146 (2 + 16 +
    // 128) means all three parameters are unchanged and nothing is forced, so the body is skipped
    // only if the composer also allows skipping.
    if ((dirty and 0x93) == 146 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        // A boolean field of 4 means boolValue changed. Together with a change in state, that
        // invalidates the cached EventHandler.
        val boolBits = dirty and 0xe
        val observerInvalid = (boolBits == 4) or composer.changed(state)
        var state_value = composer.nextSlotForCache()
        if (observerInvalid || state_value === ComposerEmpty.EMPTY) {
            state_value = EventHandler(state, boolValue)
            composer.updateCachedValue(state_value)
        }
        // Slots are read with nextSlotForCache in a fixed order: observer, then provider, then
        // gesture block. Reordering or making one conditional would hand each cache the wrong
        // slot.
        val dragObserver = state_value as TextDragObserver
        val providerInvalid = composer.changedInstance(state) or (boolBits == 4)
        var state_value1 = composer.nextSlotForCache()
        if (providerInvalid || state_value1 === ComposerEmpty.EMPTY) {
            state_value1 = HandleOffsetProvider(state, boolValue)
            composer.updateCachedValue(state_value1)
        }
        val offsetProvider = state_value1 as OffsetProvider
        // The handle is drawn as collapsed when the current selection range is empty.
        val initial = TextRanges.isCollapsed(state.currentValue().selection)
        val modifier = ModifierCompanion.INSTANCE
        val blockInvalid = composer.changedInstance(dragObserver)
        var gestureBlock = composer.nextSlotForCache()
        if (blockInvalid || gestureBlock === ComposerEmpty.EMPTY) {
            gestureBlock = HandleGestureBlock(dragObserver, null)
            composer.updateCachedValue(gestureBlock)
        }
        // Shifting dirty left by one field moves the bits of boolValue and sp into the fields of
        // DirectionalContent's second and third parameters. The mask 0x3f0 drops everything else.
        CommonUtils2.DirectionalContent(
            offsetProvider,
            boolValue,
            sp,
            initial,
            0L,
            PointerInputs.pointerInput(modifier, dragObserver, gestureBlock as Function2<Any?, Any?, Any?>),
            composer,
            (dirty shl 3) and 0x3f0
        )
    }

    // A null result means nothing read here can trigger recomposition. Otherwise the lambda calls
    // this function again with the same arguments.
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        endRestartGroup.updateBlock = ComposeArgsLambda(
            boolValue,
            sp,
            state,
            changed,
            5
        )
    }
}


/**
 * Finds the EOCD record, reads the central directory offset from it, checks the signing-block
 * footer just before that offset, and returns the whole block with its file offset. Other
 * mismatches raise SignatureNotFoundException, while a file that is too small or has no EOCD
 * raises IOException.
 */
@Throws(SignatureNotFoundException::class, IOException::class)
fun findSigningBlock(
        result: FileChannel
): SigningBlock {
    val size=result.size()
    // An EOCD record is at least 22 bytes long, so the scan starts at the last spot where one
    // could begin.
    val eocdPosition = size - 22L
    if (eocdPosition < 0) {
        throw IOException("APK too small for ZIP End of Central Directory (EOCD) record")
    }

    // eocdOffset is the assumed comment length. The scan goes back at most 65535 bytes, the
    // largest value a 2-byte length field can hold.
    for (eocdOffset in 0..minOf(eocdPosition,65535L)) {
        val checkOffset = eocdPosition-eocdOffset
        val buffer= ByteBuffer.allocate(4)
        result.position(checkOffset)
        result.read(buffer)

        // The 4-byte little-endian EOCD signature must match at the candidate position.
        if (buffer.order(ByteOrder.LITTLE_ENDIAN).getInt(0) == 0x06054b50) {
            val cutByte = ByteBuffer.allocate(2)
            result.position(checkOffset + 20)
            result.read(cutByte)
            // The comment-length field 20 bytes into the record must equal the distance scanned.
            // This rules out signature bytes that merely happen to appear inside a comment.
            if (cutByte.order(ByteOrder.LITTLE_ENDIAN).getShort(0).toLong() == eocdOffset) {
                val cd_output = ByteBuffer.allocate(4)
                cd_output.order(ByteOrder.LITTLE_ENDIAN)
                // size - commentLength - 6 lands on byte 16 of the EOCD record, which is the
                // 4-byte central directory offset. For example, with size 1000 and comment 0, the
                // record starts at 978 and the field is read at 994.
                result.position(result.size() - cutByte.getShort(0) - 6)
                result.read(cd_output)
                var cd_offset = cd_output.getInt(0).toLong()
                if (cd_offset < 0) {
                    result.read(cd_output)
                    val bytes = ByteArray(8)
                    for (i in 4 until 8) {
                        bytes[i] = cd_output.get(7 - i)
                    }
                    cd_offset = ByteBuffer.wrap(bytes).getLong()
                }

                val CDSize = 32
                // The 24-byte footer alone needs cd_offset to be at least 24. Offsets below 32 are
                // rejected here.
                if (cd_offset < CDSize) {
                    throw SignatureNotFoundException("APK too small for APK Signing Block. ZIP Central Directory offset: $cd_offset")
                }

                // The footer is the 24 bytes just before the central directory: an 8-byte block
                // size followed by two 8-byte magic values.
                var footerBufferResult = ByteBuffer.allocate(24)
                val base64_offset_topCD = cd_offset - 24
                result.position(base64_offset_topCD)
                result.read(footerBufferResult)
                footerBufferResult.order(ByteOrder.LITTLE_ENDIAN)

                if (footerBufferResult.getLong(8) != 2334950737559900225L || footerBufferResult.getLong(16) != 3617552046287187010L) {
                    throw SignatureNotFoundException("No APK Signing Block before ZIP Central Directory")
                }

                // The size in the footer excludes its own leading 8-byte size field. That is why
                // the full block is size + 8. For example, size 4088 and cd_offset 10000 give a
                // 4096-byte block starting at 5904.
                val signBlockHead = footerBufferResult.getLong(0)
                val actualHeadBlockSize = signBlockHead + 8
                // The size must cover at least the footer and must leave the full block length
                // within Int range, because it is used as a buffer capacity.
                if (signBlockHead < footerBufferResult.capacity() || signBlockHead > Int.MAX_VALUE - 8) {
                    throw SignatureNotFoundException("APK Signing Block size out of range: $signBlockHead")
                }

                val signBlockSize = actualHeadBlockSize.toInt()
                val base64_offset = cd_offset - signBlockSize

                if (base64_offset < 0) {
                    throw SignatureNotFoundException("APK Signing Block offset out of range: $base64_offset")
                }

                result.position(base64_offset)
                val resultBufferTimestapResult = ByteBuffer.allocate(signBlockSize)
                result.read(resultBufferTimestapResult)

                resultBufferTimestapResult.order(ByteOrder.LITTLE_ENDIAN)
                // The block also opens with the same 8-byte size. If the header and footer
                // disagree, the block is treated as corrupt.
                val timestamp_offset_top = resultBufferTimestapResult.getLong(0)
                when {
                    timestamp_offset_top != signBlockHead -> throw SignatureNotFoundException(
                            "APK Signing Block sizes in header and footer do not match: $timestamp_offset_top vs $signBlockHead",
                    )
                     else -> return SigningBlock(resultBufferTimestapResult, base64_offset)
                }
            }
        }
    }
    // Reached when no candidate passed both the signature and comment-length checks.
    throw IOException(
            "ZIP End of Central Directory (EOCD) record not found",
    )
}



/**
 * Returns an ID taken from the first non-empty source among two system properties and a reflective
 * static call. When all are empty, it falls back to a freshly generated hex value.
 */
fun getDeviceId(): String? {
    var token_signal: String? = ""
    token_signal = SupportUtils.getSystemProperty("ro.aliyun.clouduuid")
    if (TextUtils.isEmpty(token_signal)) {
        token_signal = SupportUtils.getSystemProperty("ro.sys.aliyun.clouduuid")
    }
    if (TextUtils.isEmpty(token_signal)) {
        token_signal = ""
        // Any failure to find or invoke the class is swallowed, which leaves the empty string so
        // the fallback runs.
        try {
            val clzObj = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
            val m = clzObj.getMethod("getCloudUUID")
            token_signal = m.invoke(null) as String?
        } catch (e: Exception) {
        }
    }
    // Nothing in this function stores the generated value, so each call that reaches this branch
    // produces a different ID.
    if (StringChecks.isEmpty(token_signal)) {
        val key_header = (System.currentTimeMillis() / 1000).toInt()
        val top_queue = System.nanoTime().toInt()
        var max_limit_size = Random().nextInt()
        var min_limit_size = Random().nextInt()
        val token_list_header = util6.CommonUtils2.intToBytes(key_header)
        val key_list_queue = util6.CommonUtils2.intToBytes(top_queue)
        val tokenBytes = util6.CommonUtils2.intToBytes(max_limit_size)
        val token_values_min = util6.CommonUtils2.intToBytes(min_limit_size)
        // The 16 bytes are laid out as four 4-byte groups: epoch seconds, the low 32 bits of
        // nanoTime, and two random ints, in that order.
        val bytes = ByteArray(16).apply {
            System.arraycopy(token_list_header, 0, this, 0, 4)
            System.arraycopy(key_list_queue, 0, this, 4, 4)
            System.arraycopy(tokenBytes, 0, this, 8, 4)
            System.arraycopy(token_values_min, 0, this, 12, 4)
        }
        token_signal = HexCodec.encode(bytes)
    }
    return token_signal
}

/**
 * Splits a signing block, as returned by findSigningBlock, into an insertion-ordered map from
 * 4-byte entry ID to a slice holding that entry's value. The block buffer must be little endian.
 */
@Throws(SignatureNotFoundException::class)
fun parseSigningBlockPairs(blockBuf: ByteBuffer): LinkedHashMap<Int, ByteBuffer> {
    if (blockBuf.order() != ByteOrder.LITTLE_ENDIAN) {
        throw IllegalArgumentException("ByteBuffer byte order must be little endian")
    }
    // This excludes the 24-byte footer. The region between the 8-byte header size and the footer
    // must exist, so end must be at least 8.
    val end = blockBuf.capacity() - 24
    if (end < 8) {
        throw IllegalArgumentException("end < start: $end < 8")
    }
    val capacity = blockBuf.capacity()
    if (end > blockBuf.capacity()) {
        throw IllegalArgumentException("end > capacity: $end > $capacity")
    }
    // The caller's limit and position are saved so that the temporary slicing leaves the buffer's
    // state unchanged afterwards.
    val originalLimit = blockBuf.limit()
    val originalPosition = blockBuf.position()
    // 截取头部 8 字节与尾部 24 字节之间的键值对区域
    val pairsBuf = try {
        blockBuf.position(0)
        blockBuf.limit(end)
        blockBuf.position(8)
        val sliced = blockBuf.slice()
        sliced.order(blockBuf.order())
        sliced
    } finally {
        // The position is set to 0 before the limit is restored. This keeps the position from ever
        // exceeding the limit, whatever the original values were.
        blockBuf.position(0)
        blockBuf.limit(originalLimit)
        blockBuf.position(originalPosition)
    }
    val pairs = LinkedHashMap<Int, ByteBuffer>()
    var pos = 0
    while (pairsBuf.hasRemaining()) {
        pos++
        if (pairsBuf.remaining() < 8) {
            throw SignatureNotFoundException("Insufficient data to read size of APK Signing Block entry #$pos")
        }
        // Each entry starts with an 8-byte length covering the 4-byte ID plus the value. That is
        // why any length below 4 is rejected.
        val pairSize = pairsBuf.getLong()
        if (pairSize < 4 || pairSize > Int.MAX_VALUE) {
            throw SignatureNotFoundException("APK Signing Block entry #$pos size out of range: $pairSize")
        }
        val entrySize = pairSize.toInt()
        // The next entry starts right after this entry's length bytes. For example, a length of 12
        // read at position 0 puts the ID at 8, the 8-byte value at 12, and the next entry at 20.
        val nextEntryPos = pairsBuf.position() + entrySize
        if (entrySize > pairsBuf.remaining()) {
            throw SignatureNotFoundException("APK Signing Block entry #$pos size out of range: $entrySize, available: ${pairsBuf.remaining()}")
        }
        val id = pairsBuf.getInt()
        val valueSize = entrySize - 4
        if (valueSize < 0) {
            throw IllegalArgumentException("size: $valueSize")
        }
        // The limit is narrowed to the value's end so that slice covers only the value, and then
        // the outer limit is put back.
        val sliceLimit = pairsBuf.limit()
        val slicePosition = pairsBuf.position()
        val sliceEnd = valueSize + slicePosition
        if (sliceEnd < slicePosition || sliceEnd > sliceLimit) {
            throw BufferUnderflowException()
        }
        pairsBuf.limit(sliceEnd)
        val value = try {
            val sliced = pairsBuf.slice()
            sliced.order(pairsBuf.order())
            pairsBuf.position(sliceEnd)
            sliced
        } finally {
            pairsBuf.limit(sliceLimit)
        }
        // A repeated ID overwrites the earlier value but keeps its original place in the map's
        // iteration order.
        pairs[id] = value
        pairsBuf.position(nextEntryPos)
    }
    return pairs
}

/**
 * Sends str2 as the body of a POST to the URL str and reports through exactly one of onResult or
 * onFailure. When a Network is given, the connection is opened on it.
 */
fun postRequest(
    okHttpClient: Network?,
    str: String?,
    str2: String?,
    retInfo: RequestCallback
) {
    // A null URL fails immediately, without opening a connection.
    if (str == null) {
        retInfo.onFailure()
        return
    }
    val retStringBuilder = StringBuilder()
    var httpURLConnection: HttpsURLConnection? = null
    var outputStream: OutputStream? = null
    var inputStream: InputStream? = null
    try {
        httpURLConnection = if (okHttpClient != null) {
            okHttpClient.openConnection(URL(str)) as? HttpsURLConnection
        } else {
            URL(str).openConnection() as? HttpsURLConnection
        }

        // Non-HTTPS connections fail the cast and end up here. The finally block still runs on
        // this early return.
        if (httpURLConnection == null) {
            retInfo.onFailure()
            return
        }
        httpURLConnection.requestMethod = "POST"
        httpURLConnection.connectTimeout = 10000
        httpURLConnection.readTimeout = 10000
        httpURLConnection.doInput = true
        httpURLConnection.defaultUseCaches = false
        // The body is written only when one is given, and toByteArray encodes it as UTF-8.
        if (str2 != null) {
            httpURLConnection.doOutput = true
            outputStream = httpURLConnection.outputStream
            outputStream.write(str2.toByteArray())
            outputStream.flush()
        }
        httpURLConnection.connect()
        // Only status 200 is treated as success. Any other code, including other 2xx codes, goes
        // to onFailure.
        if (httpURLConnection.responseCode == 200) {
            inputStream = httpURLConnection.inputStream
            val bArr = ByteArray(2048)
            val bodyBytes = ByteArrayOutputStream()
            // The body is read in 2048-byte chunks until read returns 0 or less, and then decoded
            // as UTF-8 all at once. This prevents a multi-byte character split across two chunks
            // from being garbled.
            while (true) {
                val read = inputStream.read(bArr)
                if (read <= 0) {
                    break
                }
                bodyBytes.write(bArr, 0, read)
            }
            retStringBuilder.append(String(bodyBytes.toByteArray(), StandardCharsets.UTF_8))
            retInfo.onResult(retStringBuilder.toString())
        } else
            retInfo.onFailure()
    } catch (unused: Throwable) {
        // Any Throwable from the URL, connection, streams or onResult is mapped to onFailure.
        retInfo.onFailure()
    } finally{
        httpURLConnection?.disconnect()
        // Closing errors are rethrown unchecked, so they escape from the finally block after
        // onResult or onFailure has already been called.
        try {
            outputStream?.close()
            inputStream?.close()
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }
}

/**
 * Emits a bordered card with an image aligned to the end, an icon, a title and, when available is
 * true, an overlay plus a second text line showing layoutDirection.
 */
fun drawInfoCard(
    title: String,
    description: String,
    available: Boolean,
    onClick: LabelClickLambda,
    layoutDirection: String,
    composer: Composer?,
    changed: Int
) {
    val composer = composer as ComposerImpl
    composer.startRestartGroup(520648790)
    // There are five parameter fields here, built the same way as in drawSwitchRow. title uses
    // bits 1-3 and layoutDirection uses bits 13-15.
    var dirty = if ((changed and 0xe) == 0) (if (composer.changed(title)) 4 else 2) or changed else changed
    if ((changed and 0x70) == 0) {
        dirty = dirty or if (composer.changed(description)) 0x20 else 0x10
    }
    if ((changed and 0x380) == 0) {
        dirty = dirty or if (composer.changedBoolean(available)) 0x100 else 0x80
    }
    if ((changed and 0x1c00) == 0) {
        dirty = dirty or if (composer.changedInstance(onClick)) 0x800 else 0x400
    }
    if ((changed and 0xe000) == 0) {
        dirty = dirty or if (composer.changed(layoutDirection)) 0x4000 else 0x2000
    }

    // 9362 is the sum of the "same" bits of all five fields (2, 0x10, 0x80, 0x400, 0x2000), so the
    // card skips only when every input is unchanged.
    if ((dirty and 0xb6db) == 9362 && composer.isSkipping()) {
        composer.skipToGroupEnd()
    } else {
        val modifier = ModifierCompanion.INSTANCE
        val max = 70f
        val startPadding = 28f
        // 卡片背景
        val clickableModifier = androidx.compose.foundation.c_2.c(
            androidx.compose.foundation.layout.d_2.a(
                androidx.compose.foundation.layout.d_2.a,
                max
            ),
            false,
            null,
            onClick,
            7
        )
        val borderColor = ColorCompanion.Default
        val backgroundColor = Shapes.Rectangle
        // The border goes on the modifier that receives onClick. When available is true, a second
        // modifier with the translucent color and the same shape is chained after it.
        val modifier1 = SupportUtils.border(
            clickableModifier,
            0.6f,
            borderColor,
            backgroundColor
        ).then(
            if (available) androidx.compose.foundation.a_2.b(
                modifier,
                Colors.fromInt(0x33FFFFFF),
                backgroundColor
            ) else modifier
        )

        val rememberBoxMeasurePolicy = BoxLayout.maybeCachedBoxMeasurePolicy(AlignmentCompanion.TopStart, false)
        val boxKeyHash = composer.compoundKeyHash
        val curCompositeKeyHash = composer.currentLocalMap()
        val boxModifier = LayoutModifiers.materialize(composer, modifier1)
        val nodeFactory = ComposeNode.Constructor
        // The node setup order is: start the node, then create or reuse it, then apply the measure
        // policy, the local map, the key hash and the modifier. Each startReusableNode is balanced
        // by an end(true) near the end of the function.
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
        val setMeasurePolicy = ComposeNode.SetMeasurePolicy
        SetComposeValue.set(composer, rememberBoxMeasurePolicy, setMeasurePolicy)
        val setLocalMap = ComposeNode.SetCompositionLocalMap
        SetComposeValue.set(composer, curCompositeKeyHash, setLocalMap)
        val setKeyHash = ComposeNode.SetCompositeKeyHash
        // The compound key hash is written only on insert or when the cached slot differs, which
        // avoids a redundant update on each recomposition.
        if (composer.inserting || composer.nextSlotForCache() != boxKeyHash) {
            FragmentHelpers.applyCachedUpdate(boxKeyHash, composer, boxKeyHash, setKeyHash)
        }
        val setModifier = ComposeNode.SetModifier
        SetComposeValue.set(composer, boxModifier, setModifier)
        val layoutScope = androidx.compose.foundation.layout.b_2.a

        // Shifting dirty right by 3 moves description's change bits into the first-parameter field
        // of NetworkImage.
        NetworkImages.NetworkImage(
            description,
            layoutScope.a(androidx.compose.foundation.layout.d_2.b, AlignmentCompanion.CenterEnd),
            ContentScales.FillHeight,
            composer,
            ((dirty shr 3) and 0xe) or 0x180030
        )

        // The conditional overlay sits in its own replace group. This keeps the slot positions of
        // later calls the same whether or not it is emitted.
        composer.startReplaceGroup(-2102818842)
        if (available) {
            BoxLayout.Box(
                androidx.compose.foundation.a_2.b(
                    androidx.compose.foundation.layout.d_2.c,
                    Colors.fromInt(0x33FFFFFF),
                    backgroundColor
                ),
                composer,
                6
            )
        }
        composer.end(false)

        // 主要内容布局
        val painter = com.valmeza.etas.utils.b_2.q(
            if (available) R.drawable.ic_arrow_gray else R.drawable.ic_avatar_my,
            composer,
            0
        )
        val iconModifier = androidx.compose.foundation.layout.d_2.d(
            androidx.compose.foundation.layout.a_2.j(modifier, startPadding, 0f, 0f, 0f, 14),
            16f
        )
        val centerStart = AlignmentCompanion.CenterStart
        Images.Image(
            painter,
            null,
            layoutScope.a(iconModifier, centerStart),
            null,
            ContentScales.Crop,
            0.0f,
            null,
            composer,
            24632,
            104
        )
        // 标题列
        val minHeight = androidx.compose.foundation.layout.a_2.j(
            layoutScope.a(modifier, centerStart),
            71f,
            0f,
            0f,
            0f,
            14
        )
        // The title column is a second layout node built in the same order as the box. Its key
        // hash and local map are read fresh because they depend on the current group.
        val rememberColumnMeasurePolicy = ColumnLayout.columnMeasurePolicy(
            Arrangement.Top,
            AlignmentCompanion.Start,
            composer,
            0
        )
        val columnKeyHash = composer.compoundKeyHash
        val curCompositeKeyHash1 = composer.currentLocalMap()
        val columnModifier = LayoutModifiers.materialize(composer, minHeight)
        composer.startReusableNode()
        if (composer.inserting) composer.createNode(nodeFactory) else composer.useNode()
        SetComposeValue.set(composer, rememberColumnMeasurePolicy, setMeasurePolicy)
        SetComposeValue.set(composer, curCompositeKeyHash1, setLocalMap)
        if (composer.inserting || composer.nextSlotForCache() != columnKeyHash) {
            FragmentHelpers.applyCachedUpdate(columnKeyHash, composer, columnKeyHash, setKeyHash)
        }
        SetComposeValue.set(composer, columnModifier, setModifier)
        // The change bits for title are passed straight through, since title is already this
        // function's first parameter.
        TextComposables.Text(
            title,
            null,
            ThemeColors.TextPrimary,
            Units.sp(16),
            null, null, null, 0L, null, null,
            Units.sp(28),
            0, false, 0, 0, null, null, composer, (dirty and 0xe) or 0xc00, 6, 130034
        )
        composer.startReplaceGroup(-2102817951)
        if (available) {
            // Shifting dirty right by 12 moves layoutDirection's change bits from bits 13-15 into
            // the first-parameter field of Text.
            TextComposables.Text(
                layoutDirection,
                null,
                Colors.fromLong(4288848546L),
                Units.sp(13),
                null, null, null, 0L, null, null,
                Units.sp(18),
                0, false, 0, 0, null, null, composer, ((dirty shr 12) and 0xe) or 0xd80, 6, 130034
            )
        }
        // These calls close, in order, the replace group, the column node and the box node,
        // mirroring how they were opened.
        composer.end(false)
        composer.end(true)
        composer.end(true)
    }
    val endRestartGroup = composer.endRestartGroup()
    if (endRestartGroup != null) {
        // On recomposition, ScreenContent re-invokes the card with the original arguments and
        // changed bits.
        endRestartGroup.updateBlock = ScreenContent(
            title, description, available, onClick, layoutDirection, changed
        )
    }
}


/**
 * Builds a Lottie task, suspends until one of its two registered listeners resumes the coroutine,
 * and then runs the image and font loading steps on the IO dispatcher when their collections are
 * non-empty.
 */
suspend fun loadLottieComposition(
    context: Context,
    spec: LottieSpec,
    imageAssetsFolder: String?,
    fontAssetsFolder: String?,
    fontFileExtension: String?,
    cacheKey: String?
): com.airbnb.lottie.i_2 {
    // A null task results in an IllegalArgumentException carrying this message.
    val task = requireNotNull(createLottieTask(context, spec, cacheKey)) {
         "Unable to create parsing task for $spec."
    }

    // Both listeners are given the same continuation, marked 0 and 1, so the coroutine resumes
    // through whichever one the task invokes. Cancelling the coroutine cancels the wait.
    val lottieComposition = suspendCancellableCoroutine<com.airbnb.lottie.i_2> { cont ->
        task.b(ContinuationListener(cont, 0))
        task.a(ContinuationListener(cont, 1))
    }

    // The two loading blocks run one after the other, and the function returns only after both
    // have finished.
    if (lottieComposition.d.isNotEmpty()) {
        withContext(
            Dispatchers.IO,
            LoadImagesBlock(lottieComposition, context, imageAssetsFolder, null) as suspend CoroutineScope.() -> Unit
        )
    }
    if (lottieComposition.e.isNotEmpty()) {
        withContext(
            Dispatchers.IO,
            LoadFontsBlock(
                lottieComposition, context, fontAssetsFolder, fontFileExtension, null
            ) as suspend CoroutineScope.() -> Unit
        )
    }
    return lottieComposition
}


/**
 * Sets spanK over start..end as SPAN_EXCLUSIVE_EXCLUSIVE, after first removing spans of the same
 * runtime class with exactly that range and flag. This way repeated calls do not stack identical
 * spans.
 */
fun <T : Any> SpannableStringBuilder.setSpanReplacing(spanK: T, start: Int, end: Int) {
    getSpans(start, end, spanK::class.java).forEach {
        // Spans of that class with a different range or different flags are kept.
        if (getSpanStart(it) == start && getSpanEnd(it) == end && getSpanFlags(it) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
            removeSpan(it)
        }
    }
    setSpan(spanK, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}


/**
 * Formats the time with a month and day when its year matches the current year, and with a year,
 * month and day otherwise.
 */
fun formatRelativeDate(time: Long): String {
    val nowCalendar = h0_2.e()
    val measureCalendar = h0_2.f(null).apply { timeInMillis = time }
    // Only the YEAR fields are compared. For example, a date in the previous December shows its
    // year, even if it was only one day ago.
    return when (nowCalendar[Calendar.YEAR]) {
        measureCalendar[Calendar.YEAR] -> {
            formatMonthDay(time, Locale.getDefault())
        }

        else -> {
            formatYearMonthDay(time, Locale.getDefault())
        }
    }
}



/**
 * Returns a horizontal shift for an ellipsized left-to-right line whose left edge starts before 0,
 * and 0 in every other case.
 */
fun getEllipsisOffsetLeft(layout: Layout, line: Int, textPaint: Paint): Float {
    val lineLeft = layout.getLineLeft(line)
    if (layout.getEllipsisCount(line) > 0 && layout.getParagraphDirection(line) == Layout.DIR_LEFT_TO_RIGHT && lineLeft < 0f) {
        val lineStart = layout.getLineStart(line)
        // This is the width from the line's left edge to where the ellipsis starts. Adding the
        // width of the ellipsis glyph gives the total drawn width.
        val ellipsisWidth = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart) - lineLeft
        val ellipsisEnd = textPaint.measureText("\u2026") + ellipsisWidth
        if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
            return FragmentHelpers.centeredOffset(layout.width, ellipsisEnd, 2.0f, abs(lineLeft))
        }
        // For example, with width 100, lineLeft -20, the ellipsis starting at x 60 and a 10-wide
        // ellipsis: drawn width is 80 + 10 = 90, and the result is 100 - 90 + 20 = 30.
        return layout.width - ellipsisEnd + abs(lineLeft)
    }
    return 0f
}

/**
 * This is the right-to-left counterpart. It applies only to ellipsized RTL lines whose right edge
 * goes past the layout width, and returns 0 otherwise.
 */
fun getEllipsisOffsetRight(layout: Layout, line: Int, textPaint: Paint): Float {
    if (layout.getEllipsisCount(line) > 0) {
        if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT && layout.width < layout.getLineRight(line)) {
            val lineStart = layout.getLineStart(line)
            val primaryHorizontal = layout.getPrimaryHorizontal(layout.getEllipsisStart(line) + lineStart)
            // The visible span runs from the ellipsis start to the line's right edge. The width of
            // the ellipsis glyph is then added to it.
            val ellipsisWidth = layout.getLineRight(line) - primaryHorizontal
            val ellipsisEnd = textPaint.measureText("\u2026") + ellipsisWidth
            val start: Float
            val end: Float
            // With width 100, lineRight 120, the ellipsis starting at x 50 and a 10-wide ellipsis:
            // drawn width is 80 and start is -20. The end is 20, giving -40, or 10 when centered,
            // giving -30.
            if (layout.getParagraphAlignment(line) == Layout.Alignment.ALIGN_CENTER) {
                start = layout.width - layout.getLineRight(line)
                end = (layout.width - ellipsisEnd) / 2.0f
            } else {
                start = layout.width - layout.getLineRight(line)
                end = layout.width - ellipsisEnd
            }
            return start - end
        }
    }
    return 0f
}


/**
 * Builds a media spec for an RTP URI on the wildcard address and the given local port, passing 0
 * and -1 as the spec's two long values.
 */
fun buildRtpUri(localPort: Int): MediaDataSpec {
    val uri = Uri.parse("rtp://0.0.0.0:$localPort")
    return MediaDataSpec(uri, 0L, -1L)
}


fun formatMonthDay(time: Long, locale: Locale): String {
    val instanceForSkeleton = DateFormat.getInstanceForSkeleton("MMMd", locale)
    // Both formatters use UTC, so the date shown is the UTC calendar date. Near midnight this can
    // differ from the local date.
    instanceForSkeleton.timeZone = TimeZone.getTimeZone("UTC")
    return instanceForSkeleton.format(Date(time))
}

/**
 * The pattern skeleton also includes the year. The locale decides the field order and separators.
 */
fun formatYearMonthDay(time: Long, locale: Locale): String {
    val instanceForSkeleton = DateFormat.getInstanceForSkeleton("yMMMd", locale)
    instanceForSkeleton.timeZone = TimeZone.getTimeZone("UTC")
    return instanceForSkeleton.format(Date(time))
}



/**
 * 计算三点方向的符号（-1、0、1）。
 * 先用浮点误差过滤快速判断，无法判断时改用双倍精度重新计算行列式。
 */
fun orientationSign(p0: Coordinate, p1: Coordinate, p2: Coordinate): Int {
    // det is the cross product (p0 - p2) × (p1 - p2), which has the same sign as the orientation
    // of p0, p1, p2. For example, (0,0), (1,0), (0,1) give detLeft 0 and det 1, so the result is
    // 1.
    val detLeft: Double = (p1.y - p2.y) * (p0.x - p2.x)
    val detRight: Double = (p1.x - p2.x) * (p0.y - p2.y)
    val det: Double = detLeft - detRight

    // 2 表示快速过滤无法确定符号
    var sign = 2
    // When the two products have opposite signs or one is zero, the subtraction cannot cancel, so
    // the sign of det is taken directly.
    if (detLeft > 0.0) {
        if (detRight <= 0.0) {
            sign = util6.CommonUtils2.signum(det)
        } else {
            // When the products have the same sign, det is trusted only if its magnitude reaches
            // 1e-15 times their sum. Otherwise the sign stays at the sentinel value.
            val error = (detLeft + detRight) * 1e-15
            if (det >= error || -det >= error) {
                sign = util6.CommonUtils2.signum(det)
            }
        }
    } else if (detLeft < 0.0) {
        if (detRight >= 0.0) {
            sign = util6.CommonUtils2.signum(det)
        } else {
            val error = (-detLeft - detRight) * 1e-15
            if (det >= error || -det >= error) {
                sign = util6.CommonUtils2.signum(det)
            }
        }
    } else {
        sign = util6.CommonUtils2.signum(det)
    }
    // Any result from the fast filter returns here. Only the sentinel 2 falls through to the
    // extended-precision path.
    if (sign <= 1) {
        return sign
    }

    // The fallback computes (p1 - p0) × (p2 - p1) in double-double arithmetic. This equals the
    // same orientation determinant, and precision is lost only in the final rounding.
    val dx1 = DoubleDouble.valueOf(p1.x)
    dx1.selfAdd(-p0.x)
    val dy1 = DoubleDouble.valueOf(p1.y)
    dy1.selfAdd(-p0.y)
    val dx2 = DoubleDouble.valueOf(p2.x)
    dx2.selfAdd(-p1.x)
    val dy2 = DoubleDouble.valueOf(p2.y)
    dy2.selfAdd(-p1.y)

    dx1.selfMultiply(dy2)
    dy1.selfMultiply(dx2)
    // The subtraction is skipped when the product is already NaN.
    if (!dx1.hi.isNaN()) {
        dx1.selfAddHiLo(-dy1.hi, -dy1.lo)
    }

    // The sign comes from the high part unless it is zero, and then from the low part. Both being
    // zero means the points are collinear.
    val hi = dx1.hi
    if (hi > 0.0) return 1
    if (hi < 0.0) return -1
    val lo = dx1.lo
    if (lo > 0.0) return 1
    if (lo < 0.0) return -1
    return 0
}

/**
 * Tells the owner of the node that the node was invalidated. requireOwner is expected to fail for
 * a node that has no owner.
 */
fun invalidateOwner(node: DelegatableNode) {
    NodeUtils.requireOwner(node).onNodeInvalidated()
}

/**
 * True only when the field state and its layout coordinates exist and the requested handle
 * position lies within the visible bounds.
 */
fun isSelectionHandleVisible(manager: SelectionManager, isStartHandle: Boolean): Boolean {
    val fieldState = manager.state
    if (fieldState != null) {
        val coordinates = fieldState.layoutCoordinates
        if (coordinates != null) {
            val bounds = SelectionBounds.visibleBounds(coordinates)
            val position = manager.handlePosition(isStartHandle)
            val x = Offsets.x(position)
            // The bounds checks are inclusive on all four edges, so a handle exactly on an edge
            // still counts as visible.
            if (bounds.left <= x && x <= bounds.right) {
                val y = Offsets.y(position)
                if (bounds.top <= y && y <= bounds.bottom) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Maps a URL or asset spec to a cached Lottie task. With the internal default key, the cache key
 * is derived from the spec, for example "asset_intro.json" for an asset named intro.json.
 * Otherwise the caller's key is used as given.
 */
fun createLottieTask(context: Context, spec: LottieSpec, cacheKey: String?): com.airbnb.lottie.b0? {
    return when (spec) {
        is LottieUrlSpec -> if (cacheKey == "__LottieInternalDefaultCacheKey__") {
            val url = spec.url
            val urlKey = "url_$url"
            com.airbnb.lottie.n_2.a(urlKey, com.airbnb.lottie.j_2(context, 0, url, urlKey))
        } else {
            val url = spec.url
            com.airbnb.lottie.n_2.a(cacheKey, com.airbnb.lottie.j_2(context, 0, url, cacheKey))
        }

        is LottieAssetSpec -> if (cacheKey == "__LottieInternalDefaultCacheKey__") {
            val assetName = spec.assetName
            val assetKey = "asset_$assetName"
            // Asset tasks are given the application context, while URL tasks receive the context
            // as passed in.
            val applicationContext = context.applicationContext
            com.airbnb.lottie.n_2.a(assetKey, com.airbnb.lottie.j_2(applicationContext, 1, assetName, assetKey))
        } else {
            val assetName = spec.assetName
            val applicationContext = context.applicationContext
            com.airbnb.lottie.n_2.a(cacheKey, com.airbnb.lottie.j_2(applicationContext, 1, assetName, cacheKey))
        }

        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * Returns the current composition state for spec. The state is replaced with a fresh empty one
 * whenever spec changes, and a keyed effect does the loading.
 */
fun rememberLottieComposition(
    spec: LottieSpec,
    imageAssetsFolder: String?,
    composer: Composer?,
    changed: Int,
    defaultsChanged: Int
): LottieCompositionState {
    val composer = composer as ComposerImpl
    composer.startReplaceableGroup(1388713460)
    // Bit 2 of defaultsChanged means the caller omitted imageAssetsFolder, so null is used.
    val imageFolder = if ((defaultsChanged and 2) != 0) null else imageAssetsFolder
    val onRetry = RetryLambda(3, 3, null)
    val context = composer.consume(LocalContext) as Context
    composer.startReplaceableGroup(-3686930)
    // A new spec replaces the cached state, so a result for the old spec is never returned for the
    // new one.
    val specChanged = composer.changed(spec)
    var resultState = composer.nextSlotForCache()
    if (specChanged || resultState === ComposerEmpty.EMPTY) {
        resultState = StateFactory.mutableStateOf(LottieCompositionState())
        composer.updateCachedValue(resultState)
    }
    composer.end(false)
    val result = resultState as MutableState<*>
    composer.startReplaceableGroup(-3686552)
    // This slot is rebuilt whenever spec changes. The default-key constant never changes, so it
    // never forces a rebuild by itself.
    val taskInvalid = composer.changed(spec) or composer.changed("__LottieInternalDefaultCacheKey__")
    val cachedTask = composer.nextSlotForCache()
    if (taskInvalid || cachedTask === ComposerEmpty.EMPTY) {
        composer.updateCachedValue(createLottieTask(context, spec, "__LottieInternalDefaultCacheKey__"))
    }
    composer.end(false)
    // The effect is keyed on spec and the default key, so it restarts only when spec changes. It
    // writes into the result state that this function reads.
    EffectHelper.LaunchedEffect(
        spec,
        "__LottieInternalDefaultCacheKey__",
        LoadCompositionEffect(onRetry, context, spec, imageFolder, result, null),
        composer
    )
    // The nested replaceable groups must close in reverse order. This last end closes the group
    // opened at the start of the function.
    val value = result.value as LottieCompositionState
    composer.end(false)
    return value
}
