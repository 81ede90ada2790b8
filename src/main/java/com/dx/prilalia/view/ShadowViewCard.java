/*
 * Frame layout that paints a white rounded card with a drop shadow, then draws its children over
 * it. Shadow insets, offsets, blur, radius and color come from XML attributes. The insets default
 * to 5 dp per side, the x offset to 1 dp, the y offset to 0 and the blur to 10. The insets also
 * become the view's padding, so children sit inside the card while the shadow spreads into the
 * padding. A software layer is used so the paint's shadow layer is rendered for the shape.
 */
package com.dx.prilalia.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.prilalia.app.R;

public class ShadowViewCard extends FrameLayout {
    public final int cornerRadius;
    public final int shadowColor;
    public final int paddingTop;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;
    public final int shadowOffset;
    public final int shadowBlur;
    private final int shadowMarginTop;

    public ShadowViewCard(Context context, AttributeSet attrs) {
        this(context,attrs, 0);
    }

    public ShadowViewCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ShadowViewCard);
        cornerRadius = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowRound, 0);
        shadowColor = typedArray.getColor(R.styleable.ShadowViewCard_shadowColor, getResources().getColor(R.color.text_pale_color));

        int shadowPressColor = typedArray.getColor(R.styleable.ShadowViewCard_shadowCardColor, getResources().getColor(R.color.text_white_color));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowTopHeight, dpToPx(getContext(), 5));
        paddingRight = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowRightHeight, dpToPx(getContext(), 5));
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowLeftHeight, dpToPx(getContext(), 5));
        paddingBottom = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowBottomHeight, dpToPx(getContext(), 5));
        shadowMarginTop = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowOffsetY, dpToPx(getContext(), 0));
        shadowOffset = typedArray.getDimensionPixelSize(R.styleable.ShadowViewCard_shadowOffsetX, dpToPx(getContext(), 1));
        // Read as a plain integer, so the blur radius is raw pixels rather than a dimension.
        shadowBlur = typedArray.getInteger(R.styleable.ShadowViewCard_shadowRadius, 10);
        typedArray.recycle();
        // The card rectangle uses these final fields, so a later setPadding moves the children but
        // not the card.
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
    }

    /**
     * The 0.5 rounds to the nearest pixel. Example: 5 dp at density 2.75 is 13.75 + 0.5 = 14.25,
     * which truncates to 14.
     */
    public static int dpToPx(Context context, float dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
    @Override
    public final void dispatchDraw(Canvas canvas) {

        Paint paint = new Paint();
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        float left = paddingLeft;
        float top = paddingTop;
        // Example: width 400 with a right inset of 14 puts the card's right edge at 386.
        float right = getWidth() - paddingRight;
        float bottom = getHeight() - paddingBottom;
        // shadowOffset is the horizontal shift and shadowMarginTop the vertical one.
        paint.setShadowLayer(shadowBlur, shadowOffset, shadowMarginTop, shadowColor);
        RectF rectF = new RectF(left, top, right, bottom);
        // The card is drawn before the children so they appear on top of it.
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        canvas.save();
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
