// Replacement for MPAndroidChart v3 (LineDataSet), written for this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** The points of one line, with how the line is drawn. */
public class LineDataSet {
    /**
     * MPAndroidChart also has CUBIC_BEZIER and HORIZONTAL_BEZIER.
     */
    public enum Mode {
        /** Straight lines from point to point. */
        LINEAR,
        /** Each value holds until the next point, where the line steps. */
        STEPPED
    }

    private final List<Entry> entries;
    private final String label;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawCircles = true;
    /**
     * The default is 1 here, where MPAndroidChart starts at 2.5.
     */
    private float lineWidth = 1f;
    private Mode mode = Mode.LINEAR;
    private Drawable fillDrawable;
    private boolean drawFilled;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries == null ? new ArrayList<>() : entries;
        this.label = label;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setDrawCircles(boolean enabled) {
        drawCircles = enabled;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    /** The line width in dp. */
    public void setLineWidth(float width) {
        // The width is stored as given here, where MPAndroidChart clamps it to 0..10 and converts
        // dp to pixels.
        lineWidth = width;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setFillDrawable(Drawable drawable) {
        fillDrawable = drawable;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public void setDrawFilled(boolean filled) {
        drawFilled = filled;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }
}
