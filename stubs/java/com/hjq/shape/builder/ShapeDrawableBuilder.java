// Replacement for ShapeView (ShapeDrawableBuilder), written for this project.
package com.hjq.shape.builder;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Arrays;

/**
 * Builds a view's rounded-rectangle background from a solid colour, a stroke and a corner radius.
 * The start values come from the layout attributes app:shape_solidColor, app:shape_strokeColor,
 * app:shape_strokeWidth and app:shape_radius, which belong to the app's resources, so their ids
 * are looked up by name.
 */
public class ShapeDrawableBuilder {
    private static final String[] ATTRS = {"shape_solidColor", "shape_strokeColor", "shape_strokeWidth", "shape_radius"};

    private final View view;
    private int solidColor;
    private int strokeColor;
    private int strokeSize;
    private float radius;

    public ShapeDrawableBuilder(View view, AttributeSet attrs) {
        this.view = view;
        if (attrs != null && readAttributes(view.getContext(), attrs)) {
            intoBackground();
        }
    }

    /** Reads the shape_* attributes; true when the layout gave at least one of them. */
    private boolean readAttributes(Context context, AttributeSet attrs) {
        long[] idAndIndex = new long[ATTRS.length];
        int found = 0;
        for (int i = 0; i < ATTRS.length; i++) {
            int id = context.getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
            if (id != 0) {
                idAndIndex[found++] = ((long) id << 8) | i;
            }
        }
        // obtainStyledAttributes wants the attribute ids in ascending order.
        long[] sorted = Arrays.copyOf(idAndIndex, found);
        Arrays.sort(sorted);
        int[] ids = new int[found];
        for (int i = 0; i < found; i++) {
            ids[i] = (int) (sorted[i] >> 8);
        }
        TypedArray array = context.obtainStyledAttributes(attrs, ids);
        boolean given = false;
        for (int i = 0; i < found; i++) {
            if (!array.hasValue(i)) {
                continue;
            }
            given = true;
            switch ((int) (sorted[i] & 0xff)) {
                case 0:
                    solidColor = array.getColor(i, 0);
                    break;
                case 1:
                    strokeColor = array.getColor(i, 0);
                    break;
                case 2:
                    strokeSize = array.getDimensionPixelSize(i, 0);
                    break;
                default:
                    radius = array.getDimension(i, 0f);
                    break;
            }
        }
        array.recycle();
        return given;
    }

    public ShapeDrawableBuilder setSolidColor(int color) {
        solidColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeColor(int color) {
        strokeColor = color;
        return this;
    }

    public ShapeDrawableBuilder setStrokeSize(int size) {
        strokeSize = size;
        return this;
    }

    public void intoBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(solidColor);
        if (strokeSize > 0) {
            drawable.setStroke(strokeSize, strokeColor);
        }
        drawable.setCornerRadius(radius);
        view.setBackground(drawable);
    }
}
