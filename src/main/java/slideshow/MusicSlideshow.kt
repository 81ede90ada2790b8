/*
 * Plays a trend's pictures as a slideshow over its music. A restartable coroutine moves a shared
 * index every three seconds, and the image view reloads whenever that index changes. A player
 * created for each music value waits in the controller's callback until the controller fires it;
 * disposal removes the callback and then frees the player.
 */
package slideshow

import android.media.MediaPlayer
import android.net.Uri
import android.widget.ImageView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import alipay.AliPayHelper
import com.bumptech.glide.Glide
import kotlinx.coroutines.delay

/**
 * A type-5 trend page: its pictures one after another, three seconds each, over the trend's music.
 * The music starts when the page's controller is set playing (its callback) and stops with the page.
 */
@Composable
fun MusicSlideshow(images: List<Uri>, music: Uri?, controller: AliPayHelper) {
    val context = LocalContext.current
    // Keyed on images, so a new list starts again at its first picture.
    var index by remember(images) { mutableIntStateOf(0) }
    LaunchedEffect(images) {
        // With zero or one picture the effect ends at once and the index stays 0.
        while (images.size > 1) {
            delay(3000)
            // Wraps to the start, e.g. with 3 pictures index 2 becomes (2 + 1) % 3 = 0.
            index = (index + 1) % images.size
        }
    }
    DisposableEffect(music) {
        val player = MediaPlayer()
        controller.callback = Runnable {
            // A repeated call while the music plays does nothing; reset lets a stopped or failed
            // player be prepared again.
            if (music != null && !player.isPlaying) {
                try {
                    player.reset()
                    player.setDataSource(context, music)
                    player.isLooping = true
                    // Playback starts only in this listener, because prepareAsync returns before
                    // the player is ready.
                    player.setOnPreparedListener { it.start() }
                    player.prepareAsync()
                } catch (e: Exception) {
                }
            }
        }
        onDispose {
            // The callback is cleared before release, so the controller cannot reach a released
            // player.
            controller.callback = null
            player.release()
        }
    }
    // Update reads index, so each change loads that picture again; an empty list leaves the view
    // unchanged.
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = Modifier.fillMaxSize(),
        update = { if (images.isNotEmpty()) Glide.with(it).load(images[index]).into(it) },
    )
}
