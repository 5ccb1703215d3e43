/*
 * Renders an HTML string passed in the intent. initViewBinding inflates the layout and keeps the
 * binding, which initView then fills.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityMyHtmlBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * Shows the HTML text of the "data" extra under the "title" extra (a common problem's answer).
 */
public class MyHtmlActivity extends BaseActivity {

    ActivityMyHtmlBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMyHtmlBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_html;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.headLoopView.invisibleCond();
        String title = getIntent().getStringExtra("title");
        // A missing title shows as an empty header rather than null.
        binding.headLoopView.setTitle(title == null ? "" : title);
        // With a null base URL the page has no address, so relative links and images in the HTML
        // cannot be resolved; the text is read as UTF-8.
        binding.webView.loadDataWithBaseURL(null, getIntent().getStringExtra("data"), "text/html", "utf-8", null);
    }
}
