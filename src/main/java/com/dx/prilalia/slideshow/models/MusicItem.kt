/*
 * Holds one music track's details, deriving a mm:ss length from duration in seconds and a flag
 * that is true only when active equals 1.
 */
package com.dx.prilalia.slideshow.models

data class MusicItem(
    val id: Int,
    val name: String,
    val author: String? = null,
    val url: String? = null,
    val duration: Int? = null,

    /**
     * 1: active
     */
    val active: Int? = null,
    val usageNumber: Int? = null
) {
    val durationString: String
        get() {
            // For example, 125 gives 2 minutes and 5 seconds, shown as 02:05, while a null
            // duration shows 00:00.
            return if (duration != null) {
                val minutes = duration / 60
                val seconds = duration % 60
                "%02d:%02d".format(minutes, seconds)
            } else {
                "00:00"
            }
        }

    val isActive: Boolean
        get() = active == 1
}
