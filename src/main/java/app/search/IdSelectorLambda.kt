/*
 * Maps a list item to its key: variant 0 reads a FilterShowType id, and any other variant reads a
 * SearchUser userId. An item of the other type makes the cast throw.
 */
package app.search

import com.dx.prilalia.model.FilterShowType
import com.dx.prilalia.model.SearchUser

class IdSelectorLambda(private val variant: Int) : Function2<Int, Any, Any?> {
    override fun invoke(idx: Int, item: Any): Any? {
        return when (variant) {
            0 -> (item as FilterShowType).id
            else -> (item as SearchUser).userId
        }
    }

    companion object {
        val UserIdSelector = IdSelectorLambda(1)
        val FilterTypeIdSelector = IdSelectorLambda(0)
    }
}
