/*
 * Applies the mute flag fixed at construction to the video view.
 */
package app.setup

import com.dx.prilalia.view.MyVideoView

internal class VideoMuteSetter(
    private val videoView: MyVideoView,
    private val mute: Boolean
) {
    fun applyMute() {
        videoView.setMute(mute)
    }
}
