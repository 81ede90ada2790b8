/*
 * Moves the chat input above the soft keyboard whenever window insets change and keeps the face
 * panel and toolbar in step with the keyboard. The insets are returned as consumed, so views below
 * get none.
 */
package com.dx.prilalia.callplus;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.prilalia.app.R;

public final class WindowInsetsHandler implements OnApplyWindowInsetsListener {

    public WindowInsetsHandler(CallMainActivity call) {
        this.activity = call;
    }

    public final CallMainActivity activity;

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        activity.log_w("ContentView listener CALLED!");
        // 真正的键盘高度
        int keyboardHeight =
                insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                        - insets.getInsets(WindowInsetsCompat.Type.ime()).top;

        // 表情面板的可见状态
        int faceVisibility = activity.binding.faceLayout.getVisibility();
        activity.keyboardVisible = insets.isVisible(WindowInsetsCompat.Type.ime());

        ConstraintLayout.LayoutParams clp =
                (ConstraintLayout.LayoutParams) activity.binding.inputLayout.getLayoutParams();
        // The margin equals the keyboard height, so it returns to 0 when the keyboard hides.
        clp.bottomMargin = keyboardHeight;
        activity.binding.inputLayout.setLayoutParams(clp);

        // With the keyboard gone and the face panel not visible (0 is VISIBLE), the input folds
        // back into the toolbar and the edit loses focus; with the panel shown the input stays.
        if (keyboardHeight == 0 && faceVisibility != 0) {
            activity.binding.inputLayout.setVisibility(View.GONE);
            activity.binding.toolbarLayout.setVisibility(View.VISIBLE);
            activity.binding.inputEdit.clearFocus();
        }
        // An open keyboard hides the face panel and resets its button icon.
        if (activity.keyboardVisible) {
            activity.binding.faceLayout.setVisibility(View.GONE);
            activity.binding.faceButton.setImageResource(R.drawable.bg_call_plus_call_face_btn);
        }
        return WindowInsetsCompat.CONSUMED;
    }
}
