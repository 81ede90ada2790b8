package app.search

import android.content.Context
import coil.memory.MemoryCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

object ImagePreloader {

    // Requests already started, keyed by URL, so each URL is preloaded once.
    val preloadedRequests = mutableMapOf<String, Any>()

    fun preload(context: Context, url: String) {
        val appContext = context.applicationContext
        // A URL already in the map returns before any request or loader is built.
        if (preloadedRequests.containsKey(url)) return

        val builder = k6.h(appContext)
        builder.c = url
        // The memory cache key is the URL string itself.
        builder.e = url?.let { MemoryCache.Key(it) }
        val request = builder.a()

        val loader = a6.a_2.a(appContext)
        @Suppress("UNCHECKED_CAST")
        loader.e.async(block = a6.i_2(loader, request, null) as suspend CoroutineScope.() -> Any?)
        preloadedRequests[url] = request
    }
}
