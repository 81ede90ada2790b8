// noImpl and KotlinNothingValueException are internal to their libraries
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.text2

import callbacks.Callback2
import callbacks.Format
import dispatch.Dispatcher
import kotlin.KotlinNothingValueException
import kotlin.reflect.jvm.internal.impl.metadata.deserialization.Flags
import kotlinx.coroutines.flow.noImpl

/**
 * Copy of kotlin-reflect (metadata flags), kotlinx.coroutines (flow noImpl) and a dispatcher
 * library's helpers that R8 outlined into RongUtils2, moved here unchanged. The libraries run their
 * own copies; this reaches non-public members.
 */
object RongUtils2LibraryCopies {
    fun getBooleanFlag(field: Flags.BooleanFlagField, i: Int, expression: String): Boolean {

        return field.get(i)
    }

    fun noImplException(): KotlinNothingValueException {

        noImpl()
    }

    fun subscribeWrapped(callback: Callback2, dispatcher: Dispatcher) {

        dispatcher.subscribe(Format(callback))

    }
}
