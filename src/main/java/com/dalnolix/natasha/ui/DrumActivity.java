/*
 * An activity whose layout id is 0, whose binding is null and whose initView is empty, so it
 * builds no views of its own.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ziyouapp.basic_lib.base.BaseActivity;

public class DrumActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
