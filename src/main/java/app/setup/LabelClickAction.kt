/*
 * Handles a click on one label: kind 0 toggles it as a label in the view model, and any other kind
 * toggles it as a talent show. It then records the label's index and sets the visible flag.
 */
package app.setup

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.dx.prilalia.model.Label

class LabelClickAction(
    private val callbacks: UserSetupViewModel,
    private val label: Label,
    private val index: Int,
    private val selectedState: MutableIntState,
    private val visibleState: MutableState<Boolean>,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> callbacks.toggleLabel(label.labelId)
            else -> callbacks.toggleTalentShow(label.labelId)
        }
        selectedState.intValue = index
        visibleState.value = true
    }
}
