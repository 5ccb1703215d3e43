/*
 * Reads the onLoading drawable from the SmartImageView attributes and shows it only when the view
 * has no image yet, so a src given in XML is kept.
 */
package com.dalnolix.natasha.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.dalnolix.natasha.R;

/**
 * ImageView for images fetched from the network: it shows the onLoading drawable until an image
 * is set.
 */
public class SmartImageView extends AppCompatImageView {
    public SmartImageView(Context context) {
        this(context, null);
    }

    public SmartImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SmartImageView);
        Drawable loading = a.getDrawable(R.styleable.SmartImageView_onLoading);
        a.recycle();
        // super has already applied any src attribute, so getDrawable is null only when none was
        // given; a later setImage call replaces the loading drawable.
        if (getDrawable() == null && loading != null) {
            setImageDrawable(loading);
        }
    }
}
