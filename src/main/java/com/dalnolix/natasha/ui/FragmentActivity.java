/*
 * A bare BaseActivity that only supplies R.layout.activity_fragment. initView does nothing, and
 * initViewBinding returns null, so no binding is created.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class FragmentActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_fragment;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }



    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }
}
