/*
 * Tracks a draggable value between anchors: a current value, an offset that is NaN until first
 * written, a velocity, a target value and an anchor map. Each one is kept in a Compose state
 * holder stored as an Any? field and cast when read. animateTo and snapTo run a block under a
 * mutex at a given priority. Afterwards, they set the current value to the closest anchor when the
 * offset lies within 0.5 of it and onValueChange accepts it. computeTargetAnchor chooses the
 * anchor a released drag settles on, and newOffsetForDelta clamps a moved offset to the range of
 * the anchor positions.
 */
package app.callbacks

import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.dx.prilalia.view.ProgressView
import events.DragEventHandler
import gestures.DragPriority
import kotlin.math.abs

// Moved unchanged from AnchoredDragState: its drag role is a copy of Compose foundation's
// AnchoredDraggableState internals; the app only uses the class as a view binding (layout constructors).
class AnchoredDragStateLibraryCopies {

    /**
     * The constructor fills all of these fields, and every read casts them back, so a field of the
     * wrong type throws ClassCastException.
     */
    var positionalThreshold: Any? = null
    var velocityThreshold: Any? = null
    var onValueChange: Any? = null
    var mutatorMutex: Any? = null
    var dragScope: Any? = null
    var currentValueState: Any? = null
    var targetDerivedState: Any? = null
    var closestDerivedState: Any? = null
    var offsetState: Any? = null
    var velocityState: Any? = null
    var targetValueState: Any? = null
    var anchorsState: Any? = null
    var dragHandler: Any? = null

    /**
     * Reading the value of a Compose state holder lets composition track it, so anything that
     * reads anchors updates when the map is replaced.
     */
    val anchors: MapDraggableAnchors<Any?>
        get() = (anchorsState as MutableState<MapDraggableAnchors<Any?>>).value

    val offset: Float
        get() =
            (offsetState as MutableFloatState).floatValue.also {
                // The offset starts as NaN, so reading it before any write throws here.
                if (it.isNaN()) {
                    throw IllegalStateException(
                        "The offset was read before being initialized. " +
                                "Did you access the offset in a phase before layout, like effects or composition?"
                    )
                }
            }

    constructor(
        initialValue: AnchorValue,
        positionalThreshold: PositionalThreshold,
        velocityThreshold: VelocityThreshold,
        onValueChange: (Any?) -> Boolean
    ) {
        val defaultAnimationSpec = DragDefaults.animationSpec
        this.positionalThreshold = positionalThreshold
        this.velocityThreshold = velocityThreshold
        this.onValueChange = onValueChange
        mutatorMutex = DragMutex()
        dragScope = DragEventHandler(this)
        currentValueState = mutableStateOf(initialValue)
        targetDerivedState = derivedStateOf(DerivedValueLambda(this, 4))
        closestDerivedState = derivedStateOf(DerivedValueLambda(this, 2))
        // NaN marks an offset that has not been written yet; both the offset getter and
        // newOffsetForDelta check for it.
        offsetState = mutableFloatStateOf(Float.NaN)
        derivedStateOf(structuralEqualityPolicy(), DerivedValueLambda(this, 3))
        velocityState = mutableFloatStateOf(0.0f)
        targetValueState = mutableStateOf<Any?>(null)
        // Starts with an empty map, so anchors can be read before any anchors are set.
        anchorsState = mutableStateOf(MapDraggableAnchors<Any?>(emptyMap()))
        dragHandler = DragHandlerScope(this)
    }

