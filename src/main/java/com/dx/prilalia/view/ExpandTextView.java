/*
 * Inflates a layout holding a LinearLayout and three TextViews, requires all four to exist, and
 * keeps them in a PickerActionCallback binding. setText applies the current maxLines limit to the
 * binding's quaternary TextView and sets the text there. It then registers a LayoutChangeListener
 * on that view's tree observer, to be called on later layout passes.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.prilalia.activity.LayoutChangeListener;

import io.rong.imkit.R;

import app.binding2.PickerActionCallback;

import app.ui4.AppUtils2;

public class ExpandTextView extends ConstraintLayout {

    public final PickerActionCallback binding;
    public int maxLines;
    public boolean hasMeasured = false;

    public ExpandTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ExpandTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Two lines is the limit until setMaxLines changes it.
        maxLines = 2;
        View view = LayoutInflater.from(context).inflate(2131493200, this, false);
        addView(view);
        // 依次查找必需的子视图，缺少时抛出异常
        int missingId = 2131297776;
        // missingId always holds the id being checked, so the exception after the nesting names
        // the first view not found.
        LinearLayout layout = (LinearLayout) AppUtils2.findChildViewById(2131297776, view);
        if (layout != null) {
            missingId = 2131297783;
            TextView firstText = (TextView) AppUtils2.findChildViewById(2131297783, view);
            if (firstText != null) {
                missingId = 2131298342;
                TextView secondText = (TextView) AppUtils2.findChildViewById(2131298342, view);
                if (secondText != null) {
                    missingId = R.id.tv_title;
                    TextView titleText = (TextView) AppUtils2.findChildViewById(R.id.tv_title, view);
                    if (titleText != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        // binding is final, so this assignment followed by return is the only way
                        // the constructor completes; every other path throws.
                        binding = new PickerActionCallback(layout, firstText, secondText, titleText);
                        return;
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    public void setHasMesure(boolean flag) {
        hasMeasured = flag;
    }

    /**
     * A new limit applies from the next setText call; text already shown keeps the old limit.
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
    }

    /**
     * 设置文字
     *
     * @param str 文字
     */
    public void setText(String text) {

        ((TextView) binding.quaternary).setMaxLines(maxLines);
        ((TextView) binding.quaternary).setText(text);

        ((TextView) binding.quaternary).getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this, 8));

     }

}
