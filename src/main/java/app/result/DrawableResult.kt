/*
 * Holds a decoded drawable with how it was produced: data source, sample size, cache key, tag and
 * two flags. Two results are equal only when all seven fields match, and hashCode reads the same
 * seven fields.
 */
package app.result

import android.graphics.drawable.Drawable

import coil.memory.MemoryCache

import com.dx.prilalia.rong.fragment.FragmentHelpers

class DrawableResult(
    val drawable: Drawable,
    override val dataSource: DataSource,
    val sampleSize: Int,
    val requestKey: MemoryCache.Key?,
    val tag: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        return this === other || (other is DrawableResult && drawable == other.drawable
                && dataSource == other.dataSource && sampleSize == other.sampleSize
                && requestKey == other.requestKey && tag == other.tag
                && isSampled == other.isSampled && isPlaceholderCached == other.isPlaceholderCached)
    }

    override fun hashCode(): Int {
        // Fields are folded in declaration order, and the running total is multiplied by 31 before
        // the next field is added. A null requestKey or tag adds 0.
        val drawableHash = drawable.hashCode() * 31
        val sourceHash = (dataSource.hashCode() + drawableHash) * 31
        val sizeHash = (g0.k_2.c(sampleSize) + sourceHash) * 31
        val keyHash = (sizeHash + (requestKey?.hashCode() ?: 0)) * 31
        val sampledHash = FragmentHelpers.combineHash((keyHash + (tag?.hashCode() ?: 0)) * 31, 31, isSampled)
        return isPlaceholderCached.hashCode() + sampledHash
    }
}
