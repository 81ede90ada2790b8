/*
 * Supplies composable content for one of two uses, chosen by the constructor that built the
 * instance. One use is a row of label buttons; the other is a text-field decoration that overlays
 * a placeholder on the inner field. Arguments are stored untyped and cast back inside invoke
 * according to mode, so each cast holds only for the mode its own constructor set.
 */
package app.setup

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.TextStyle
import app.components.SetupComponents
import com.dx.prilalia.model.Label

// Mode 0 lays out the selectable labels of a flow row; mode 1 decorates a text field with a placeholder.
private class FlowLabelContent(
    private val mode: Int,
    private val content: Any?,
    private val payload: Any?,
    private val extra: Any?
) {
    constructor(
        content: SnapshotStateList<Label>,
        payload: List<Int>,
        extra: (Label) -> Unit
    ) : this(0, content, payload, extra)

    constructor(
        content: String,
        firstIgnored: Float,
        secondIgnored: Float,
        payload: String,
        extra: TextStyle
    ) : this(1, content, payload, extra)

    @Composable
    operator fun invoke(slot: Any?) {
        when (mode) {
            0 -> {
                for (label in content as SnapshotStateList<Label>) {
                    val labelName = label.labelName
                    val labelId = label.labelId
                    // A label appears selected when its labelId is in payload; for example, ids
                    // [2, 5] mark labels 2 and 5.
                    val contains = (payload as List<*>).contains(labelId)
                    val onLabelClick = extra as (Label) -> Unit
                    // Keyed on the handler and the label, so each button keeps the same click
                    // lambda across recompositions until one of them changes.
                    val function: () -> Unit = remember(onLabelClick, label) { { onLabelClick.invoke(label) } }
                    SetupComponents.ActionButton(labelName, contains, function)
                }
            }
            else -> {
                // In mode 0 the slot is ignored; here it must be the composable that draws the
                // field itself.
                val function = slot as @Composable () -> Unit
                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    val value = content as String
                    value.length
                    Box(contentAlignment = Alignment.TopStart) {
                        // The placeholder shows only while the text is empty and is drawn first,
                        // so the field draws on top of it.
                        if (value.length == 0) {
                            Text(payload as String, style = extra as TextStyle)
                        }
                        function()
                    }
                }
            }
        }
    }
}
