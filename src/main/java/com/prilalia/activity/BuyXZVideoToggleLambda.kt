/*
 * Zero-argument callback that sets one flag on the activity, picked by the index fixed at
 * construction: 0 and 1 set fullscreen, 2 and any other index set muted.
 */
package com.prilalia.activity

import kotlin.jvm.internal.Lambda

class BuyXZVideoToggleLambda(
    private val index: Int,
    private val activity: BuyXZVideoActivity,
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        val value: Boolean
        // Even indices set the flag to true and odd ones to false, so index 3, and any negative or
        // larger index, clears muted.
        when (index) {
            0 -> {
                value = true
                activity.fullscreen.value = value
            }
            1 -> {
                value = false
                activity.fullscreen.value = value
            }
            2 -> {
                value = true
                activity.muted.value = value
            }
            else -> {
                value = false
                activity.muted.value = value
            }
        }
    }
}
