/*
 * Custom View that draws a value dial as an open ring, with progress and touch input. The
 * constructor reads the ring geometry and colours once from attributes. onDraw paints the
 * background arc, the gradient progress arc, a thumb at its end and a ring of beat dots.
 * onTouchEvent accepts a press only near the ring and maps each position to a value through
 * progressAt. setProgress clamps that value and reports it with isUser true. Angles follow Canvas:
 * degrees clockwise from the positive x axis, so 90 points down.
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
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dalnolix.natasha.R;

/**
 * Tempo dial: a ring open at the bottom by openAngle, filled from minValue to the progress, with a
 * thumb that follows a drag along the ring. Inside the ring one dot per beat of the bar (setPlayType)
 * is drawn and the beat being played (setPosition, -1 for none) is lit.
 */
public class ArcSeekBar extends View {
    public interface OnProgressChangeListener {
        void onProgressChanged(ArcSeekBar seekArc, int progress, boolean isUser);

        void onStartTrackingTouch(ArcSeekBar seekArc);

        void onStopTrackingTouch(ArcSeekBar seekArc);
    }

    /**
     * Unlit beat dots and the unfilled background track share this colour.
     */
    private static final int BEAT_OFF = Color.parseColor("#4D4D55");
    private static final int BEAT_ON = Color.parseColor("#FC5368");
    private static final int DISABLED = Color.parseColor("#666666");

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();
    /**
     * Where the arc begins; the defaults (open 90, rotate 90) give 135, so the gap is centred at
     * the bottom.
     */
    private final float startAngle;
    /**
     * The arc's length in degrees; the default 270 leaves a 90-degree opening.
     */
    private final float sweepAngle;
    private final float arcWidth;
    private final int[] colors;
    private final int thumbColor;
    /**
     * Also widens the touch band and shrinks the radius so the thumb fits inside the view.
     */
    private final float thumbRadius;
    private int minValue;
    private int maxValue;
    private int progress;
    private int playType;
    private int position = -1;
    /**
     * True only after an ACTION_DOWN on the ring; MOVE and UP are ignored without it.
     */
    private boolean tracking;
    private OnProgressChangeListener listener;

    public ArcSeekBar(Context context) {
        this(context, null);
    }

