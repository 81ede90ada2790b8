package initializer

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * The block a [app.binding.ClassInitializer] runs to create its class's instance from the
 * creation extras the factory is given.
 */
fun interface InitializerBlock {
    fun invoke(extras: CreationExtras): Any?
}
