/*
 * Fills every image asset of a loaded Lottie composition with one bitmap, which GlideLoadLambda
 * fetches on the IO dispatcher.
 */
package app.setup

import android.content.Context
import com.airbnb.lottie.LottieImageAsset
import com.airbnb.lottie.compose.LottieCompositionResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class LottieBitmapLoader(
    private val compositionState: LottieCompositionResult,
    private val context: Context,
    private val viewModel: UserSetupViewModel
) {
    suspend fun load() {
        // Returns without loading anything while the composition is not ready.
        val composition = compositionState.value ?: return
        val loadedBitmap = withContext(Dispatchers.IO) {
            GlideLoadLambda(context, viewModel).load()
        }
        // Every asset gets the same bitmap object, so three image slots all show one picture.
        composition.images.forEach { entry ->
            (entry.value as LottieImageAsset).bitmap = loadedBitmap
        }
    }
}
