/*
 * Shows the about screen: fills the version label from the package manager and wires two links,
 * one opening MyWebViewActivity with a page chosen by language and one opening a browser chooser.
 * getVersionCode is a static helper that any context can call.
 */
package com.dalnolix.natasha.ui;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.dalnolix.natasha.R;
import com.dalnolix.natasha.databinding.ActivityAboutBinding;
import com.ziyouapp.basic_lib.base.BaseActivity;

import util.LocaleManager;

public class AboutActivity extends BaseActivity {

    ActivityAboutBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // Keeps the inflated binding in the field so initView can reach the views; the inflater
        // passed in is not used, getLayoutInflater() is.
        return binding = ActivityAboutBinding.inflate(getLayoutInflater());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_about;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.headAboutView.invisibleCond();
        try {
            Context context = getBaseContext();
            // The label is "v" plus versionName, so 2.1.0 becomes v2.1.0; if the package lookup
            // fails, the label is left as the layout set it and the trace is printed.
            String versionName = "v" + context.getApplicationContext().getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            binding.appVersion.setText(versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        binding.yszc.setOnClickListener(v -> {
            Intent intent = new Intent(AboutActivity.this, MyWebViewActivity.class);
            // The page address goes in the "data" extra; the English page is chosen only when
            // LocaleManager reports exactly "en", and every other language gets the default page.
            intent.putExtra("data", LocaleManager.getLanguage(AboutActivity.this).equals("en") ? "https://static.example/online/privacy_en.html" : "https://static.example/online/privacy.html");
            startActivity(intent);
        });
        binding.appUrl.setOnClickListener(v -> {
            // Wrapping the view intent in a chooser lets the user pick which app opens the site,
            // under the title "Open with".
            Intent intent = Intent.createChooser(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.product.example")), "Open with");
            startActivity(intent);
        });
    }

    /**
     * 该方法用来获取App的版本号CODE(就是在清单文件中配置的)
     */
    public static int getVersionCode(Context context) {
        // Returns the manifest versionCode, or 0 when the app's own package cannot be found, so 0
        // means the lookup failed.
        PackageManager pm = context.getPackageManager();
        // 通过包管理器，获取指定包名的基本信息
        PackageInfo info;
        int versionCode = 0;
        try {
            info = pm.getPackageInfo(context.getPackageName(), 0);
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }
}
