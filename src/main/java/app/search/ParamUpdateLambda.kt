/*
 * Acts as a click handler with two modes, set by the constructor used. The first mode launches a
 * coroutine in the given scope that animates the pager to index. The second mode reads the boolean
 * "follow" value from the ParamState. It then writes that value, the three axis parameters and the
 * rotation parameter to the ParamController at index, each as 1.0 or 0.0.
 */
package app.search

import app.params.ParamController
import app.params.ParamState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.foundation.pager.PagerState

class ParamUpdateLambda private constructor(private val variant: Int, private val index: Int, private val source: Any?, private val target: Any?) : Function0<Unit> {

    constructor(index: Int, scope: CoroutineScope, pagerState: PagerState) : this(0, index, scope, pagerState)

    constructor(controller: ParamController, index: Int, state: ParamState) : this(1, index, controller, state)

    override fun invoke() {
        if (variant == 0) {
            val coroutine = DelayedLoadCoroutine(target as PagerState, index)
            (source as CoroutineScope).launch(block = coroutine)
        } else {
            val state = target as ParamState
            // The cast throws if the key is missing or holds a non-boolean value.
            val follow = state.values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean
            val controller = source as ParamController
            // Example: follow true writes 1.0 here and 0.0 to all four parameters below, while
            // false writes 0.0 here and 1.0 to each of them.
            controller.setParam(index, "{\"thing\":\"<global>\",\"param\":\"follow\"}", if (follow) 1.0 else 0.0)
            val values = state.values
            // Each fixed axis and the rotation are the opposite of "follow".
            controller.setParam(index, "{\"thing\":\"<global>\",\"param\":\"is_fix_x\"}",
                if (values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 0.0 else 1.0)
            controller.setParam(index, "{\"thing\":\"<global>\",\"param\":\"is_fix_y\"}",
                if (values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 0.0 else 1.0)
            controller.setParam(index, "{\"thing\":\"<global>\",\"param\":\"is_fix_z\"}",
                if (values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean) 0.0 else 1.0)
            // fix_rotation is 1.0 only when follow is false.
            controller.setParam(index, "{\"thing\":\"<global>\",\"param\":\"fix_rotation\"}",
                if (!(values["{\"thing\":\"<global>\",\"param\":\"follow\"}"] as Boolean)) 1.0 else 0.0)
        }
    }
}
