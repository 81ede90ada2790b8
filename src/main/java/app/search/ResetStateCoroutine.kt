/*
 * Sets the view model's loadCount from a chosen value and then reloads items; for example, with
 * count 3, value 3 stores 0 and value 5 stores 5.
 */
package app.search

import kotlinx.coroutines.CoroutineScope

class ResetStateCoroutine(private val owner: SearchViewModel, private val value: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val count = owner.loadCount.intValue
        // Choosing the current value again resets it to 0.
        owner.loadCount.intValue = if (value == count) 0 else value
        owner.fetchItems()
    }
}
