/*
 * Answers window-insets dispatches in one of two ways chosen by index. For 3 it casts object to
 * AppCompatDelegateImpl, sets the margins of its v_2 view from the system-window insets, creates,
 * resizes, shows or hides the C view kept in A, and may zero the top inset it passes on. For any
 * other index it casts object to CoordinatorLayout, stores new insets in n and hands them to the
 * behaviours of fitting children until one consumes them. Both branches read and write the host
 * object's fields, so object must match the index.
 */
package com.dx.prilalia.util

import android.graphics.Rect
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.R
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.appcompat.widget.ViewUtils
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.util.ObjectsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/**
 * Copy of AppCompat (AppCompatDelegateImpl) and CoordinatorLayout internals (MultiTypeHandler): the
 * window-insets listener of MultiTypeHandler, types 3 and the rest, moved here unchanged. The library
 * runs its own copy; this reaches non-public members.
 */
class MultiTypeHandlerLibraryCopies(@JvmField var `object`: Any?, @JvmField val index: Int) : OnApplyWindowInsetsListener {

    /**
     * Runs once for each insets dispatch to v; the cast at the start of each branch throws
     * ClassCastException when object is not of the type that index expects.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        when(index) {
            3 -> {
                // Holds the incoming top inset; top may later drop to 0, and only then are new
                // insets built for the return.
                val type = insets.systemWindowInsetTop
                val user = `object` as AppCompatDelegateImpl
                var top = insets.systemWindowInsetTop
                var showStatusGuard = false
                // Without v_2 or without margin params nothing is adjusted, showStatusGuard stays
                // false, and any existing C is hidden further down.
                if (user.v_2 != null && user.v_2.getLayoutParams() is ViewGroup.MarginLayoutParams) {
                    val lp = user.v_2.getLayoutParams() as ViewGroup.MarginLayoutParams
                    val applyVisibility = user.v_2.isShown
                    var subContentFrameChanged = false
                    if (applyVisibility) {
                        // p0 and q0 are made together on the first pass where v_2 is shown, then
                        // reused, so later passes allocate no Rects.
                        if (user.p0 == null) {
                            user.p0 = Rect()
                            user.q0 = Rect()
                        }

                        val contentInsets = user.p0
                        val localInsets = user.q0
                        // contentInsets starts as the raw system-window insets; when ViewUtils.a
                        // is null or the reflective call throws, it is used as it stands.
                        contentInsets.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
                        // computeFitSystemWindows is invoked reflectively when available
                        val method = ViewUtils.a
                        if (method != null) {
                            try {
                                method.invoke(user.A, contentInsets, localInsets)
                            } catch (e: Exception) {
                                Log.d("ViewUtils", "Could not invoke computeFitSystemWindows", e)
                            }
                        }
                        // v_2 takes the top, left and right of contentInsets as its top, left and
                        // right margins; for example, insets (left 0, top 72, right 0) give
                        // topMargin 72, leftMargin 0, rightMargin 0.
                        val leftMargin = contentInsets.top
                        val rightMargin = contentInsets.left
                        val bottomMargin = contentInsets.right
                        // The root insets of A give the side margins of C; when there are no root
                        // insets, both stay 0.
                        val listener = ViewCompat.getRootWindowInsets(user.A)
                        var localLeft = 0
                        if (listener != null) {
                            localLeft = listener.systemWindowInsetLeft
                        }

                        var localRight = 0
                        if (listener != null) {
                            localRight = listener.systemWindowInsetRight
                        }

                        // Margins are written only when one of them differs, so v_2 is re-laid out
                        // only then.
                        if (lp.topMargin != leftMargin || lp.leftMargin != rightMargin || lp.rightMargin != bottomMargin) {
                            subContentFrameChanged = true
                            lp.topMargin = leftMargin
                            lp.leftMargin = rightMargin
                            lp.rightMargin = bottomMargin
                        }

                        val context = user.k
                        // C is made once, when a top margin first appears: hidden, full width
                        // (-1), as tall as v_2's top margin (72 in the example), with the root
                        // side insets, and added last in A. Later passes resize it only when its
                        // height or sides differ.
                        if (leftMargin > 0 && user.C == null) {
                            user.C = View(context)
                            user.C.setVisibility(View.GONE)
                            val layoutParams = FrameLayout.LayoutParams(-1, lp.topMargin, 51)
                            layoutParams.leftMargin = localLeft
                            layoutParams.rightMargin = localRight
                            user.A.addView(user.C, -1, layoutParams)
                        } else if (user.C != null) {
                            val layoutParams = user.C.getLayoutParams() as ViewGroup.MarginLayoutParams
                            if (layoutParams.height != lp.topMargin || layoutParams.leftMargin != localLeft || layoutParams.rightMargin != localRight) {
                                layoutParams.height = lp.topMargin
                                layoutParams.leftMargin = localLeft
                                layoutParams.rightMargin = localRight
                                user.C.setLayoutParams(layoutParams)
                            }
                        }

                        showStatusGuard = user.C != null
                        // The colour is picked only while C is not yet visible: the _light guard
                        // colour when bit 8192 of the window's system UI visibility is set,
                        // otherwise the plain one.
                        if (showStatusGuard && user.C.getVisibility() != View.VISIBLE) {
                            val sysUiVis = ViewCompat.getWindowSystemUiVisibility(user.C)
                            val color = if (sysUiVis and 8192 != 0) ContextCompat.getColor(context, R.color.abc_decor_view_status_guard_light) else ContextCompat.getColor(context, R.color.abc_decor_view_status_guard)
                            user.C.setBackgroundColor(color)
                        }

                        // With C present and H false, the top inset counts as used here: top
                        // becomes 0, so in the example 72 is replaced by 0 in the returned insets.
                        if (!user.H && showStatusGuard) {
                            top = 0
                        }
                    } else if (lp.topMargin != 0) {
                        // When v_2 is not shown, its top margin returns to 0; showStatusGuard
                        // stays false, so C is hidden below.
                        lp.topMargin = 0
                        subContentFrameChanged = true
                    }

                    if (subContentFrameChanged) {
                        user.v_2.setLayoutParams(lp)
                    }
                }

                if (user.C != null) {
                    // This runs on every pass, so C's visibility follows the outcome of the
                    // current pass.
                    user.C.setVisibility(if (showStatusGuard) View.VISIBLE else View.GONE)
                }

                val insetLeft = insets.systemWindowInsetLeft
                val insetRight = insets.systemWindowInsetRight
                val insetBottom = insets.systemWindowInsetBottom
                // New insets are built only when top changed; otherwise the same object goes on.
                val returnInsets = if (type != top) insets.replaceSystemWindowInsets(insetLeft, top, insetRight, insetBottom) else insets
                // The possibly reduced insets go through v's own handling, and what that returns
                // is the result.
                val result = ViewCompat.onApplyWindowInsets(v, returnInsets)
                return result
            }
            else -> {
                val layout = `object` as CoordinatorLayout
                var applied = insets
                // Insets equal to those stored in n skip all work and come back unchanged;
                // ObjectsCompat.equals also copes with a null n on the first call.
                if (!ObjectsCompat.equals(layout.n, insets)) {
                    layout.n = insets
                    // o is set when there is a top inset; the layout draws when o is set or it has
                    // a background, and skips onDraw otherwise.
                    layout.o = insets.systemWindowInsetTop > 0
                    layout.setWillNotDraw(!layout.o && layout.getBackground() == null)
                    // Insets that are already consumed are stored but given to no child.
                    if (!insets.isConsumed) {
                        var i = 0
                        val count = layout.getChildCount()
                        while (i < count) {
                            val childAdapterPosition = layout.getChildAt(i)
                            // Only children that fit system windows and whose layout params hold a
                            // non-null a get insets. Each gets what the previous one left, and
                            // once one consumes them the remaining children get nothing.
                            if (ViewCompat.getFitsSystemWindows(childAdapterPosition)
                                    && (childAdapterPosition.getLayoutParams() as CoordinatorLayout.LayoutParams).a != null) {
                                @Suppress("UNCHECKED_CAST")
                                val behavior = (childAdapterPosition.getLayoutParams() as CoordinatorLayout.LayoutParams).a as CoordinatorLayout.Behavior<View>
                                applied = behavior.onApplyWindowInsets(layout, childAdapterPosition, applied)
                                if (applied.isConsumed) {
                                    break
                                }
                            }
                            i++
                        }
                    }
                    // A layout pass is requested after each change of the stored insets, whether
                    // or not a child consumed them.
                    layout.requestLayout()
                }
                // The CoordinatorLayout branch returns the insets as left by the behaviours.
                return applied
            }
        }
    }
}
