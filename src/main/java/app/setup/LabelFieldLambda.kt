/*
 * Captures a header's four arguments in an object whose composable invoke draws the header later.
 */
package app.setup

import androidx.compose.runtime.Composable
import app.components.SetupComponents
import androidx.compose.ui.Modifier

/**
 * Forwards text, hint, weight and modifier to SetupComponents.PageHeader unchanged.
 */
internal class LabelFieldLambda(
    private val text: String,
    private val hint: String,
    private val weight: Float,
    private val modifier: Modifier
) {
    @Composable
    operator fun invoke() {
        SetupComponents.PageHeader(text, hint, weight, modifier)
    }
}
