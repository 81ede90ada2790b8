/*
 * Starts a background image load for a URL through the application's Coil image loader and stores
 * the result in the memory cache under the URL itself. It also records the URL, so later calls for
 * that URL return at once.
 */
package app.search

import android.content.Context
import coil.imageLoader
import coil.memory.MemoryCache
import coil.request.ImageRequest

object ImagePreloader {

    // Requests already started, keyed by URL, so each URL is preloaded once.
    val preloadedRequests = mutableMapOf<String, Any>()

    fun preload(context: Context, url: String) {
        val appContext = context.applicationContext
        if (preloadedRequests.containsKey(url)) return

        val builder = ImageRequest.Builder(appContext).data(url)
        builder.memoryCacheKey(MemoryCache.Key(url))
        val request = builder.build()

        appContext.imageLoader.enqueue(request)
        preloadedRequests[url] = request
    }
}
