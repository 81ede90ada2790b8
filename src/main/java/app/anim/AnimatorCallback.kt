/*
 * Routes each animator callback to one owner-specific handler chosen by the flag given at
 * construction. The owner is cast to a different type for each flag, so an owner that does not
 * match its flag fails with a ClassCastException when the callback fires. End, cancel, start and
 * repeat each handle only some flags, and any other flag falls back to the adapter's default.
 * Flags 2, 10 and 12 react to both end and cancel, so an owner's cleanup still runs when the
 * animation is stopped early.
 */
package app.anim

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.view.View
import android.view.animation.BounceInterpolator

import androidx.appcompat.widget.ActionBarOverlayLayout
import androidx.core.view.ViewCompat
import androidx.transition.Transition

import com.dx.prilalia.view.smartrefresh.CommonHeader
import com.valmeza.etas.activity.FaceAuthActivity
import com.valmeza.etas.views.FaceAuthSuccessView
import com.google.android.material.behavior.HideBottomViewOnScrollBehavior
import com.google.android.material.textfield.m_2
import com.google.android.material.transformation.ExpandableTransformationBehavior
import com.scwang.smart.refresh.layout.SmartRefreshLayout

import header.HeaderViews

import calls.CallEndFragment

import cycle.IndexCheckedListener

import xyz.doikki.videocontroller.component.GestureView

import app.auth.ui.FaceAuthReceiver

import config.AppConfig

import control.AnimationController

import hooks.AnimationHooks

/**
 * The flag is fixed for the listener's lifetime, so one instance serves exactly one kind of owner;
 * attach a separate instance for each owner and flag pairing.
 */
class AnimatorCallback(val owner: Any?, val flag: Int): AnimatorListenerAdapter() {

    /**
     * Detaches this listener and drops the animator from the controller's running collection. The
     * state callback gets 0 only when that collection becomes empty, so it signals after the last
     * tracked animator finishes, not after each one.
     */
    fun removeAnimator(animator: Animator) {
        animator.removeListener(this)
        val controller = (owner as AnimationController)
        (controller.runningAnimators as MutableCollection<Animator>).remove(animator)
        if (controller.runningAnimators.isEmpty()) {
            controller.stateCallback.dispatch(0)
        }
    }

