package app.setup

import androidx.compose.runtime.ParcelableSnapshotMutableIntState
import app.ui.banner.m1_2
import g0.Animatable
import g0.d0_2
import g0.tween
import kotlinx.coroutines.delay

internal suspend fun FlashSequence(
    animatable: Animatable<Float, *>,
    visibleState: m1_2<Boolean>,
    counterState: ParcelableSnapshotMutableIntState,
    indexState: ParcelableSnapshotMutableIntState
): Unit {
    // Does nothing unless the flash is currently showing.
    if (!visibleState.value) return
    animatable.animateTo(0f, tween(330, easing = d0_2.b))
    // A 330 ms fade plus a 1670 ms hold gives 2 s per flash.
    delay(1670L)
    counterState.intValue += 1
    // Fades back in only while the count stays below 3.
    if (counterState.intValue < 3) {
        animatable.animateTo(1f, tween(400, easing = d0_2.b))
    }
    indexState.intValue = -1
    visibleState.value = false
}
