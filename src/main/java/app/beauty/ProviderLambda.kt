/*
 * Supplies the app repository on demand: invoking the shared instance casts AppComponent's
 * repository value to AppRepository.
 */
package app.beauty

import faceunity.kit.AppComponent
import kotlin.jvm.internal.Lambda
import repository.AppRepository

class ProviderLambda(arity: Int) : Lambda<Any?>(arity), Function0<Any?> {
    override fun invoke(): Any? {
        return AppComponent.Companion.getInstance().repository.value as AppRepository
    }

    companion object {
        val instance: ProviderLambda = ProviderLambda(0)
    }
}
