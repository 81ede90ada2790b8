/*
 * Implements a bound Kotlin property reference whose get casts the receiver to ReflectionTarget
 * and returns its Java class. It reports the name javaClass, an owner package built on
 * JvmClassMappingKt, and a getJavaClass JVM signature.
 */
package app.reflect

import kotlin.jvm.internal.PropertyReference0
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Bound property reference to `javaClass` of a [ReflectionTarget].
 */
class JavaClassReference(receiver: Any?) : PropertyReference0(receiver) {

    /**
     * A receiver that is not a ReflectionTarget throws ClassCastException here.
     */
    override fun get(): Any? {
        return (receiver as ReflectionTarget).javaClass
    }

    override val name: String
        get() = "javaClass"

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinPackage(
            Class.forName("kotlin.jvm.JvmClassMappingKt"),
            "fu_core_face_beauty_stickerRelease"
        )
    }

    override fun getSignature(): String {
        return "getJavaClass(Ljava/lang/Object;)Ljava/lang/Class;"
    }
}
