/*
 * One class serves many unrelated roles, each chosen by the constructor that fills target and
 * kind. Every method casts target to the type its role needs, so only the methods that match the
 * constructor used can run without a ClassCastException. The roles cover ID3 tag peeking, a Dolby
 * Vision codec string, ASN.1 length and tag output to a byte stream, a stream-to-file encoder,
 * RTSP header building, audio attributes, spring and decay animation specs, a view-model factory,
 * a single-event subtitle, DASH time-offset load callbacks, camera frame routing and a binder
 * handshake.
 */
package com.dx.prilalia.fragment

import aidl.ServiceAidlImpl
import aidl.ServiceConnector
import android.graphics.Typeface
import android.media.AudioAttributes
import android.util.Log
import androidx.lifecycle.j1_2
import androidx.lifecycle.m1_2
import animation.AnimationStates
import animation.DecaySpec
import animation.FloatSpec
import animation.FloatSpringModel
import animation.SpecProvider
import asn1.Asn1Encodable
import asn1.Asn1Primitive
import asn1.DerEncoderStream
import asn1.DlEncoderStream
import auth.AuthAction
import cache.OriginalToggleHolder
import camera2.CameraManager
import camera.FpsLooper
import camera2.ResultItem
import app.check.Assertions
import app.check.LuminanceFrame
import check.Platform
import collect.CompactMap
import collect.EntryChecks
import com.alipay.sdk.app.AuthTask
import com.bumptech.glide.d_2
import com.bumptech.glide.load.data.DataRewinder
import com.dx.prilalia.util.SizedArrayPool
import com.google.android.exoplayer2.metadata.Metadata
import app.util5.AppUtils
import dash.DashSource
import diskcache.CacheEditor
import diskcache.CacheSnapshot
import diskcache.DiskLruStore
import diskcache.SnapshotHandle
import diskcache.StoreEntry
import encode.DataEncoder
import encode.EncodeOptions
import extractor.PeekableInput
import app.util4.CameraFacing
import fling.AnimationContinuation
import fling.AnimationOutcome
import fling.DecayAnimator
import fling.FlingAnimation
import fling.ProgressCallback
import fontload.TypefaceListener
import gesture.ScrollHandle
import fingerprint.GlUtil
import id3.FramePredicate
import id3.Id3Parser
import media.AudioAttrs
import media.CapturePolicyApi29
import media.SpatializationApi32
import preview.FrameListener
import remote.RemoteService
import render.FaceParams
import app.beauty.render.RenderInputData
import render.StickerParams
import renderer.CameraRenderer
import rtsp.HeaderNames
import sdklog.ServiceLog
import source.LoadEvent
import subtitle.SubtitleTrack
import upstream.LoadCallback
import upstream.LoadRunner
import upstream.ParsingTask
import upstream.ResponseHandler
import upstream.RetryAction
import app.binding.ClassInitializer
import app.binding.CreationExtras
import app.viewutil.TaggedWrapper
import java.io.ByteArrayOutputStream
import java.io.EOFException
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.util.Collections
import java.util.WeakHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Copy of ExoPlayer (ID3 peek, Dolby Vision codec string, DASH UTC timing, RTSP headers, audio
 * attributes, single-event subtitle), BouncyCastle ASN.1 output, Glide (StreamEncoder,
 * ByteBufferRewinder, DiskLruCache editor), lifecycle InitializerViewModelFactory, Compose fling and
 * spring specs, Material font callback, Alipay AuthTask, FaceUnity camera/renderer and a vendor
 * OAID AIDL binder internals (DispatchHolder): the roles of DispatchHolder that did the libraries'
 * own work, moved here unchanged. The libraries run their own copies; these reach non-public members.
 */
