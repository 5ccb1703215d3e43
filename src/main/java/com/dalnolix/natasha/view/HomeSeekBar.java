/*
 * Draws an arc-shaped progress control and turns touches on the ring into progress. The
 * constructor reads geometry, colours and behaviour flags from the HomeSeekBar attributes.
 * onTouchEvent takes a gesture only when the down lands on the ring, then uses the touch slop to
 * tell a drag from a tap. Both map the touch point through progressAt and send the rounded result
 * through setProgress, which clamps it and notifies the listener. onDraw paints the background arc
 * first, then the progress arc (plain or gradient), then the thumb at the progress end, and
 * optionally an image inside the ring.
 */
package com.dalnolix.natasha.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.dalnolix.natasha.R;

/**
 * Arc-shaped seek bar. The arc starts at startAngle (degrees, 0 at three o'clock, clockwise) and
 * spans sweepAngle; progress 0..max fills it from the start. A drag along the ring moves the
 * progress when drag is enabled, a tap jumps to the tapped point when single taps are enabled.
 */
public class HomeSeekBar extends View {
    public interface OnChangeListener {
        void onStartTrackingTouch(boolean isCanDrag);

        void onProgressChanged(int progress, float progressFloat, boolean fromUser);

        void onStopTrackingTouch(boolean isCanDrag);

        void onSingleTapUp();
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    private final float startAngle;
    private final float sweepAngle;
    private final float strokeWidth;
    /**
     * Extra pixels beyond half the stroke, on either side of the ring, within which a down still
     * counts as touching it.
     */
    private final float allowableOffsets;
    private final int normalColor;
    /**
     * onDraw reads element 0 when there are fewer than two colours, so at least one colour is
     * required.
     */
    private int[] progressColors;
    private final boolean showThumb;
    private final int thumbColor;
    private final float thumbRadius;
    private final Drawable powerImage;
    private final int touchSlop;
    private int max;
    private int progress;
    private boolean enabledDrag;
    private boolean enabledSingle;
    /**
     * Only the value 1 draws powerImage.
     */
    private int visibly;
    private OnChangeListener listener;
    /**
     * tracking is set by a down on the ring and cleared on up or cancel. dragged is set once the
     * finger leaves the touch slop.
     */
    private boolean tracking;
    private boolean dragged;
    private float downX, downY;

    public HomeSeekBar(Context context) {
        this(context, null);
    }

    public HomeSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HomeSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HomeSeekBar);
        max = a.getInt(R.styleable.HomeSeekBar_arcMax, 100);
        progress = a.getInt(R.styleable.HomeSeekBar_arcProgress, 0);
        startAngle = a.getFloat(R.styleable.HomeSeekBar_arcStartAngle, 135f);
        sweepAngle = a.getFloat(R.styleable.HomeSeekBar_arcSweepAngle, 270f);
        strokeWidth = a.getDimension(R.styleable.HomeSeekBar_arcStrokeWidth, dp(12));
        allowableOffsets = a.getDimension(R.styleable.HomeSeekBar_arcAllowableOffsets, dp(20));
        normalColor = a.getColor(R.styleable.HomeSeekBar_arcNormalColor, Color.parseColor("#33FFFFFF"));
        // An arcColors array resource takes precedence over the single arcProgressColor.
        int colorsId = a.getResourceId(R.styleable.HomeSeekBar_arcColors, 0);
        if (colorsId != 0) {
            progressColors = getResources().getIntArray(colorsId);
        } else {
            progressColors = new int[]{a.getColor(R.styleable.HomeSeekBar_arcProgressColor, Color.parseColor("#FC5368"))};
        }
        showThumb = a.getBoolean(R.styleable.HomeSeekBar_arcShowThumb, true);
        thumbColor = a.getColor(R.styleable.HomeSeekBar_arcThumbColor, Color.WHITE);
        thumbRadius = a.getDimension(R.styleable.HomeSeekBar_arcThumbRadius, dp(10));
        enabledDrag = a.getBoolean(R.styleable.HomeSeekBar_arcEnabledDrag, true);
        enabledSingle = a.getBoolean(R.styleable.HomeSeekBar_arcEnabledSingle, true);
        powerImage = a.getDrawable(R.styleable.HomeSeekBar_powerRadiusImage);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        paint.setStyle(Paint.Style.STROKE);
        // Round caps make each arc end reach half a stroke past its angle.
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    public void setMax(int max) {
        this.max = max;
        // Progress above the new max is lowered without notifying the listener.
        if (progress > max) progress = max;
        invalidate();
    }

    public int getMax() {
        return max;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        // Programmatic changes are clamped like touches but reported with fromUser false.
        setProgress(progress, progress, false);
    }

