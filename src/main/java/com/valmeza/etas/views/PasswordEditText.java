/*
 * Draws a six-slot password box over an EditText whose own text is never painted, showing one
 * filled dot per entered character. The cursor and keyboard input are turned off, and a
 * PasswordTextWatcher built on this view is attached as its text listener. onSizeChanged fixes the
 * box width and centring offset, and onDraw reads them to place the slot outlines or dividers and
 * the dots, with backgroundStyle choosing the outline.
 */
package com.valmeza.etas.views;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;

import widget.PasswordListener;
import widget.PasswordTextWatcher;

import com.valmeza.etas.R;

@SuppressLint("AppCompatCustomView")
public class PasswordEditText extends EditText {
    public int borderColor;
    public int borderStrokeWidth;
    public int borderRadius;
    public int passwordColor;
    public int passwordRadius;
    public int divisionLineColor;
    public int divisionLineStrokeWidth;
    public int backgroundStyle;

    /**
     * Slot count used by every width and position calculation in onDraw and onSizeChanged.
     */
    public final int passwordLength = 6;
    public int cellWidth;
    public int viewWidth;
    public int viewHeight;
    /**
     * Left shift added to every drawn x so the box is centred; set in onSizeChanged.
     */
    public int contentOffset = 0;

    public final Paint borderPaint;
    public final Paint passwordPaint;
    public PasswordListener passwordInputListener;

    {
        // These defaults apply before the styled attributes are read. The fallback for
        // divisionLineColor is this initial border color, not one set in XML.
        borderColor = Color.parseColor("#FF9BCFDE");
        borderStrokeWidth = 1;
        borderRadius = 0;
        divisionLineColor = borderColor;
        divisionLineStrokeWidth = 1;
        passwordColor = Color.parseColor("#000000");
        passwordRadius = 4;
        backgroundStyle = 0;
    }
    public PasswordEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        PasswordTextWatcher watcher = new PasswordTextWatcher(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        backgroundStyle = ta.getInt(R.styleable.PasswordEditText_backgroundStyle,backgroundStyle);
        // The fallbacks for the stroke widths and passwordRadius are dp values converted to
        // pixels; the borderRadius fallback is 0 with no conversion.
        borderStrokeWidth = (int) ta.getDimension(R.styleable.PasswordEditText_backgroundStrokeWidth, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderStrokeWidth, getResources().getDisplayMetrics()));
        borderColor = ta.getColor(R.styleable.PasswordEditText_backgroundColor, borderColor);
        borderRadius = (int) ta.getDimension(R.styleable.PasswordEditText_backgroundRadius, 0);
        divisionLineStrokeWidth = (int) ta.getDimension(R.styleable.PasswordEditText_divisionLineStrokeWidth, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, divisionLineStrokeWidth, getResources().getDisplayMetrics()));
        divisionLineColor = ta.getColor(R.styleable.PasswordEditText_divisionLineColor, divisionLineColor);
        passwordColor = ta.getColor(R.styleable.PasswordEditText_passwordColor, passwordColor);
        passwordRadius = (int) ta.getDimension(R.styleable.PasswordEditText_passwordRadius,(int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, passwordRadius, getResources().getDisplayMetrics()));
        ta.recycle();

        //设置光标不可见，键盘不弹出
        setCursorVisible(false);
        // TYPE_NULL keeps the soft keyboard from opening for this field.
        setInputType(InputType.TYPE_NULL);

        //去除背景
        setBackground(null);

        borderPaint = new Paint();
        borderPaint.setAntiAlias(true);//抗锯齿
        borderPaint.setDither(true);//防抖动
        borderPaint.setColor(borderColor);

        passwordPaint = new Paint();
        passwordPaint.setAntiAlias(true);
        passwordPaint.setDither(true);
        passwordPaint.setColor(passwordColor);

        addTextChangedListener(watcher);
    }
    /**
     * super.onDraw is not called, so EditText's own text and cursor never render; only the outline
     * and dots drawn here appear.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // This is the width left for slots after both outer borders and the five dividers, split
        // six ways. With viewWidth 721 and 2 px lines, (721 − 4 − 10) / 6 = 117 px per slot.
        cellWidth = (viewWidth-borderStrokeWidth*2-divisionLineStrokeWidth*(passwordLength-1))/passwordLength;
        // Style 1 draws an outline circle per slot, style 0 a bordered box with dividers, and any
        // other value only the dots.
        if(backgroundStyle == 1){
            borderPaint.setStyle(Paint.Style.STROKE);
            for(int i =0;i<passwordLength;++i){
                final int temp = contentOffset + borderStrokeWidth + divisionLineStrokeWidth*i + cellWidth * i;
                canvas.drawCircle(temp+cellWidth/2, viewHeight/2, passwordRadius, borderPaint);
            }
        }else if(backgroundStyle ==  0) {
            // The rectangle is inset by half the stroke width so the whole border stroke stays
            // inside the view.
            RectF rectF = new RectF(contentOffset + (borderStrokeWidth >> 1), borderStrokeWidth >> 1, contentOffset + viewWidth - (borderStrokeWidth >> 1), viewHeight - (borderStrokeWidth >> 1));
            borderPaint.setStrokeWidth(borderStrokeWidth);
            borderPaint.setStyle(Paint.Style.STROKE);
            if(borderRadius == 0) {
                canvas.drawRect(rectF, borderPaint);
            }else{
                canvas.drawRoundRect(rectF, borderRadius, borderRadius, borderPaint);
            }
            borderPaint.setStrokeWidth(divisionLineStrokeWidth);
            for (int i = 0; i < passwordLength - 1; ++i) {
                // Divider i sits after slot i; with offset 0, 2 px lines and 117 px slots, the
                // first lands at x = 2 + 117 = 119.
                final int temp = contentOffset + borderStrokeWidth + cellWidth * (i + 1) + divisionLineStrokeWidth * i;
                canvas.drawLine(temp, 0, temp, viewHeight - borderStrokeWidth, borderPaint);
            }
        }

        passwordPaint.setStyle(Paint.Style.FILL);
        // One filled dot per character, centred in its slot at viewHeight / 2.
        int length = getText().toString().length();
        for(int i=0;i<length;++i){
            final int temp = contentOffset + borderStrokeWidth + divisionLineStrokeWidth*(i) + cellWidth * i;
            canvas.drawCircle(temp+cellWidth/2, viewHeight/2, passwordRadius, passwordPaint);
        }
    }
    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        viewHeight = h;
        // Makes each slot roughly as wide as the view is tall: six heights plus half a border
        // stroke.
        viewWidth = viewHeight* passwordLength + (borderStrokeWidth >> 1);
        // Extra width is split to centre the box, so w = 1080 gives an offset of (1080 − 721) / 2
        // = 179. When w is not larger, the box takes the view width with no offset.
        if(w > viewWidth){
            contentOffset = (w - viewWidth)/2;
        }else{
            contentOffset = 0;
            viewWidth = w;
        }
    }
}
