package app.setup

import android.content.Context
import com.bumptech.glide.c_2
import s9.e_2
import app.core.g_2

class GlideLoadLambda(
    val context: Context,
    val viewModel: UserSetupViewModel,
) {
    // Loads the animation image and blocks until it is ready.
    suspend fun load(): Any? {
        // The URL is read once, when the load starts.
        val request = c_2.d(context).b().I(viewModel.animationImageUrl.value)
        val target = e_2()
        request.F(target, target, request, g_2.b)
        // Blocks the calling thread until the image loads or fails.
        return target.get()
    }
}
