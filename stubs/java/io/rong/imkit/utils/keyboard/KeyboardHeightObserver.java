// Stand-in for RongCloud IMKit's KeyboardHeightObserver (not served here): told when the soft
// keyboard shows or hides, with its height.
package io.rong.imkit.utils.keyboard;

public interface KeyboardHeightObserver {
    void onKeyboardHeightChanged(int orientation, boolean isShow, int keyboardHeight);
}
