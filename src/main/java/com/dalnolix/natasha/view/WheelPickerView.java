/*
 * Keeps the selected index plus a pixel offset for the part of a drag not yet turned into whole
 * rows; scrollBy moves rows from offset into selected, and onDraw places each row from both.
 * Subclasses supply count, text and onSettled. The wheel reads count and text while drawing and
 * calls onSettled once per finished drag. setSelected and dataChanged clamp the index without
 * reporting.
 */
package com.dalnolix.natasha.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Wheel of text rows shared by PickerScrollView and PhonePickerScrollView: the middle row is the
 * selection, drawn largest; a vertical drag turns the wheel and on release it settles on the
 * nearest row and reports it.
 */
abstract class WheelPickerView extends View {
    /**
     * Five rows share the height, with the selected one in the middle.
     */
    private static final int VISIBLE_ROWS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float maxTextSize;
    private final float minTextSize;
    private int selected;
    /**
     * Kept within about half a row either way, since scrollBy turns anything beyond that into an
     * index change.
     */
    private float offset;
    private float lastY;

    WheelPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 20, getResources().getDisplayMetrics());
        minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
    }

    abstract int count();

    abstract String text(int index);

    /**
     * The wheel settled on index after a drag.
     */
    abstract void onSettled(int index);

    /**
     * Turns the wheel to index without reporting it.
     */
    public void setSelected(int index) {
        // On an empty list count() - 1 is -1, so the clamp ends at 0.
        selected = Math.max(0, Math.min(index, count() - 1));
        offset = 0;
        invalidate();
    }

    int selectedIndex() {
        return selected;
    }

    void dataChanged() {
        setSelected(selected);
    }

    private float rowHeight() {
        return getHeight() / (float) VISIBLE_ROWS;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With no rows, touches are left to other views.
        if (count() == 0) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                scrollBy(event.getY() - lastY);
                lastY = event.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                scrollBy(event.getY() - lastY);
                // Dropping the leftover offset snaps to the row scrollBy already chose at the
                // half-row mark.
                offset = 0;
                invalidate();
                getParent().requestDisallowInterceptTouchEvent(false);
                // Fires on every release, even when the drag did not change the row.
                onSettled(selected);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Moving the finger down by one row brings the previous row to the middle.
     */
    private void scrollBy(float dy) {
        float row = rowHeight();
        if (row <= 0) return;
        offset += dy;
        // Example: rows 40 px high, selected 3, and offset grows to 25, past 20, so selected
        // becomes 2 and offset -15.
        while (offset > row / 2 && selected > 0) {
            selected--;
            offset -= row;
        }
        while (offset < -row / 2 && selected < count() - 1) {
            selected++;
            offset += row;
        }
        // At either end the wheel stops instead of turning on.
        if (selected == 0 && offset > 0 || selected == count() - 1 && offset < 0) {
            offset = 0;
        }
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float centerY = getHeight() / 2f;
        // Runs from one row above the top visible row to one below the bottom, so rows sliding in
        // during a drag are drawn too.
        for (int i = -VISIBLE_ROWS / 2 - 1; i <= VISIBLE_ROWS / 2 + 1; i++) {
            int index = selected + i;
            if (index < 0 || index >= count()) continue;
            float y = centerY + i * row + offset;
            // 1 in the middle, falling to 0 two and a half rows away. With 40 px rows, a row 40 px
            // off gives 0.6, so a text size of 14 + 6 * 0.6 = 17.6 sp and an alpha of 80 + 175 *
            // 0.6 = 185.
            float closeness = Math.max(0, 1 - Math.abs(y - centerY) / (row * (VISIBLE_ROWS / 2f)));
            paint.setTextSize(minTextSize + (maxTextSize - minTextSize) * closeness);
            // i == 0 is the selected row, coloured by index even while it is dragged away.
            paint.setColor(i == 0 ? Color.parseColor("#FC5368") : Color.parseColor("#86858A"));
            paint.setAlpha((int) (80 + 175 * closeness));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting the middle of ascent and descent centres the text vertically on y.
            canvas.drawText(text(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }
}
