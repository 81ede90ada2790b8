/*
 * Lazily creates one shared HttpServer, deletes the plain files in its cache directory on request,
 * and logs a fixed SDK tag with a given token.
 */
@file:JvmName("AppUtilsKt")

package app.util5

import android.app.Activity
import android.content.Context
import android.util.Log
import app.sorting.HttpServer

var videoCache: HttpServer? = null

fun clearVideoCache(activity: Activity) {
    getVideoCache(activity)
    // The !! relies on getVideoCache having just set videoCache.
    val files = videoCache!!.cacheDir.listFiles()
    if (files != null) {
        for (file in files) {
            if (!file.isDirectory && file.exists() && !file.delete()) {
                // Stops at the first file that fails to delete, leaving the remaining files in
                // place.
                return
            }
        }
    }
}

fun logSdkVersion(token: String?) {
    Log.d("valmeza.ifaa.sdk", "[[3.0.4.release] [release]] " + token)
}

/** The app's video cache (cached copies of played videos under the cache folder's video-cache). */
fun getVideoCache(context: Context): HttpServer {
    val server = videoCache
    if (server == null) {
        val created = HttpServer(context)
        videoCache = created
        return created
    }
    return server
}
