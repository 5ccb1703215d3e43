/*
 * Draws a rounded bar with a dark outer frame and an inner track, then fills the track from the
 * bottom upward in proportion to currentCount over maxCount. The fill is a solid color up to one
 * third and a vertical gradient above that. onMeasure stores the width and height in fields that
 * onDraw reads, so drawing depends on measurement having run. Callers should set maxCount before
 * currentCount, because setCurrentCount caps the value against the stored maximum and then
 * requests a redraw. Touches map the finger's horizontal position, clamped to the padded area,
 * onto a count.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalnolix.natasha.R;

public class ProgressView extends View{

    private int mWidth;
    private int mHeight;
    /**
     * Upper bound for currentCount. setCurrentCount caps incoming values to it, and touch input
     * scales onto the range 0 to this value.
     */
    private float maxCount;
    private float currentCount;


    private Paint mPaint;
    // 渐变颜色依次为：红，黄，绿，后两项为颜色资源 id
    private static final int[] SECTION_COLORS = { Color.RED, Color.YELLOW,
            Color.GREEN, R.color.color43AEF1 ,R.color.colorFF9174 };

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProgressView(Context context) {
        super(context);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 创建画笔
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // A corner radius of half the height makes the short ends fully round. For example, a 30
        // px tall bar gets a 15 px radius.
        int radius = mHeight / 2;
        // 设置背景
        mPaint.setColor(Color.rgb(71, 76, 80));


        RectF bgRect = new RectF(0, 0, mWidth, mHeight);
        canvas.drawRoundRect(bgRect,radius,radius, mPaint);

        //设置进度的背景
        mPaint.setColor(getResources().getColor(R.color.color1F1C24));
        // Inset by 2 px on each side so a 2 px band of the outer color stays visible around the
        // track.
        RectF bgRect2 = new RectF(2, 2, mWidth-2, mHeight-2);
        canvas.drawRoundRect(bgRect2,radius,radius, mPaint);

        // 计算进度比率
        float ratio = currentCount / maxCount;

        // 计算进度条矩形坐标位置
        RectF rectF = new RectF(3f, (1 - ratio) * (mHeight-3), mWidth -3, mHeight-3);
        // The fill rectangle's top sits at (1 - ratio) * (mHeight - 3), so it grows upward from
        // the bottom. For example, ratio 0.5 with height 33 puts the top at 15. Ratios up to one
        // third get one solid color.
        if (ratio <= 1f / 3) {
            // A zero ratio paints transparent, so nothing shows over the track.
            if (ratio != 0f) {
                // 进度绿色显示
                mPaint.setColor(SECTION_COLORS[2]);
            } else {
                mPaint.setColor(Color.TRANSPARENT);
            }
        } else {
            // 使用两段或三段渐变颜色
            int[] colors;
            float[] positions;
            // Between one and two thirds the gradient has two colors; above two thirds it has
            // three.
            if (ratio <= 2f / 3) {
                // 前两段渐变颜色
                colors = new int[2];
                positions = new float[2];
                positions[0] = 0f;

                positions[1] = 1 - positions[0];
                // 渐变：黄色到绿色
                System.arraycopy(SECTION_COLORS, 1, colors, 0, 2);
            } else {
                // 三段渐变颜色
                colors = new int[3];
                positions = new float[3];
                positions[0] = 0f;

                positions[1] = (maxCount / 3f) / currentCount;

                positions[2] = 1- positions[0] * 2;
                // 渐变：红色到黄色到绿色
                System.arraycopy(SECTION_COLORS, 0, colors, 0, 3);
            }
            // 设置结尾位置
            positions[positions.length - 1] = 1;
            // 计算梯度渐变
            LinearGradient shader = new LinearGradient(3,
                    (1 - ratio) * (mHeight - 3), mWidth - 3,
                    mHeight-3, colors, null,
                    Shader.TileMode.MIRROR);
            // The shader spans the same vertical extent as the fill rectangle, so the gradient's
            // ends line up with the fill's top and bottom edges; MIRROR reflects it beyond those
            // edges.
            mPaint.setShader(shader);
        }
        // 绘制进度条圆角矩形
        canvas.drawRoundRect(rectF, radius, radius, mPaint);

    }

    /**
     * Converts dip to pixels, rounding half away from zero. For example, 15 at density 2.0 gives
     * (int)(30 + 0.5) = 30, and -3 at density 1.5 gives (int)(-4.5 - 0.5) = -5.
     */
    private int dipToPx(int dip) {
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dip * density + 0.5f * (dip >= 0 ? 1 : -1));
    }

    public void setMaxCount(float maxCount) {
        this.maxCount = maxCount;
    }

    public void setCurrentCount(float currentCount) {
        // Values above the maximum are capped, so the fill never exceeds the full bar. Lower
        // values, including negatives, pass through unchanged.
        if (currentCount > this.maxCount) {
            currentCount = this.maxCount;
        }
        this.currentCount = currentCount;
        invalidate();
    }

    public float getMaxCount() {
        return maxCount;
    }

    public float getCurrentCount() {
        return currentCount;
    }

    /**
     * 测量View
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 获取宽度测量规格中的mode
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // 获取宽度测量规格中的size
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        // 获取高度测量规格中的mode
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        // 获取高度测量规格中的size
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);

        // Width takes the offered size for EXACTLY and AT_MOST. It is zero only when the parent
        // leaves it UNSPECIFIED.
        if (widthMode == MeasureSpec.EXACTLY
                || widthMode == MeasureSpec.AT_MOST) {
            // 测量规格为EXACTLY或者AT_MOST，宽度为程序指定或者填充父窗体
            mWidth = widthSize;
        } else {
            mWidth = 0;
        }
        // Height is fixed at 15 dp unless the parent demands an exact size, so wrap_content yields
        // a thin bar.
        if (heightMode == MeasureSpec.AT_MOST
                || heightMode == MeasureSpec.UNSPECIFIED) {
            // 测量规格为AT_MOST或者UNSPECIFIED，高度人为指定15dp
            mHeight = dipToPx(15);
        } else {
            // 测量规格为EXACTLY，高度为程序指定
            mHeight = heightSize;
        }
        // 设置View宽高
        setMeasuredDimension(mWidth, mHeight);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true for every event so the view keeps receiving the whole gesture.
        switch (event.getActionMasked()) {
            // Maps the clamped X, from the left padding to the right padding edge, onto 0 to
            // maxCount. For example, width 200 with padding 10 per side and a touch at 100 gives
            // 90 / 180 * maxCount, half the maximum. Down assigns the field directly, without the
            // cap in setCurrentCount.
            case MotionEvent.ACTION_DOWN:
                // 手势按下
                currentCount = (getTouchX(event.getX()) - getPaddingLeft())
                        / (getWidth() - getPaddingLeft() - getPaddingRight()) * maxCount;
                invalidate();
                break;
            case MotionEvent.ACTION_MOVE:
                // 手势移动
                currentCount = (getTouchX(event.getX()) - getPaddingLeft())
                        / (getWidth() - getPaddingLeft() - getPaddingRight()) * maxCount;
                // Move passes the value through setCurrentCount, which caps it and also
                // invalidates.
                setCurrentCount(currentCount);
                invalidate();
                break;
            case MotionEvent.ACTION_CANCEL:
            // On release or cancel, the click is performed on the root view rather than on this
            // view.
            case MotionEvent.ACTION_UP:
                // 手势抬起或者取消
                getRootView().performClick();
                invalidate();
                break;
        }
        return true;
    }

    /**
     * Clamps the touch X between the left padding and the width minus the right padding.
     */
    public float getTouchX(float touchX) {
        // For example, with padding 10 and width 200, a touch at -5 becomes 10 and a touch at 250
        // becomes 190.
        if (touchX < getPaddingLeft()) {
            touchX = getPaddingLeft();
        } else if (touchX > getWidth() - getPaddingRight()) {
            touchX = getWidth() - getPaddingRight();
        }
        return touchX;
    }
}
