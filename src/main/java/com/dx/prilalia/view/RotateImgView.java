/*
 * AppCompatImageView subclass with only the two inflation constructors; none of its shown code
 * rotates anything.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RotateImgView extends AppCompatImageView {
    public RotateImgView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RotateImgView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
