/*
 * Reacts to each global layout pass of a view tree, choosing its work by kind: 6 re-checks a
 * NavigationView's insets, 7 re-lays out a container holder at its container's current size, and 9
 * and any other kind re-show or dismiss anchored popups. The target is held untyped and cast on
 * every pass, so a kind paired with the wrong target type throws ClassCastException there. Nothing
 * is kept between passes except what the target itself stores.
 */
package com.prilalia.activity

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.view.View
import android.view.ViewTreeObserver
import app.geometry2.ContainerHolder
import app.popup.ListPopupHolder
import app.popup.MultiPopupHolder
import app.popup.PopupMenuItem
import com.google.android.material.navigation.NavigationView

/**
 * Copy of Material (NavigationView inset listener), ZoomLayout (ZoomEngine container listener) and
 * AppCompat (CascadingMenuPopup / StandardMenuPopup global layout listeners) internals
 * (LayoutChangeListener): kinds of LayoutChangeListener that did the library's own work, moved here
 * unchanged. The library runs its own copy; this reaches non-public members.
 */
internal class LayoutChangeListenerLibraryCopies(
    private val target: Any,
    private val kind: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {

    /**
     * Pairs a container holder with kind 7, so each layout pass calls its updateLayout.
     */
    constructor(holder: ContainerHolder) : this(holder, 7)

    override fun onGlobalLayout() {
        when (kind) {
            6 -> {
                val navigationView = target as NavigationView
                // getLocationOnScreen fills this array in place and index 1 is the y coordinate,
                // so isTopEdge holds only when the view sits at the very top of the screen.
                val topInset = navigationView.i
                navigationView.getLocationOnScreen(topInset)
                val isTopEdge = topInset[1] == 0
                val insetHelper = navigationView.g
                // Padding changes only when the edge state flips, so a steady layout does not call
                // setPadding on every pass. The top padding w applies only while b has no children
                // and the view is at the top edge; otherwise it is 0.
                if (insetHelper.u != isTopEdge) {
                    insetHelper.u = isTopEdge
                    val topPadding = if (insetHelper.b.getChildCount() == 0 && insetHelper.u) insetHelper.w else 0
                    insetHelper.a.setPadding(0, topPadding, 0, insetHelper.a.getPaddingBottom())
                }
                navigationView.setDrawTopInsetForeground(isTopEdge && navigationView.l)

                var navContext: Context = navigationView.getContext()
                var activityRef: Activity? = null
                // Unwraps ContextWrapper layers until an Activity turns up; if none is found, the
                // bottom inset foreground is left as it was.
                while (navContext is ContextWrapper) {
                    if (navContext is Activity) {
                        activityRef = navContext
                        break
                    }
                    navContext = navContext.getBaseContext()
                }
                if (activityRef != null) {
                    val navBarColor = activityRef.window.getNavigationBarColor()
                    // The bottom inset foreground is drawn only when the navigation bar colour has
                    // non-zero alpha, the content view is as tall as the navigation view, and m is
                    // set.
                    val isTransparentNavBar = Color.alpha(navBarColor) != 0
                    val atBottom = activityRef.findViewById<View>(16908290).height == navigationView.getHeight()
                    navigationView.setDrawBottomInsetForeground(atBottom && isTransparentNavBar && navigationView.m)
                }
            }
            7 -> {
                val holder = target as ContainerHolder
                holder.updateLayout(
                    holder.container.getWidth().toFloat(),
                    holder.container.getHeight(),
                    false,
                )
            }
            9 -> {
                val holder = target as MultiPopupHolder
                if (holder.isAttached()) {
                    val popups = holder.items
                    // Acts only while attached and with at least one popup whose first window's x
                    // flag is false; an empty list or a set x leaves everything as it is.
                    if (popups.size > 0 && !(popups.get(0) as PopupMenuItem).popupWindow.x) {
                        // A missing or hidden anchor dismisses the whole holder; otherwise show is
                        // called again on every popup in the list.
                        if (holder.anchorView == null || !holder.anchorView!!.isShown()) {
                            holder.dismiss()
                        } else {
                            val iterator = popups.iterator()
                            while (iterator.hasNext()) {
                                val item = iterator.next() as PopupMenuItem
                                item.popupWindow.show()
                            }
                        }
                    }
                }
            }
            else -> {
                // Every kind not matched above lands here, so the target must be a
                // ListPopupHolder; the same attach, flag and anchor rules as kind 9 apply to its
                // single popup.
                val menu = target as ListPopupHolder
                if (menu.isAttached()) {
                    val popupWindow = menu.popup
                    if (!popupWindow.x) {
                        if (menu.anchorView == null || !menu.anchorView!!.isShown()) {
                            menu.dismiss()
                        } else {
                            popupWindow.show()
                        }
                    }
                }
            }
        }
    }
}
