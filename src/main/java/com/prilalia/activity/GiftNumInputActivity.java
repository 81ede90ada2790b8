/*
 * Small input sheet for a gift count. onCreate checks the required views, binds them in a
 * MultiTaskHelper, posts a task against the input and attaches click listeners to the outside area
 * and the confirm button. setStatusBar makes the status bar transparent, and the static accessor
 * exposes the activity's input method manager.
 */
package com.prilalia.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.app.BaseActivity;
import com.hjq.shape.view.ShapeButton;

import app.pay.MultiTaskHelper;
import app.callback.TaskRunnable;
import viewutil.ViewLookup;

/**
 * 礼物数量输入框
 */
public class GiftNumInputActivity extends BaseActivity {
    public MultiTaskHelper binding;

    public static InputMethodManager getInputMethodManager(GiftNumInputActivity activity) {
        return activity.mInputMethodManager;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, using the same animation for enter and exit.
        overridePendingTransition(2130772029, 2130772029);
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131492940, null, false);
        // id follows each lookup so the exception names the missing view; the RelativeLayout is
        // only checked and is not kept.
        int id = 2131296553;
        if ((RelativeLayout) ViewLookup.findChildView(2131296553, view) != null) {
            id = 2131296925;
            EditText input = (EditText) ViewLookup.findChildView(2131296925, view);
            if (input != null) {
                id = 2131298669;
                View outsideView = ViewLookup.findChildView(2131298669, view);
                if (outsideView != null) {
                    id = 2131298670;
                    View lineView = ViewLookup.findChildView(2131298670, view);
                    if (lineView != null) {
                        id = 2131298990;
                        ShapeButton confirmButton = (ShapeButton) ViewLookup.findChildView(2131298990, view);
                        if (confirmButton != null) {
                            ConstraintLayout root;
                            // By position, as the casts below show, the input becomes api, the
                            // outside view target, the line view buffer and the confirm button
                            // holder. The line view is not used further here, and the task posted
                            // on the input runs from its message queue after onCreate returns.
                            binding = new MultiTaskHelper(root = (ConstraintLayout) view, input, outsideView, lineView, confirmButton, 25);
                            setContentView(root);
                            setFloatCarVisiable(false);
                            ((EditText) binding.api).post(new TaskRunnable(this, 16));
                            ((View) binding.target).setOnClickListener(new GiftNumInputClickListener(this, 0));
                            ((ShapeButton) binding.holder).setOnClickListener(new GiftNumInputClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void setStatusBar() {
        getWindow().setStatusBarColor(Color.TRANSPARENT);//设置状态栏背景色
        // Only LAYOUT_STABLE is passed, without LAYOUT_FULLSCREEN, and the font flag is true,
        // unlike the no-nav web page, which passes false.
        int result = setStatusBarDarkFont(View.SYSTEM_UI_FLAG_LAYOUT_STABLE, true);
        getWindow().getDecorView().setSystemUiVisibility(result);
    }

}
