/*
 * Pairs a target object with an id so that one Runnable can later run one of several UI updates.
 * run matches the id and casts the target. It then either hands the target to a static helper on
 * the matching class or changes views reached through the target's binding.
 */
package app.callback

import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import app.dialog.EditTextHolder
import app.dialog.TalentOrderDialog
import com.prilalia.activity.HomePageActivity
import com.prilalia.activity.HomePageActivity4
import com.prilalia.activity.PhotoWallActivity
import com.prilalia.activity.TrendsDetailActivity
import com.dx.prilalia.activity.test.Test7Activity
import com.dx.prilalia.fragment.TrendsRefreshAction
import com.dx.prilalia.fragment.VideoFeedFragment
import com.dx.prilalia.view.EmojiView

/**
 * Runs one action chosen by taskId on target. Each branch casts target to the type it expects, so
 * a mismatched pair throws ClassCastException. Ids of library roles are run by TaskRunnerLibraryCopies;
 * any other id does nothing.
 */
class TaskRunner(
    @JvmField val target: Any?,
    @JvmField val taskId: Int
) : Runnable {

    override fun run() {
        // Ids 0, 8 and 9 use nullable casts, so a null target reaches the helper instead of
        // failing here. Ids 10, 11, 12, 15 and 16 use non-null casts and throw on a null target.
        when (taskId) {

            0 -> {
                Test7Activity.adjustPagerHeight(target as Test7Activity?)
            }

            8 -> {
                HomePageActivity.adjustViewPagerHeight(target as HomePageActivity?)
            }

            9 -> {
                HomePageActivity4.updateViewPagerHeight(target as HomePageActivity4?)
            }

            10 -> {
                val activity = target as PhotoWallActivity
                (activity.binding.button as Button).visibility = View.VISIBLE
                (activity.binding.linearLayout as LinearLayout).visibility = View.VISIBLE
            }

            11 -> {
                val activity = target as TrendsDetailActivity
                // Branches 11 and 15 set the same image on their toggle before showing the emoji
                // view.
                activity.binding.emojiToggle.setImageResource(2131231405)
                activity.binding.emojiView.visibility = View.VISIBLE
            }

            12 -> {
                // Only the fragment held by the action is passed on.
                VideoFeedFragment.advancePageOrReset((target as TrendsRefreshAction).fragment)
            }

            15 -> {
                val holder = target as EditTextHolder
                (holder.binding.emojiButton as ImageView).setImageResource(2131231405)
                (holder.binding.emojiView as EmojiView).visibility = View.VISIBLE
                // This branch also writes a field of the target, clearing keyboardVisible once the
                // emoji view is visible.
                holder.keyboardVisible = false
            }

            16 -> {
                (target as TalentOrderDialog).dismiss()
            }

            else -> Unit
        }
    }
}
