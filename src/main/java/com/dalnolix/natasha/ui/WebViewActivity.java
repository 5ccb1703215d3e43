/*
 * Shows a product manual as a PDF, choosing between two asset files from the "data" extra and
 * loading what Utils.copyAssetAndWrite returns into pdf_view.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityWebviewBinding;
import com.dalnolix.natasha.utils.Utils;
import com.zjy.pdfview.PdfView;
import com.ziyouapp.basic_lib.base.BaseActivity;

/**
 * The product manual. The after-sales page passes its pedal as "data" (0 NB, 1 NS3); the manual
 * is that pedal's PDF from the assets. pdf_view is bound by WebViewActivity_ViewBinding
 * (ButterKnife, through BaseActivity).
 */
public class WebViewActivity extends BaseActivity {

    PdfView pdf_view;
    ActivityWebviewBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityWebviewBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.headLoopView.invisibleCond();
        // A missing extra gives 0, and every value other than 1 selects NB.pdf.
        int type = getIntent().getIntExtra("data", 0);
        pdf_view.loadPdf(Utils.copyAssetAndWrite(this, type == 1 ? "NS3.pdf" : "NB.pdf"));
    }
}
