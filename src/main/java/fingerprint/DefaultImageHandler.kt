/*
 * Acts as both an Rx Action1 and a GiftCallbackMarker, with a static fit-center rectangle
 * calculation, a double-tap callback that posts an event on TagBus, and a one-time launch report.
 * The launched flag is in the companion, so all instances share it, and the companion also holds a
 * prebuilt level-14 instance and a nullable shared slot.
 */
package fingerprint

import android.graphics.Rect

import androidx.core.text.PrecomputedTextCompat

import app.bus.TagBus

import rx.functions.Action1

import alipay.AliPayHelper

import gift.GiftCallbackMarker

class DefaultImageHandler(val level: Int) :
    Action1<Any>, GiftCallbackMarker {

    // The second argument is ignored; this constructor always uses level 25.
    constructor(level: Int, flags: Int) : this(25)

    companion object {

        @JvmField
        var shared: DefaultImageHandler? = null

        @JvmField
        var launched: Boolean = false

        @JvmField
        val instance: DefaultImageHandler = DefaultImageHandler(14)

        // Centers a source of srcWidth x srcHeight inside width x height, scaled to fit.
        @JvmStatic
        fun fitCenter(width: Int, height: Int, srcWidth: Int, srcHeight: Int): Rect {
            val sourceWidth = srcWidth.toFloat()
            // Picks the smaller of the horizontal and vertical scale factors so the whole source
            // fits. Example: target 100x50 with a 200x200 source gives 0.5 and 0.25, so 0.25 is
            // used.
            var scale = width / sourceWidth
            val sourceHeight = srcHeight.toFloat()
            val scaleY = height / sourceHeight
            if (!(scale < scaleY)) {
                scale = scaleY
            }
            val scaledWidth = (sourceWidth * scale).toInt()
            val scaledHeight = (sourceHeight * scale).toInt()
            // Continuing the example, the scaled size is 50x50, so left is 25, top is 0 and the
            // result is Rect(25, 0, 75, 50); integer division drops any odd leftover pixel.
            val left = (width - scaledWidth) / 2
            val top = (height - scaledHeight) / 2
            return Rect(left, top, scaledWidth + left, scaledHeight + top)
        }

    }

    override fun toString(): String {
        // Only level 6 gets a readable name; every other level keeps the default Object string.
        return when (this.level) {
            6 -> "ResizeCalculator"
            else -> super.toString()
        }
    }

    override fun call(obj: Any?) {
    }

    override fun onDoubleTap() {
        // The same string is passed as both the tag and the payload.
        TagBus.getInstance().post("event_video_double_tap", "event_video_double_tap")
    }

    // Reports the launch event only once per process.
    @Synchronized
    fun reportLaunchEvent() {
        if (launched) {
            return
        }
        // The flag is set before reporting, so a report that fails is not retried later in the
        // process.
        launched = true
        val argMap = AliPayHelper("launch_app")
        argMap.eventVersion = "2"
        argMap.payload = null
        argMap.report("Convert:EventReporterV2")
    }

    /**
     * A null argument simply returns false.
     */
    fun isPrecomputedText(charSequence: CharSequence?): Boolean {
        return charSequence is PrecomputedTextCompat
    }
}
