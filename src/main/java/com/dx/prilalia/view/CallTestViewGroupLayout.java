/*
 * A ConstraintLayout that adds no behavior; its two constructors only pass the context, attributes
 * and default style attribute on to the superclass.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

public class CallTestViewGroupLayout extends ConstraintLayout {
    public CallTestViewGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallTestViewGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
