/*
 * Holds a Kotlin class reference together with an InitializerBlock in one object.
 */
package app.binding

import initializer.InitializerBlock
import kotlin.reflect.KClass

class ClassInitializer(
    val clazz: KClass<*>,
    val initializer: InitializerBlock
)