    public ArcSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ArcSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ArcSeekBar);
        float openAngle = a.getFloat(R.styleable.ArcSeekBar_arc_open_angle, 90f);
        float rotateAngle = a.getFloat(R.styleable.ArcSeekBar_arc_rotate_angle, 90f);
        // Example: open 90 and rotate 90 give start 135 and sweep 270, so the arc runs clockwise
        // from bottom-left over the top to bottom-right.
        startAngle = rotateAngle + openAngle / 2f;
        sweepAngle = 360f - openAngle;
        arcWidth = a.getDimension(R.styleable.ArcSeekBar_arc_width, dp(10));
        int colorsId = a.getResourceId(R.styleable.ArcSeekBar_arc_colors, 0);
        // An integer-array resource gives the gradient colours; otherwise a two-colour default is
        // used.
        colors = colorsId != 0 ? getResources().getIntArray(colorsId)
                : new int[]{Color.parseColor("#FFAE00"), Color.parseColor("#FC5368")};
        thumbColor = a.getColor(R.styleable.ArcSeekBar_arc_thumb_color, Color.WHITE);
        thumbRadius = a.getDimension(R.styleable.ArcSeekBar_arc_thumb_radius, dp(10));
        minValue = a.getInt(R.styleable.ArcSeekBar_arc_min, 0);
        maxValue = a.getInt(R.styleable.ArcSeekBar_arc_max, 100);
        // Read as given, not clamped to the min/max range.
        progress = a.getInt(R.styleable.ArcSeekBar_arc_progress, minValue);
        a.recycle();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnProgressChangeListener(OnProgressChangeListener listener) {
        this.listener = listener;
    }

    public void setMinValue(int minValue) {
        // progress is not re-clamped here; the next setProgress call clamps to the new range.
        this.minValue = minValue;
        invalidate();
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Clamps to minValue..maxValue; the listener hears every call, also one that keeps the value.
     */
    public void setProgress(int progress) {
        setProgress(progress, false);
    }

    private void setProgress(int value, boolean isUser) {
        // The value is clamped to the range, e.g. 130 with max 100 becomes 100. The listener is
        // told even when the value did not change.
        progress = Math.max(minValue, Math.min(maxValue, value));
        invalidate();
        if (listener != null) {
            listener.onProgressChanged(this, progress, isUser);
        }
    }

    /**
     * Number of beats in a bar, drawn as dots inside the ring.
     */
    public void setPlayType(int playType) {
        this.playType = playType;
        invalidate();
    }

    /**
     * Beat being played, counted from 0; -1 lights none.
     */
    public void setPosition(int position) {
        this.position = position;
        invalidate();
    }

    private float centerX() {
        // The centre of the area inside the padding, not of the whole view.
        return getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
    }

    private float centerY() {
        return getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
    }

    private float radius() {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        // Leaves room for half the stroke or the whole thumb, whichever is larger, so neither is
        // clipped at the edge.
        return Math.min(w, h) / 2f - Math.max(arcWidth / 2f, thumbRadius);
    }

    /**
     * Value for a touch at (x, y); a touch in the opening goes to the nearer end.
     */
    int progressAt(float x, float y) {
        // atan2 on screen coordinates gives -180..180 degrees clockwise from the positive x axis,
        // the same frame drawArc uses.
        float angle = (float) Math.toDegrees(Math.atan2(y - centerY(), x - centerX()));
        // Angle measured from the arc start and wrapped into 0..360; the second modulo fixes
        // Java's negative remainders. Example: a touch straight up (-90) with start 135 gives 135,
        // the middle of a 270 sweep, so 50 on 0..100.
        float relative = ((angle - startAngle) % 360 + 360) % 360;
        if (relative > sweepAngle) {
            // The opening is 360 - sweep wide. Its first half snaps to the arc end (max) and its
            // second half to the arc start (min). Example with sweep 270: 300 is 30 past the end,
            // under 45, so it maps to max; 340 maps to min.
            relative = relative - sweepAngle < (360 - sweepAngle) / 2 ? sweepAngle : 0;
        }
        return minValue + Math.round(relative / sweepAngle * (maxValue - minValue));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Only a touch on the ring, within a thumb of it, starts tracking.
                float distance = (float) Math.hypot(x - centerX(), y - centerY());
                // The press must land within half the stroke plus two thumb radii of the ring;
                // with the 10 dp defaults that is 25 dp either side. Presses in the middle or
                // outside fall through unhandled.
                if (Math.abs(distance - radius()) > arcWidth / 2f + thumbRadius * 2) return false;
                tracking = true;
                // Keeps a scrolling parent from taking over the gesture while the thumb is
                // dragged.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (listener != null) listener.onStartTrackingTouch(this);
                // A press jumps straight to the touched value instead of waiting for a move.
                setProgress(progressAt(x, y), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!tracking) return false;
                setProgress(progressAt(x, y), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!tracking) return false;
                tracking = false;
                getParent().requestDisallowInterceptTouchEvent(false);
                if (listener != null) listener.onStopTrackingTouch(this);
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
        arcRect.set(cx - r, cy - r, cx + r, cy + r);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(arcWidth);
        paint.setShader(null);
        paint.setColor(BEAT_OFF);
        // The full unfilled track, drawn first so the progress arc covers it.
        canvas.drawArc(arcRect, startAngle, sweepAngle, false, paint);

        float range = maxValue - minValue;
        // A zero or reversed range yields an empty progress arc instead of a division by zero.
        float progressSweep = range <= 0 ? 0 : sweepAngle * (progress - minValue) / range;
        if (!isEnabled()) {
            paint.setColor(DISABLED);
        } else if (colors.length > 1) {
            float[] positions = new float[colors.length];
            for (int i = 0; i < positions.length; i++) {
                // A SweepGradient measures positions as fractions of a full turn from its own 0
                // degrees. Spreading the colours over sweep/360 fits them to the arc; with 270
                // degrees and two colours the positions are 0 and 0.75.
                positions[i] = sweepAngle / 360f * i / (positions.length - 1);
            }
            SweepGradient gradient = new SweepGradient(cx, cy, colors, positions);
            Matrix matrix = new Matrix();
            // Rotating by startAngle moves the gradient's 0 to the arc start, so the first colour
            // sits at minValue.
            matrix.setRotate(startAngle, cx, cy);
            gradient.setLocalMatrix(matrix);
            paint.setShader(gradient);
        } else {
            paint.setColor(colors[0]);
        }
        // At minValue no progress arc is drawn; only the thumb marks it.
        if (progressSweep > 0) {
            canvas.drawArc(arcRect, startAngle, progressSweep, false, paint);
        }
        // Cleared so the thumb and the dots are painted in plain colours.
        paint.setShader(null);

        paint.setStyle(Paint.Style.FILL);
        // The thumb sits at the end of the progress arc, at radius r on the same centre.
        double end = Math.toRadians(startAngle + progressSweep);
        paint.setColor(isEnabled() ? thumbColor : DISABLED);
        canvas.drawCircle(cx + (float) (r * Math.cos(end)), cy + (float) (r * Math.sin(end)), thumbRadius, paint);

        // Beat dots on an inner circle, the first one at the top.
        if (playType > 0) {
            // The dots sit at 70% of the ring radius, each at least half the stroke width or 6% of
            // r.
            float beatRadius = r * 0.7f;
            float dot = Math.max(arcWidth / 2f, r * 0.06f);
            for (int i = 0; i < playType; i++) {
                // Evenly spaced clockwise from the top (-90). Example: playType 4 puts them at the
                // top, right, bottom and left.
                double angle = Math.toRadians(-90 + 360.0 * i / playType);
                // A position of -1 or any position past the last dot leaves every dot unlit.
                paint.setColor(i == position ? BEAT_ON : BEAT_OFF);
                canvas.drawCircle(cx + (float) (beatRadius * Math.cos(angle)), cy + (float) (beatRadius * Math.sin(angle)), dot, paint);
            }
        }
    }
}
