package app.setup

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide

class GlideLoadLambda(
    val context: Context,
    val viewModel: UserSetupViewModel,
) {
    // Loads the animation image and blocks until it is ready.
    suspend fun load(): Bitmap? {
        // The URL is read once, when the load starts.
        val request = Glide.with(context).asBitmap().load(viewModel.animationImageUrl.value)
        // Blocks the calling thread until the image loads or fails.
        return request.submit().get()
    }
}
