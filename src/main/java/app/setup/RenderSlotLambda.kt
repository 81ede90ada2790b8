package app.setup

import androidx.compose.runtime.Composable
import app.components.SetupComponents
import androidx.compose.ui.Modifier

/**
 * Forwards the captured step and modifier to SetupComponents.StepIndicator; groupId is not drawn.
 */
internal class RenderSlotLambda(
    private val key: Int,
    private val groupId: Int,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        SetupComponents.StepIndicator(key, modifier)
    }
}
