/*
 * Shows an after-sales service image, picking the Chinese artwork when LocaleManager reports "zh"
 * and the English artwork otherwise, after calling invisibleCond on the header view.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivitySalesServiceBinding;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;

import util.LocaleManager;

/**
 * 售后服务
 */
public class SalesServiceActivity extends BaseActivity {

    HeaderViewBgWhiteBack head_sales_view;
    ImageView img;
    ActivitySalesServiceBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        head_sales_view = binding.headSalesView;
        img = binding.imageView;
        head_sales_view.invisibleCond();
        String language = LocaleManager.getLanguage(this);
        // Only an exact "zh" selects the Chinese image; null and every other code, such as "en" or
        // "zh-TW", fall back to the English one.
        if (language != null) {
            if ("zh".equals(language)) {
                img.setImageResource(R.mipmap.after_sales);
            } else {
                img.setImageResource(R.mipmap.after_sales_en);
            }
        } else {
            img.setImageResource(R.mipmap.after_sales_en);
        }
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySalesServiceBinding.inflate(getLayoutInflater()
        );
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sales_service;
    }
}
