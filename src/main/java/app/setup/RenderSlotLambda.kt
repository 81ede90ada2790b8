package app.setup

import androidx.compose.runtime.Composable
import app.common.CommonUtils2
import o1.Modifier

/**
 * Forwards the captured arguments to CommonUtils2.StepIndicator unchanged.
 */
internal class RenderSlotLambda(
    private val key: Int,
    private val groupId: Int,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        CommonUtils2.StepIndicator(key, groupId, modifier)
    }
}
