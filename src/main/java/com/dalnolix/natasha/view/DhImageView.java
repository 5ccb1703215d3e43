/*
 * An image view that overlays a needle and a frequency label on its image. setPostion animates the
 * stored angle from its current value to the new one over 20 ms and redraws on each frame, while
 * setInfo swaps the label text and redraws. onDraw draws the image first; drawPoints then draws a
 * gradient line from a pivot 220 px above the bottom edge, turned by postion degrees, and the
 * label with an "hz" suffix below the middle of the view.
 */
package com.dalnolix.natasha.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;

import com.dalnolix.natasha.R;

public class DhImageView extends AppCompatImageView {
    private ValueAnimator mAnim;
    private Paint paint;

    /**
     * Needle angle in degrees; after the rotation in drawPoints, 0 points left of the pivot and 90
     * points straight up.
     */
    public int postion=0;

    public String info="0";


    private Paint mTextPaint;

    public DhImageView(Context context) {
        super(context);
        init();
    }

    public DhImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DhImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1);
        mTextPaint = new Paint();
        mTextPaint.setColor(Color.WHITE);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setTextSize(45);
        mTextPaint.setAntiAlias(true);
    }

    public void setPostion(int postion) {
        // Cancelling first means a new target starts from wherever the previous animation left
        // postion, not from its old goal.
        closeAnimation();

        startAnimation(this.postion,postion);
    }

    private void startAnimation(float old,float edge) {
        if (mAnim != null) {
            if (mAnim.isRunning() || mAnim.isStarted()) {
                // 停止属性动画
                mAnim.cancel();
                mAnim.removeAllUpdateListeners();
                clearAnimation();
            }
        }
        mAnim = ValueAnimator.ofFloat(old, edge);
        mAnim.setDuration(20);
        mAnim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float)mAnim.getAnimatedValue();
                //根据实际数值计算出新的坐标，刷新view
                if(value>180){
                    return;
                }
                postion=(int)value;
                invalidate();
            }
        });
        mAnim.start();
    }
    public void closeAnimation(){
        if (mAnim != null) {
            // 停止属性动画
            mAnim.cancel();
            mAnim.removeAllUpdateListeners();
        }
    }
    public void setInfo(String info){
        this.info=info;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawPoints(canvas);
    }



    public void drawPoints(Canvas canvas) {
        int centerx = getWidth() / 2;
        int centery =getHeight()-220;
        canvas.save();
        // For angles in the range 0 to 180, postion*180/180 equals postion.
        int rotate = postion*180/180;
        Log.e("TAG", "drawPoints: "+postion+" degree:"+rotate );
        double radians = Math.toRadians(rotate);//将角度转化为弧度
        // The arm is 0.7 of centerx horizontally and 0.7 of centery vertically, so the tip traces
        // an ellipse. Example for a 400×600 view at postion 90: centerx is 200, centery is 380,
        // and cos 0 with sin 1 gives (200, 646); the -180 rotation about the pivot then puts the
        // drawn tip at (200, 114), straight up.
        int x = (int)(centerx+Math.cos(radians)*centerx*0.7f);
        int y = (int)(centery+Math.sin(radians)*centery*0.7f);
        //线性渐变
        canvas.save();
        // With null positions the three colors sit at 0, 0.5 and 1 along the line, so the first
        // half is transparent and the second half fades into the color toward the tip.
        int[] myColor = new int[]{
                0, 0, ContextCompat.getColor(getContext(), R.color.colorb9a0ff)
        };
        LinearGradient mLinearGradient = new LinearGradient(
                centerx, centery, x, y,
                myColor, null, Shader.TileMode.REPEAT
        );
        paint.setShader(mLinearGradient);
        paint.setStrokeWidth(8);
        canvas.rotate(-180, centerx, centery);
        canvas.drawLine(centerx, centery, x, y, paint);
        canvas.restore();
        canvas.save();
        RectF rectF = new RectF();
        rectF.left = getMeasuredWidth() / 2 - 129;
        // The label box spans 258 px around the horizontal center and from height/2 to height/2 +
        // 357, so its center lies at height/2 + 178.5.
        rectF.top = (getMeasuredHeight() / 2 + 387) - 30f;
        rectF.right = getMeasuredWidth() / 2 + 129;
        rectF.bottom = getMeasuredHeight() / 2;
        int quarterHeight = getMeasuredHeight() / 4;
        Paint.FontMetrics fontMetrics = mTextPaint.getFontMetrics();
        // This offset from the box center to the baseline centers the text's full top-to-bottom
        // extent vertically on the box.
        float v = (fontMetrics.bottom - fontMetrics.top) / 2 - fontMetrics.bottom;
        float baseLine = rectF.centerY() + v;
        //绘制居中文字
        canvas.drawText(info+"hz", rectF.centerX(), baseLine, mTextPaint);
        canvas.restore();
    }

}
