/*
 * Shows a picture fetched from url as a Compose Image, or an empty Box with the same modifier
 * until then. The painter is remembered state keyed on url, and the LaunchedEffect is keyed on url
 * too. A new url therefore resets the painter to null and starts a fresh load. A successful load
 * writes the painter, which recomposes the Image branch.
 */
package image

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.core.graphics.drawable.toBitmap
import coil.imageLoader
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * An image loaded from url through the app's Coil image loader; the space stays empty until it
 * has loaded (and when it can't be loaded).
 */
@Composable
fun NetworkImage(url: String?, modifier: Modifier, contentScale: ContentScale) {
    val context = LocalContext.current
    // Keying on url drops the previous picture as soon as the address changes.
    var painter by remember(url) { mutableStateOf<Painter?>(null) }
    LaunchedEffect(url) {
        // With a null or empty url the painter stays null, so only the Box is drawn.
        if (url.isNullOrEmpty()) return@LaunchedEffect
        val result = context.imageLoader.execute(ImageRequest.Builder(context).data(url).build())
        // Any result that is not a SuccessResult ends the effect and leaves the space empty.
        val drawable = (result as? SuccessResult)?.drawable ?: return@LaunchedEffect
        painter = BitmapPainter(drawable.toBitmap().asImageBitmap())
    }
    // This is copied to a local because a delegated var cannot be smart-cast to non-null.
    val loaded = painter
    if (loaded != null) {
        Image(painter = loaded, contentDescription = null, modifier = modifier, contentScale = contentScale)
    } else {
        Box(modifier = modifier)
    }
}
