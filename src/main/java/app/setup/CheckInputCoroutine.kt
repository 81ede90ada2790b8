/*
 * Checks the text only once the shared counter is above 2.
 */
package app.setup

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableIntState

class CheckInputCoroutine(
    private val text: String?,
    private val onEmpty: PickNumbersAction,
    private val count: MutableIntState,
    private val valid: MutableState<Boolean>,
) {
    fun run() {
        // Counts of 2 or below return early, leaving the valid flag unchanged.
        if (count.intValue <= 2) return
        // Null or empty text runs onEmpty; anything else sets valid.
        if (text == null || text.length == 0) {
            onEmpty.invoke()
        } else {
            valid.value = true
        }
    }
}
