/*
 * Wraps a refresh header and a load-more footer as three-argument composable functions over a
 * LoadingState. opId 0 calls UrlUtils.RefreshHeader, and any other opId calls
 * LogUtil.LoadMoreFooter. Both branches compute dirty bits for the state, skip when nothing
 * changed, and otherwise pass the state with default arguments.
 */
package app.music

import app.pullrefresh.LoadingState
import composition.SlotComposer
import composition.SlotComposerImpl
import kotlin.jvm.internal.Lambda
import util.LogUtil
import utils.UrlUtils

class ComposableSheetLambda(arity: Int, private val opId: Int) : Lambda<Unit>(arity), Function3<LoadingState, SlotComposer, Int, Unit> {
    companion object {
        @JvmField
        val INSTANCE_PRIMARY = ComposableSheetLambda(3, 0)
        @JvmField
        val INSTANCE_SECONDARY = ComposableSheetLambda(3, 1)
    }

    override fun invoke(p1: LoadingState, p2: SlotComposer, p3: Int) {
        when (opId) {
            0 -> {
                var dirty = p3
                // When p3 carries no change bits for p1, the composer is asked instead: a changed
                // state adds 4 and an unchanged one adds 2.
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if ((p2 as SlotComposerImpl).changed(p1)) 4 else 2)
                }
                // Example: p3 = 16 with an unchanged state gives dirty 18, which masks to 18 and
                // may skip. A changed state gives 20, which masks to 16, so the header is drawn.
                if ((dirty and 0x5b) == 18 && (p2 as SlotComposerImpl).isSkipping()) {
                    (p2 as SlotComposerImpl).skipToGroupEnd()
                } else {
                    UrlUtils.RefreshHeader(
                        p1, null, null, null, null, null, false, null, null, null, 0.0f, 0.0f, p2,
                        (dirty and 0xe) or 0x180000, 0
                    )
                }
            }
            else -> {
                // This branch uses the same dirty and skip logic as opId 0; only the footer call
                // differs.
                var dirty = p3
                if ((dirty and 0xe) == 0) {
                    dirty = dirty or (if ((p2 as SlotComposerImpl).changed(p1)) 4 else 2)
                }
                if ((dirty and 0x5b) == 18 && (p2 as SlotComposerImpl).isSkipping()) {
                    (p2 as SlotComposerImpl).skipToGroupEnd()
                } else {
                    LogUtil.LoadMoreFooter(
                        p1, null, null, null, null, null, false, null, null, null, 0.0f, 0.0f, p2,
                        (dirty and 0xe) or 0x180000, 0
                    )
                }
            }
        }
    }
}
