/*
 * An empty screen that only supplies the activity_test layout id and returns no view binding.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class TestActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_test;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        return null;
    }
}
