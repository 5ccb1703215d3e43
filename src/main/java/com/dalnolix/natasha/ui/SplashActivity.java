/*
 * Shows a splash logo chosen by language, then asks the server for certificate data and compares
 * the MD5 of the locally stored certificate file with the one it reports, starting a download and
 * checking the downloaded file when the two differ. Once the request has failed or a response has
 * been handled, setData runs on the UI thread. Without a stored privacy consent it shows a
 * non-cancellable consent dialog; otherwise it fades the splash layout in over 2000 ms. The end of
 * that fade opens either the guide screen or the main screen, depending on a stored flag, and
 * closes the splash.
 */
package com.dalnolix.natasha.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Process;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CRTBean;
import com.dalnolix.natasha.databinding.ActivitySplashBinding;
import com.dalnolix.natasha.http.DownloadFileManager;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.SPUtil;
import com.ziyouapp.basic_lib.base.BaseActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import util.LocaleManager;

public class SplashActivity extends BaseActivity {

    ImageView iv_logo;

    /**
     * Created by setData or by the consent button, and kept as a field so onDestroy can cancel it.
     */
    private AlphaAnimation fadeAnimation;
    RelativeLayout ll_splash;
    /**
     * Read once in initView; the privacy link also reads it to pick which page to open.
     */
    private String languageLocal;
    /**
     * Assigned in initViewBinding; initView reads its views, so it must be set before initView
     * runs.
     */
    ActivitySplashBinding binding;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        ll_splash = binding.llSplash;
        iv_logo = binding.ivLogo;


        // May be null; the null case falls through to the English logo below.
        languageLocal = LocaleManager.getLanguage(this);

