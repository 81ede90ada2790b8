/*
 * Holds one Runnable whose when block picks a branch by taskId and casts target to the type that
 * branch expects, so a mismatched pair throws ClassCastException when run. Several branches post a
 * runnable held by the target back onto its Handler after a delay, and only while a condition
 * holds: a countdown at 500 ms, a recharge update at 500 ms and a voice playback tick at 1000 ms.
 * Other branches clear a pending flag before redrawing or refreshing, so a later request can be
 * queued again. Any taskId without a branch does nothing.
 */
package com.dx.prilalia.fragment

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.Scroller
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.prilalia.app.R
import com.prilalia.activity.MultiCallback
import com.dx.prilalia.commonview.photo.AlbumActivity
import com.dx.prilalia.model.SignItem
import com.dx.prilalia.view.ProgressView

import app.adapter.FragmentListAdapter
import app.network.ApiClient
import config.AppConfig
import app.dialog.ChargePackDialog
import app.dialog.DelayedRefreshTask
import app.dialog.ImageLoadListener
import app.dialog.PublishCallback
import app.dialog.RechargeDialog
import app.dialog.SayHelloClick
import app.dialog.SignInDialog
import app.dialog.VoiceNoteDialog
import app.dialog.VoiceNoteDialog2
import presenter.ItemPresenter
import app.dispatch.CallbackRouter
import state.ViewState
import state.ViewStateHolder
import app.geometry.TaskRunnable
import zoom.ZoomTask