class DispatchHolderLibraryCopies : AuthAction, TypefaceListener, CacheEditor, FrameListener, SpecProvider,
  DataEncoder, FlingAnimation, DataRewinder<Any>, LoadCallback, m1_2, SubtitleTrack {
  /**
   * Selects the role where a method branches on it; onFrame takes the camera path only when it is
   * 7.
   */
  @JvmField
  var kind: Int
  /**
   * The object each method casts to its own type; it is never reassigned after construction.
   */
  @JvmField
  val target: Any?

  constructor(kind: Int) {
    this.kind = kind
    // Kind 0x10 gives the scratch buffer that readId3Metadata reads 10-byte headers into, and 0x17
    // gives the header builder that addHeader fills. Any kind without a case gets a set backed by
    // weak keys.
    this.target = when (kind) {
      0x10 -> LuminanceFrame(10, 0)
      0x14 -> AtomicInteger()
      0x17 -> TaggedWrapper(8)
      else -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    }
  }

  /**
   * The initializer array that create searches for a matching class.
   */
  constructor(initializers: Array<ClassInitializer>) {
    this.kind = 0x18
    this.target = initializers
  }

  constructor(attributes: AudioAttrs) {
    this.kind = 8
    val builder = AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
      .setUsage(attributes.usage)
    // Each builder call below is guarded by an SDK check, so it runs only on releases whose
    // AudioAttributes.Builder has that method.
    val sdkInt = Platform.sdkInt
    if (sdkInt >= 29) {
      CapturePolicyApi29.setAllowedCapturePolicy(builder, attributes.capturePolicy)
    }
    if (sdkInt >= 32) {
      SpatializationApi32.setSpatializationBehavior(builder, attributes.spatialization)
    }
    this.target = builder.build()
  }

  /**
   * Builds the RTSP request headers. CSeq is always added, and Session only when an id is given.
   */
  constructor(userAgent: String, sessionId: String?, cseq: Int) : this(0x17) {
    addHeader("User-Agent", userAgent)
    addHeader("CSeq", cseq.toString())
    if (sessionId != null) {
      addHeader("Session", sessionId)
    }
  }

  constructor(dampingRatio: Float, stiffness: Float) {
    this.kind = 9
    this.target = FloatSpringModel(dampingRatio, stiffness, 0.01f)
  }

  companion object {
    @JvmStatic
    fun buildCodecString(data: LuminanceFrame): DispatchHolder? {
      // Two leading bytes are skipped. The profile is the top 7 bits of the next byte, and the
      // level joins that byte's low bit (as bit 5) with the top 5 bits of the byte after. For
      // example, 0x0A then 0x30 gives profile 5 and level 6, which builds "dvhe.05.06".
      data.skipBytes(2)
      val first = data.readUnsignedByte()
      val profile = first shr 1
      val level = ((data.readUnsignedByte() shr 3) and 0x1f) or ((first and 1) shl 5)
      val prefix: String
      when (profile) {
        4, 5, 7 -> prefix = "dvhe"
        8 -> prefix = "hev1"
        9 -> prefix = "avc3"
        else -> return null
      }
      val codec = StringBuilder()
      codec.append(prefix).append(".0").append(profile)
      codec.append(if (level >= 10) "." else ".0")
      codec.append(level)
      return DispatchHolder(codec.toString(), 5)
    }

    @JvmStatic
    fun getLengthOfDefiniteLength(length: Int): Int {
      var value = length
      if (value < 128) {
        return 1
      }
      var size = 2
      while (true) {
        value = value ushr 8
        if (value == 0) {
          return size
        }
        size++
      }
    }

    @JvmStatic
    fun getLengthOfEncoding(length: Int, withId: Boolean): Int {
      return getLengthOfDefiniteLength(length) + (if (withId) 1 else 0) + length
    }

    @JvmStatic
    fun getLengthOfIdentifier(tagNo: Int): Int {
      var value = tagNo
      if (value < 31) {
        return 1
      }
      var size = 2
      while (true) {
        value = value ushr 7
        if (value == 0) {
          return size
        }
        size++
      }
    }
  }

  /**
   * Reads consecutive ID3 tags at the start of the input without consuming it, and returns
   * metadata for the first tag only.
   */
  fun readId3Metadata(input: PeekableInput, framePredicate: FramePredicate?): Metadata? {
    val scratch = this.target as LuminanceFrame
    var metadata: Metadata? = null
    var bytesRead = 0
    while (true) {
      try {
        input.peekFully(scratch.data, 0, 10, false)
      } catch (e: EOFException) {
        break
      }
      scratch.setPosition(0)
      // 4801587 is the "ID3" tag header
      if (scratch.readUnsignedInt24() != 4801587) {
        break
      }
      // Skips the version and flag bytes so the next four bytes are the synch-safe frame size.
      scratch.skipBytes(3)
      val framesLength = scratch.readSynchSafeInt()
      val tagLength = framesLength + 10
      if (metadata == null) {
        val tagData = ByteArray(tagLength)
        System.arraycopy(scratch.data, 0, tagData, 0, 10)
        input.peekFully(tagData, 10, framesLength, false)
        metadata = Id3Parser(framePredicate).decode(tagLength, tagData)
      } else {
        input.advancePeekPosition(framesLength, false)
      }
      bytesRead += tagLength
    }
    // Resets the peek and re-advances past every tag found. Two tags of 1010 and 500 bytes leave
    // the peek at 1510.
    input.peekPosition = 0
    input.advancePeekPosition(bytesRead, false)
    return metadata
  }

  @Throws(IOException::class)
  fun writeByte(value: Int) {
    (this.target as ByteArrayOutputStream).write(value)
  }

  @Throws(IOException::class)
  fun writeBytes(bytes: ByteArray, offset: Int, length: Int) {
    (this.target as ByteArrayOutputStream).write(bytes, offset, length)
  }

  // Writes a definite length: short form below 128, long form otherwise.
  @Throws(IOException::class)
  fun writeVarInt(length: Int) {
    // Long form, built backwards into a 5-byte array. For 300, bytes 0x01 and 0x2C go at indexes 3
    // and 4, and 0x82 (the byte count with the top bit set) goes at index 2, so 0x82 0x01 0x2C is
    // written.
    var value = length
    if (value < 0x80) {
      writeByte(value)
      return
    }
    var index = 5
    val byteArray = ByteArray(5)
    while (true) {
      val next = index - 1
      byteArray[next] = value.toByte()
      value = value ushr 8
      if (value == 0) {
        index -= 2
        byteArray[index] = ((5 - next) or 0x80).toByte()
        writeBytes(byteArray, index, 6 - next)
        return
      }
      index = next
    }
  }

  @Throws(IOException::class)
  fun writeAll(vararg elements: Asn1Encodable) {
    for (element in elements) {
      element.toPrimitive().encode(this, true)
    }
  }

  @Throws(IOException::class)
  fun writeBytesField(identifier: Int, bytes: ByteArray, withId: Boolean) {
    writeOptionalByte(identifier, withId)
    writeVarInt(bytes.size)
    writeBytes(bytes, 0, bytes.size)
  }

  @Throws(IOException::class)
  fun writeHeaders(withId: Boolean, identifier: Int, vararg elements: Asn1Encodable) {
    writeOptionalByte(identifier, withId)
    writeByte(0x80)
    writeAll(*elements)
    writeByte(0)
    writeByte(0)
  }

  @Throws(IOException::class)
  fun writePrefixedInteger(flags: Int, tagNo: Int) {
    // Low tag numbers share one byte with the flags. For example, tag 5 with flags 0xA0 writes
    // 0xA5.
    if (tagNo < 0x1F) {
      writeByte(flags or tagNo)
      return
    }
    val bytes = ByteArray(6)
    var position = 5
    var value = tagNo
    // Higher tags are written base-128 from the end, with the top bit set on all but the last
    // byte, behind a flags byte with 0x1F. Tag 200 with flags 0xA0 gives 0xBF 0x81 0x48.
    bytes[5] = (value and 0x7F).toByte()
    while (value > 0x7F) {
      value = value ushr 7
      position--
      bytes[position] = ((value and 0x7F) or 0x80).toByte()
    }
    position--
    bytes[position] = (flags or 0x1F).toByte()
    writeBytes(bytes, position, 6 - position)
  }

  @Throws(IOException::class)
  fun writeOptionalByte(identifier: Int, withId: Boolean) {
    if (withId) {
      writeByte(identifier)
    }
  }

  @Throws(IOException::class)
  fun writeObject(primitive: Asn1Primitive) {
    primitive.encode(this, true)
  }

  @Throws(IOException::class)
  fun writeObjects(vararg primitives: Asn1Primitive) {
    for (primitive in primitives) {
      primitive.encode(this, true)
    }
  }

  /**
   * Copies the stream into the file in 64 KiB chunks. It returns true only if every read, write
   * and the close succeed, and an IOException is logged, not thrown.
   */
  override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
    val inputStream = data as InputStream
    val arrayPool = this.target as SizedArrayPool
    val buffer = arrayPool.get(65536, ByteArray::class.java) as ByteArray
    var success = false
    var outputStream: OutputStream? = null
    try {
      outputStream = FileOutputStream(file)
      while (true) {
        val read = inputStream.read(buffer)
        if (read == -1) {
          break
        }
        outputStream.write(buffer, 0, read)
      }
      outputStream.close()
      success = true
    } catch (e: IOException) {
      if (Log.isLoggable("StreamEncoder", 3)) {
        Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
      }
    } finally {
      if (outputStream != null) {
        try {
          outputStream.close()
        } catch (ignored: IOException) {
        }
      }
      // The pooled buffer goes back on every path, including failure.
      arrayPool.put(buffer)
    }
    return success
  }

  override fun authenticate() {
    AuthTask.a(this.target as AuthTask)
  }

  override fun rewindAndGet(): Any {
    // Rewinds to position 0 so every caller reads the buffer from its start. The call goes through
    // Buffer, so the Buffer method is linked rather than the ByteBuffer override found on newer
    // Java.
    val buffer = this.target as ByteBuffer
    (buffer as Buffer).position(0)
    return buffer
  }

  override fun animateValue(
    scope: ScrollHandle,
    offset: Float,
    velocity: Float,
    onProgress: ProgressCallback,
    continuation: AnimationContinuation
  ): Any? {
    val result = DecayAnimator.animateDecay(
      scope,
      offset,
      AnimationStates.create(0.0f, velocity),
      this.target as DecaySpec,
      onProgress,
      continuation
    )
    // The coroutine suspension marker must pass through unchanged so the caller suspends; only a
    // finished result is cast.
    if (result === COROUTINE_SUSPENDED) {
      return result
    }
    return result as AnimationOutcome
  }

  override fun cleanup() {
  }

  override fun commitAndGet(): CacheSnapshot? {
    return loadCommit()
  }

  @Suppress("UNCHECKED_CAST")
  override fun create(modelClass: Class<*>, extras: CreationExtras): j1_2 {
    val kotlinClass = modelClass.kotlin
    // Scans a copy of the array and takes the first initializer whose class equals the requested
    // one.
    val initializers = (this.target as Array<ClassInitializer>).copyOf()
    var viewModel: j1_2? = null
    var match: ClassInitializer? = null
    for (initializer in initializers) {
      if (initializer.clazz == kotlinClass) {
        match = initializer
        break
      }
    }
    if (match != null) {
      val block = match.initializer
      if (block != null) {
        viewModel = block.invoke(extras) as j1_2
      }
    }
    // Throws when no initializer matches, when the match has no block, or when the block returns
    // null.
    if (viewModel == null) {
      throw IllegalArgumentException("No initializer set for given class " + AppUtils.qualifiedNameOf(kotlinClass))
    }
    return viewModel
  }

  override fun findPosition(timeUs: Long): Int {
    // With one event at time 0, any non-negative time has no later event, so it gets -1.
    if (timeUs < 0L) {
      return 0
    }
    return -1
  }

  override fun onTypefaceLoaded(typeface: Typeface) {
    val textHelper = this.target as com.google.android.material.internal.b_2
    val fontCallback = textHelper.B
    if (fontCallback != null) {
      fontCallback.cancelled = true
    }
    // The typeface is stored and i(false) is called only when it differs from the one held, so a
    // repeated load does nothing more.
    if (textHelper.x != typeface) {
      textHelper.x = typeface
      textHelper.i(false)
    }
  }

  override fun getItems(timeUs: Long): List<*> {
    // Before time 0 there are no cues. From time 0 on, the whole target list is shown.
    if (timeUs >= 0L) return this.target as List<*>
    return Collections.emptyList<Any>()
  }

  override fun get(index: Int): FloatSpec {
    // Ignores index, so every dimension gets the same spring.
    return this.target as FloatSpringModel
  }

  override fun onFrame(frame: ResultItem) {
    when (kind) {
      0x7 -> {
        if (!(target as CameraManager).opened) {
          (target as CameraManager).opened = true
        }
        val camera = target as CameraManager
        camera.result = frame
        // A camera id of 0 or below forwards each frame to the preview callback. Otherwise the
        // first frame, while opening and not running, starts the FPS looper. The null check under
        // lockObject keeps it to one thread.
        if (camera.cameraId <= 0) {
          d_2.q("KIT_FaceUnityCamera", "onPreviewFrame")
          (target as CameraManager).previewCallback?.onFrame(frame)
        } else if (!camera.running && camera.opening) {
          d_2.m("KIT_FaceUnityCamera", "startFPSLooper")
          synchronized(camera.lockObject) {
            camera.running = true
            if (camera.thread == null) {
              val thread = Thread(FpsLooper(camera, 1))
              camera.thread = thread
              thread.start()
            }
          }
        }
      }
      else -> {
        synchronized((target as CameraRenderer).renderLock) {
          val renderer = target as CameraRenderer
          val width = frame.width
          // The MVP matrix is rebuilt only when the frame size changes. Texture height is passed
          // before width, crossing the frame's axes.
          if (renderer.textureWidth != width || renderer.textureHeight != frame.height) {
            renderer.textureWidth = width
            renderer.textureHeight = frame.height
            val height = renderer.textureHeight
            renderer.mvpMatrix =
              GlUtil.changeMvpMatrixCrop(renderer.viewWidth, renderer.viewHeight, height.toFloat(), width.toFloat())
            GlUtil.changeMvpMatrixCrop(
              90.0f,
              160.0f,
              renderer.textureHeight.toFloat(),
              renderer.textureWidth.toFloat()
            )
          }
          val frameInfo = renderer.frameInfo
          frameInfo.payload = frame.facing
          frameInfo.height = frame.height
          frameInfo.width = frame.width
          val renderInput = RenderInputData(renderer.textureWidth, renderer.textureHeight)
          renderInput.stickerParams = StickerParams(renderer.textureInput, frame.buffer)
          renderInput.faceParams = FaceParams(renderer.faceInputMode, renderer.faceInputType)
          val config = renderInput.config
          config.width = renderer.configWidth
          config.rotation = frame.orientation
          config.mirror = renderer.mirrorMode
          config.facing = frame.facing
          if (frame.facing == CameraFacing.CAMERA_FRONT) {
            // Front frames use the front matrix if set, else a copy of the camera matrix. Back
            // frames use a copy of the back matrix, so the renderer's own matrix can change
            // without altering the source.
            renderer.textureMatrix = renderer.frontTextureMatrix ?: renderer.cameraTextureMatrix.copyOf()
            config.format = 8
            config.count = 8
          } else {
            renderer.textureMatrix = renderer.cameraTextureMatrixBack.copyOf()
            config.format = 4
            config.count = 4
          }
          // The new input is published and frameReady is set inside renderLock, and the render is
          // requested after the lock is released.
          renderer.renderInput = renderInput
          renderer.frameReady = true
        }
        (target as CameraRenderer).surfaceView?.requestRender()
      }
    }
  }

  override fun onLoadStarted(loadable: ResponseHandler, elapsedRealtimeMs: Long, loadDurationMs: Long, released: Boolean) {
    val task = loadable as ParsingTask
    (target as DashSource).onTimeLoadCanceled(task)
  }

  fun addHeader(name: String, value: String) {
    // Names are trimmed and mapped to their standard spelling, and values are trimmed. A repeated
    // name appends to its list, so "CSeq" added twice keeps both values in order.
    val headerName = HeaderNames.toStandardName(name.trim())
    val headerValue = value.trim()
    val builder = target as TaggedWrapper
    EntryChecks.checkEntryNotNull(headerName, headerValue)
    val entries = builder.entries as CompactMap<String, MutableCollection<String>>
    var values = entries[headerName]
    if (values == null) {
      values = ArrayList()
      entries[headerName] = values
    }
    values.add(headerValue)
  }

  override fun onLoadError(
    loadable: ResponseHandler,
    elapsedRealtimeMs: Long,
    loadDurationMs: Long,
    error: IOException,
    errorCount: Int
  ): RetryAction {
    val task = loadable as ParsingTask
    val source = target as DashSource
    val loadEvent = LoadEvent(task.dataSource.lastResponseHeaders)
    // The error is reported and logged, then the manifest is processed anyway. DONT_RETRY means a
    // failed time lookup is not attempted again.
    source.eventDispatcher.loadError(loadEvent, task.type, error, true)
    Assertions.warn(
      "DashMediaSource",
      "Failed to resolve time offset.",
      error
    )
    source.processManifest(true)
    return LoadRunner.DONT_RETRY
  }

  override fun getTimestampOffset(index: Int): Long {
    // Only event index 0 exists, and it sits at time 0.
    Assertions.checkArgument(index == 0)
    return 0L
  }

  override fun getEventCount(): Int {
    return 1
  }

  fun addHeaders(headers: List<*>) {
    // Splits each line at the first colon and one optional space, with a limit of two parts.
    // "Range: npt=0:10" gives "Range" and "npt=0:10". Lines without a colon are dropped.
    for (i in 0 until headers.size) {
      val line = headers[i] as String
      val parts = line.split(Regex(":\\s?"), 2)
      if (parts.size == 2) {
        addHeader(parts[0], parts[1])
      }
    }
  }

  fun onBinderConnected(binder: RemoteService) {
    ServiceLog.info("ServiceImpl aidl :: binderCnonected start")
    (this.target as ServiceConnector).binder = binder
    synchronized(ServiceAidlImpl::class.java) {
      ServiceLog.info("ServiceAidlImpl aidl :: ServiceAidlImpl create")
      // The shared instance is created once under the class lock, and later connections leave it
      // in place.
      if (ServiceAidlImpl.instance == null) {
        val impl = ServiceAidlImpl(0)
        ServiceAidlImpl.binder = binder
        ServiceAidlImpl.instance = impl
      }
    }
    synchronized((this.target as ServiceConnector).lock) {
      ((this.target as ServiceConnector).lock as java.lang.Object).notifyAll()
    }
    ServiceLog.info("ServiceImpl aidl :: binderCnonected end.")
  }

  override fun onLoadCompleted(loadable: ResponseHandler, elapsedRealtimeMs: Long, loadDurationMs: Long) {
    val task = loadable as ParsingTask
    val source = target as DashSource
    val loadEvent = LoadEvent(task.dataSource.lastResponseHeaders)
    source.eventDispatcher.loadCompleted(
      loadEvent,
      task.type,
      -1,
      null,
      0,
      null,
      -9223372036854775807L,
      -9223372036854775807L
    )
    // The offset is the loaded value minus local elapsed time: a value of 5000 at elapsed 3000
    // stores 2000.
    source.elapsedRealtimeOffsetMs = (task.result as Long) - elapsedRealtimeMs
    source.processManifest(true)
  }

  fun loadCommit(): SnapshotHandle? {
    val editor = this.target as OriginalToggleHolder
    val store = editor.store as DiskLruStore
    // The edit is completed and its snapshot read under the store's lock, so no other store
    // operation runs between the two. It returns null if the entry has no snapshot.
    val snapshot = synchronized(store) {
      editor.complete(true)
      store.get((editor.entry as StoreEntry).key)
    }
    if (snapshot != null) {
      return SnapshotHandle(snapshot)
    }
    return null
  }

  fun createValueWriter(): DerEncoderStream {
    // Both writer factories wrap the same byte stream, so their output lands in one buffer in call
    // order.
    val byteArrayOutputStream = this.target as ByteArrayOutputStream
    return DerEncoderStream(byteArrayOutputStream, 22)
  }

  fun createFieldWriter(): DlEncoderStream {
    val byteArrayOutputStream = this.target as ByteArrayOutputStream
    return DlEncoderStream(byteArrayOutputStream, 22)
  }
}
