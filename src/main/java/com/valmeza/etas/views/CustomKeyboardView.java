/*
 * Custom-draws two kinds of keys on top of the standard keyboard rendering. After the base
 * keyboard view draws, onDraw walks every key and picks out those whose first code is -10 or -5.
 * It repaints each one's background from a resource and then draws its label or icon centred over
 * it. For the -5 key, the drawable set through setDelDrawable takes the place of the key's own
 * icon.
 */
package com.valmeza.etas.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;


import java.util.Iterator;

public class CustomKeyboardView extends KeyboardView {

    public Drawable delDrawable;
    public final Context context;

    public CustomKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public CustomKeyboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * 名称：drawIconCentered()
     * 说明：在键盘上绘制图标
     */
    public static void drawIconCentered(Canvas canvas, Keyboard.Key key, int iconWidth, int iconHeight) {
        // Centres an iconWidth x iconHeight box in the key; e.g. key x=0, width=100 and
        // iconWidth=40 gives left 30 and right 70.
        int left = key.x + (key.width - iconWidth) / 2;
        int top = key.y + (key.height - iconHeight) / 2;
        int right = key.x + (key.width + iconWidth) / 2;
        int bottom = key.y + (key.height + iconHeight) / 2;
        key.icon.setBounds(left, top, right, bottom);
        key.icon.draw(canvas);
    }

    /**
     * 名称：drawKey()
     * 说明：在键盘上绘制文字或图标
     */
    public static void drawKey(Canvas canvas, Keyboard.Key key, Drawable icon) {
        try {
            Rect rect = new Rect();
            Paint paint = new Paint();
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setAntiAlias(true);
            paint.setTypeface(Typeface.DEFAULT);
            // The text is centred horizontally by the paint alignment, and the baseline is moved
            // down by half the measured text height so the glyphs sit near the vertical middle.
            if (key.label != null) {
                paint.getTextBounds(key.label.toString(), 0, key.label.toString().length(), rect);
                canvas.drawText(key.label.toString(), key.x + key.width / 2,
                        key.y + key.height / 2 + rect.height() / 2, paint);
            }
            // A non-null icon argument is written into key.icon, so it also replaces the key's
            // icon for later draws.
            if (icon != null) {
                key.icon = icon;
            }
            if (key.icon != null) {
                int iconHeight = key.icon.getIntrinsicHeight();
                int iconWidth = key.icon.getIntrinsicWidth();
                int keyWidth = key.width;
                // An icon whose key is at least twice as large in both dimensions is drawn at its
                // intrinsic size.
                if ((keyWidth >= iconWidth * 2) && (key.height >= iconHeight * 2)) {
                    drawIconCentered(canvas, key, iconWidth, iconHeight);
                    return;
                }
                // Scales the icon height to fill the key width while keeping its aspect ratio;
                // e.g. a 40x60 icon on a 50-wide key gives 75. If the key height is at least 75,
                // the icon is drawn at 25x37, half of the fitted size.
                int scaledHeight = (int) (iconHeight / (iconWidth * 1.0 / keyWidth));
                int keyHeight = key.height;
                if (scaledHeight <= keyHeight) {
                    drawIconCentered(canvas, key, keyWidth / 2, scaledHeight / 2);
                    return;
                }
                // Otherwise the icon is scaled to fit the key height instead, and again drawn at
                // half of that fitted size.
                drawIconCentered(canvas, key, (int) (iconWidth / (iconHeight * 1.0 / keyHeight)) / 2, keyHeight / 2);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 名称：drawKeyBackground
     * 说明：键盘背景颜色设置
     */
    public final void drawKeyBackground(Keyboard.Key key, Canvas canvas, int resId) {
        Drawable drawable = this.context.getResources().getDrawable(resId);
        int[] drawableState = key.getCurrentDrawableState();
        // The pressed or normal state is only applied when the key's first code is non-zero.
        if (key.codes[0] != 0) {
            drawable.setState(drawableState);
        }
        int left = key.x;
        int top = key.y;
        int right = left + key.width;
        int bottom = top + key.height;
        drawable.setBounds(left, top, right, bottom);
        drawable.draw(canvas);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        try {
            Iterator<Keyboard.Key> iterator = getKeyboard().getKeys().iterator();
            while (true) {
                if (!iterator.hasNext())
                    return;
                Keyboard.Key key = iterator.next();
                int code = key.codes[0];
                // Keys with any other code keep the rendering already done by super.onDraw.
                if ((code != -10) && (code != -5))
                    continue;
                if (code == -10) {
                    drawKeyBackground(key, canvas, com.valmeza.etas.R.color.keyboard_empty_key_normal_color);
                    drawKey(canvas, key, null);
                } else if (code == -5) {
                    drawKeyBackground(key, canvas, com.valmeza.etas.R.drawable.keyboard_del_btn);
                    drawKey(canvas, key, this.delDrawable);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * While this is null, the -5 key is drawn with its own icon.
     */
    public void setDelDrawable(Drawable drawable) {
        this.delDrawable = drawable;
    }

}
