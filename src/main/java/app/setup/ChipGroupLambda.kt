/*
 * Captures the seven arguments of a multi-select page and, when invoked inside a composition,
 * passes all of them to AppUtils.MultiSelectPage in the same order.
 */
package app.setup

import androidx.compose.runtime.Composable
import app.util5.AppUtils
import com.dx.prilalia.model.Label
import m1.u_2

private class ChipGroupLambda(
    private val prefix: () -> Unit,
    private val suffix: () -> Unit,
    private val hint: String,
    private val state: u_2<Label>,
    private val options: List<Int>,
    private val onSelected: (Label) -> Unit,
    private val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        AppUtils.MultiSelectPage(
            prefix, suffix, hint, state, options, onSelected,
            enabled
        )
    }
}
