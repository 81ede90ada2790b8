/*
 * Handler invoked with a Throwable or null that calls onAbort only when owner is no longer
 * visible.
 */
package app.callbacks

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

@OptIn(ExperimentalMaterial3Api::class)
class ThrowableCallback(
    @JvmField val owner: SheetState,
    @JvmField val onAbort: Function0<Unit>,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    override fun invoke(throwable: Throwable?) {
        // The throwable itself is ignored; sheet visibility alone decides whether onAbort runs.
        if (!owner.isVisible) {
            onAbort.invoke()
        }
    }
}
