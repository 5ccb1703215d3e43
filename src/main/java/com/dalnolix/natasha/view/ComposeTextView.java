/*
 * TextView whose constructor applies ComposeTextView styled attributes. The four margin attributes
 * set padding, lineSpace adds extra space between lines, and maxLine, textColor and textSize
 * override the defaults only when present. Attributes that are left out keep the TextView's own
 * values.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

import com.dalnolix.natasha.R;

/**
 * TextView laid out from the ComposeTextView attributes: margins around the text, extra space
 * between lines, a line limit, colour and size.
 */
public class ComposeTextView extends AppCompatTextView {
    public ComposeTextView(Context context) {
        this(context, null);
    }

    public ComposeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ComposeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ComposeTextView);
        // The margin attributes are applied as padding. Each one falls back to the padding already
        // set, e.g. by android:padding, when it is absent.
        setPadding(a.getDimensionPixelSize(R.styleable.ComposeTextView_left_Margin, getPaddingLeft()),
                a.getDimensionPixelSize(R.styleable.ComposeTextView_top_Margin, getPaddingTop()),
                a.getDimensionPixelSize(R.styleable.ComposeTextView_right_Margin, getPaddingRight()),
                a.getDimensionPixelSize(R.styleable.ComposeTextView_bottom_Margin, getPaddingBottom()));
        // lineSpace is added in pixels to every line, with the multiplier left at 1; it defaults
        // to 0.
        setLineSpacing(a.getDimension(R.styleable.ComposeTextView_lineSpace, 0), 1f);
        // hasValue keeps an absent attribute from replacing the TextView's own setting.
        if (a.hasValue(R.styleable.ComposeTextView_maxLine)) {
            setMaxLines(a.getInt(R.styleable.ComposeTextView_maxLine, Integer.MAX_VALUE));
        }
        if (a.hasValue(R.styleable.ComposeTextView_textColor)) {
            setTextColor(a.getColor(R.styleable.ComposeTextView_textColor, getCurrentTextColor()));
        }
        if (a.hasValue(R.styleable.ComposeTextView_textSize)) {
            // getDimension already returns pixels, so the size is set in px to avoid scaling it
            // twice.
            setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.ComposeTextView_textSize, getTextSize()));
        }
        // Returns the TypedArray once all attributes are read.
        a.recycle();
    }
}
