/*
 * Acts as a composable slot that draws a LoadingState through one of two Content functions, chosen
 * by variant. The two shared instances below cover both variants.
 */
package app.search

import util.LogUtil
import app.pullrefresh.LoadingState
import app.url.UrlUtils
import app.ui.banner.q_2
import app.ui.banner.u_2

class ContentSlotLambda(private val variant: Int) : Function3<LoadingState, q_2, Int, Unit> {
    override fun invoke(item: LoadingState, composer: q_2, changed: Int) {
        var flags = changed
        // When the caller left the item's three bits unset, the result of the composer's f(item)
        // marks them as 4 or 2.
        if ((flags and 0xE) == 0) {
            flags = flags or if ((composer as u_2).f(item)) 4 else 2
        }
        // Nothing changed and the composer may skip: jump to the end of the group.
        if (flags and 0x5B == 18 && (composer as u_2).z()) {
            (composer as u_2).L()
        } else {
            when (variant) {
                // Only the item's bits survive, with constant bits added; for example, flags 4
                // becomes 0x180004.
                0 -> UrlUtils.Content(item, null, null, null, null, null, false, null, null, null, 0f, 0f, composer, flags and 0xE or 0x180000, 0)
                else -> LogUtil.Content(item, null, null, null, null, null, false, null, null, null, 0f, 0f, composer, flags and 0xE or 0x180000, 0)
            }
        }
    }

    companion object {
        val Variant0 = ContentSlotLambda(0)
        val Variant1 = ContentSlotLambda(1)
    }
}
