/*
 * Runs one UI job picked by kind on target, whose class must match that kind or the cast throws
 * ClassCastException. Kind 0 repeats by posting the activity's hideProgressTask every 500 ms while
 * the countdown goes on, and kind 1 reposts this runnable to auto-scroll a list. Kinds 2, 4, 10
 * and 12 do one step each, and any other kind does nothing.
 */
package tasks

import android.view.View
import com.dx.prilalia.activity.account.MyAccountActivity
import com.dx.prilalia.activity.invite.MyInviteActivity
import com.dx.prilalia.dkvideo.widget.VerticalViewPager
import com.dx.prilalia.view.DanMuView
import com.dx.prilalia.view.MyRefreshLayout
import com.dx.prilalia.view.pictimeview.WheelView

// 根据 kind 执行 target 对应的任务
class DispatchRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val activity = target as MyAccountActivity
                val adapter = activity.statusBarHelper
                if (adapter != null && adapter.updateCountdown()) {
                    // This re-posts hideProgressTask (this runnable); the countdown stops as soon
                    // as the adapter is null or updateCountdown reports it has run out.
                    activity.handler.postDelayed(activity.hideProgressTask, 500L)
                }
            }
            1 -> {
                // Each pass scrolls 5 px and reposts after 14 ms, about 357 px per second; the
                // loop ends only when recyclerView is null.
                val recyclerView = (target as DanMuView).recyclerView
                if (recyclerView != null) {
                    recyclerView.scrollBy(5, 0)
                    recyclerView.postDelayed(this, 14L)
                }
            }
            2 -> {
                // Hides the tip, sets its text back to the fixed string and clears pending.
                val layout = target as MyRefreshLayout
                layout.tipView.setVisibility(View.INVISIBLE)
                layout.tipView.setText("\u4e0b\u62c9\u5237\u65b0\u7cbe\u5f69\u89c6\u9891")
                layout.pending = false
            }
            4 -> {
                val wheel = target as WheelView
                val listener = wheel.onItemSelectedListener
                if (listener != null) {
                    // With no listener, the selection is not reported.
                    listener.onItemSelected2(wheel.currentIndex())
                }
            }
            10 -> {
                val pager = target as VerticalViewPager
                // The scroll state is reset before the pages are rebuilt.
                VerticalViewPager.resetScrollState(pager)
                pager.refreshPages()
            }
            12 -> {
                val activity = target as MyInviteActivity
                val top = activity.binding.settingsRow.top
                val top1 = activity.binding.sectionView.top
                // The list gets the container's height minus both tops, so 1200 minus 300 minus
                // 100 gives 800. It needs a finished layout, since heights and tops read 0 before
                // one.
                activity.listHeight = activity.binding.scrollContainer.height - top - top1
                val layoutParams = activity.binding.listView.layoutParams
                layoutParams.height = activity.listHeight
                activity.binding.listView.layoutParams = layoutParams
            }
            else -> {}
        }
    }
}
