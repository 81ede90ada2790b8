package tasks

import com.dx.prilalia.dkvideo.widget.VerticalViewPager
import com.dx.prilalia.view.DanMuView
import com.dx.prilalia.view.pictimeview.WheelView

// 根据 kind 执行 target 对应的任务
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    /**
     * Each kind casts target to a different type, so a target that does not match its kind fails
     * with a ClassCastException.
     */
    override fun run() {
        when (kind) {
            1 -> {
                val recyclerView = (target as DanMuView).recyclerView
                if (recyclerView != null) {
                    recyclerView.scrollBy(5, 0)
                    // This re-posts itself, moving 5 px every 14 ms (about 357 px per second). It
                    // keeps running until recyclerView is null.
                    recyclerView.postDelayed(this, 14L)
                }
            }
            4 -> {
                val wheel = target as WheelView
                val listener = wheel.onItemSelectedListener
                if (listener != null) {
                    listener.onItemSelected2(wheel.selectedIndex)
                }
            }
            10 -> {
                val pager = target as VerticalViewPager
                VerticalViewPager.resetScrollState(pager)
                pager.refreshPages()
            }
            else -> {}
        }
    }
}
