/*
 * Switches text drawing between fill and stroke according to a DrawStyle, copying stroke settings
 * onto the TextPaint on every draw.
 */
package app.text

import android.graphics.Paint
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.UpdateAppearance
import graphics.DrawStyle
import graphics.FillStyle
import graphics.StrokeStyle

/**
 * 把DrawStyle应用到文本画笔上的Span：填充或描边
 */
class PaintStyleSpan(
    val style: DrawStyle
) : CharacterStyle(), UpdateAppearance {
    override fun updateDrawState(tp: TextPaint?) {
        if (tp != null) {
            when (style) {
                // FillStyle is matched by equality and StrokeStyle by type. Any other DrawStyle
                // leaves the paint untouched.
                FillStyle -> {
                    tp.style = Paint.Style.FILL
                }
                is StrokeStyle -> {
                    tp.style = Paint.Style.STROKE
                    tp.strokeWidth = style.width
                    tp.strokeMiter = style.miter
                    // Codes 0, 1 and 2 select MITER, ROUND and BEVEL, and other values fall back
                    // to MITER; caps likewise fall back to BUTT.
                    tp.strokeJoin = when (style.join) {
                        0 -> Paint.Join.MITER
                        1 -> Paint.Join.ROUND
                        2 -> Paint.Join.BEVEL
                        else -> Paint.Join.MITER
                    }
                    tp.strokeCap = when (style.cap) {
                        0 -> Paint.Cap.BUTT
                        1 -> Paint.Cap.ROUND
                        2 -> Paint.Cap.SQUARE
                        else -> Paint.Cap.BUTT
                    }
                    // Clearing pathEffect keeps any effect already on the paint from changing the
                    // outline.
                    tp.pathEffect = null
                }
                else -> Unit
            }
        }
    }
}
