// The parts of AppUtils.kt as the first commit had them that the mended file no longer
// carries (decompiled Compose-compiler output and copies of library internals that nothing in the
// app calls, replaced by the real API or plain code there). Kept unchanged, block by block with
// the first commit's line numbers; not built (left-out.txt).

// ---- first commit lines 25-36 ----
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

// ---- first commit lines 40-44 ----
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState

// ---- first commit lines 49-53 ----
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.unit.Constraints

// ---- first commit lines 58-71 ----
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

// ---- first commit lines 75-77 ----
import app.text.StringUtils
import app.tlv.TlvNode
import keystore.KeyStoreUtils

// ---- first commit lines 85-89 ----
import java.io.UnsupportedEncodingException
import java.nio.ByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.Charset
import java.security.KeyStore

// ---- first commit lines 168-445 ----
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


// ---- first commit lines 574-636 ----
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

// ---- first commit lines 704-707 ----
        if (this is IntListView) {
            // An IntListView copies its [start, end) range directly without boxing.
            return Arrays.copyOfRange(array, start, end)
        }
