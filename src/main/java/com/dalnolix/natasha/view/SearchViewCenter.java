/*
 * An EditText that draws a centred search icon and hint text while empty, and shows a clear icon
 * at its right edge while focused and non-empty. Icon size, text colour and text size come from
 * the searchedit styleable, with density-based defaults. The control itself acts as the focus and
 * text listener, so whether the clear icon is visible follows focus and text length. A tap over
 * that icon's area empties the field.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.dalnolix.natasha.R;

public class SearchViewCenter extends EditText implements View.OnFocusChangeListener, TextWatcher
 {

	private Drawable mDrawable;
    private Paint paint;
    private float searchSize = 0;
    private float textSize = 0; //文字大小
    private int textColor = Color.BLACK; // 文字颜色

    public String searchTxt = "请输入关键词搜索";


    private Drawable mClearDrawable;
    public SearchViewCenter(Context context, AttributeSet attrs) {
        super(context, attrs);

        InitResource(context, attrs);  //加载资源文件
        InitPaint();  //初始化画笔

        // The 40px right padding keeps the text clear of the clear icon.
        this.setPadding(0, 0, 40, 0);
    }

    private void InitResource(Context mContext, AttributeSet attrs)
    {
        //加载资源文件
        TypedArray mTypedArray = mContext.obtainStyledAttributes(attrs, R.styleable.searchedit);
        //获取图标大小
        float mDensity = mContext.getResources().getDisplayMetrics().density;
        // Styleable indexes 0, 1 and 2 are read by position; the defaults are 15dp and 14dp, with
        // 0.5 added before the value is later cast to int.
        searchSize = mTypedArray.getDimension(0, mDensity * 15 + 0.5f);
        //获取文字颜色
        textColor = mTypedArray.getColor(1, 0xFF848484);
        textSize = mTypedArray.getDimension(2,  mDensity * 14 + 0.5f);
        //回收资源文件
        mTypedArray.recycle();
    }

    private void InitPaint()
    {
        //初始化画笔,抗锯齿
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(textColor);  //设置文字颜色
        paint.setTextSize(textSize);  //设置文字大小

        //获取清除图标,并设置其边界
        mClearDrawable = getCompoundDrawables()[2]; 
        mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(), 
        		mClearDrawable.getIntrinsicHeight());  
        // The icon starts hidden until the field is focused and holds text.
        setClearIconVisible(false); 
        setOnFocusChangeListener(this); 
        addTextChangedListener(this); 
    }
    //控制清除按钮
    protected void setClearIconVisible(boolean visible) { 
        Drawable right = visible ? mClearDrawable : null; 
        setCompoundDrawables(getCompoundDrawables()[0],  
        		getCompoundDrawables()[1], right, getCompoundDrawables()[3]); 
    } 
    
    @Override 
    public boolean onTouchEvent(MotionEvent event) { 
        switch (event.getAction()) { 
        case MotionEvent.ACTION_UP: 
            if (getCompoundDrawables()[2] != null) { 
  
                // The tap counts only when x lies between where the right padding area, which
                // holds the drawable, starts and the inner padding edge.
                boolean touchable = event.getX() > (getWidth() 
                        - getTotalPaddingRight()) 
                        && (event.getX() < ((getWidth() - getPaddingRight()))); 
  
                if (touchable) { 
                    // After clearing, the text watcher hides the icon because the length drops to
                    // 0.
                    this.setText(""); 
                } 
            } 
        } 
  
        return super.onTouchEvent(event); 
    } 
    @Override
    protected void onDraw(Canvas canvas)
    {
    		super.onDraw(canvas);
    		//绘制出搜索图标
    		DrawSearchIcon(canvas);
    }
    
    private void DrawSearchIcon(Canvas canvas)
    {
        // The placeholder is drawn only while the field is empty.
        if(getText().toString().length() == 0)  //没有文字的时候显示图片
	    {
            float textWidth = paint.measureText(searchTxt);
	    	    float drawableLeft = 0;
	        float fontHeight = getFontLeading(paint);
	        // Centres the icon, the text and a 15px gap; for example, width 300, icon 45 and text
	        // 180 give (300-45-180-15)/2 = 30.
	        drawableLeft = (getWidth() - searchSize - textWidth - 15) / 2.0f;

	        float drawableTop = (getHeight() - searchSize) / 2.0f; //偏移使之位于中心
	        canvas.save();  //保存当前画布
	        canvas.translate(getScrollX() + drawableLeft, getScrollY() + drawableTop); //平移画布
	        if(mDrawable != null)  //绘制图标
	        {
	        	mDrawable.draw(canvas);
	        }
        
        // Subtracting drawableTop cancels the canvas translation, so the baseline is measured from
        // the view's top.
        float BaseLineY = getScrollY() + (getHeight() - (getHeight() - fontHeight)/2.0f)  - paint.getFontMetrics().bottom - drawableTop;
        // The x of 50 is relative to the translated canvas, so the text starts 50px after the
        // icon's left edge.
        canvas.drawText(searchTxt, 50, BaseLineY, paint); //绘制文字
	        canvas.restore();  //恢复画布
	    }
    }
    
    @Override
    protected void  onAttachedToWindow()
    {
    		super.onAttachedToWindow();
    	    if(mDrawable != null) 
    	    {
    	    	try
    	    	{
    	    		// Bounds are square at searchSize, cast from float to int.
    	    		mDrawable.setBounds(0, 0, (int)searchSize, (int)searchSize);  //设置图片在画布中大小
    	    	}catch(Exception e){}
    	    }
    }
    
    @Override
    protected void onDetachedFromWindow()
    {
        if(mDrawable != null) 
        {
            mDrawable.setCallback(null);
            mDrawable = null;
        }
        super.onDetachedFromWindow();
    }
    
    /** 
     * 得到字体的高度(bottom - top)
     */  
    public float getFontLeading(Paint paint) {  
        Paint.FontMetrics fm = paint.getFontMetrics();  
        return fm.bottom - fm.top;  
    }
    
     public void onTextChanged(CharSequence s, int start, int before,  
              int count) { 
          // Text changes while unfocused never show the icon.
          if (hasFoucs) { 
              setClearIconVisible(s.length() > 0); 
         } 
     } 
     
     public void beforeTextChanged(CharSequence s, int start, int count,  
              int after) { 
  
     } 
     
     public void afterTextChanged(Editable s) { 
  
     } 
     
     private boolean hasFoucs; 
     public void onFocusChange(View v, boolean hasFocus) { 
         this.hasFoucs = hasFocus; 
         if (hasFocus) { 
            setClearIconVisible(getText().length() > 0); 
         } else { 
            setClearIconVisible(false); 
         } 
     }  

}
