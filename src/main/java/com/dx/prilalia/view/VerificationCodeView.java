package com.dx.prilalia.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.prilalia.activity.ActivityTextWatcher;

import app.emoji.picker.CompletionListener;

/**
 * SMS code entry: a row of one-character boxes. A box that gets a whole valid code (typed or
 * pasted) spreads it over all boxes; a filled row hands the code to the finish listener.
 */
public class VerificationCodeView extends LinearLayout {
    /** Set while setPasteText fills the boxes, so their watchers ignore those changes. */
    public boolean pasting;
    private final int mEtNumber;
    private final EditText[] boxes;
    private CompletionListener onCodeFinishListener;

    public VerificationCodeView(Context context) {
        this(context, null);
    }

    public VerificationCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        mEtNumber = 6;
        boxes = new EditText[mEtNumber];
        for (int i = 0; i < mEtNumber; i++) {
            VerificationEditView box = new VerificationEditView(context, null);
            box.setGravity(Gravity.CENTER);
            box.setInputType(InputType.TYPE_CLASS_NUMBER);
            box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mEtNumber)});
            box.addTextChangedListener(new ActivityTextWatcher(this, 7));
            addView(box, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            boxes[i] = box;
        }
    }

    public int getmEtNumber() {
        return mEtNumber;
    }

    public static boolean isValidCode(VerificationCodeView view, String code) {
        return code != null && code.length() == view.mEtNumber && code.matches("\\d+");
    }

    public void setOnCodeFinishListener(CompletionListener listener) {
        this.onCodeFinishListener = listener;
    }

    /** Fills every box with one character of the code, then reports the code. */
    public void setPasteText(String code) {
        if (code == null) {
            return;
        }
        pasting = true;
        for (int i = 0; i < mEtNumber; i++) {
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        pasting = false;
        boxes[Math.min(code.length(), mEtNumber) - 1].requestFocus();
        refreshCode();
    }

    /** Moves the focus to the first empty box. */
    public void focusNext() {
        for (EditText box : boxes) {
            if (box.getText().length() == 0) {
                box.requestFocus();
                return;
            }
        }
    }

    /** Joins the boxes; when each holds one character the code goes to the finish listener. */
    public void refreshCode() {
        StringBuilder code = new StringBuilder();
        for (EditText box : boxes) {
            if (box.getText().length() != 1) {
                return;
            }
            code.append(box.getText());
        }
        if (onCodeFinishListener != null) {
            onCodeFinishListener.onComplete(code.toString());
        }
    }
}
