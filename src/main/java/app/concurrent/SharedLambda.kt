/*
 * One lambda class serves as three shared suppliers, chosen by index: 0 loads through
 * BundleLoader.shared, 1 builds a thread pool, and any other index returns the AppComponent
 * singleton.
 */
package app.concurrent

import bundle.BundleLoader
import faceunity.kit.AppComponent
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

class SharedLambda(arity: Int, val index: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? = when (index) {
        0 -> BundleLoader.shared.load()
        // Each call builds a new pool. It keeps no core threads, hands tasks straight to threads
        // through the SynchronousQueue, and ends threads after 30 idle seconds.
        1 -> ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            30L,
            TimeUnit.SECONDS,
            SynchronousQueue(),
        )
        else -> AppComponent.Companion.getInstance()
    }

    companion object {
        val DISPATCHER = SharedLambda(0, 0)
        val EXECUTOR = SharedLambda(0, 1)
        val COMPONENT = SharedLambda(0, 2)
    }
}
