/*
 * Stand-in for ShapeView's ShapeDrawableBuilder (com.github.getActivity:ShapeView, not served):
 * the shape of a view's background (solid or gradient colour, corner radius, stroke), read from the
 * layout's shape_* attributes and changed by code, then put on the view with intoBackground().
 */
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

public final class ShapeDrawableBuilder {
    private static final String[] ATTRS = {"shape_radius", "shape_solidColor", "shape_solidGradientStartColor",
            "shape_solidGradientEndColor", "shape_strokeColor", "shape_strokeWidth"};

    private final View view;
    private float radius;
    private int solidColor;
    private int[] solidGradientColors;
    private int strokeColor;
    private int strokeWidth;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        Context context = view.getContext();
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        Arrays.sort(sorted);
        // An attribute name the app does not define resolves to id 0, which sorts first, so then
        // none of the six is read in this stub; ShapeView reads its own declared attributes.
        if (attrs == null || sorted[0] == 0) {
            return;
        }
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        radius = a.getDimension(Arrays.binarySearch(sorted, ids[0]), 0);
        solidColor = a.getColor(Arrays.binarySearch(sorted, ids[1]), 0);
        int start = Arrays.binarySearch(sorted, ids[2]);
        int end = Arrays.binarySearch(sorted, ids[3]);
        if (a.hasValue(start) && a.hasValue(end)) {
            solidGradientColors = new int[]{a.getColor(start, 0), a.getColor(end, 0)};
        }
        strokeColor = a.getColor(Arrays.binarySearch(sorted, ids[4]), 0);
        strokeWidth = a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[5]), 0);
        a.recycle();
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    /** null goes back to the solid colour. */
    public ShapeDrawableBuilder setSolidGradientColors(int[] colors) {
        solidGradientColors = colors;
        return this;
    }

    public ShapeDrawableBuilder setRadius(float radius) {
        this.radius = radius;
        return this;
    }

    public GradientDrawable buildBackgroundDrawable() {
        GradientDrawable drawable = new GradientDrawable();
        if (solidGradientColors != null) {
            drawable.setColors(solidGradientColors);
            // Always left to right here; ShapeView takes the direction from a layout attribute.
            drawable.setOrientation(GradientDrawable.Orientation.LEFT_RIGHT);
        } else {
            drawable.setColor(solidColor);
        }
        drawable.setCornerRadius(radius);
        if (strokeWidth > 0) {
            drawable.setStroke(strokeWidth, strokeColor);
        }
        return drawable;
    }

    public void intoBackground() {
        view.setBackground(buildBackgroundDrawable());
    }

    /** Sets the background only where the layout gave the view a shape. */
    public void intoBackgroundIfSet() {
        if (solidColor != 0 || solidGradientColors != null || strokeWidth > 0) {
            intoBackground();
        }
    }
}
