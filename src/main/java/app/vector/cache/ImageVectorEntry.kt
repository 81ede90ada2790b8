/*
 * Value pair of an AlbumViewHolder and int config flags, compared by both.
 */
package app.vector.cache

import app.graphics.AlbumViewHolder

data class ImageVectorEntry(val imageVector: AlbumViewHolder, val configFlags: Int) {
    override fun toString(): String = "ImageVectorEntry(imageVector=$imageVector, configFlags=$configFlags)"
}
