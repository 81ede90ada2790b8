package com.prilalia.activity

import android.media.MediaPlayer
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine block that holds a [MediaPlayer] and completes at once.
 */
class MediaPlayerSuspendLambda(@JvmField val player: MediaPlayer) : suspend (CoroutineScope) -> Unit {
    /**
     * The player is only held; invoke neither starts, stops nor releases it.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        // nothing to run
    }
}
