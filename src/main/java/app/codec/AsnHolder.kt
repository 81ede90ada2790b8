/*
 * An abstract holder whose behaviour is chosen by mType, with one untyped data field that holds a
 * different object for each type. That object can be a bounded pooled-item queue, a
 * filter-listener list, a controller provider, a picker dialog used for drawing, a Class for type
 * checks, a ValueFrame list or a TlvNode. Each method casts data to the type it expects, so
 * callers may only use the methods that match the constructor they used. readTagged validates
 * context-specific tagged ASN.1 objects and delegates implicit encodings to overridable hooks. The
 * readers at the end parse authentication tags and a little-endian certificate chain, and
 * subclasses supply the abstract playback-style operations.
 */
package app.codec

import android.content.res.AssetFileDescriptor
import android.view.Surface

import app.ui.banner.BooleanState

import pooling.PooledItem

import defaults.DefaultData

import animatable.AnimatedFloat
import animatable.Animatables

import actions.CallActionListener

import picker.CityPickerDialog

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.ArrayList

import kotlinx.coroutines.CoroutineScope

import audio.AudioRouteManager

import render.RenderScope

import asn1.Asn1Object
import asn1.ConstructedObject
import asn1.EncodedSequence
import asn1.PrimitiveObject
import asn1.TaggedObject
import asn1.WrappedSequence

import shared.DrawTarget
import shared.MessageBlockListener

import drawing.DrawTransform

import filter.GlFilterListener

import album.AlbumItemClickListener

import timing.ElapsedTime

import app.core.ThreadUtils2

import charge.ChargePackClick

import paint.PaintOps
import paint.PaintScope

import geometry.SizeCodec

import auth.AuthException

import app.tlv.TlvNode

import frames.ValueFrame

import control.AnimationController

/**
 * getItems and isStatic assume data is a MutableList of ValueFrame, which only the data-taking
 * constructor can supply.
 */
abstract class AsnHolder : AlbumItemClickListener, CallActionListener {
    var data: Any? = null
    val mType: Int

    /**
     * The deque created for type 1 holds up to 20 items, the same limit enqueue enforces. Any type
     * without a branch gets null data.
     */
    constructor(type: Int) {
        mType = type
        when(mType) {
            1 -> {
                // reading the field makes sure ThreadUtils2 is initialised
                val chars = ThreadUtils2.CHAR_TABLE
                data = ArrayDeque<PooledItem>(20)
            }

            2 -> {
                data = DefaultData()
            }

            8 -> {
                data = ArrayList<GlFilterListener>()
            }
            else -> {
                data = null
            }
        }
    }

    /**
     * data keeps its initial null here.
     */
    constructor(type: Int, flag: Boolean) {
        mType = type
    }

    constructor(data: Any?, type: Int) {
        mType = type
        this.data = data
    }

    /**
     * Type 10 stores the provider itself, and getController invokes it on every call rather than
     * caching a controller.
     */
    constructor(controllerProvider: () -> AnimationController) {
        mType = 10
        this.data = controllerProvider
    }

    /**
     * Type 12 starts the alpha animation at 0, so drawAt draws nothing until that value rises
     * above zero.
     */
    constructor(copy: Boolean, data: BooleanState) {
        mType = 12
        this.data = CityPickerDialog().apply {
            clipped = copy
            alphaSource = data
            alphaAnimation = Animatables.create(0.0f)
            entries = ArrayList()
        }
    }

    override fun getItems(): MutableList<ValueFrame> {
        return data as MutableList<ValueFrame>
    }

    fun addItem(item: GlFilterListener) {
        val list = data as ArrayList<GlFilterListener>
        // contains scans the list linearly, so adding an item that is already present does nothing
        // and each listener appears at most once.
        if (list.contains(item)) return
        list += item
    }

    fun clearItems() {
        (data as ArrayList<GlFilterListener>).clear()
    }

    //自定义类型检测
    fun checkType(value: Asn1Object) {
        // data must be a Class. isInstance also accepts subclasses, so any value assignable to
        // that class passes.
        val target = data as Class<*>
        if (!target.isInstance(value)) {
            throw IllegalStateException("unexpected object: ${value::class.java.name}")
        }
    }

