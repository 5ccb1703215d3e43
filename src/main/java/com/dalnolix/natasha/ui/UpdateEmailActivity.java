/*
 * Changes the account email in two steps that share one screen. In step 0 the user requests a
 * code, enters the current email and the code, and checkCode is called. When it returns 4000, the
 * screen switches to new-email mode, clears both fields and resets the send button. In step 1,
 * updateEmail sends the new email and code, stores the email locally and closes the screen. The
 * send button starts a 60-second countdown after each accepted code request, and every request
 * carries the stored doubleId.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.databinding.ActivityUpdateEmailBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import util.LocaleManager;

public class UpdateEmailActivity extends BaseActivity {

    ShapeTextView tv_send;
    EditText et_email;
    EditText et_code;
    TextView tv_email;
    TextView tv_tip;
    Button btn_login;

    /**
     * Moves from 0 to 1 only after checkCode succeeds, and never goes back.
     */
    private int step = 0;//0表示第一步，1表示第二步
    /**
     * Read once in initView, with "" when no value is stored.
     */
    private String doubleId;

    /**
     * Created only by countDownTime; sendEmail and the checkCode success path both call it, so
     * countDownTime must run before either click can happen.
     */
    private CountDownTimer mTimer;
    private String languageLocal;

    private void bindViews() {
        tv_send = binding.tvSend;
        et_email = binding.etEmail;
        et_code = binding.etCode;
        tv_email = binding.tvEmail;
        tv_tip = binding.tvTip;
        btn_login = binding.btnLogin;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

        bindViews();

        // Passed as the locale argument of sendEmail.
        languageLocal = LocaleManager.getLanguage(this);

        doubleId = SPUtils.getInstance().getString("doubleId", "");

        countDownTime();

        // Only checks that the field is not empty; the text is not trimmed here.
        tv_send.setOnClickListener(view -> {

            String email = et_email.getText().toString();
            if (StringUtils.isEmpty(email)) {
                ToastUtils.show(getResources().getString(R.string.input_email));
                return;
            }

            sendEmail(2, languageLocal, email);
        });
        btn_login.setOnClickListener(view -> {
            updateEmail();
        });

    }

    private void updateEmail() {
        // Both values are trimmed, so surrounding spaces are not sent.
        String code = et_code.getText().toString().trim();
        String email = et_email.getText().toString().trim();

        if (StringUtils.isEmpty(email)) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.input_email));
            return;
        }

        if (StringUtils.isEmpty(code)) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.input_vertify_code));
            return;
        }

        // The same request shape serves both steps; only the endpoint chosen by step differs.
        LoginRequest request = new LoginRequest();
        request.setDoubleId(doubleId);
        request.setCode(code);
        request.setEmail(email);

        if (step == 0) {
            HomeRepository.get().checkCode(request).
                    compose(RxTransformer.transform()).
                    subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onSuccess(Result result) {

                            LogUtils.e(GsonUtils.toJson(result));
                            if (result.getCode() == 4000) {
                                step = 1;

                                tv_email.setText(getResources().getString(R.string.new_email));
                                tv_tip.setVisibility(View.INVISIBLE);
                                btn_login.setText(getResources().getString(R.string.sure));

                                et_email.setText("");
                                et_code.setText("");

                                // Calling onFinish directly re-enables the send button, restores
                                // its label and cancels the countdown, so a code for the new email
                                // can be requested at once.
                                mTimer.onFinish();
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {

                        }
                    });
        } else {
            HomeRepository.get().updateEmail(request).
                    compose(RxTransformer.transform()).
                    subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onSuccess(Result result) {

                            LogUtils.e(GsonUtils.toJson(result));
                            if (result.getCode() == 4000) {

                                com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.motify_sucess));

                                // Stores the trimmed new email that was sent in this request.
                                SPUtils.getInstance().put("email", email);
                                finish();
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {

                        }
                    });
        }


    }

    /**
     * A 4000 result starts the countdown and locks the send button; on failure the API error
     * message is shown and the button stays usable.
     */
    private void sendEmail(int i, String local, String email) {

        HomeRepository.get().sendEmail(i, local, email).
                compose(RxTransformer.transform()).
                subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {

                        LogUtils.e(GsonUtils.toJson(result));
                        if (result.getCode() == 4000) {

                            // The button stays disabled until the timer's onFinish runs, either
                            // after 60 s or from the checkCode success path.
                            mTimer.start();
                            tv_send.setEnabled(false);
                            tv_send.setClickable(false);
                            com.blankj.utilcode.util.ToastUtils.showShort("OK");

                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
                    }
                });
    }


    /**
     * Runs once from initView. It builds a 60000 ms timer with 1000 ms ticks, but only while the
     * send button is enabled at that moment. Each tick shows whole seconds left by integer
     * division, for example 59980 ms shows as 59s.
     */
    private void countDownTime() {

        if (tv_send.isEnabled()) {
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (null != tv_send)
                        tv_send.setText((getResources().getString(R.string.reset_send) + " " + millisUntilFinished / 1000 + "s"));
                }

                @Override
                public void onFinish() {
                    if (null != tv_send) {
                        tv_send.setEnabled(true);
                        tv_send.setClickable(true);
                        tv_send.setText((getResources().getString(R.string.send)));
                        // cancel stops any remaining ticks when onFinish is called by hand before
                        // the 60 s are up.
                        cancel();
                    }

                }
            };
        }

    }


    ActivityUpdateEmailBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        // Inflates with the inflater passed in and keeps the binding, so initView can read the
        // views.
        binding = ActivityUpdateEmailBinding.inflate(layoutInflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_email;
    }
}
