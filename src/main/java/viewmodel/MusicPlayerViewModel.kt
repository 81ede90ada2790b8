package viewmodel

import androidx.compose.runtime.mutableStateOf
import app.network.ApiClient
import com.dx.prilalia.api.ApiResult
import com.dx.prilalia.slideshow.models.MusicItem
import com.prilalia.app.PagingLoader

/**
 * The slideshow's music: the music templates page by page (items, refresh, loadMore), the music
 * chosen for the slideshow and whether it plays.
 */
class MusicPlayerViewModel : PagingLoader(0) {
    /** The chosen music; null until one is picked. */
    val currentItem = mutableStateOf<MusicItem?>(null)

    /** Whether the chosen music plays. */
    val isPlaying = mutableStateOf(false)

    /** Makes item the slideshow's music and plays it. */
    fun selectItem(item: MusicItem) {
        currentItem.value = item
        isPlaying.value = true
    }

    /** Pauses or resumes the chosen music; does nothing while none is chosen. */
    fun togglePlaying() {
        if (currentItem.value != null) {
            isPlaying.value = !isPlaying.value
        }
    }

    /** One page of music templates; any non-success result returns null. */
    override suspend fun fetchPage(page: Int, pageSize: Int): List<*>? {
        val result = ApiClient.api.suspendApi.musicTemplates(page, pageSize)
        if (result is ApiResult.Success) {
            return result.data?.data?.list
        }
        return null
    }
}
