/*
 * FrameLayout wrapper that lets a scrollable first child inside a ViewPager2 keep the drags it can
 * handle. On ACTION_DOWN it records the touch point and blocks ancestor interception. On
 * ACTION_MOVE, once movement passes touch slop, it keeps or releases that block depending on the
 * dominant axis and on whether the child can still scroll. Every decision goes through
 * requestDisallowInterceptTouchEvent on the direct parent.
 */
package com.dx.prilalia.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import androidx.viewpager2.widget.ViewPager2
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_HORIZONTAL
import androidx.viewpager2.widget.ViewPager2.ORIENTATION_VERTICAL
import kotlin.math.abs
import kotlin.math.sign

internal class NestedScrollableHost @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs) {

    private var touchSlop = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    init {
        touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    }

    private fun getChild(): View? {
        return if (this.childCount > 0) this.getChildAt(0) else null
    }

    fun canScrollInOrientation(
        delta: Float,
        orientation: Int
    ): Boolean {
        // The sign is flipped because a finger moving by +12f pulls content toward its start, so
        // direction becomes -1; a zero delta gives direction 0.
        val direction = - sign(delta).toInt()
        return when (orientation) {
            ORIENTATION_HORIZONTAL -> getChild()?.canScrollHorizontally(direction) ?: false
            ORIENTATION_VERTICAL -> getChild()?.canScrollVertically(direction) ?: false
            else -> throw IllegalArgumentException()
        }
    }

    private val parentViewPager: ViewPager2?
        get() {
            // Searched on every access: walks up the parent chain to the nearest ViewPager2
            // ancestor, or null if there is none.
            var v: View? = parent as? View
            while (v != null && v !is ViewPager2) {
                v = v.parent as? View
            }
            return v as? ViewPager2
        }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        parentViewPager?.apply {
            orientation.let { orientation ->
                if (!canScrollInOrientation(-1f, orientation) && !canScrollInOrientation(1f, orientation)) {
                    // A child that cannot scroll either way along the pager's axis leaves the
                    // ancestors free to take every touch.
                    return@apply
                }
                when (e.action) {
                    MotionEvent.ACTION_DOWN -> {
                        lastTouchX = e.x
                        lastTouchY = e.y
                        this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        val isUndefined = orientation == ORIENTATION_HORIZONTAL

                        val x = e.x - lastTouchX
                        val y = e.y - lastTouchY

                        // The pager-axis movement is halved, so a drag must go more than twice as
                        // far along that axis to count as along it; in a horizontal pager, dx 20
                        // and dy 12 give xDiff 10 and yDiff 12, so the gesture goes back to the
                        // ancestors.
                        val xDiff = abs(x) * if (isUndefined) .5f else 1f
                        val yDiff = abs(y) * if (isUndefined) 1f else .5f

                        if (xDiff > touchSlop || yDiff > touchSlop) {
                            if (isUndefined == (yDiff > xDiff)) {
                                this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                            } else {
                                // Along the pager axis the child keeps the drag while it can
                                // scroll that way; at its edge the ancestors may intercept, so the
                                // pager can change page.
                                if (canScrollInOrientation(
                                        if (isUndefined) x else y,
                                        orientation
                                    )
                                ) {
                                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(true)
                                } else {
                                    this@NestedScrollableHost.parent.requestDisallowInterceptTouchEvent(false)
                                }
                            }
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e)
    }
}
