package com.dx.prilalia.fragment

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.drawerlayout.widget.DrawerLayout
import androidx.work.Worker

/**
 * Copy of DrawerLayout (ViewDragCallback peek) and WorkManager (Worker.startWork) internals (DispatchRunnable): the branches of DispatchRunnable.run() that did the
 * library's own work, moved here unchanged. The library runs its own copy; this reaches non-public members.
 */
class DispatchRunnableLibraryCopies(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {
    override fun run() {
        when (taskId) {
            15 -> {
                val viewDragHelperRunnable = target as androidx.drawerlayout.widget.b_2
                val viewDragHelper = viewDragHelperRunnable.b
                val offscreenAddress = viewDragHelper.o
                val directionAddress = viewDragHelperRunnable.a == 3
                val parentViewGroup = viewDragHelperRunnable.d
                val childView: View?
                val offscreenPosition = if (directionAddress) {
                    childView = parentViewGroup.d(3)
                    (if (childView != null) -childView.width else 0) + offscreenAddress
                } else {
                    childView = parentViewGroup.d(5)
                    parentViewGroup.width - offscreenAddress
                }
                if (childView != null) {
                    if ((directionAddress && childView.left < offscreenPosition) || (!directionAddress && childView.left > offscreenPosition)) {
                        if (parentViewGroup.g(childView) == 0) {
                            val layoutParams =
                                childView.layoutParams as DrawerLayout.LayoutParams
                            viewDragHelper.u(childView, offscreenPosition, childView.top)
                            layoutParams.c = true
                            parentViewGroup.invalidate()
                            val matchingChild =
                                parentViewGroup.d(if (viewDragHelperRunnable.a == 3) 5 else 3)
                            matchingChild?.let {
                                parentViewGroup.b(it)
                            }
                            if (!parentViewGroup.r) {
                                val currentTime = SystemClock.uptimeMillis()
                                val cancelEvent = MotionEvent.obtain(
                                    currentTime,
                                    currentTime,
                                    MotionEvent.ACTION_CANCEL,
                                    0.0f,
                                    0.0f,
                                    0
                                )
                                val count = parentViewGroup.childCount
                                for (i2 in 0 until count) {
                                    parentViewGroup.getChildAt(i2)
                                        .dispatchTouchEvent(cancelEvent)
                                }
                                cancelEvent.recycle()
                                parentViewGroup.r = true
                            }
                        }
                    }
                }
            }

            20 -> {
                try {
                    val result = (target as Worker).g()
                    (target as Worker).f.j(result)
                } catch (th2: Throwable) {
                    (target as Worker).f.k(th2)
                }
            }

        }
    }
}
