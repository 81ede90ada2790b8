/*
 * Stores a full set of Text arguments so that Text can be called again with a composer. Every
 * stored value is passed through unchanged except the two changed masks, which are mapped first.
 */
package app.callbacks

import app.text.TextStyle
import app.text.font.FontFamily
import app.text.font.FontStyle
import app.text.font.FontWeight
import app.text.style.TextAlign
import app.text.style.TextDecoration
import app.ui.banner.Composer
import app.ui.banner.ComposerUtils
import app.ui.modifier.ElementModifier
import kotlin.jvm.internal.Lambda

class TextLambda(
    @JvmField val text: String,
    @JvmField val textStyle: ElementModifier,
    @JvmField val color: Long,
    @JvmField val background: Long,
    @JvmField val paragraphStyle: FontStyle?,
    @JvmField val spanStyle: FontWeight?,
    @JvmField val fontFamily: FontFamily?,
    @JvmField val letterSpacing: Long,
    @JvmField val textIndent: TextDecoration?,
    @JvmField val lineBreak: TextAlign?,
    @JvmField val lineHeight: Long,
    @JvmField val overflow: Int,
    @JvmField val softWrap: Boolean,
    @JvmField val maxLines: Int,
    @JvmField val onTextLayout: Function1<*, *>,
    @JvmField val selectionColors: TextStyle,
    @JvmField val changed: Int,
    @JvmField val changed1: Int,
    @JvmField val defaultFlags: Int,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {
    override fun invoke(composerInput: Composer, changedInput: Int) {
        val composer = composerInput
        (changedInput).toInt()
        // The incoming changed argument is ignored. The stored changed value gets bit 0 set before
        // mapping, changed1 is mapped as stored, and defaultFlags is passed through unchanged.
        val updateChangedFlags = ComposerUtils.updateChangedFlags((changed or 1))
        val updateChangedFlags2 = ComposerUtils.updateChangedFlags(changed1)
        // Arguments keep their stored order, with composer placed between selectionColors and the
        // mapped flags.
        Text(
            text,
            textStyle,
            color,
            background,
            paragraphStyle,
            spanStyle,
            fontFamily,
            letterSpacing,
            textIndent,
            lineBreak,
            lineHeight,
            overflow,
            softWrap,
            maxLines,
            onTextLayout,
            selectionColors,
            composer,
            updateChangedFlags,
            updateChangedFlags2,
            defaultFlags,
        )
    }
}
