package naming

import kotlin.reflect.KClass

/** Names of classes as the view-model keys use them. */
object ClassNameUtils {
    /** The class's canonical name; null for local and anonymous classes. */
    @JvmStatic
    fun getClassName(cls: KClass<*>): String? = cls.java.canonicalName
}
