/*
 * Width bounds read through source.bounds() on every call. createContent wraps block in a
 * MultiHandler, stores it in content, replacing any earlier one, and returns it.
 */
package app.ui.holder

import app.device.MultiHandler
import app.unit.WidthBounds

class ValueHolder : WidthBounds {
    var source: OaidListenerAdapter = EmptyValueSource.instance
    var content: MultiHandler? = null

    override fun getMinWidth(): Float = source.bounds().minWidth

    override fun getMaxWidth(): Float = source.bounds().maxWidth

    fun createContent(block: (Any) -> Any): MultiHandler {
        val h = MultiHandler(21, false)
        h.target = block
        content = h
        return h
    }
}
