/*
 * Menu screen with two rows: the tuner row opens TurnerActivity and the metronome row opens
 * MetronomeActivity. It keeps no state, and every tap starts a new instance of the target screen.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityMoreBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

public class MoreActivity extends BaseActivity {
    ActivityMoreBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        ShapeRelativeLayout rlMetro = binding.rlMetro;
        binding.rlTuner.setOnClickListener(v ->{
            startActivity(new Intent(MoreActivity.this,TurnerActivity.class));
        });
        rlMetro.setOnClickListener(v ->{
            startActivity(new Intent(MoreActivity.this,MetronomeActivity.class));
        });

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // The binding is stored in the field before initView runs, so binding.rlTuner and
        // binding.rlMetro can be read there.
        binding = ActivityMoreBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_more;
    }
}
