/*
 * Provides stateless helpers for packed geometry, result strings, push intents and drawables.
 * saveTradeToken parses a token with parseTradeToken and stores it in encrypted preferences,
 * recording failures instead of throwing them. parseIntent2 validates its inputs and push support,
 * then hands the intent to a background executor. drawableToBitmap renders a drawable into a
 * bitmap scaled for a target density, or returns the drawable's own bitmap when no conversion is
 * needed.
 */
package fingerprint

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.text.TextUtils

import app.cache.holder.DispatchHolder
import app.geometry.ComposeUtils
import app.geometry.MiscUtils
import app.geometry.ScaleMath
import app.thread.ThreadHelper
import app.util5.AppUtilsKt
import app.strings.StringUtils
import app.image.ImageLoader
import com.heytap.msp.push.callback.IDataMessageCallBackService
import com.prilalia.app.DispatchRunnable
import app.errorlog.ErrorLog
import app.axis.Orientation
import kotlin.math.roundToInt
import app.size.ScaleMode
import app.push.PushConfig
import app.scale.ScaleUtils
import app.layout.Measurable
import app.layout.PackedSizeValue
import app.stats.StatsTracker
import app.shape.BoundsRect
import app.shape.PackedOffset
import app.shape.PackedSize

/**
 * Copy of Compose (geometry, icon cache, main-axis size), Alipay (trade token), Heytap push (intent parsing) and
 * Coil (drawable to bitmap) internals (ImageUtils): members of ImageUtils that did the library's own work, moved
 * here unchanged. The library runs its own copy; this reaches non-public members.
 */
internal object ImageUtilsLibraryCopies {
    var loader: ImageLoader? = null
    var reporter: DispatchHolder? = null

    // Builds a rect from a packed offset (top-left) and a packed size.
    fun boundsOf(offset: Long, size: Long): BoundsRect {
        val left = PackedOffset.x(offset)
        val top = PackedOffset.y(offset)
        val x = PackedOffset.x(offset)
        // Right and bottom are the offset plus the size. For example, offset (10, 20) and size
        // (30, 40) give the rect (10, 20, 40, 60).
        val right = PackedSize.width(size) + x
        val y = PackedOffset.y(offset)
        val bottom = PackedSize.height(size) + y
        return BoundsRect(left, top, right, bottom)
    }

