/*
 * Variant 0 returns 1 for an empty item list and 2 otherwise. Any other variant sets loadCount to
 * 0 and returns Unit.
 */
package app.search

class StateResetLambda(private val owner: SearchViewModel, private val variant: Int) : Function0<Any> {

    override fun invoke(): Any {
        return when (variant) {
            0 -> if (owner.items.isEmpty()) 1 else 2
            else -> {
                owner.loadCount.intValue = 0
                Unit
            }
        }
    }
}
