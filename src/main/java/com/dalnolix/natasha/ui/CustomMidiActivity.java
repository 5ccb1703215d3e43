/*
 * Minimal activity that shows the activity_custom_midi layout through BaseActivity's layout id,
 * with no view binding and nothing to set up in initView.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class CustomMidiActivity extends BaseActivity  {

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        return null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_custom_midi;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }
}
