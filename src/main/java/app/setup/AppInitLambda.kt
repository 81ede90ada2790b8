package app.setup

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass

class AppInitLambda {
    // Consumes the press so it does not reach the content underneath.
    suspend fun AwaitPointerEventScope.run() {
        awaitFirstDown().consume()
        // Waits in the Main pass until release or cancellation, so one press ends before the next
        // starts.
        waitForUpOrCancellation(PointerEventPass.Main)
    }
}
