/*
 * Returns the BrushSpec's alpha for index 0, and the spec itself for any other index.
 */
package app.brush

class StyleAccessor(
    private val source: BrushSpec,
    private val index: Int,
) : () -> Any {
    override fun invoke(): Any = when (index) {
        0 -> source.alpha
        else -> source
    }
}
