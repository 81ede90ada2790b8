package com.dx.prilalia.util;

import android.widget.FrameLayout;

/**
 * Keeps what the keyboard watch of a screen needs (WithdrawalActivity): the content view and its
 * layout params, the global-layout listener on it (LayoutChangeListener kind 5), the status bar
 * height added to the visible frame, the last visible height seen and the callback told when the
 * keyboard shows or hides.
 */
public final class KeyboardHeightHelper {
    public final int kind;
    public Object contentView;
    public Object globalLayoutListener;
    public FrameLayout.LayoutParams contentLayoutParams;
    public Object heightCallback;
    public int statusBarHeight;
    public int lastVisibleHeight;

    public KeyboardHeightHelper(int kind) {
        this.kind = kind;
    }
}