    // Extracts trade_token from the "result={...}" segment of a ';'-separated result string.
    fun parseTradeToken(str: String?): String? {
        var tradeToken: String? = null
        if (TextUtils.isEmpty(str)) {
            return null
        }
        // Trailing empty pieces are dropped. Because the outer loop never breaks, a later result
        // segment that holds a token overwrites an earlier one.
        val parts = str!!.split(";".toRegex())
            .dropLastWhile { it.isEmpty() }
            .toTypedArray()
        for (part in parts) {
            if (part.startsWith("result={") && part.endsWith("}")) {
                // Strips the 8 characters of "result={" and the closing brace, then splits the
                // rest on '&'. For example, "result={a=1&trade_token=abc}" yields the fields "a=1"
                // and "trade_token=abc", which gives "abc".
                val split = part.substring(8, part.length - 1).split("&".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                for (field in split) {
                    // The quoted form is tested first, because the unquoted test would also match
                    // it and keep the quotes.
                    if (field.startsWith("trade_token=\"") && field.endsWith("\"")) {
                        tradeToken = StringUtils.extractSegment(1, 13, field)
                        break
                    }
                    if (field.startsWith("trade_token=")) {
                        // Dropping the 12 characters of "trade_token=" leaves only the value.
                        tradeToken = field.substring(12)
                        break
                    }
                }
            }
        }
        return tradeToken
    }

    fun parseIntent2(context: Context?, intent: Intent?, service: IDataMessageCallBackService?) {
        // Each failed check logs and returns. DispatchRunnable runs only when all three checks
        // pass, and it runs on the background executor, not on the caller's thread.
        if (context == null) {
            MiscUtils.logInfo("context is null , please check param of parseIntent()")
            return
        }
        if (intent == null) {
            MiscUtils.logInfo("intent is null , please check param of parseIntent()")
            return
        }
        if (!PushConfig.instance.isSupported(context)) {
            MiscUtils.logInfo("push is null ,please check system has push")
            return
        }
        ThreadHelper.backgroundExecutor
            .execute(DispatchRunnable(context, intent, service))
    }

    fun saveTradeToken(tracker: StatsTracker, context: Context, str: String) {
        try {
            val tradeToken: String? = parseTradeToken(str)
            ErrorLog.log("", "trade token: ${if (TextUtils.isEmpty(tradeToken)) tradeToken else "***"}")
            // An empty token stores nothing and leaves any earlier stored value as it was.
            if (TextUtils.isEmpty(tradeToken)) {
                return
            }
            AppUtilsKt.putEncryptedString(context, "pref_trade_token", tradeToken!!, tracker)
        } catch (e: Throwable) {
            ComposeUtils.recordError(tracker, "", "SaveTradeTokenError", e)
            ErrorLog.log(e)
        }
    }

    fun drawableToBitmap(
        drawable: Drawable,
        config: Bitmap.Config?,
        scaleScope: ScaleMode?,
        destinationDensity: Int,
        cacheOrigin: Boolean
    ): Bitmap {
        val finalConfig: Bitmap.Config =
            if (config == null || config == Bitmap.Config.HARDWARE) Bitmap.Config.ARGB_8888 else config


        // The drawable's own bitmap is returned unchanged when it already has the target config
        // and either cacheOrigin is set or the scale is exactly 1.0. Every other case is redrawn
        // below.
        if (drawable is BitmapDrawable) {
            val bitmap = drawable.bitmap
            if (bitmap.config == finalConfig) {
                if (cacheOrigin) {
                    return bitmap
                }
                // With any mode other than DEFAULT, scaleScope must be non-null, and the target
                // size comes from ScaleUtils for the destination density. DEFAULT keeps the
                // bitmap's own size.
                val scale = ScaleMath.computeScale(
                    bitmap.width,
                    bitmap.height,
                    if (scaleScope == ScaleMode.DEFAULT) bitmap.width else ScaleUtils.scaleDimension(
                        scaleScope!!.widthMode,
                        destinationDensity
                    ),
                    if (scaleScope == ScaleMode.DEFAULT) bitmap.height else ScaleUtils.scaleDimension(
                        scaleScope!!.heightMode,
                        destinationDensity
                    ),
                    destinationDensity
                )
                if (scale == 1.0) {
                    return bitmap
                }
            }
        }
        // The bounds are changed only for drawing and are restored afterwards, so the caller's
        // drawable keeps its layout.
        val mutate = drawable.mutate()
        val w: Int = (mutate as? BitmapDrawable)?.bitmap?.width ?: mutate.intrinsicWidth
        // A non-positive size, such as a drawable with no intrinsic size, falls back to 512.
        val originWidth: Int = if (w > 0) w else 512
        val h: Int = (mutate as? BitmapDrawable)?.bitmap?.height ?: mutate.intrinsicHeight
        val originHeight: Int = if (h > 0) h else 512
        val scale2 = ScaleMath.computeScale(
            originWidth, originHeight,
            if (scaleScope == ScaleMode.DEFAULT) originWidth else ScaleUtils.scaleDimension(
                scaleScope!!.widthMode,
                destinationDensity
            ),
            if (scaleScope == ScaleMode.DEFAULT) originHeight else ScaleUtils.scaleDimension(
                scaleScope!!.heightMode,
                destinationDensity
            ),
            destinationDensity
        )
        // The output size is the origin size times the scale, rounded. For example, 100 by 50 at a
        // scale of 0.5 gives 50 by 25.
        val width = (originWidth * scale2).roundToInt()
        val height = (scale2 * originHeight).roundToInt()
        val bitmap2 = Bitmap.createBitmap(width, height, finalConfig)
        val bounds = mutate.bounds
        val left = bounds.left
        val top = bounds.top
        val right = bounds.right
        val bottom = bounds.bottom
        mutate.setBounds(0, 0, width, height)
        mutate.draw(Canvas(bitmap2))
        mutate.setBounds(left, top, right, bottom)
        return bitmap2
    }

    fun getMainAxisSize2(layoutSize: Measurable, orientation: Orientation): Int {
        // Vertical reads the low 32 bits and any other orientation reads the high 32. For example,
        // t = (300 shl 32) or 200 gives 200 for vertical and 300 for horizontal. A Measurable that
        // is not a PackedSizeValue throws ClassCastException.
        return if (orientation == Orientation.Vertical) {
            (layoutSize as PackedSizeValue).t and 0xFFFFFFFFL
        } else {
            (layoutSize as PackedSizeValue).t shr 32
        }.toInt()
    }
}
