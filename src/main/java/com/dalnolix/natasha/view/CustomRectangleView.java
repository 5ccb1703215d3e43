/*
 * Draws a row of equal rounded segments with a 4dp gap between them. The first activeSegments are
 * painted in the lit colour and the rest in the dim one. The setters only store a count and
 * invalidate, and onDraw recomputes the whole geometry from the current size and padding on every
 * pass.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * Beat bar of the looper: a row of setNumber segments, of which the first setActiveSegments are
 * lit (0 lights none).
 */
public class CustomRectangleView extends View {
    private static final int OFF = Color.parseColor("#4D4D55");
    private static final int ON = Color.parseColor("#FC5368");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    /**
     * Gap in pixels, converted from 4dp with the display density when the view is built.
     */
    private final float gap;
    private int number = 4;
    private int activeSegments;

    public CustomRectangleView(Context context) {
        this(context, null);
    }

    public CustomRectangleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics());
    }

    public void setNumber(int number) {
        this.number = number;
        invalidate();
    }

    public void setActiveSegments(int activeSegments) {
        this.activeSegments = activeSegments;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // With no segments nothing is drawn, which also keeps the width division below from
        // dividing by zero.
        if (number <= 0) return;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float bottom = getHeight() - getPaddingBottom();
        // The inner width, minus the number - 1 gaps, is shared equally. Example: 200px inner, 4
        // segments, 8px gap gives (200 - 24) / 4 = 44px per segment.
        float width = (getWidth() - getPaddingLeft() - getPaddingRight() - gap * (number - 1)) / number;
        // The corner radius is a quarter of the segment's shorter side, so narrow or flat bars
        // stay proportionate.
        float corner = Math.min(width, bottom - top) / 4;
        for (int i = 0; i < number; i++) {
            rect.set(left, top, left + width, bottom);
            // A count above number lights every segment. Zero or a negative count lights none.
            paint.setColor(i < activeSegments ? ON : OFF);
            canvas.drawRoundRect(rect, corner, corner, paint);
            // Moves past this segment and its gap.
            left += width + gap;
        }
    }
}