    fun drawAt(gl: PaintScope, radius: Float, color: Long) {
        val sticker = data as CityPickerDialog
        val clip = sticker.clipped
        // A NaN radius means the size is computed from the canvas area and the clip flag;
        // otherwise the given radius is converted to pixels.
        val rect = if (radius.isNaN()) {
            ChargePackClick.computeRadius(gl, clip, (gl as RenderScope).canvasScope.areaSize())
        } else {
            (gl as RenderScope).toPixels(radius)
        }
        val alpha = ((sticker.alphaAnimation as AnimatedFloat).current() as Number).toFloat()
        // An alpha of zero or less skips drawing entirely.
        if (alpha > 0.0f) {
            val tint = ElapsedTime.applyFactor(color, alpha)
            if (clip) {
                val effect = (gl as RenderScope).canvasScope
                val w = SizeCodec.width(effect.areaSize())
                val h = SizeCodec.height(effect.areaSize())

                val capture = effect.context
                val prevSize = capture.currentSize()

                // Wrapping the clip between save and restore limits it to this circle, and the
                // size is put back to its earlier value afterwards.
                capture.canvas().save()
                ((capture.transform as DrawTransform).target as DrawTarget).canvas().clipRect(0.0f, 0.0f, w, h, 1)
                PaintOps.drawCircle(rect, 124, tint, 0L, gl)
                capture.canvas().restore()
                capture.updateSize(prevSize)
                return
            }
            PaintOps.drawCircle(rect, 124, tint, 0L, gl)
        }
    }

    fun enqueue(item: PooledItem) {
        val queue = data as ArrayDeque<PooledItem>
        // When the queue already holds 20 items, the new item is dropped rather than replacing an
        // old one.
        if (queue.size < 20) {
            queue.offer(item)
        }
    }

    fun readTagged(tagged: TaggedObject, explicit: Boolean): Asn1Object {
        // 只接受 CONTEXT_SPECIFIC 标签类
        if (128 != tagged.tagClass) {
            throw IllegalStateException("this method only valid for CONTEXT_SPECIFIC tags")
        }
        val obj = tagged.content
        // Asking for explicit decoding requires an explicitly tagged object; anything else fails
        // immediately.
        val result = if (explicit) {
            if (!tagged.isExplicit()) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            obj.toAsn1Object().also { checkType(it) }
        } else {
            // explicitness 1 is rejected on the implicit path. Value 3 wraps the inner object in a
            // constructed form chosen by encodingType (0, 1, or other) with encodedLength -1.
            // Value 4 dispatches on whether the inner object is constructed, and any other value
            // checks it directly.
            val explicitness = tagged.explicitness
            if (1 == explicitness) {
                throw IllegalStateException("object explicit - implicit expected.")
            }
            val inner = obj.toAsn1Object()
            when (explicitness) {
                3 -> {
                    val vco: ConstructedObject = when (tagged.encodingType) {
                        0 -> WrappedSequence(inner)
                        1 -> EncodedSequence(inner, 0).apply { encodedLength = -1 }
                        else -> EncodedSequence(inner, 1).apply { encodedLength = -1 }
                    }
                    decodeImplicitConstructed(vco)
                }
                4 -> {
                    if (inner is ConstructedObject) {
                        decodeImplicitConstructed(inner)
                    } else {
                        decodeImplicitPrimitive(inner as PrimitiveObject)
                    }
                }
                else -> inner.also { checkType(it) }
            }
        }
        // The final checkType also covers what the subclass hooks return, so a hook that yields
        // the wrong type fails here.
        return result.also { checkType(it) }
    }

    //复杂类型自定义解析
    open fun decodeImplicitPrimitive(primitive: PrimitiveObject): Asn1Object {
        throw IllegalStateException("unexpected implicit primitive encoding")
    }

    open fun decodeImplicitConstructed(constructed: ConstructedObject): Asn1Object {
        throw IllegalStateException("unexpected implicit constructed encoding")
    }

    override fun equals(ontherValue: Any?): Boolean {
        return when(mType) {
            // Type 6 uses identity equality, so two distinct holders never compare equal.
            6 -> this === ontherValue
            else -> super.equals(ontherValue)
        }
    }

    override fun toString(): String {
        return when(mType) {
            // Type 9 prints something like values=[a, b], and an empty list gives an empty string.
            9 -> {
                val sb = StringBuilder()
                val list = data as MutableList<ValueFrame>
                if (list.isNotEmpty()) {
                    sb.append("values=${list.toTypedArray().contentToString()}")
                }
                sb.toString()
            }
            else -> super.toString()
        }
    }

    override fun isStatic(): Boolean {
        val list = data as MutableList<ValueFrame>
        // The list counts as static when it is empty or holds one fixed frame; two fixed frames
        // still return false.
        if (list.isEmpty() ||
            (list.size == 1 && list[0].isFixed())) {
            return true
        }
        return false
    }

    fun getController(): AnimationController {
        return (data as () -> AnimationController)()
    }