    suspend fun animateTo(
        priority: DragPriority,
        block: suspend DragHandlerScope.(MapDraggableAnchors<Any?>) -> Unit
    ) {
        try {
            (mutatorMutex as DragMutex).mutate(priority) {
                block(dragHandler as DragHandlerScope, anchors)
            }
        } finally {
            // Runs even if the block throws or is cancelled. For example, an offset of 99.7 with
            // the closest anchor at 100 differs by 0.3, which is within 0.5, so that anchor
            // becomes current if onValueChange returns true; at 99 the current value is kept.
            val currentAnchors = anchors
            val offsetHolder = offsetState as MutableFloatState
            val closest = currentAnchors.closestAnchor(offsetHolder.floatValue)
            // Offset is close enough to the closest anchor to allow snapping.
            if (closest != null && abs(offsetHolder.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                (onValueChange as (Any?) -> Boolean).invoke(closest)
            ) {
                setCurrentValue(closest)
            }
        }
    }

    suspend fun snapTo(
        targetValue: Any?,
        priority: DragPriority,
        block: suspend DragHandlerScope.(MapDraggableAnchors<Any?>, Any?) -> Unit
    ) {
        // A target that isn't an anchor key becomes the current value directly, with no block run
        // and the offset left unchanged.
        if (anchors.anchors.containsKey(targetValue)) {
            try {
                (mutatorMutex as DragMutex).mutate(priority) {
                    block(dragHandler as DragHandlerScope, anchors, targetValue)
                }
            } finally {
                // The target value is cleared before the snap check, whether the block finished or
                // failed.
                setTargetValue(null)
                val currentAnchors = anchors
                val offsetHolder = offsetState as MutableFloatState
                val closest = currentAnchors.closestAnchor(offsetHolder.floatValue)
                // Offset is close enough to the closest anchor to allow snapping.
                if (closest != null && abs(offsetHolder.floatValue - anchors.positionOf(closest)) <= 0.5f &&
                    (onValueChange as (Any?) -> Boolean).invoke(closest)
                ) {
                    setCurrentValue(closest)
                }
            }
        } else {
            setCurrentValue(targetValue)
        }
    }

    fun computeTargetAnchor(
        swipeSpeed: Float,
        distanceDragged: Float,
        currentValue: Any?
    ): Any? {
        val draggableAnchors = anchors
        val originalOffset = draggableAnchors.positionOf(currentValue)
        val velocityLimit = ((velocityThreshold as VelocityThreshold).invoke() as Number).toFloat()

        // When originalOffset equals swipeSpeed or is NaN, currentValue is returned unchanged.
        if (originalOffset != swipeSpeed && !originalOffset.isNaN()) {
            val threshold = positionalThreshold as PositionalThreshold
            if (originalOffset < swipeSpeed) {
                // swipeSpeed above the current position searches upwards. A distanceDragged at or
                // above the velocity limit goes straight to the next anchor, and !! throws if
                // there is none.
                if (distanceDragged >= velocityLimit) {
                    // Fast enough: move to the next anchor regardless of the drag offset.
                    return draggableAnchors.closestAnchorInDirection(swipeSpeed, true)!!
                }
                val nextAnchor = draggableAnchors.closestAnchorInDirection(swipeSpeed, true)!!
                val distanceFromNext = abs(draggableAnchors.positionOf(nextAnchor) - originalOffset)
                // Next anchor at 100 from originalOffset 0 with a threshold of 50: a swipeSpeed of
                // 60 reaches 50 and returns the next anchor, while 40 keeps currentValue.
                if (!(swipeSpeed < abs(
                        abs((threshold.invoke(distanceFromNext) as Number).toFloat()) + originalOffset
                    ))
                ) {
                    return nextAnchor
                }
            } else {
                if (distanceDragged <= -velocityLimit) {
                    return draggableAnchors.closestAnchorInDirection(swipeSpeed, false)!!
                }
                val targetAnchor = draggableAnchors.closestAnchorInDirection(swipeSpeed, false)!!
                val distanceFromTarget = abs(originalOffset - draggableAnchors.positionOf(targetAnchor))
                // Going down, limit = |originalOffset − |threshold||. From 100 towards an anchor
                // at 0 with a threshold of 50, the limit is 50; a swipeSpeed of 40 is at most 50
                // and returns the target, while 60 keeps currentValue. A negative swipeSpeed is
                // compared by its magnitude instead.
                val limit = abs(originalOffset - abs((threshold.invoke(distanceFromTarget) as Number).toFloat()))
                if (if (swipeSpeed < 0.0f) !(abs(swipeSpeed) < limit) else !(swipeSpeed > limit)) {
                    return targetAnchor
                }
            }
        }
        return currentValue
    }

    fun newOffsetForDelta(delta: Float): Float {
        val offsetHolder = offsetState as MutableFloatState
        // An offset that was never written counts as 0 before the delta is added.
        val newOffset = (if (offsetHolder.floatValue.isNaN()) 0.0f else offsetHolder.floatValue) + delta
        val min = (anchors.anchors.values as Iterable<Float>).minOrNull()
        val minOffset = min ?: Float.NaN
        val max = (anchors.anchors.values as Iterable<Float>).maxOrNull()
        // The result is clamped to the lowest and highest anchor positions: 30 plus a delta of 80
        // with anchors at 0 and 100 gives 100. With no anchors both bounds are NaN, and coerceIn
        // returns the value unclamped.
        return newOffset.coerceIn(minOffset, max ?: Float.NaN)
    }

    /**
     * Writing the state value notifies any Compose reader of the current value.
     */
    fun setCurrentValue(value: Any?) {
        (currentValueState as MutableState<Any?>).value = value
    }

    fun setTargetValue(value: Any?) {
        (targetValueState as MutableState<Any?>).value = value
    }
}
