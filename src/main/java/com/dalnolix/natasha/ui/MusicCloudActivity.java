/*
 * Activity whose initView does nothing. getLayoutId returns 0 and initViewBinding returns null, so
 * it gives BaseActivity no layout and no binding.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.ziyouapp.basic_lib.base.BaseActivity;

public class MusicCloudActivity extends BaseActivity {
    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }
}
