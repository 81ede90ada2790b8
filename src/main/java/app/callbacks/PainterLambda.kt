/*
 * One-argument callback whose kind selects the action. Kinds 0 to 3 place the MeasuredItem held in
 * target through a Placer: centered, relative, absolute, or at the negated offset. Any other kind
 * adds the selection path for the text range x to y to the target's PathHolder path. The secondary
 * constructor builds kind 0 with the item as target, so x and y act as the container width and
 * height.
 */
package app.callbacks

import android.graphics.Matrix
import android.graphics.Path
import drawing.PathHolder
import geometry.OffsetFactory
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.math.roundToInt
import measure.MeasuredItem
import measure.Placer
import offsets.OffsetMath
import textlayout.TextLayoutInfo

class PainterLambda(
    @JvmField val x: Int,
    @JvmField val y: Int,
    @JvmField val kind: Int,
    @JvmField val target: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    constructor(x: Int, item: MeasuredItem, y: Int) : this(x, y, 0, item)

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val renderer = p1 as Placer
                val node = target as MeasuredItem
                // Center the item in the given size.
                val roundToInt = ((x - node.width) / 2.0f).roundToInt()
                Placer.place(renderer, node, roundToInt, ((y - node.height) / 2.0f).roundToInt())
            }
            1 -> Placer.placeRelative(p1 as Placer, target as MeasuredItem, x, y)
            2 -> Placer.place(p1 as Placer, target as MeasuredItem, x, y)
            3 -> {
                val renderer = p1 as Placer
                Placer.place(renderer, target as MeasuredItem, -x, -y)
            }
            else -> {
                val transformation = p1 as TextLayoutInfo
                val textLayout = transformation.paragraph
                // Offsets are checked only after mapping, so the exception reports mapped values
                // rather than x and y.
                val startOffset = transformation.mapOffset(x)
                val endOffset = transformation.mapOffset(y)

                val multi = textLayout.text
                if (startOffset > endOffset || endOffset > multi.length || startOffset < 0) {
                    throw IllegalArgumentException(
                        "start(${startOffset}) or end(${endOffset}) is out of range [0..${multi.length}], or start > end!"
                    )
                }

                val path = Path()
                val layoutHolder = textLayout.layoutHolder
                layoutHolder.layout.getSelectionPath(startOffset, endOffset, path)
                val offsetY = layoutHolder.topPadding
                // Only a non-empty path with non-zero top padding is shifted down.
                if (offsetY != 0 && !path.isEmpty) {
                    path.offset(0f, offsetY.toFloat())
                }

                // The path is then translated vertically by topOffset, with x left at 0.
                val origin = OffsetFactory.of(0f, transformation.topOffset)
                val matrix = Matrix()
                matrix.setTranslate(OffsetMath.x(origin), OffsetMath.y(origin))
                path.transform(matrix)

                val combinedPath = (target as PathHolder).path
                val offset = OffsetMath.x(0L)
                val offset2 = OffsetMath.y(0L)
                combinedPath.addPath(path, offset, offset2)
            }
        }
        return Unit
    }
}
