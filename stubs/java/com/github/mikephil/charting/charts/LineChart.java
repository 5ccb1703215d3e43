// Replacement for MPAndroidChart v3 (LineChart), written for this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;
import java.util.Locale;

/**
 * Draws the line data sets within the axis ranges: the x range is the data's, the y range the
 * left axis' (its set minimum and maximum, else the data's). Enabled axes draw their line, grid
 * lines and labels; an enabled legend draws each set's colour and label. The chart takes no
 * touch input, so highlighting, dragging and scaling stay off whatever is set.
 */
public class LineChart extends View {
    /**
     * Each axis gets five evenly spaced labels and grid lines, at the range's ends and quarters,
     * whatever label count is set; MPAndroidChart picks rounded intervals instead.
     */
    private static final int STEPS = 4;

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis();
    private final YAxis axisRight = new YAxis();
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private volatile LineData data;
    private boolean drawBorders;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint axisPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public LineChart(Context context) {
        this(context, null);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        linePaint.setStyle(Paint.Style.STROKE);
        axisPaint.setColor(Color.GRAY);
        axisPaint.setStrokeWidth(density);
        axisPaint.setTextSize(10 * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public YAxis getAxisLeft() {
        return axisLeft;
    }

    public YAxis getAxisRight() {
        return axisRight;
    }

    /**
     * The description is kept but never drawn; MPAndroidChart draws its text in the lower right
     * corner while it is enabled.
     */
    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setHighlightPerTapEnabled(boolean enabled) {
        // The chart takes no touch input, so there is nothing to switch.
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        // The chart takes no touch input, so there is nothing to switch.
    }

    public void setDrawBorders(boolean enabled) {
        drawBorders = enabled;
        postInvalidate();
    }

    public void setDragEnabled(boolean enabled) {
        // The chart takes no touch input, so there is nothing to switch.
    }

    public void setScaleEnabled(boolean enabled) {
        // The chart takes no touch input, so there is nothing to switch.
    }

    public void setData(LineData data) {
        this.data = data;
        postInvalidate();
    }

    public LineData getData() {
        return data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        LineData data = this.data;
        float textHeight = axisPaint.getTextSize() * 1.5f;
        float labelWidth = axisPaint.measureText("0000.0") + 4 * density;
        boolean xLabels = xAxis.isEnabled() && xAxis.isDrawLabelsEnabled();
        boolean bottomLabels = xLabels && xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        RectF plot = new RectF(
                getPaddingLeft() + (axisLeft.isEnabled() && axisLeft.isDrawLabelsEnabled() ? labelWidth : 0),
                getPaddingTop() + (xLabels && !bottomLabels ? textHeight : 0),
                getWidth() - getPaddingRight() - (axisRight.isEnabled() && axisRight.isDrawLabelsEnabled() ? labelWidth : 0),
                getHeight() - getPaddingBottom() - (bottomLabels ? textHeight : 0) - (legend.isEnabled() ? textHeight : 0));
        // Without data nothing is drawn, where MPAndroidChart writes its no-data text in the
        // middle of the chart.
        if (data == null || plot.width() <= 0 || plot.height() <= 0) {
            return;
        }
        float minX = Float.MAX_VALUE, maxX = -Float.MAX_VALUE, minY = Float.MAX_VALUE, maxY = -Float.MAX_VALUE;
        for (LineDataSet set : data.getDataSets()) {
            for (Entry e : set.getEntries()) {
                minX = Math.min(minX, e.getX());
                maxX = Math.max(maxX, e.getX());
                minY = Math.min(minY, e.getY());
                maxY = Math.max(maxY, e.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float[] xRange = xAxis.range(minX, maxX);
        // Every set is drawn against the left axis' range, and the right axis is labelled from all
        // the data; MPAndroidChart maps each set by the axis it depends on.
        float[] yRange = axisLeft.range(minY, maxY);

        drawAxes(canvas, plot, xRange, yRange, axisRight.range(minY, maxY));
        canvas.save();
        canvas.clipRect(plot);
        for (LineDataSet set : data.getDataSets()) {
            drawSet(canvas, plot, set, xRange, yRange);
        }
        canvas.restore();
        if (drawBorders) {
            axisPaint.setStyle(Paint.Style.STROKE);
            canvas.drawRect(plot, axisPaint);
            axisPaint.setStyle(Paint.Style.FILL);
        }
        if (legend.isEnabled()) {
            float x = plot.left;
            float y = getHeight() - getPaddingBottom() - textHeight / 4;
            for (LineDataSet set : data.getDataSets()) {
                fillPaint.setColor(set.getColor());
                canvas.drawRect(x, y - textHeight / 2, x + textHeight / 2, y, fillPaint);
                x += textHeight;
                String label = set.getLabel() == null ? "" : set.getLabel();
                canvas.drawText(label, x, y, axisPaint);
                x += axisPaint.measureText(label) + textHeight;
            }
        }
    }

    private static float map(float value, float[] range, float from, float to) {
        return from + (value - range[0]) / (range[1] - range[0]) * (to - from);
    }

    private void drawSet(Canvas canvas, RectF plot, LineDataSet set, float[] xRange, float[] yRange) {
        List<Entry> entries = set.getEntries();
        if (entries.isEmpty()) {
            return;
        }
        Path line = new Path();
        float firstX = map(entries.get(0).getX(), xRange, plot.left, plot.right);
        float lastX = firstX;
        float lastY = map(entries.get(0).getY(), yRange, plot.bottom, plot.top);
        line.moveTo(firstX, lastY);
        for (int i = 1; i < entries.size(); i++) {
            float x = map(entries.get(i).getX(), xRange, plot.left, plot.right);
            float y = map(entries.get(i).getY(), yRange, plot.bottom, plot.top);
            // Every mode but STEPPED is drawn with straight segments, so the library's cubic and
            // horizontal Bezier modes come out as plain lines.
            if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(x, lastY);
            }
            line.lineTo(x, y);
            lastX = x;
            lastY = y;
        }
        if (set.isDrawFilledEnabled()) {
            Path fill = new Path(line);
            // The fill always reaches the plot's bottom edge; MPAndroidChart's default fill stops
            // at zero for a set whose values cross it.
            fill.lineTo(lastX, plot.bottom);
            fill.lineTo(firstX, plot.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) plot.left, (int) plot.top, (int) plot.right, (int) plot.bottom);
                drawable.draw(canvas);
                canvas.restore();
            } else {
                fillPaint.setColor(set.getColor());
                fillPaint.setAlpha(85);
                canvas.drawPath(fill, fillPaint);
            }
        }
        linePaint.setColor(set.getColor());
        linePaint.setStrokeWidth(set.getLineWidth() * density);
        canvas.drawPath(line, linePaint);
        if (set.isDrawCirclesEnabled()) {
            fillPaint.setColor(set.getColor());
            for (Entry e : entries) {
                // The dots are solid, 4 dp in radius; MPAndroidChart's default circles have an 8
                // dp radius and a white hole.
                canvas.drawCircle(map(e.getX(), xRange, plot.left, plot.right),
                        map(e.getY(), yRange, plot.bottom, plot.top), 4 * density, fillPaint);
            }
        }
    }

    private void drawAxes(Canvas canvas, RectF plot, float[] xRange, float[] leftRange, float[] rightRange) {
        if (xAxis.isEnabled()) {
            boolean bottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
            float y = bottom ? plot.bottom : plot.top;
            canvas.drawLine(plot.left, y, plot.right, y, axisPaint);
            for (int i = 0; i <= STEPS; i++) {
                float value = xRange[0] + (xRange[1] - xRange[0]) * i / STEPS;
                float x = map(value, xRange, plot.left, plot.right);
                if (xAxis.isDrawGridLinesEnabled()) {
                    canvas.drawLine(x, plot.top, x, plot.bottom, axisPaint);
                }
                if (xAxis.isDrawLabelsEnabled()) {
                    String text = label(value);
                    float textY = bottom ? y + axisPaint.getTextSize() * 1.2f : y - axisPaint.getTextSize() * 0.3f;
                    canvas.drawText(text, x - axisPaint.measureText(text) / 2, textY, axisPaint);
                }
            }
        }
        drawYAxis(canvas, plot, axisLeft, leftRange, plot.left, true);
        drawYAxis(canvas, plot, axisRight, rightRange, plot.right, false);
    }

    private void drawYAxis(Canvas canvas, RectF plot, YAxis axis, float[] range, float x, boolean left) {
        if (!axis.isEnabled()) {
            return;
        }
        canvas.drawLine(x, plot.top, x, plot.bottom, axisPaint);
        for (int i = 0; i <= STEPS; i++) {
            float value = range[0] + (range[1] - range[0]) * i / STEPS;
            float y = map(value, range, plot.bottom, plot.top);
            if (axis.isDrawGridLinesEnabled()) {
                canvas.drawLine(plot.left, y, plot.right, y, axisPaint);
            }
            if (axis.isDrawLabelsEnabled()) {
                String text = label(value);
                float textX = left ? x - axisPaint.measureText(text) - 2 * density : x + 2 * density;
                canvas.drawText(text, textX, y + axisPaint.getTextSize() / 3, axisPaint);
            }
        }
    }

    private static String label(float value) {
        return value == (long) value ? String.valueOf((long) value) : String.format(Locale.ROOT, "%.1f", value);
    }
}
