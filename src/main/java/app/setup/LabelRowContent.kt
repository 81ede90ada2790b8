/*
 * Holds the arguments for one NavigationBar call and passes them back when invoked inside
 * composition. This lets a bar's setup be built or handed around before it is drawn. Each invoke
 * passes the same stored values, both click callbacks included.
 */
package app.setup

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import widgets.NavigationBar

// Re-runs NavigationBar with the captured arguments
class LabelRowContent(
    val selected: Boolean,
    val onPrimaryClick: () -> Unit,
    val onSecondaryClick: () -> Unit,
    val modifier: Modifier,
    val enabled: Boolean,
    val title: String,
    val subtitle: String,
    ) {
    @Composable
    operator fun invoke() {
        NavigationBar(
            selected = selected,
            onPrimaryClick = onPrimaryClick,
            onSecondaryClick = onSecondaryClick,
            modifier = modifier,
            enabled = enabled,
            title = title,
            subtitle = subtitle
        )
    }
}
