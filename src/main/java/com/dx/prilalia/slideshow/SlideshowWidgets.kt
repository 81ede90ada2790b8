/*
 * SlideshowPlayer keeps three remembered states: a picture index, one MediaPlayer that lives as
 * long as the composable, and a prepared flag. It drives them through effects keyed on images, on
 * music, and on prepared and playing together. The music effect resets the player and prepares it
 * asynchronously. The play effect starts or pauses the player only once prepared is true.
 * MusicItemRow keeps no state: selection and playing come in as parameters, and taps go out
 * through its two callbacks.
 */
package com.dx.prilalia.slideshow

import android.media.MediaPlayer
import android.net.Uri
import android.util.Log
import android.widget.ImageView
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.bumptech.glide.Glide
import com.dx.prilalia.slideshow.models.MusicItem
import kotlinx.coroutines.delay

/**
 * The slideshow itself: the pictures one after another, three seconds each, over music (looped)
 * that sounds while playing is true.
 */
@Composable
fun SlideshowPlayer(images: List<PhotoItem>, music: Uri?, playing: Boolean) {
    val context = LocalContext.current
    // The index is not reset when the images change. The display takes it modulo the size, so it
    // stays in range: index 4 with a new list of 3 shows picture 1.
    var index by remember { mutableIntStateOf(0) }
    LaunchedEffect(images) {
        // With zero or one picture, the loop never runs. With 3 pictures, the index goes 0, 1, 2,
        // 0 and so on, every 3000 ms.
        while (images.size > 1) {
            delay(3000)
            index = (index + 1) % images.size
        }
    }
    // One player serves every music change. It is released only when the composable leaves
    // composition.
    val player = remember { MediaPlayer() }
    var prepared by remember { mutableStateOf(false) }
    DisposableEffect(player) {
        onDispose { player.release() }
    }
    // Another music stops the one before and is made ready; it starts once ready if playing.
    DisposableEffect(music) {
        // prepared is cleared before reset so the play effect cannot call start on a player that
        // is not ready. reset stops any current sound and returns the player to its idle state.
        prepared = false
        player.reset()
        if (music != null) {
            try {
                player.setDataSource(context, music)
                player.isLooping = true
                // The prepared callback sets prepared to true, which restarts the play effect
                // below.
                player.setOnPreparedListener { prepared = true }
                player.prepareAsync()
            } catch (e: Exception) {
                Log.w("SlideshowPlayer", "Music could not be prepared: $music", e)
            }
        }
        // Nothing is undone here. The next music's reset and the release above handle cleanup.
        onDispose { }
    }
    // Keyed on both values: becoming prepared while playing is true starts the sound, and a later
    // start after pause resumes it. pause is called only when the player is actually playing.
    LaunchedEffect(prepared, playing) {
        if (prepared) {
            if (playing) {
                player.start()
            } else if (player.isPlaying) {
                player.pause()
            }
        }
    }
    // factory builds the ImageView once. update runs again when the images or the index it reads
    // change, and Glide loads the current picture each time. An empty list leaves the view blank.
    AndroidView(
        factory = { ImageView(it).apply { scaleType = ImageView.ScaleType.CENTER_CROP } },
        modifier = Modifier.fillMaxSize(),
        update = { if (images.isNotEmpty()) Glide.with(it).load(images[index % images.size]).into(it) },
    )
}

/**
 * One music of the list: name, author and length. A tap picks it; the picked row is marked and
 * offers pause/play of the music.
 */
@Composable
fun MusicItemRow(item: MusicItem, selected: Boolean, playing: Boolean, onClick: () -> Unit, onTogglePlay: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (selected) Color(0xFFFFEDE8) else Color.Transparent)
            .clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                item.name,
                color = if (selected) Color(0xFFFF5023) else Color.Black,
                fontSize = 15.sp,
                fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            )
            // listOfNotNull drops a null author or duration and joins the rest with two spaces. If
            // both are null, the line is empty.
            Text(listOfNotNull(item.author, item.durationString).joinToString("  "), color = Color.Gray, fontSize = 12.sp)
        }
        // The play/pause text has its own clickable, so a tap on it toggles playback instead of
        // selecting the row again.
        if (selected) {
            Text(
                if (playing) "暂停" else "播放",
                color = Color(0xFFFF5023),
                fontSize = 14.sp,
                modifier = Modifier.clickable(onClick = onTogglePlay).padding(8.dp),
            )
        }
    }
}
