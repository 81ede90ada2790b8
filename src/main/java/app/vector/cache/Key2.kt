/*
 * Equality key combining a resource theme with an int id.
 */
package app.vector.cache

import android.content.res.Resources

data class Key2(val theme: Resources.Theme, val id: Int) {
    override fun toString(): String = "Key(theme=$theme, id=$id)"
}
