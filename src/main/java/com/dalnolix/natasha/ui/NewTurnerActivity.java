/*
 * An activity that implements the base-activity hooks and the popup click callback with empty
 * bodies, returning 0 as its layout id and null as its view binding.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.view.CommonPopWindow;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class NewTurnerActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {
    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void getChildView(PopupWindow popupWindow, View view, int layoutResId) {

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater getLayoutInflater) {
        return null;
    }
}
