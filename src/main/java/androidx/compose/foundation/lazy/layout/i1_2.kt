package androidx.compose.foundation.lazy.layout

import kotlin.jvm.internal.Lambda

/** Saves the state of an [l1_2]: drops the state of its tracked keys, then returns the saved map or null when empty. */
class i1_2(arity: Int) : Lambda<Any?>(arity), Function2<Any?, Any?, Any?> {
    override fun invoke(
        scope: Any?,
        state: Any?
    ): Any? {
        val holder = state as l1_2
        val stateHolder = holder.b.value as l1.c_2?
        if (stateHolder != null) {
            // Every tracked key is passed to the holder before the map is read; this step is
            // skipped when no holder is set.
            val iterator = holder.c.iterator()
            while (iterator.hasNext()) {
                stateHolder.b(iterator.next())
            }
        }
        val saved = holder.a.b()
        // An empty map becomes null, so nothing is saved when there is no state.
        return if (saved.isEmpty()) null else saved
    }

    companion object {
        @JvmField
        val f = i1_2(2)
    }
}
