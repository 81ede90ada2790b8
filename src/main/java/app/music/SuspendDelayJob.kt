/*
 * Hides the Material3 bottom sheet held in repository and suspends until SheetState.hide returns.
 */
package app.music

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

@OptIn(ExperimentalMaterial3Api::class)
class SuspendDelayJob(private val repository: SheetState) {
    suspend fun run() {
        repository.hide()
    }
}