    private void setProgress(int value, float valueFloat, boolean fromUser) {
        // Clamps to 0..max. The listener is called even when the value did not change, with the
        // float value clamped to the same range.
        progress = Math.max(0, Math.min(max, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(progress, Math.max(0, Math.min(max, valueFloat)), fromUser);
        }
    }

    public void setEnabledDrag(boolean enabledDrag) {
        this.enabledDrag = enabledDrag;
    }

    public void setEnabledSingle(boolean enabledSingle) {
        this.enabledSingle = enabledSingle;
    }

    /**
     * One colour fills the progress plainly, several run as a gradient along the arc.
     */
    public void setProgressColor(int... colors) {
        progressColors = colors;
        invalidate();
    }

    /**
     * 1 shows the powerRadiusImage in the middle of the arc, any other value hides it.
     */
    public void setVisibly(int visibly) {
        this.visibly = visibly;
        invalidate();
    }

    private float centerX() {
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Radius of the arc's centre line, inset by half the stroke or the thumb radius, whichever
        // is larger, so neither gets clipped. Example: 300 x 300 content, stroke 12, thumb 10
        // gives 150 - 10 = 140.
        return Math.min(w, h) / 2f - Math.max(strokeWidth / 2f, showThumb ? thumbRadius : 0);
    }

    /**
     * Progress, unrounded, for a touch at (x, y); a touch in the gap goes to the nearer end.
     */
    float progressAt(float x, float y) {
        // With screen y pointing down, atan2 gives -180..180 measured clockwise from three
        // o'clock, the same convention drawArc uses.
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        // Angle from the start, brought into 0..360. The second + 360 and % 360 correct Java's
        // negative remainders.
        float relative = ((angle - startAngle) % 360 + 360) % 360;
        if (relative > sweepAngle) {
            // A touch in the gap snaps to the nearer end. Example: start 135 and sweep 270 leave a
            // 90 degree gap. A relative angle of 300 is 30 past the end, under 45, so it gives the
            // full sweep. At 350 it gives 0. Straight down is exactly 45 past the end, and the
            // strict comparison sends it to 0.
            relative = relative - sweepAngle < (360 - sweepAngle) / 2 ? sweepAngle : 0;
        }
        // Example: relative 135 of a 270 sweep with max 100 gives 50.
        return relative / sweepAngle * max;
    }

    private boolean onRing(float x, float y) {
        float distance = (float) Math.hypot(x - centerX(), y - centerY());
        // Accepts a band of half the stroke plus allowableOffsets on each side of the ring's
        // centre line.
        return Math.abs(distance - radius()) <= strokeWidth / 2f + allowableOffsets;
    }

    private void moveTo(float x, float y) {
        float value = progressAt(x, y);
        // The rounded value sets the int progress, and the raw float is passed to the listener for
        // finer steps.
        setProgress(Math.round(value), value, true);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning false for a down off the ring means this gesture's later events do not
                // come here, so the parent can handle them.
                if (!onRing(event.getX(), event.getY())) return false;
                tracking = true;
                dragged = false;
                downX = event.getX();
                downY = event.getY();
                // Keeps parents such as scroll views from taking the gesture while the ring is
                // held.
                getParent().requestDisallowInterceptTouchEvent(true);
                // Reports whether dragging is enabled, not whether this gesture will become a
                // drag.
                if (listener != null) listener.onStartTrackingTouch(enabledDrag);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) return false;
                // Once past the slop, the gesture stays a drag even if the finger comes back near
                // the down point.
                if (!dragged && Math.hypot(event.getX() - downX, event.getY() - downY) > touchSlop) {
                    dragged = true;
                }
                // With dragging disabled, moves are still consumed but change nothing.
                if (dragged && enabledDrag) {
                    moveTo(event.getX(), event.getY());
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!tracking) return false;
                // A release inside the slop is a tap. The listener hears it even when single taps
                // are disabled, but progress only jumps when they are enabled.
                if (!dragged) {
                    if (listener != null) listener.onSingleTapUp();
                    if (enabledSingle) {
                        moveTo(event.getX(), event.getY());
                    }
                }
                // falls through: the release ends the tracking like a cancel
            case MotionEvent.ACTION_CANCEL:
                // After an up, tracking is still true here, so this check only turns away a cancel
                // that had no down on the ring.
                if (!tracking) return false;
                tracking = false;
                // Hands interception back to the parents.
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(enabledDrag);
                return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = centerX();
        float cy = centerY();
        float r = radius();
        // A view too small to fit the stroke or thumb draws nothing.
        if (r <= 0) return;
        if (visibly == 1 && powerImage != null) {
            // The image fills a centred square with half-side r - strokeWidth, half a stroke
            // inside the ring's inner edge.
            int half = (int) (r - strokeWidth);
            powerImage.setBounds((int) cx - half, (int) cy - half, (int) cx + half, (int) cy + half);
            powerImage.draw(canvas);
        }
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStrokeWidth(strokeWidth);
        // The shader is cleared so the background arc is one flat colour.
        paint.setShader(null);
        paint.setColor(normalColor);
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        // Degrees of arc to fill. Example: sweep 270 and progress 25 of 100 gives 67.5. A max of 0
        // fills nothing.
        float progressSweep = max == 0 ? 0 : sweepAngle * progress / max;
        if (progressColors.length > 1) {
            float[] positions = new float[progressColors.length];
            for (int i = 0; i < positions.length; i++) {
                // Gradient stops are spread evenly over the part of a full turn the arc covers.
                // Example: sweep 270 with three colours gives 0, 0.375 and 0.75.
                positions[i] = sweepAngle / 360f * i / (positions.length - 1);
            }
            SweepGradient gradient = new SweepGradient(cx, cy, progressColors, positions);
            Matrix matrix = new Matrix();
            // SweepGradient begins at three o'clock, so rotating it by startAngle puts the first
            // colour at the arc's start.
            matrix.setRotate(startAngle, cx, cy);
            gradient.setLocalMatrix(matrix);
            // Paint alpha also scales a shader, and normalColor may be translucent, so alpha is
            // reset to opaque.
            paint.setAlpha(255);
            paint.setShader(gradient);
        } else {
            paint.setColor(progressColors[0]);
        }
        if (progressSweep > 0) {
            canvas.drawArc(arcRect, startAngle, progressSweep, false, paint);
        }
        paint.setShader(null);

        if (showThumb) {
            // The thumb sits on the centre line at the end of the progress arc, so at 0 it sits at
            // the start.
            double end = Math.toRadians(startAngle + progressSweep);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(thumbColor);
            canvas.drawCircle(cx + (float) (r * Math.cos(end)), cy + (float) (r * Math.sin(end)), thumbRadius, paint);
            // Restores the stroke style that the arcs rely on in the next draw.
            paint.setStyle(Paint.Style.STROKE);
        }
    }
}
