/*
 * Stores a modifier, an enabled flag and a content lambda taking two Ints, and passes them
 * unchanged to ContentBox when invoked.
 */
package app.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import widgets.ContentBox

// Re-runs ContentBox with the captured arguments
class SectionContent(
    val modifier: Modifier,
    val enabled: Boolean,
    val content: @Composable (Int, Int) -> Unit,
) {

    @Composable
    operator fun invoke() {
        ContentBox(modifier, enabled, content)

    }
}