    fun readCertChain(): MessageBlockListener { // type: TAG_CERT_CHAIN
        // A missing chain tag fails with code 1001 before any parsing starts.
        val valueByTag = (data as TlvNode).getValueByTag(32774)
            ?: throw AuthException(1001, "Failed to read TAG_CERT_CHAIN")

        val result = MessageBlockListener()

        // create buf
        val buf = ByteBuffer.wrap(valueByTag)
        // Every length and header field in the chain is read as a 4-byte little-endian int.
        buf.order(ByteOrder.LITTLE_ENDIAN)

        // get certCount
        val certCount = buf.getInt()
        if (certCount < 1) { // now not support less then 1.
            throw AuthException(1001, "certCount $certCount not support.")
        }

        // get certAlgEncode.
        val certAlgEncode = buf.getInt()
        // Only encoding 2 is parsed; any other value reaches the throw at the end. The blocks are
        // read in order: root public key, root certificate, leaf certificate.
        if (certAlgEncode.toInt() == 2) {
            // readChainLength checks each length before the array is allocated, so the get that
            // follows cannot run past the buffer.
            val lenOfLeafRootPubkey: Int = readChainLength(buf)
            val leafRootPubkey = ByteArray(lenOfLeafRootPubkey)
            result.rootPublicKey = leafRootPubkey
            // This get fills the whole array from the buffer and advances its position by the
            // array's length.
            buf[leafRootPubkey]

            val leafRootCertLen: Int = readChainLength(buf)
            val leafRootCert = ByteArray(leafRootCertLen)
            result.rootCert = leafRootCert
            buf[leafRootCert]

            val leafCertLen: Int = readChainLength(buf)
            val leafCert = ByteArray(leafCertLen)
            result.leafCert = leafCert
            buf[leafCert]

            // leafRootPubkey|leafRootCert
            val pubkeyLen = 4 + lenOfLeafRootPubkey + 4
            // The signed data is rebuilt as length, key, length, certificate. For example, a
            // 65-byte key and a 300-byte certificate give 4+65+4 = 73, so the buffer holds 373
            // bytes.
            val toSign = ByteBuffer.allocate(pubkeyLen + leafRootCertLen)
            toSign.order(ByteOrder.LITTLE_ENDIAN)
            toSign.putInt(lenOfLeafRootPubkey)
            toSign.put(leafRootPubkey)
            toSign.putInt(leafRootCertLen)
            toSign.put(leafRootCert)
            // The buffer is sized exactly, so array() returns fully written bytes with no trailing
            // padding.
            result.signedData = toSign.array()
            return result
        }
        throw AuthException(1001, "certAlgEncode ${certAlgEncode}not support.")
    }

    private fun readChainLength(buf: ByteBuffer): Int {
        // Fewer than 4 bytes left is reported as the same read failure, rather than letting getInt
        // throw a buffer underflow.
        if (buf.remaining() < 4) {
            throw AuthException(1001, "Failed to read TAG_CERT_CHAIN")
        }
        val len = buf.getInt()
        // A negative length, or one larger than the bytes left, is rejected, so a length of 0
        // yields an empty array.
        if (len < 0 || len > buf.remaining()) {
            throw AuthException(1001, "length $len in TAG_CERT_CHAIN not support.")
        }
        return len
    }

    fun readSignature(): ByteArray {
        // The raw tag value is returned unchanged, and a missing tag raises AuthException 1001.
        val valueByTag: ByteArray? = (data as TlvNode).getValueByTag(32775)
        if (valueByTag != null) {
            return valueByTag
        }
        throw AuthException(
            1001,
            "Failed to read TAG_SIGNATURE"
        )
    }

    fun readToken(): ByteArray {
        // Token reading follows the same pattern as the signature reader, differing only in the
        // tag and the error message.
        val valueByTag: ByteArray? = (data as TlvNode).getValueByTag(32770)
        if (valueByTag != null) {
            return valueByTag
        }
        throw AuthException(
            1001,
            "Failed to read TAG_TOKEN"
        )
    }
    /**
     * 子类需要实现的接口方法
     */
    abstract fun bind(audioRouteManager: AudioRouteManager)
    abstract fun getStartTime(): Long
    abstract fun getEndTime(): Long
    abstract fun launch(audioRouteManager: AudioRouteManager, scope: CoroutineScope)
    abstract fun getLength(): Int
    abstract fun prepare()
    abstract fun start()
    abstract fun pause()
    abstract fun stop()
    abstract fun release()
    abstract fun isRunning(): Boolean
    abstract fun reset()
    abstract fun setDataSource(fd: AssetFileDescriptor)
    abstract fun setSurface(surface: Surface)
    abstract fun setLooping(looping: Boolean)
    abstract fun setVolume(volume: Float)
    abstract fun seekTo(time: Long)
    abstract fun setPath(path: String)
    abstract fun setOffset(offsetX: Float, offsetY: Float)
    abstract fun getAngle(): Float
}
