/*
 * Shows one image full screen: the URL comes from the launching Intent's "data" extra, and
 * GlideUtils loads it into the bound ImageView.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityPhotoViewBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

import util.GlideUtils;

/**
 * 图片大图展示页面
 */
public class PhotoViewActivity extends BaseActivity {

    ImageView iv_image;
    ActivityPhotoViewBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        // Reads binding, so this relies on initViewBinding having assigned it before initView
        // runs.
        iv_image = binding.ivImage;
        String url = getIntent().getStringExtra("data");
        GlideUtils.loadImageView(this,url,iv_image);
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityPhotoViewBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo_view;
    }
}
