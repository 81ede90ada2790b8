/*
 * One class holds one of several unrelated shapes of state, chosen by the constructor and recorded
 * in kind: a byte grid, a 256-slot array, a stored function, a tween transform, or a sample-size
 * table read from a box. payload holds the object for that shape, and width and height hold two
 * integers whose meaning depends on it. Each interface method reads these fields directly, so a
 * method gives sensible results only on an object built by the matching constructor: the animation
 * methods need the Easing constructor, the sample-size methods need the DataAtom constructor, and
 * the cell methods and the grid text need a byte grid.
 */
package app.media

import anim.ActivityRunnable
import anim.AnimVector
import anim.Easing
import anim.TransformDelegate
import anim.TweenSpec
import app.check.Assertions
import app.check.HexCodec
import app.check.LuminanceFrame
import container.DataAtom
import container.PermissionRequestCallback
import format.Format

/**
 * Copy of the internals of Compose animation (tween spec), ExoPlayer (stsz sample size box) and
 * ZXing (byte matrix, trie nodes) that R8 merged into TypedBuffer, moved here unchanged. The
 * libraries run their own copies; this reaches non-public members.
 */
class TypedBufferLibraryCopies : ActivityRunnable, PermissionRequestCallback {

    @JvmField
    val kind: Int

    @JvmField
    var payload: Any? = null

    @JvmField
    var width: Int = 0

    @JvmField
    var height: Int = 0
    /**
     * Kind 8 keeps no payload and folds height into the range 1 to 8. Any other kind allocates a
     * grid of height rows and width columns of zero bytes, so width 4, height 3 gives three rows
     * of four.
     */
    constructor(width: Int, height: Int, kind: Int) {
        this.kind = kind
        when (kind) {
            8 -> {
                payload = null
                this.width = width
                // Only the low three bits are used; zero means eight
                val low = height and 7
                // For example, height 13 gives 13 and 7 = 5, while height 16 gives 0 and so
                // becomes 8.
                this.height = if (low == 0) 8 else low
            }
            else -> {
                // Byte matrix indexed as [row][column]
                payload = Array(height) { ByteArray(width) }
                this.width = width
                this.height = height
            }
        }
    }

    /**
     * Creates an empty node with 256 child slots and zero width and height. It shares kind 8 with
     * the first constructor's kind 8 form, which has a null payload instead.
     */
    constructor() {
        kind = 8
        payload = arrayOfNulls<TypedBuffer>(256)
        width = 0
        height = 0
    }

    constructor(width: Int, height: Int, function: () -> Any?) {
        kind = 5
        this.width = width
        this.height = height
        payload = function
    }

    /**
     * width is the tween duration and height its delay, so durationMillis and delayMillis read
     * them back unchanged.
     */
    constructor(width: Int, height: Int, easing: Easing) {
        kind = 1
        this.width = width
        this.height = height
        payload = TransformDelegate(TweenSpec(width, height, easing))
    }

    /**
     * Reads from offset 12, which is past the box header and the version/flags word: first the
     * fixed sample size, then the sample count. The read position is left after the count, so
     * later nextSampleSize calls read the per-sample entries in order.
     */
    constructor(atom: DataAtom, format: Format) {
        kind = 4
        val data = atom.data
        payload = data
        data.setPosition(12)
        var sampleSize = data.readUnsignedIntAsInt()
        if ("audio/raw" == format.mimeType) {
            val frameSize = HexCodec.pcmFrameSize(format.pcmEncoding, format.channelCount)
            // Example: with a PCM frame of 4 bytes, a box size of 6 leaves 6 % 4 = 2, so a warning
            // is logged and 4 is used. A size of 0 for raw audio is also replaced by the frame
            // size.
            if (sampleSize == 0 || sampleSize % frameSize != 0) {
                Assertions.warn(
                    "AtomParsers",
                    "Audio sample size mismatch. stsd sample size: $frameSize, stsz sample size: $sampleSize"
                )
                sampleSize = frameSize
            }
        }
        // -1 marks per-sample sizes, which makes nextSampleSize read each size from the data
        // instead of returning width.
        width = if (sampleSize == 0) -1 else sampleSize
        height = data.readUnsignedIntAsInt()
    }

    override fun valueAt(playTime: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector {
        return (payload as TransformDelegate).valueAt(playTime, start, end, velocity)
    }

    override fun sampleCount(): Int {
        return height
    }

    override fun nextSampleSize(): Int {
        return if (width == -1) (payload as LuminanceFrame).readUnsignedIntAsInt() else width
    }

    override fun velocityAt(playTime: Long, start: AnimVector, end: AnimVector, velocity: AnimVector): AnimVector {
        return (payload as TransformDelegate).velocityAt(playTime, start, end, velocity)
    }

    /**
     * durationMillis and fixedSampleSize both return width, and delayMillis and sampleCount both
     * return height. Which reading holds depends on the constructor that built the object.
     */
    override fun durationMillis(): Int {
        return width
    }

    override fun fixedSampleSize(): Int {
        return width
    }

    override fun delayMillis(): Int {
        return height
    }

    @Suppress("UNCHECKED_CAST")
    fun getCell(x: Int, y: Int): Byte {
        // Rows come first, so y picks the row and x the column; an index outside the grid throws.
        return (payload as Array<ByteArray>)[y][x]
    }

    @Suppress("UNCHECKED_CAST")
    fun setCell(x: Int, y: Int, s: Int) {
        (payload as Array<ByteArray>)[y][x] = s.toByte()
    }

    @Suppress("UNCHECKED_CAST")
    fun setCellFlag(x: Int, y: Int, spacing: Boolean) {
        (payload as Array<ByteArray>)[y][x] = (if (spacing) 1 else 0).toByte()
    }

    @Suppress("UNCHECKED_CAST")
    override fun toString(): String {
        return when (kind) {
            3 -> {
                // 使用 StringBuilder 预分配容量，减少内存重分配
                val estimatedSize = width * 2 * height + 2
                StringBuilder(estimatedSize).apply {
                    for (y in 0 until height) {
                        val row = (payload as Array<ByteArray>)[y]
                        for (x in 0 until width) {
                            // Only bytes 0 and 1 print as digits. Any other byte, such as 2 stored
                            // through setCell, prints as two spaces.
                            when (row[x]) {
                                0.toByte() -> append(" 0")
                                1.toByte() -> append(" 1")
                                else -> append("  ")
                            }
                        }
                        appendLine() // 使用 appendLine() 更简洁
                    }
                }.toString()
            }
            else -> super.toString()
        }
    }
}