// Runs one of several deferred actions on its target, chosen by taskId.
class DispatchRunnable(@JvmField val target: Any, @JvmField val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                // The MultiCallback only carries the feed fragment; playback restarts at index 0
                // with the flag false.
                val dispatchTouchEventRunnable = target as MultiCallback
                (dispatchTouchEventRunnable.target as VideoFeedFragment).playVideoAt(
                    0,
                    false
                )
                val videoFragment = dispatchTouchEventRunnable.target as VideoFeedFragment
                // Auto-scroll is scheduled only while the fragment is resumed, so a paused feed
                // does not advance by itself.
                if (videoFragment.resumed) {
                    videoFragment.scheduleAutoScroll()
                }
            }

            1 -> {
                // Replays whatever index the fragment currently holds rather than a fixed one.
                val fragment = (target as TrendsRequestCallback).fragment
                fragment.playVideoAt(fragment.currentIndex, false)
            }

            5 -> {
                val chargePackDialog = target as ChargePackDialog
                val currentTimeMillis = System.currentTimeMillis()
                // A negative remainder means packEndTime has passed; the fields show zeros and
                // nothing is posted again, which ends the countdown.
                val remaining = chargePackDialog.packEndTime - currentTimeMillis
                if (remaining < 0) {
                    (chargePackDialog.binding.hourView as TextView).text =
                        ChargePackDialog.padTwoDigits(0)
                    (chargePackDialog.binding.minuteView as TextView).text =
                        ChargePackDialog.padTwoDigits(0)
                    (chargePackDialog.binding.secondView as TextView).text =
                        ChargePackDialog.padTwoDigits(0)
                } else {
                    // Worked example: 3,725,000 ms left gives 3725 s, so hours 1, minutes 125 / 60
                    // = 2 and seconds 5.
                    val totalSeconds = (remaining / 1000).toInt()
                    val hours = totalSeconds / 3600
                    val minutes = totalSeconds % 3600 / 60
                    val seconds = totalSeconds % 60
                    // More than 72 hours is treated like expiry: zeros are shown and no further
                    // update is posted.
                    if (hours > 72) {
                        (chargePackDialog.binding.hourView as TextView).text =
                            ChargePackDialog.padTwoDigits(0)
                        (chargePackDialog.binding.minuteView as TextView).text =
                            ChargePackDialog.padTwoDigits(0)
                        (chargePackDialog.binding.secondView as TextView).text =
                            ChargePackDialog.padTwoDigits(0)
                    } else {
                        (chargePackDialog.binding.hourView as TextView).text =
                            ChargePackDialog.padTwoDigits(hours)
                        (chargePackDialog.binding.minuteView as TextView).text =
                            ChargePackDialog.padTwoDigits(minutes)
                        (chargePackDialog.binding.secondView as TextView).text =
                            ChargePackDialog.padTwoDigits(seconds)
                        // The update is posted again only on this branch, so the display refreshes
                        // every half second until expiry or the 72-hour case.
                        chargePackDialog.handler.postDelayed(chargePackDialog.updateRunnable, 500)
                    }
                }
            }

            6 -> {
                val sayHelloClick = target as SayHelloClick
                val onClickListener = sayHelloClick.host
                // lastIndex chooses among three cases: zero dismisses the host; 6 or more, a null
                // list, or a list no longer than lastIndex starts the animator; otherwise the list
                // is cut to its first lastIndex entries, e.g. 8 badges with lastIndex 3 keep 3.
                val adapterBadges = onClickListener.lastIndex
                if (adapterBadges == 0) {
                    onClickListener.dismiss()
                } else if (adapterBadges >= 6 || onClickListener.badges == null || onClickListener.badges.size <= onClickListener.lastIndex) {
                    onClickListener.animator.start()
                } else {
                    onClickListener.badges =
                        onClickListener.badges.subList(0, onClickListener.lastIndex)
                    // After the adapter is rebound with the shortened list, DelayedRefreshTask ids
                    // 0 and 1 are posted on the content layout at 100 ms and 200 ms, so they run
                    // in that order.
                    onClickListener.adapter.items = onClickListener.badges
                    onClickListener.adapter.notifyDataSetChanged()
                    (onClickListener.binding.contentLayout as View).postDelayed(
                        DelayedRefreshTask(
                            onClickListener,
                            0
                        ), 100
                    )
                    (onClickListener.binding.contentLayout as View).postDelayed(
                        DelayedRefreshTask(
                            onClickListener,
                            1
                        ), 200
                    )
                }
            }

            7 -> {
                // Hides the loading indicator on the listener's fragment.
                val imageLoadListener = target as ImageLoadListener
                (imageLoadListener.fragment.binding.progressView as ProgressView).hideLoading()
            }

            8 -> {
                val rechargeDialog = target as RechargeDialog
                val adapter = rechargeDialog.adapter
                // updateCountdown's result decides whether hideRunnable is posted again in 500 ms;
                // a null adapter or a false result stops the cycle.
                if (adapter != null && adapter.updateCountdown()) {
                    rechargeDialog.handler.postDelayed(rechargeDialog.hideRunnable, 500)
                }
            }

            9 -> {
                val signInDialog = target as SignInDialog
                val adapter = signInDialog.adapter
                // A null adapter passes this check; otherwise todayIndex must be below itemCount,
                // or the badge is hidden.
                if (adapter == null || signInDialog.todayIndex < adapter.itemCount) {
                    val todayHolder =
                        (signInDialog.binding.recyclerView as RecyclerView).findViewHolderForAdapterPosition(signInDialog.todayIndex)
                    // No holder means the row is not laid out yet; the method returns and leaves
                    // the badge as it was.
                    if (todayHolder != null) {
                        val view = todayHolder.itemView
                        val left = view.left
                        val top = view.top
                        val width = view.width
                        val density = signInDialog.resources.displayMetrics.density
                        val listLeft = (signInDialog.binding.recyclerView as RecyclerView).left
                        val listTop = (signInDialog.binding.recyclerView as RecyclerView).top
                        val signBadge = signInDialog.binding.signBadge as ImageView
                        val marginLayoutParams =
                            (signBadge.layoutParams as ConstraintLayout.LayoutParams)
                        // Centers the badge over today's row: list left plus item left plus half
                        // the item width, minus half of 57.5 dp rounded to pixels. At density 2,
                        // 57.5 × 2 + 0.5 = 115.5 gives 115, and integer halving gives 57.
                        marginLayoutParams.leftMargin = listLeft + left + width / 2 - ((density * 57.5) + 0.5).toInt() / 2
                        // Each dp value is rounded on its own: at density 2 that is 22 dp to 44 px
                        // and 8 dp to 16 px, so the badge sits 28 px above the row's top.
                        marginLayoutParams.topMargin = (listTop + top) - (density * 22.0f + 0.5f).toInt() + (density * 8.0f + 0.5f).toInt()
                        signBadge.layoutParams = marginLayoutParams
                        // Only a today value of 1 shows the success icon; any other value shows
                        // the fail icon.
                        if ((signInDialog.signItems[signInDialog.todayIndex] as SignItem).today == 1) {
                            signBadge.setImageResource(R.drawable.ic_sign_success)
                        } else {
                            signBadge.setImageResource(R.drawable.ic_sign_fail)
                        }
                        signBadge.visibility = View.VISIBLE
                    } else {
                        return
                    }
                } else {
                    (signInDialog.binding.signBadge as ImageView).visibility = View.GONE
                }
            }

            10 -> {
                val voiceNoteDialog = target as VoiceNoteDialog2
                // Once the dialog is dismissing, no tick runs and nothing is posted again.
                if (!voiceNoteDialog.dismissing) {
                    val mediaPlayer = voiceNoteDialog.player
                    // If the player is null or paused, this tick posts nothing further.
                    if (mediaPlayer != null && mediaPlayer.isPlaying) {
                        // position counts one second per tick, so the remaining time is getDuring
                        // minus ticks: a duration of 10 after 3 ticks shows 7, and once it goes
                        // negative the ticks stop.
                        voiceNoteDialog.position++
                        val durationSeconds =
                            voiceNoteDialog.voiceNote.getDuring() - voiceNoteDialog.position
                        if (durationSeconds >= 0) {
                            (voiceNoteDialog.binding.durationText as TextView).text = durationSeconds.toString()
                            voiceNoteDialog.handler.postDelayed(
                                voiceNoteDialog.progressUpdater,
                                1000
                            )
                        }
                    }
                }
            }

            11 -> {
                // The dialog is reached through the router's context; the upload URL is
                // ossUrlPrefix followed by filePath, and PublishCallback with id 1 receives the
                // response.
                val voiceNoteDialog = (target as CallbackRouter).context as VoiceNoteDialog
                voiceNoteDialog.getDataFromServer(
                    ApiClient.instance.getService()
                        .createThought(
                            "2",
                            AppConfig.ossUrlPrefix + voiceNoteDialog.filePath,
                            voiceNoteDialog.duration.toString()
                        ), PublishCallback(
                        voiceNoteDialog,
                        1
                    )
                )
            }

            12 -> {
                val noScrollLinearLayoutManager = target as ItemPresenter
                // Returns the presenter's list to its first item.
                noScrollLinearLayoutManager.scrollToItem(0)
            }

            16 -> {
                val albumActivity = target as AlbumActivity
                // Marks the album tab as selected.
                albumActivity.setTabSelected(true)
            }

            17 -> {
                val fragmentListAdapter = target as FragmentListAdapter
                // The flag is cleared before refresh so that a refresh requested from this point
                // on can be scheduled again.
                fragmentListAdapter.refreshPending = false
                fragmentListAdapter.refresh()
            }

            21 -> {
                val viewUpdateRunnable = ((target as ViewStateHolder).state as ViewState)
                // Same pattern as the adapter branch: clear the pending flag, then ask the view to
                // redraw.
                viewUpdateRunnable.invalidatePending = false
                viewUpdateRunnable.view.invalidate()
            }

            23 -> {
                // The handler used comes from the scroll task's payload ZoomTask, not from target
                // itself.
                val scrollTask = (target as ZoomTask).scrollTask as TaskRunnable
                val scroller = scrollTask.target as Scroller
                val zoomTask = scrollTask.payload as ZoomTask
                // Scrolls from x 51 by -51, ending at 0 over 300 ms with no vertical movement,
                // then posts scrollTask on the payload's handler.
                scroller.startScroll(51, 0, -51, 0, 300)
                (zoomTask.handler as Handler).post(scrollTask)
            }
        }
    }
}
