/*
 * A RadioButton that draws its button drawable centred in the whole view rather than at its
 * default spot. The normal drawing then runs with that drawable made invisible.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatRadioButton;

/**
 * 自定义RadioButton，按钮图标居中绘制
 */
public class CustomRadioButton extends AppCompatRadioButton {
    
    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        final Drawable buttonDrawable = getButtonDrawable();
     
        if (buttonDrawable != null) {
            final int drawableW = buttonDrawable.getIntrinsicWidth();
            final int drawableH = buttonDrawable.getIntrinsicHeight();
            // Offsets centre the drawable at its intrinsic size. A 100×60 view with a 40×40
            // drawable gives left 30 and top 10. A drawable larger than the view gets negative
            // offsets and overhangs equally on both sides.
            final int newL = (getWidth() - drawableW) / 2;
            final int newT = (getHeight() - drawableH) / 2;
           
            canvas.save();
            canvas.translate(newL, newT);
            // Bounds are set again on every draw because the superclass drawing moves the drawable
            // back to its own position.
            buttonDrawable.setBounds(0, 0, drawableW, drawableH);
            buttonDrawable.draw(canvas);
            canvas.restore();

            // Hide the drawable from the normal drawing without invalidating the view.
            final Drawable.Callback callback = buttonDrawable.getCallback();
            final int alpha = buttonDrawable.getAlpha();
            buttonDrawable.setCallback(null);
            buttonDrawable.setAlpha(0);
            super.onDraw(canvas);
            buttonDrawable.setAlpha(alpha);
            buttonDrawable.setCallback(callback);
            return;
        }
        
        // Without a button drawable, all drawing is left to the superclass.
        super.onDraw(canvas);
    }
    
  
}
