/*
 * Consumes every gesture on the given pointer scope by running AppInitLambda's press-consuming
 * handler once per gesture.
 */
package app.setup

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.ui.input.pointer.PointerInputScope

class InitSuspendLambda {
    suspend fun invoke(scope: PointerInputScope) {
        scope.awaitEachGesture {
            with(AppInitLambda()) { run() }
        }
    }
}
