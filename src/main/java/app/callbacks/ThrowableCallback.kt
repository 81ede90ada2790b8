package app.callbacks

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda

class ThrowableCallback(
    @JvmField val owner: PanelState,
    @JvmField val onAbort: Function0<Unit>,
    @JvmField val kind: Int
) : Lambda<Unit>(1), Function1<Throwable?, Unit> {

    /**
     * The throwable, which may be null, is ignored. onAbort runs only when the owner is not
     * visible.
     */
    override fun invoke(throwable: Throwable?) {
        if (!owner.isVisible()) {
            onAbort.invoke()
        }
    }
}
