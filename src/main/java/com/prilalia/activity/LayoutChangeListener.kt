/*
 * Runs on each global layout pass and picks one of several screen-specific reactions by the
 * integer kind given at construction, casting target to the type that kind expects. Most kinds
 * compare a stored earlier root height with the current one to tell when the soft keyboard has
 * opened, then scroll or hide an emoji panel. Kind 5 instead measures the visible window frame,
 * resizes the content view and tells a WithdrawalActivity whether the keyboard is up. Kind 8 trims
 * an expandable text view's last visible line so a trailing "..." and an expand control fit. Any
 * kind not listed does nothing.
 */
package com.prilalia.activity

import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import com.dx.prilalia.activity.account.WithdrawalActivity
import com.dx.prilalia.fragment.DispatchHolder
import com.dx.prilalia.util.KeyboardHeightHelper
import com.dx.prilalia.view.EmojiView
import com.dx.prilalia.view.ExpandTextView

/**
 * [ViewTreeObserver.OnGlobalLayoutListener] that dispatches by [kind].
 */
class LayoutChangeListener(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        // A target whose type does not match its kind makes the cast throw ClassCastException
        // during layout.
        when (kind) {
            0 -> {
                val activity = target as ReportActivity
                val height = (activity.views.rootView as ConstraintLayout).height
                activity.log_w("onGlobalLayout h=$height")
                // The root counts as shrunk only when it lost more than a quarter of its current
                // height: with oldRootHeight 2000 and height 1200, 800 > 300 scrolls; with height
                // 1800, 200 > 450 fails and nothing happens.
                if (activity.oldRootHeight - height > height / 4) {
                    (activity.views.scrollView as NestedScrollView).scrollTo(0, activity.oldRootHeight)
                }
            }
            1 -> {
                val activity = target as SendContentActivity
                val height = (activity.binding.rootLayout as ConstraintLayout).height
                // When the root shrinks by more than a quarter of its height, the emoji panel is
                // hidden so it does not stay open together with the keyboard.
                if (activity.oldRootHeight - height > height / 4) {
                    (activity.binding.emojiView as EmojiView).setVisibility(View.GONE)
                }
            }
            2 -> {
                val activity = target as SendTrendsActivity
                val height = (activity.binding.root as ConstraintLayout).height
                // Besides hiding the panel, the emoji button's image is set back to a fixed
                // resource so it matches the closed panel.
                if (activity.oldRootHeight - height > height / 4) {
                    (activity.binding.emojiView as EmojiView).setVisibility(View.GONE)
                    (activity.binding.emojiButton as ImageView).setImageResource(2131232825)
                }
            }
            3 -> {
                val activity = target as SendVideoActivity
                val height = (activity.binding.rootLayout as ConstraintLayout).height
                // Same shrink test and reaction as the send-trends case, on this activity's own
                // bindings.
                if (activity.oldRootHeight - height > height / 4) {
                    (activity.binding.emojiView as EmojiView).setVisibility(View.GONE)
                    (activity.binding.emojiButton as ImageView).setImageResource(2131232825)
                }
            }
            4 -> {
                val activity = target as TrendsDetailActivity
                val height = activity.binding.rootLayout.height
                activity.log_w("onGlobalLayout h=$height")
                // The shrink test here subtracts the height from currentPage, with the same
                // quarter-height threshold as the other cases.
                if (activity.currentPage - height > height / 4) {
                    activity.binding.emojiView.setVisibility(View.GONE)
                    activity.binding.emojiToggle.setImageResource(2131232825)
                }
            }
            5 -> {
                val helper = target as KeyboardHeightHelper
                val visibleBounds = Rect()
                val decorView = helper.contentView as View
                decorView.getWindowVisibleDisplayFrame(visibleBounds)
                // The status bar height is added to the visible frame height before comparing. Work happens
                // only when the sum differs from lastVisibleHeight.
                val visibleHeight = (visibleBounds.bottom - visibleBounds.top) + helper.statusBarHeight
                // Storing the new height at the end makes later layout passes with the same
                // visible height skip all of this, so the requestLayout below cannot loop on
                // itself.
                if (visibleHeight != helper.lastVisibleHeight) {
                    val screenHeight = decorView.rootView.height
                    val listener = helper.heightCallback as DispatchHolder?
                    val layoutParams = helper.contentLayoutParams as FrameLayout.LayoutParams
                    // More than a quarter of the screen hidden means the keyboard is showing
                    if (screenHeight - visibleHeight > screenHeight / 4) {
                        // With a 2400 screen and a visible height of 1400, 1000 > 600 counts as
                        // keyboard showing and the height becomes 2399; a visible height of 2200
                        // gives 200 > 600 false and the full 2400.
                        layoutParams.height = screenHeight - 1
                        // The callback is optional: with no heightCallback set, the height is
                        // still adjusted and only the margin update is skipped.
                        listener?.let { WithdrawalActivity.updateCardMargin(it.target as WithdrawalActivity, true) }
                    } else {
                        layoutParams.height = screenHeight
                        listener?.let { WithdrawalActivity.updateCardMargin(it.target as WithdrawalActivity, false) }
                    }
                    // The new layout-params height takes effect only after this layout request.
                    decorView.requestLayout()
                    helper.lastVisibleHeight = visibleHeight
                }
            }
            8 -> {
                val view = target as ExpandTextView
                // hasMeasured is set once a cut is made, so later layout passes skip this view.
                if (!view.hasMeasured) {
                    val maxWidth = (view.binding.quaternary as TextView).width
                    val maxLines = (view.binding.quaternary as TextView).maxLines
                    // Text within maxLines is shown as is and the expand control is made
                    // invisible, so it still keeps its space.
                    if ((view.binding.quaternary as TextView).getLineCount() > maxLines) {
                        val textLayout = (view.binding.quaternary as TextView).layout
                        val container = textLayout.text.toString()
                        val secondToLastLine = textLayout.getLineEnd(maxLines - 2)
                        val lastLine = textLayout.getLineEnd(maxLines - 1)
                        // The last line's text starts one character after the end of the line
                        // before it, so that first character is never part of lastLineText.
                        val lastLineText = container.substring(secondToLastLine + 1, lastLine)
                        var truncatedContainer: String = container
                        view.hasMeasured = true
                        // A last line of at least 8 characters is shortened until it fits beside
                        // the expand control; a shorter one is kept whole up to its line end.
                        if (lastLineText.length >= 8) {
                            val availableWidth =
                                maxWidth - (view.binding.primary as LinearLayout).width
                            var measuredLength = lastLineText.length - 1
                            // Tries prefixes from length minus one down to 6: with a 20-character
                            // line it measures 19, 18, and so on; if 12 characters is the first to
                            // fit, the cut falls at secondToLastLine + 13. If none fits, the full
                            // text is kept.
                            while (measuredLength > 5) {
                                val prefix = lastLineText.substring(0, measuredLength)
                                val measuredWidth =
                                    (view.binding.quaternary as TextView).getPaint().measureText(prefix)
                                if (measuredWidth < availableWidth) {
                                    truncatedContainer =
                                        container.substring(0, secondToLastLine + measuredLength + 1)
                                    break
                                }
                                --measuredLength
                            }
                        } else {
                            truncatedContainer = container.substring(0, lastLine)
                        }
                        (view.binding.quaternary as TextView).setText("$truncatedContainer...")
                        (view.binding.quaternary as TextView).setVisibility(View.VISIBLE)
                        (view.binding.tertiary as TextView).setVisibility(View.GONE)
                        (view.binding.primary as LinearLayout).setVisibility(View.VISIBLE)
                    } else {
                        (view.binding.quaternary as TextView).setVisibility(View.VISIBLE)
                        (view.binding.primary as LinearLayout).setVisibility(View.INVISIBLE)
                    }
                }
            }
        }
    }
}
