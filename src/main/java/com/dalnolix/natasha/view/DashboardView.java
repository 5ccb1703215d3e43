/*
 * Draws a half-circle gauge: two rings of tick marks over a 180-degree sweep, two dark
 * semicircles, a gradient arc and a triangular pointer that both follow currentDegree, and the
 * speed value with an "hz" suffix. udDataSpeed formats the value and animates currentDegree toward
 * it over 500 ms. Each animation frame stores the new angle and calls invalidate, so onDraw
 * repaints the whole gauge. onDraw recomputes mRadius, mRadiusG and shade_w from the measured
 * width before any helper runs, so the helpers rely on that order. The Paint fields are shared,
 * and each helper reconfigures them before use.
 */
package com.dalnolix.natasha.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class DashboardView extends View {
    private static final String TAG = "DashboardView";

    private String info = "低了,拧紧点";  //仪表盘最底部文字
    /**
     * In degrees, where 0 means the pointer faces left and 180 means it faces right. It also sets
     * the sweep of the shade arc, and the animator never sets it above 180.
     */
    private float currentDegree = 0;   // 当前圆弧以及刻度指针旋转角度
    // 当前显示的速度文字
    private String speed = "0";
    private Paint mPaint;
    private  String letters = "G";
    private Paint mTextPaint;
    private Path pointerPath;
    private ValueAnimator mAnim;
    private Context mContext;
    /**
     * Set in onDraw to 80% of half the measured width. For example, a width of 1080 gives 540 *
     * 0.8 = 432.
     */
    private int mRadius;// 圆弧表弦的半径

    private final int startAngele = 180;   //圆弧起始角度
    private final int SWEEPANGLE = 180;     //圆弧的总弧度
    // 刻度相关
    int clockPointNum = 38;   //刻度的个数
    private  Paint pointerPaint; // 绘制刻度的画笔
    int maxScalew = 1; // 大刻度宽度
    int minScalew = 1;// 小刻度宽度
    int maxScaleLength = 125; // 大刻度线长度
    int minScaleLength = 105; // 小刻度线长度
    /**
     * Zero, so each tick starts exactly on the radius mRadiusG.
     */
    int arcW = 0;
    /**
     * Zero, so mRadiusG works out equal to mRadius.
     */
    int gleamyArcW = 0;//用于绘制阴影的圆弧宽度
    private Paint arcPaint;// 绘制圆弧的画笔

    private Paint gleamyArcPaint;
    private int mRadiusG;//渲染阴影的mRadius
    /**
     * The 40 here is replaced in every onDraw by 40% of mRadius.
     */
    private int shade_w = 40;//阴影加粗

    public DashboardView(Context context) {
        super(context);
        init(context);
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);

    }

    /**
     * Both constructors call this, so the paints and path exist before the first draw.
     */
    private void init(Context context) {
        mContext = context;
        // 使用软件图层绘制刻度与阴影
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setAntiAlias(true);
        // 用于绘制刻度的画笔
        pointerPaint = new Paint();
        pointerPaint.setAntiAlias(true); // 抗锯齿
        pointerPaint.setColor(Color.parseColor("#A7A7A9"));
        pointerPaint.setTextSize(40);
        pointerPaint.setTextAlign(Paint.Align.RIGHT);
        pointerPath = new Path();
        // 圆弧渲染的阴影
        gleamyArcPaint = new Paint();
        gleamyArcPaint.setAntiAlias(true);
        gleamyArcPaint.setStyle(Paint.Style.STROKE);
        gleamyArcPaint.setStrokeWidth(gleamyArcW);

        // 中心文字的画笔
        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(60);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The integer division happens before the multiply, so an odd width loses half a pixel.
        mRadius = (int) ((getMeasuredWidth() / 2) * 0.8);
        mRadiusG = mRadius - gleamyArcW / 2;
        // With mRadius 432 this gives (int) 172.8 = 172.
        shade_w = (int) (mRadius * 0.4);
        // The call order sets the stacking: ticks first, then the semicircles and the shade arc,
        // then the pointer, with the text on top.
        drawDegree(canvas);
        drawSecondDegree(canvas);
        drawCenterArcs(canvas);
        drawShade(canvas);
        drawPointer(canvas);
        drawCenterText(canvas);

    }

    /**
     * 绘制中心的速度文字
     */

    private void drawCenterText(Canvas c) {
        // The reset is needed because the tick helpers left mTextPaint with left or right
        // alignment and a size of 20 or 40.
        mTextPaint.reset();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(45);
        mTextPaint.setAntiAlias(true);
        //设置中心文字的位置
        double lineX = ((mRadius) * 0.4);
        RectF _Rect = new RectF();
        _Rect.left = (float) ((getMeasuredWidth() / 2) - (lineX));
        // top ends up below bottom, so only the midpoints matter. With height 900, centerY = (450
        // + 533.4 + 450) / 2 = 716.7.
        _Rect.top = (float) ((getMeasuredHeight() / 2) + (3 * lineX)) + 15;
        _Rect.right = (float) ((getMeasuredWidth() / 2) +(lineX));
        _Rect.bottom = (getMeasuredHeight()/2);
        Log.e("v==============>", (float) (getMeasuredHeight() / 4 + lineX) + "");
        //计算baseline

        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        float targetHeight = fontMetrics.bottom - fontMetrics.top;
        // Adding this to the box centre places the baseline so the glyphs sit vertically centred
        // on centerY.
        float textBaseY = targetHeight / 2 - fontMetrics.bottom;
        float textY = _Rect.centerY() + textBaseY;

        // 绘制中心文字
        c.drawText(speed+"hz", _Rect.centerX(), textY, mTextPaint);
        mTextPaint.setTextSize(35);
        mTextPaint.setColor(Color.parseColor("#FC5368"));

        float fontHeight = Math.abs(fontMetrics.top - fontMetrics.bottom);

        mTextPaint.reset();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextSize(50);
        mTextPaint.setFakeBoldText(true);


    }

    /**
     * 绘制表盘的半圆弧
     */
    private void drawCenterArcs(Canvas canvas) {
        drawBanYuan(canvas);
    }

    public String getLetters() {
        return letters;
    }


    public void setLetters(String letters) {
        this.letters = letters;
    }

    /**
     * 画指针
     */
    private void drawPointer(Canvas canvas) {
        canvas.save();
        // The pivot is moved to the pointer hub. The extra 180 degrees makes angle 0 point left,
        // and the clockwise rotation then carries the pointer over the top toward the right.
        canvas.translate(getMeasuredWidth() / 2, getMeasuredHeight() / 3+220);
        canvas.rotate(currentDegree + 180);

        // Only the pointer uses white; drawDegree sets the colour back to grey on the next frame.
        pointerPaint.setColor(Color.WHITE);

        // This is the tip distance from the hub: with mRadius 432 the tip sits 267 px out. The
        // base is 10 px wide at the hub.
        int lineX = mRadius-165;
        Log.e("mRadiusX=============>",mRadius+"");
        pointerPath.reset();
        pointerPath.moveTo(lineX, 0);
        pointerPath.lineTo(0, -5);
        pointerPath.lineTo(0, 5);

        // pointerPaint never sets a style, so it keeps Paint's default FILL and draws the triangle
        // solid.
        canvas.drawPath(pointerPath, pointerPaint);
        canvas.restore();
    }

    private void drawShade(Canvas canvas) {
        // 绘制阴影效果

        int[] colors = {0x66ffe9ec, 0x0328e9ec, 0x1a28e9ec, 0x66ffe9ec};
        // The gradient is centred on the same point as the tick rings, so its colour changes with
        // the angle around the gauge, at stops 0, 0.36, 0.5 and 0.7.
        SweepGradient sweepGradient = new SweepGradient(getMeasuredWidth() / 2, getMeasuredHeight() / 3+500, colors, new float[]{0.f, 0.36f, 0.5f, 0.7f});
        gleamyArcPaint.setShader(sweepGradient); //渲染的颜色
        gleamyArcPaint.setStrokeWidth(shade_w);
        RectF arcRect = new RectF();
        // The arc bounds come from thirds of the measured size plus fixed pixel offsets, and they
        // shrink inward by the stroke width.
        arcRect.left = getMeasuredWidth() / 3 - (mRadiusG - shade_w) +25  ;


        arcRect.top = getMeasuredHeight() / 3 + 420- (mRadiusG - shade_w / 2)    ;
        arcRect.right = getMeasuredWidth() / 3 + (mRadiusG - shade_w) +320 ;
        arcRect.bottom = getMeasuredHeight() / 3  + 500+ (mRadiusG - shade_w / 2)  ;

        // The arc starts at the left (180) and sweeps clockwise by currentDegree. At 0 nothing is
        // drawn, and at 90 it reaches the top.
        canvas.drawArc(arcRect, startAngele, currentDegree, false, gleamyArcPaint);
    }
    /**
     * 画刻度
     */
    private void drawDegree(Canvas canvas) {
        pointerPaint.setColor(Color.parseColor("#A7A7A9"));
        pointerPaint.setTextSize(40);
        pointerPaint.clearShadowLayer();
        pointerPaint.setTextAlign(Paint.Align.LEFT);//对齐方式
        canvas.save();
        // After this rotation, positive x points left, so the first tick lands at the left end of
        // the half circle.
        canvas.translate(getMeasuredWidth() / 2, getMeasuredHeight() / 3+500);
        canvas.rotate(180);
        mTextPaint.reset();
        mTextPaint.setColor(Color.parseColor("#26396F"));
        mTextPaint.setTextSize(40);
        mTextPaint.clearShadowLayer();
        mTextPaint.setTextAlign(Paint.Align.LEFT);//对齐方式
        mTextPaint.setAntiAlias(true);
        // Each tick is drawn along the positive x axis from mRadiusG inward before the canvas
        // turns. With mRadiusG 432, long ticks run 432→307 and short ones 432→327.
        for (int i = 0; i < clockPointNum; i++) {
            if (i % 4 == 0) {//每4个刻度画一条长刻度
                pointerPaint.setStrokeWidth(maxScalew);
                int startX=mRadiusG - arcW;
                // maxScalew is 1, so integer division makes this 0 and the line runs exactly along
                // the axis.
                int startY=maxScalew / 2;
                int stopX=mRadiusG - maxScaleLength;
                int stopY=maxScalew / 2;
                Log.e("startX==============>",startX+","+startY+","+stopX+","+stopY);
                canvas.drawLine(startX, startY, stopX, stopY, pointerPaint);
            } else {
                pointerPaint.setStrokeWidth(minScalew);
                int startX=mRadiusG - arcW;
                int startY=maxScalew / 2;
                int stopX=mRadiusG - minScaleLength;
                int stopY=maxScalew / 2;
                Log.e("startX1==============>",startX+","+startY+","+stopX+","+stopY);
                canvas.drawLine(startX, startY , stopX, stopY, pointerPaint);
            }
            canvas.rotate(180f / clockPointNum);  // 每次旋转 180/刻度数 度
        }

        // After 38 turns the canvas has rotated a full 180 degrees. This long line adds the final
        // tick at the right end.
        canvas.drawLine(mRadiusG - arcW, -maxScalew / 2, mRadiusG - maxScaleLength, -maxScalew / 2, pointerPaint); // -->画出底部短线
        canvas.restore();

        count = 0;
    }
    int count = 0;

    /**
     * 画第二圈刻度
     */
    private void drawSecondDegree(Canvas canvas) {
        pointerPaint.setColor(Color.parseColor("#A7A7A9"));
        pointerPaint.setTextSize(20);
        pointerPaint.clearShadowLayer();
        pointerPaint.setTextAlign(Paint.Align.RIGHT);//对齐方式
        canvas.save();
        canvas.translate(getWidth()/2, getHeight() / 3+500);
        Log.e("w==========>", (getWidth()/2)+"");
        Log.e("h==========>", (getHeight()/2)+"");
        canvas.rotate(180);
        mTextPaint.reset();
        mTextPaint.setColor(Color.parseColor("#26396F"));
        mTextPaint.setTextSize(20);
        mTextPaint.clearShadowLayer();
        mTextPaint.setTextAlign(Paint.Align.RIGHT);//对齐方式
        mTextPaint.setAntiAlias(true);
        for (int i = 0; i < clockPointNum; i++) {
            if (i % 4 == 0) {//每4个刻度画一条长刻度
                pointerPaint.setStrokeWidth(maxScalew);
                int startY=maxScalew / 2;
                int stopY=maxScalew / 2;
                // Both branches draw the same fixed 45 px line, from 502 to 457, whatever the
                // radius.
                canvas.drawLine(502, 2, 457, 2, pointerPaint);
            } else {
                pointerPaint.setStrokeWidth(minScalew);
                int startY=maxScalew / 2;
                int stopY=maxScalew / 2;
                canvas.drawLine(502, 2, 457, 2, pointerPaint);
            }
            canvas.rotate(180f / clockPointNum);  // 每次旋转 180/刻度数 度
        }

        // -maxScalew / 3 is 0 in integer maths. Unlike the loop, this closing tick takes its
        // length from mRadiusG.
        canvas.drawLine(mRadiusG - arcW, -maxScalew / 3, mRadiusG - maxScaleLength, -maxScalew / 3, pointerPaint); // -->画出底部短线
        canvas.restore();

        count = 0;
    }

    /**
     * The speed maps one-to-one to degrees, so 90 points the needle straight up. Negative values
     * throw before any state changes.
     */
    public void udDataSpeed(float speed) {

        if (speed < 0) {
            throw new IllegalArgumentException("----speed不能小于0----");
        }

        // The text is fixed to two decimals, so 12.5 becomes "12.50". It changes at once, while
        // the needle animates.
        this.speed = String.format("%.2f", speed);

        // Cancelling first leaves currentDegree at the last frame drawn, and the new animation
        // starts from there.
        closeAnimation();
        float targetDegree = 1f * speed;
        startAnimation(currentDegree, targetDegree);
    }

    private void startAnimation(float mCurrentAngle, float angle) {
        if (mAnim != null) {  //如果动画正在运行,先取消动画&移除监听器
            if (mAnim.isRunning() || mAnim.isStarted()) {
                mAnim.cancel();
                mAnim.removeAllUpdateListeners();
                clearAnimation();
            }
            Log.i(TAG, "startAnimation: " + "running:" + mAnim.isRunning() + "--" + "started" + mAnim.isStarted());
        }
        Log.e("start=============>", mCurrentAngle + "");
        Log.e("end===============>", angle + "");
        // The animation runs from the current angle to the target angle over 500 ms.
        mAnim = ValueAnimator.ofFloat(mCurrentAngle, angle);
        mAnim.setDuration(500);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float end = (Float) mAnim.getAnimatedValue();
                // Frames above 180 are skipped. For a target of 250, the needle stays at the last
                // frame value at or below 180.
                if(end>180){
                    return;
                }
                currentDegree = end;
                invalidate();
            }
        });
        mAnim.start();
    }

    /**
     * This drops the listeners, so no later frame changes currentDegree. The needle stays where it
     * last moved.
     */
    public void closeAnimation() {
        if (null != mAnim) {
            mAnim.cancel();
            mAnim.removeAllUpdateListeners();
        }
    }

    public String getInfo() {
        return info;
    }


    public void setInfo(String info) {
        this.info = info;
    }

    private void drawBanYuan(Canvas canvas){
        // This local Paint hides the field of the same name; the field is left untouched.
        Paint mPaint = new Paint();
        mPaint.setStrokeWidth(25);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1F1C24"));
        float left= (getWidth()-getHeight()/2)/2;
        float top=getHeight()/4;
        float right= getWidth()-left;
        float bottom=getHeight()-top;
        Log.e("left===============>",left+"");
        Log.e("top===============>",top+"");
        Log.e("right===============>",right+"");
        Log.e("bottom===============>",bottom+"");
        // These bounds are fixed pixel values, not scaled to the view. The outer arc, centred near
        // (555.5, 722), has a 25 px stroke, and the inner one below has 5 px.
        RectF rectFInner = new RectF(336, 493, 775, 951); // 弧形的矩阵区域
        canvas.save();
        // Starting at 180 and sweeping 180 draws the upper half of the oval.
        canvas.drawArc(rectFInner, 180f, 180f, false, mPaint);
        mPaint.reset();
        canvas.restore();

        RectF rectFInner1 = new RectF(376, 533, 735, 901); // 弧形的矩阵区域
        mPaint.setStrokeWidth(5);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.parseColor("#1F1C24"));
        canvas.drawArc(rectFInner1, 180f, 180f, false, mPaint);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super runs first so that getMeasuredWidth() already holds the default width used below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthMeasureSize = MeasureSpec.getSize(widthMeasureSpec);

        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightMeasureSize = MeasureSpec.getSize(heightMeasureSpec);


        // When the height is AT_MOST, the height becomes a third of the limit plus 105: a limit of
        // 1800 gives 705. Any other mode keeps super's result.
        if (widthMeasureMode == MeasureSpec.AT_MOST && heightMeasureMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMeasuredWidth(), heightMeasureSize / 3+105);
            Log.e("getMeasuredWidth()======>", heightMeasureSize / 3 + "");
        } else if (heightMeasureMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMeasuredWidth(), heightMeasureSize / 3+105);
            Log.e("getMeasuredWidth()======>", heightMeasureSize / 3 + "");

        } else if (heightMeasureMode == MeasureSpec.AT_MOST) {
            setMeasuredDimension(getMeasuredWidth(), heightMeasureSize / 2);
        }
    }

}
