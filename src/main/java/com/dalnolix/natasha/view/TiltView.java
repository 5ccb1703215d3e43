/*
 * Image view that paints a white filled pie wedge over its image. setAngle starts a 100 ms
 * animator whose frames store a start angle and a sweep, in degrees, and ask for a redraw; onDraw
 * passes them to drawArc over an oval that reaches past the view's edges. setAngle2 runs a second
 * animator that writes a separate angle pair. The starting pair of 180 and 0 sweeps nothing, so no
 * wedge shows until setAngle runs.
 */
package com.dalnolix.natasha.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TiltView extends AppCompatImageView {
    private Paint paint;
    private Path path;
    /**
     * Ten degrees expressed in radians.
     */
    private final double angle = ((double) 10 * Math.PI / 180d);
    private int type;
    private int imageWidth;
    private int imageHeight;
    private int triangleHeight;
    /**
     * Start angle and sweep for drawArc; a sweep of 0 draws nothing.
     */
    private float stpt = 180f, endpt = 0f;
    private float stpt2 = 180f, endpt2 = 0f;

    private ValueAnimator mAnim, mAnim2;

    public TiltView(Context context) {
        this(context, null);
        init();
    }

    public TiltView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        init();
    }

    public TiltView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private Paint mTextPaint;


    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(45f);
        mTextPaint.setAntiAlias(true);

    }


    public void setAngle(float start, final float end) {
        // Stopping the old animator and removing its listener first keeps its frames from writing
        // their angles over the new ones.
        closeAnimation();
        startAnimation(start, end);
    }

    public void setAngle2(float start, final float end) {
        closeAnimation2();
        startAnimation2(start, end);
    }

    /**
     * 开始动画
     */
    private void startAnimation(final float start, final float end) {
        if (mAnim != null && (mAnim.isRunning() || mAnim.isStarted())) {
            mAnim.cancel();
            mAnim.removeAllUpdateListeners();
            clearAnimation();
        }
        long duration = 100;
        // 根据开始角度-结束角度生成属性动画
        mAnim = ValueAnimator.ofFloat(start, end);
        mAnim.setDuration(duration);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                stpt = start;
                endpt = end;
                invalidate();
            }
        });
        mAnim.start();
    }

    private void startAnimation2(final float start, final float end) {
        if (mAnim2 != null && (mAnim2.isRunning() || mAnim2.isStarted())) {
            mAnim2.cancel();
            mAnim2.removeAllUpdateListeners();
            clearAnimation();
        }
        long duration = 100;
        mAnim2 = ValueAnimator.ofFloat(start, end);
        mAnim2.setDuration(duration);
        mAnim2.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                stpt2 = start;
                endpt2 = end;
                invalidate();
            }
        });
        mAnim2.start();
    }

    /**
     * Does nothing until setAngle has created an animator.
     */
    public void closeAnimation() {
        if (mAnim != null) {
            mAnim.cancel();
            mAnim.removeAllUpdateListeners();
        }
    }

    public void closeAnimation2() {
        if (mAnim2 != null) {
            mAnim2.cancel();
            mAnim2.removeAllUpdateListeners();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        drawPoints(canvas);
    }


    public void drawPoints(Canvas canvas) {
        RectF rect = new RectF();
        //扇形绘制区域
        rect.left = -30;
        rect.top = 218;
        rect.right = (float) this.getMeasuredWidth() + 50;
        rect.bottom = (float) this.getMeasuredHeight() + 275;
        Paint paint3 = new Paint();
        paint3.setColor(Color.WHITE);
        canvas.save();
        // With useCenter true the arc closes through the oval's centre into a wedge; stpt 180 and
        // endpt 90 sweep clockwise from the 9 o'clock direction to 12 o'clock.
        canvas.drawArc(rect, stpt, endpt, true, paint3);
        canvas.restore();

    }

    /**
     * Builds a fill shape from type, imageWidth, imageHeight and triangleHeight: types 1, 4 and 5
     * are single triangles on the bottom or top edge, types 2 and 3 join a top and a bottom wedge
     * along the left or right edge, and any other type leaves the path empty.
     */
    private void setTriangle() {
        //黑块部分
        path = new Path();
        switch (type) {
            case 1:
                path.moveTo(0, imageHeight);
                //右下角顶点
                path.lineTo(imageWidth, imageHeight);
                //右上角顶点
                path.lineTo(imageWidth, imageHeight - triangleHeight);
                //连接到左下角顶点
                path.lineTo(0, imageHeight);
                break;
            case 2:
                //左上角顶点
                path.moveTo(0, triangleHeight);
                // 右上角顶点
                path.lineTo(imageWidth, 0);
                // 原点
                path.lineTo(0, 0);
                path.lineTo(0, imageHeight);
                path.lineTo(imageWidth, imageHeight);
                path.lineTo(0, imageHeight - triangleHeight);
                break;

            case 3:
                path.moveTo(imageWidth, triangleHeight);
                // 左上角顶点
                path.lineTo(0, 0);
                // 右上角顶点
                path.lineTo(imageWidth, 0);
                // 右下角顶点
                path.lineTo(imageWidth, imageHeight);
                path.lineTo(0, imageHeight);
                path.lineTo(imageWidth, imageHeight - triangleHeight);
                break;
            case 4:
                path.moveTo(0, 0);
                //右上角顶点
                path.lineTo(imageWidth, 0);
                //右下角顶点
                path.lineTo(imageWidth, triangleHeight);
                //连接到原点
                path.lineTo(0, 0);
                break;
            case 5:


                path.moveTo(0, 0);
                //右上角顶点
                path.lineTo(imageWidth, 0);
                //左下角顶点
                path.lineTo(0, triangleHeight);
                //连接到原点
                path.lineTo(0, 0);

                break;
            default:
                break;
        }
    }

    /**
     * 限定ImageView填充widgth与height
     */
    private Bitmap resizeBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int newWidth = imageWidth;
        int newHeight = imageHeight;
        float scaleWidth = (float) newWidth / width;
        float scaleHeight = (float) newHeight / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap newBitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height,
                matrix, true);
        return newBitmap;
    }




}
