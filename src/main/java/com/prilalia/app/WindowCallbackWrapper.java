/*
 * Sits between a dialog fragment's window and its original callback. Each Window.Callback method
 * passes its arguments to the delegate and returns the delegate's result unchanged, so the window
 * behaves as before. The one addition is in dispatchTouchEvent, which first calls deal_touch on
 * the host fragment's application when that reference is set. The wrapper keeps no state of its
 * own beyond the two final references.
 */
package com.prilalia.app;

import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

/**
 * 包装 Window.Callback：触摸事件先通知 MyApplication，其余事件原样转发。
 */
public final class WindowCallbackWrapper implements Window.Callback {

    public final BaseDialogFragment host;
    /**
     * The callback the window had before wrapping; every method must reach it or the window loses
     * that event.
     */
    public final Window.Callback delegate;

    public WindowCallbackWrapper(BaseDialogFragment baseDialogFragment, Window.Callback callback) {
        this.host = baseDialogFragment;
        this.delegate = callback;
    }

    @Override
    public final boolean dispatchGenericMotionEvent(MotionEvent motionEvent) {
        // Generic motion, such as mouse or joystick input, goes straight through without notifying
        // the application.
        return delegate.dispatchGenericMotionEvent(motionEvent);
    }

    @Override
    public final boolean dispatchKeyEvent(KeyEvent keyEvent) {
        // Key events skip deal_touch; only touch events notify the application.
        return delegate.dispatchKeyEvent(keyEvent);
    }

    @Override
    public final boolean dispatchKeyShortcutEvent(KeyEvent keyEvent) {
        return delegate.dispatchKeyShortcutEvent(keyEvent);
    }

    @Override
    public final boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent accessibilityEvent) {
        return delegate.dispatchPopulateAccessibilityEvent(accessibilityEvent);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Read on each touch, so a host whose app is still null gets no notice, but the touch is
        // still delivered.
        MyApplication application = host.app;
        if (application != null) {
            // Called for every touch action, before the delegate sees it, whether or not the
            // delegate later handles it.
            application.deal_touch();
        }
        // The delegate's return value decides whether the window treats the touch as handled.
        return delegate.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final boolean dispatchTrackballEvent(MotionEvent motionEvent) {
        return delegate.dispatchTrackballEvent(motionEvent);
    }

    @Override
    public final void onActionModeFinished(ActionMode actionMode) {
        delegate.onActionModeFinished(actionMode);
    }

    @Override
    public final void onActionModeStarted(ActionMode actionMode) {
        delegate.onActionModeStarted(actionMode);
    }

    @Override
    public final void onAttachedToWindow() {
        delegate.onAttachedToWindow();
    }

    @Override
    public final void onContentChanged() {
        delegate.onContentChanged();
    }

    @Override
    public final boolean onCreatePanelMenu(int i, Menu menu) {
        return delegate.onCreatePanelMenu(i, menu);
    }

    @Override
    public final View onCreatePanelView(int i) {
        return delegate.onCreatePanelView(i);
    }

    @Override
    public final void onDetachedFromWindow() {
        delegate.onDetachedFromWindow();
    }

    @Override
    public final boolean onMenuItemSelected(int i, MenuItem menuItem) {
        return delegate.onMenuItemSelected(i, menuItem);
    }

    @Override
    public final boolean onMenuOpened(int i, Menu menu) {
        return delegate.onMenuOpened(i, menu);
    }

    @Override
    public final void onPanelClosed(int i, Menu menu) {
        delegate.onPanelClosed(i, menu);
    }

    @Override
    public final boolean onPreparePanel(int i, View view, Menu menu) {
        return delegate.onPreparePanel(i, view, menu);
    }

    @Override
    public final boolean onSearchRequested() {
        return delegate.onSearchRequested();
    }

    @Override
    public final boolean onSearchRequested(SearchEvent searchEvent) {
        // Both search overloads are forwarded separately, so whichever one the platform calls
        // reaches the matching method of the delegate.
        return delegate.onSearchRequested(searchEvent);
    }

    @Override
    public final void onWindowAttributesChanged(WindowManager.LayoutParams layoutParams) {
        delegate.onWindowAttributesChanged(layoutParams);
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        delegate.onWindowFocusChanged(hasFocus);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        return delegate.onWindowStartingActionMode(callback);
    }

    @Override
    public final ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int i) {
        // The typed overload passes the mode type through unchanged.
        return delegate.onWindowStartingActionMode(callback, i);
    }
}
