/*
 * Lays out a gridSize x gridSize grid of small circle indicators and can mark chosen cells as
 * prompted. The size, radius and colours come from XML attributes in the constructor. The first
 * measure pass builds the child views and chains them with RelativeLayout rules into rows and
 * columns. setIndicator takes 1-based cell numbers and switches those children to prompt mode.
 * Until the first measure has run, indicators is null.
 */
package com.valmeza.etas.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import gesture.IndicatorMode;


import java.util.List;

import app.util5.AppUtilsKt;

public class GestureIndicatorGroup extends RelativeLayout {

    public int gridSize = 3; //9宫格,3*3=9
    public GestureIndicatorView[] indicators;
    public float circleRadius = 5f; //小圆圈radius

    public int defaultColor, promptColor;

    public GestureIndicatorGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes default to 3 cells per side and a 5-unit radius; both colours default to
        // 0 when the attributes are absent.
        TypedArray ta = context.obtainStyledAttributes(attrs, com.valmeza.etas.R.styleable.GestureIndicatorGroup);
        gridSize = ta.getInt(com.valmeza.etas.R.styleable.GestureIndicatorGroup_gesture_indicator_grid_size, gridSize);
        circleRadius = ta.getDimension(com.valmeza.etas.R.styleable.GestureIndicatorGroup_gesture_indicator_circle_radius, circleRadius);
        defaultColor = ta.getColor(com.valmeza.etas.R.styleable.GestureIndicatorGroup_gesture_indicator_default_color, defaultColor);
        promptColor = ta.getColor(com.valmeza.etas.R.styleable.GestureIndicatorGroup_gesture_indicator_prompt_color, promptColor);

        ta.recycle();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // The children are created only once, so later changes to gridSize or circleRadius do not
        // rebuild the grid.
        if (indicators == null) {
            indicators = new GestureIndicatorView[gridSize * gridSize];
            // With circleRadius 5, margin is (int) 7.5 = 7 and each cell is (int) 12.0 * 2 = 24
            // pixels square.
            int margin = (int) (circleRadius * 1.5);
            int size = (int) (circleRadius + margin) * 2;
            for (int i = 0; i < indicators.length; i++) {
                GestureIndicatorView indicator = new GestureIndicatorView(getContext());
                indicator.displayMode = IndicatorMode.DEFAULT;
                indicator.paint = new Paint(Paint.DITHER_FLAG);
                indicator.paint.setStyle(Paint.Style.STROKE);
                indicator.paint.setAntiAlias(true);
                indicators[i] = indicator;
                // The ids run from 1 to gridSize squared, and the layout rules below refer to
                // them.
                indicators[i].setId(i + 1);
                indicators[i].setDefaultColor(defaultColor);
                indicators[i].setLinkageColor(promptColor);
                LayoutParams lp = new LayoutParams(size, size);
                // With gridSize 3, cell i=4 goes right of id 4 (i=3) and below id 2 (i=1); i=0 has
                // neither rule and sits at the top-left.
                if (i % gridSize != 0) {
                    lp.addRule(RelativeLayout.RIGHT_OF, indicators[i - 1].getId());
                }
                if (i > gridSize - 1) {
                    lp.addRule(RelativeLayout.BELOW, indicators[i - gridSize].getId());
                }
                lp.setMargins(margin, margin, margin, margin);
                addView(indicators[i], lp);
            }
        }
    }

    /**
     * Each digit is a 1-based cell number. Values larger than the cell count are logged and
     * skipped. A value of 0 or less, a null list, or a call made before the first measure throws,
     * which ends the loop, and digits already handled stay prompted.
     */
    public void setIndicator(List<Integer> digits) {
        try {
            for (int i = 0; i < digits.size(); i++) {
                if (digits.get(i) > indicators.length) {
                    AppUtilsKt.logSdkVersion("LinkageGroup autoLinkage error: index is " + i + ", maxNumber is " + indicators.length);
                    continue;
                }
                indicators[digits.get(i) - 1].setDisplayMode(IndicatorMode.PROMPT);
            }
        } catch (Exception ex) {
            ex.getMessage();
        }
    }
}