        // Only exactly "zh" gets start_logo; "en", "en_US", any other code such as "fr", and null
        // all get natana_logo.
        if (languageLocal != null) {
            if (("zh").equals(languageLocal)) {
                iv_logo.setImageResource(R.mipmap.start_logo);
            } else if (languageLocal.equals("en") || languageLocal.equals("en_US")) {//英文
                iv_logo.setImageResource(R.mipmap.natana_logo);
            } else {//其他不识别的语言的时候，显示英文
                iv_logo.setImageResource(R.mipmap.natana_logo);
            }
        } else {//其他不识别的语言的时候，显示英文
            iv_logo.setImageResource(R.mipmap.natana_logo);
        }
        // Navigation waits on this request: setData runs once the request has failed or a
        // response has been handled, whatever its status or code.
        updateCRT();
    }

    /**
     * Must run on the UI thread because it starts a view animation or shows a dialog; updateCRT
     * reaches it through runOnUiThread.
     */
    public void setData() {
        // isEmpty is true for both null and "", so the dialog appears until the consent button has
        // stored "1" under this key.
        if (StringUtils.isEmpty(SPUtils.getInstance().getString("PRIVACY_CONFIG"))) {
            privacyConfig();
        } else {
            fadeAnimation = new AlphaAnimation(0f, 1f);
            // setFillAfter keeps the layout at full opacity after the fade ends instead of
            // snapping back to its starting state.
            fadeAnimation.setFillAfter(true);
            AnimationSet animationSet = new AnimationSet(false);
            animationSet.addAnimation(fadeAnimation);
            // The set's duration is applied to its child, so the fade from 0 to 1 takes 2000 ms.
            animationSet.setDuration(2000);

            ll_splash.startAnimation(animationSet);
            // Added in the same UI-thread step that starts the animation, so it is in place when
            // the animation ends and triggers navigation.
            animationSet.setAnimationListener(new MyAnimationListener());
        }

    }

    /**
     * Builds a new OkHttpClient on each call; enqueue makes the request asynchronous, so initView
     * returns before any result arrives.
     */
    private void updateCRT() {
        OkHttpClient okHttpClient = new OkHttpClient();
        // The base address comes from the natasha.api.url system property, with a built-in default
        // when that property is unset.
        final Request request = new Request.Builder().url(System.getProperty("natasha.api.url", "https://app.tunehub.example/") + "api/version/getCertificate?type=1").get().addHeader("Content-Type", "application/json").build();
        Call call = okHttpClient.newCall(request);
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp runs callbacks on a background thread, so the UI work in setData is
                // posted back to the main thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setData();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A response that is not successful skips all certificate handling but still
                // reaches setData below.
                if (response.isSuccessful()) {
                    String res = response.body().string();
                    MyLog.e(res);

                    // 4000 is the success code that these screens check in every server result.
                    CRTBean crtBean = GsonUtils.fromJson(res, CRTBean.class);
                    if (crtBean.getCode() == 4000) {

                        // The certificate is kept in the app's files directory under the name that
                        // ApiManager reads, and the same path is used both for the MD5 check and as the download
                        // target.
                        String crtdir = getFilesDir() + "/vendor.example_public.crt";

                        // Creates an empty file on first run, so the MD5 step always has a file at
                        // this path to read.
                        FileUtils.createOrExistsFile(crtdir);

                        String md5 = FileUtils.getFileMD5ToString(crtdir);
                        MyLog.e(md5);

                        // download the certificate again when the local copy differs from the server's
                        if (!md5.equalsIgnoreCase(crtBean.getResult().getMd5())) {
                            // The file name and directory given here combine to the same path as
                            // crtdir, so the download replaces the file that was hashed.
                            DownloadFileManager.downloadFile(crtBean.getResult().getPath(), "vendor.example_public.crt", getFilesDir() + "/", new DownloadFileManager.IDownFile() {
                                @Override
                                public void onDownloadSuccess(String path) {
                                    // Hashes the downloaded file again; a null digest or one that
                                    // differs from the server's value deletes the file, so an
                                    // unverified certificate is not kept.
                                    String downloadedMd5 = FileUtils.getFileMD5ToString(crtdir);
                                    if (downloadedMd5 == null || !downloadedMd5.equalsIgnoreCase(crtBean.getResult().getMd5())) {
                                        FileUtils.delete(crtdir);
                                        com.hjq.toast.ToastUtils.show("Error:" + "The certificate could not be verified.");
                                        return;
                                    }
                                    ToastUtils.showShort("The certificate has been updated successfully.");
                                }

                                @Override
                                public void onDownloading(int progress) {

                                }

                                @Override
                                public void onDownloadFailed(String msg) {
                                    com.hjq.toast.ToastUtils.show("Error:" + msg);
                                }
                            });
                        }
                    }
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        setData();
                    }
                });
            }
        });
    }

    /**
     * Precondition: the app_ys string must contain 《 before 》, or the span bounds are invalid. For
     * example, in "阅读《隐私政策》" the span covers indexes 2 to 8, which is the whole bracketed title.
     */
    private void privacyConfig() {
        StringBuffer sb = new StringBuffer(getResources().getString(R.string.app_ys));
        SpannableString spannableString = new SpannableString(getResources().getString(R.string.app_ys));

        spannableString.setSpan(new TextViewSpan1(), sb.indexOf("《"), sb.indexOf("》") + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        View v = LayoutInflater.from(this).inflate(R.layout.privacy_dialog, null, false);
        Dialog dialog = new Dialog(this, R.style.self_dialog);
        dialog.setContentView(v);
        // Back presses and outside touches do not close the dialog; only the two buttons lead
        // anywhere.
        dialog.setCancelable(false);
        dialog.create();
        TextView tv_quxiao = v.findViewById(R.id.quxiao);
        TextView tv_queren = v.findViewById(R.id.queren);

        TextView tv_privacy = v.findViewById(R.id.tv_privacy);
        tv_privacy.setText(spannableString);
        // A transparent highlight stops the link text from flashing a background color when it is
        // tapped.
        tv_privacy.setHighlightColor(Color.parseColor("#00000000"));
        // Without LinkMovementMethod, taps on the TextView would not reach the ClickableSpan's
        // onClick.
        tv_privacy.setMovementMethod(LinkMovementMethod.getInstance());

        tv_quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining consent ends the whole app process, not just this screen.
                Process.killProcess(Process.myPid());
                System.exit(0);
            }
        });

        tv_queren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Persisting "1" makes setData skip this dialog on every later launch.
                SPUtils.getInstance().put("PRIVACY_CONFIG", "1");

                dialog.dismiss();
                // Repeats the fade from setData, so an accepted dialog leads on to the same
                // navigation.
                fadeAnimation = new AlphaAnimation(0f, 1f);
                fadeAnimation.setFillAfter(true);
                AnimationSet animationSet = new AnimationSet(false);
                animationSet.addAnimation(fadeAnimation);
                animationSet.setDuration(2000);

                ll_splash.startAnimation(animationSet);
                animationSet.setAnimationListener(new MyAnimationListener());
            }
        });


        dialog.show();
        // Called after show so the dialog window fills the screen width and wraps its content
        // height.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    }

    /**
     * Draws the 《…》 title in red_cc with no underline. A tap opens MyWebViewActivity with the page
     * passed in the "data" extra; only a language of exactly "en" selects the English page, so
     * "en_US" gets the other page.
     */
    private class TextViewSpan1 extends ClickableSpan {
        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            ds.setColor(getResources().getColor(R.color.red_cc));
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(@NonNull View widget) {

            Intent intent = new Intent(SplashActivity.this, MyWebViewActivity.class);
            if ("en".equals(languageLocal)) {
                intent.putExtra("data", "https://bucket.tunehub.example/online/privacy_en.html");
            } else {
                intent.putExtra("data", "https://bucket.tunehub.example/online/privacy.html");
            }
            startActivity(intent);
        }
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        binding = ActivitySplashBinding.inflate(getLayoutInflater());
        return binding;
    }


    class MyAnimationListener implements Animation.AnimationListener {

        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {

            //判断是否启动引导页
            Intent intent = null;
            boolean isGuidance = SPUtil.getBoolean(SplashActivity.this, "START_MAIN", false);
            if (!isGuidance) {
                intent = new Intent(SplashActivity.this, BluthPageActivity.class);
            } else {
                intent = new Intent(SplashActivity.this, NewMainActivity.class);
            }
            startActivity(intent);
            finish();
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    }

    /**
     * Stops a fade that is still running when the activity is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (fadeAnimation != null) {
            fadeAnimation.cancel();
        }
    }
}
