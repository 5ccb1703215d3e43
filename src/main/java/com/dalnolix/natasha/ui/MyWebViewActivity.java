/*
 * Loads a URL from the intent into a WebView. initViewBinding keeps the binding that initView
 * uses.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.webkit.WebViewClient;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityMyWebviewBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * Shows the web page whose URL is the "data" extra (the privacy policy).
 */
public class MyWebViewActivity extends BaseActivity {

    ActivityMyWebviewBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMyWebviewBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // links open in this page, not in a browser
        binding.webView.setWebViewClient(new WebViewClient());
        // The URL is loaded as given; SmsCodeActivity picks it by app language. JavaScript stays
        // at the WebView default, which is off.
        binding.webView.loadUrl(getIntent().getStringExtra("data"));
    }
}
