/*
 * Runs the action chosen by caseId on three captured values and ignores its own argument; only
 * case 15 does anything, playing a video view bound to a lifecycle owner.
 */
package app.callbacks

import androidx.lifecycle.LifecycleOwner
import com.prilalia.activity.ResourceDisposer
import com.dx.prilalia.view.MyVideoView
import kotlin.jvm.internal.Lambda
import player.PlayerLifecycleObserver

// Shared one-argument callback: caseId selects what is done with the three captured values.
class DispatchLambda3(
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
    @JvmField val caseId: Int,
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    override fun invoke(value: Any?): Any? {
        return when (caseId) {
            15 -> {
                // The URL may be null; arg1 and arg3 must hold a video view and a lifecycle owner,
                // or the casts throw.
                val url = arg2 as String?
                val videoView = arg1 as MyVideoView
                videoView.setUrl(url)
                videoView.start()
                val observer = PlayerLifecycleObserver(videoView, 2)
                val owner = arg3 as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // This case returns the disposer object; every other caseId returns Unit.
                ResourceDisposer(owner, observer, videoView, 3)
            }
            else -> Unit
        }
    }
}
