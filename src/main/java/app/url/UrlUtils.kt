package app.url

import config.AppConfig

object UrlUtils {
    /** A relative path gets the image host in front (AppConfig.ossUrlPrefix); "http…" URLs stay as they are. */
    @JvmStatic
    fun toFullUrl(path: String?): String {
        if (path == null) return ""
        return if (path.startsWith("http")) path else AppConfig.ossUrlPrefix + path
    }
}