    override fun onAnimationEnd(animation: Animator?) {
        when(flag) {
            0 -> {
                // A zero-duration animator is skipped, so an animation that ends instantly leaves
                // the layout as it was; a null animation still runs the branch.
                if (animation == null || animation.duration != 0L) {
                    val refreshLayout = owner as SmartRefreshLayout
                    refreshLayout.W0 = null
                    // The reset to None takes priority; setViceState runs only when the first test
                    // fails and K0 differs from L0.
                    if (refreshLayout.b == 0 && refreshLayout.K0 != cn.b_2.None && !refreshLayout.K0.e && !refreshLayout.K0.d) {
                        refreshLayout.q(cn.b_2.None)
                    } else if (refreshLayout.K0 != refreshLayout.L0) {
                        refreshLayout.setViceState(refreshLayout.K0)
                    }
                }
            }

            1 -> {
                if (animation == null || animation.duration != 0L) {
                    val anim = owner as AnimationWrapper
                    // triggerLoad decides whether t(true) is called after P0 has been cleared, so
                    // the flag is already false when t runs.
                    val refreshLayout = (anim.payload as RefreshFinisher).refreshLayout
                    refreshLayout.P0 = false
                    if ((anim.payload as RefreshFinisher).triggerLoad) {
                        refreshLayout.t(true)
                    }
                    val currentLayout = (anim.payload as RefreshFinisher).refreshLayout
                    if (currentLayout.K0 == cn.b_2.w) {
                        currentLayout.q(cn.b_2.None)
                    }
                }
            }

            // The same two assignments run on cancel, so the overlay layout is reset however the
            // animation stops.
            2 -> {
                (owner as ActionBarOverlayLayout).apply {
                    w = null
                    k = false
                }
            }

            3 -> {
                val successView = owner as FaceAuthSuccessView
                // The three sub-animators are ended before clearAnimation so each jumps to its
                // final value rather than freezing mid-draw.
                successView.arcAnimator?.let {
                    it.end()
                }
                successView.leftTickAnimator?.let {
                    it.end()
                }
                successView.rightTickAnimator?.let {
                    it.end()
                }
                successView.clearAnimation()
                successView.callback?.let {
                    (it.host as FaceAuthActivity).successView.setPaintColor(Color.GREEN)
                    val activity = (it.receiver as FaceAuthReceiver).activity
                    // Only with a callback set does the view turn green, CallEndFragment start
                    // with 2, and the pulse below play.
                    CallEndFragment(activity, 2).start()

                    //动画
                    val animatorX =
                        ObjectAnimator.ofFloat(successView, "scaleX", 1f, 1.1f, 1f)
                    val animatorY =
                        ObjectAnimator.ofFloat(successView, "scaleY", 1f, 1.1f, 1f)
                    // 通过AnimatorSet将两个动画组合在一起
                    val animatorSet = AnimatorSet()
                    // 设置动画执行的时间
                    animatorSet.setDuration(1000)
                    // The pulse scales both axes 1 → 1.1 → 1 together over 1000 ms with a bounce,
                    // so the view returns to its normal size.
                    animatorSet.setInterpolator(BounceInterpolator())
                    // 同时播放两个动画
                    animatorSet.playTogether(animatorX, animatorY)
                    animatorSet.start()
                }
            }

            4 -> {
                val endListener = owner as AppConfig
                // The identity check stops an end event from an older animator from clearing a
                // newer runningAnimator that has since replaced it.
                if ((endListener.runningAnimator as ValueAnimator?) === animation) {
                    endListener.runningAnimator = null
                }
            }

            5 -> {
                val layout = owner as m_2
                layout.c.isChecked = layout.k
                layout.q.start()
            }

            6 -> {
                ViewCompat.setClipBounds(owner as View, null)
            }

            7 -> {
                (owner as Transition).m()
                // Removing itself after m() keeps a reused animator from calling back again;
                // animation must be non-null here or !! throws.
                animation!!.removeListener(this)
            }

            8 -> {
                (owner as ExpandableTransformationBehavior).b = null
            }

            9 -> {
                (owner as HideBottomViewOnScrollBehavior).d = null
            }

            10 -> {
                val endListener = owner as AnimationHooks
                endListener.onEnd()
            }

            11 ->  {
                super.onAnimationEnd(animation)
                (owner as GestureView).e.visibility = View.GONE
            }

            12 ->  {
                // animation must be non-null; a null value throws before any cleanup happens.
                removeAnimator(animation!!)
            }

            13 -> {
                super.onAnimationEnd(animation)
                val endListener = owner as HeaderViews
                (endListener.hiddenView as View).visibility = View.GONE
                (endListener.header as CommonHeader).refreshIcon.visibility = View.VISIBLE
                val drawable: Drawable? = (endListener.header as CommonHeader).refreshIcon.drawable
                // A drawable that can animate itself is started. Otherwise the icon is rotated
                // 27000 degrees over 100000 ms, which is 75 full turns across 100 seconds.
                if (drawable is Animatable) {
                    (drawable as Animatable).start()
                }else{
                    (endListener.header as CommonHeader).refreshIcon.animate().rotation(27000f).setDuration(100000)
                }
            }

            else -> {
                super.onAnimationEnd(animation)
            }
        }
    }

    override fun onAnimationStart(animation: Animator?) {
        when(flag) {
            // Flag 10 forwards start, cancel and end to the same AnimationHooks owner, giving it
            // the full lifecycle.
            10 -> {
                val endListener = owner as AnimationHooks
                endListener.onStart(animation)
            }
            else -> {
                super.onAnimationStart(animation)
            }
        }
    }

    override fun onAnimationCancel(animation: Animator?) {
        when(flag) {
            2 -> {
                (owner as ActionBarOverlayLayout).apply {
                    w = null
                    k = false
                }
            }

            10 -> {
                val endListener = owner as AnimationHooks
                endListener.onCancel()
            }

            // The cancel path performs the same cleanup as the end path.
            12 -> {
                removeAnimator(animation!!)
            }
            else -> {
                super.onAnimationCancel(animation)
            }
        }
    }

    override fun onAnimationRepeat(animation: Animator?) {
        when(flag) {
            14 -> {
                super.onAnimationRepeat(animation)
                val endListener = owner as IndexCheckedListener
                // The index wraps on each repeat: with 3 entries it goes 0 → 1 → 2 → 0. advanced
                // is set so the owner can tell that a step happened.
                endListener.currentIndex = (endListener.currentIndex + 1) % endListener.sequence.entries.size
                endListener.advanced = true
            }
            else -> {
                super.onAnimationRepeat(animation)
            }
        }
    }
}
