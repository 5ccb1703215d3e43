/*
 * Password reset by email. The send view requests a verification email for the typed address,
 * passing the stored language and a fixed period of 1. The submit button validates email, code and
 * the two passwords, then calls forgetPassword. initView must build the countdown timer before any
 * send succeeds, because a successful send starts mTimer and disables the send view until the
 * timer's onFinish enables it again.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.databinding.ActivityForgetPasswordBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import util.LocaleManager;

public class ForgetPasswordActivity extends BaseActivity {
    EditText et_email,et_code,et_password,et_password_again;
    /**
     * Read once in initView from LocaleManager and passed unchanged with every email request.
     */
    private String languageLocal;
    ShapeTextView tv_send;
    Button btn_login;
    VideoView vv_bg;

    private void bindViews() {
        et_email = binding.etEmail;
        et_code = binding.etCode;
        et_password = binding.etPassword;
        tv_send = binding.tvSend;
        btn_login = binding.btnLogin;
        et_password_again = binding.etPasswordAgain;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        //缓存读取language
        languageLocal= LocaleManager.getLanguage(this);
        countDownTime();

    }


    public void onClickView() {
        binding.tvSend.setOnClickListener(v->{
            String email = et_email.getText().toString();
            if(StringUtils.isEmpty(email)){
                ToastUtils.show(getResources().getString(R.string.input_email));
                return;
            }
            // Only the email field is checked before sending; the code and password fields are not
            // needed at this step.
            sendEmail(1,languageLocal,email);
        });
        binding.btnLogin.setOnClickListener(v->{
            //提交修改密码
            registerByEmail();
        });
    }
    private void sendEmail(int period, String languageLocal, String email) {
        HomeRepository.get().sendEmail(period,languageLocal,email).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        LogUtils.e(GsonUtils.toJson(result));
                        if(result.getCode()==4000){
                            // The countdown starts only after the server returns 4000, so a failed
                            // request leaves the send view usable.
                            mTimer.start();
                            tv_send.setEnabled(false);
                            tv_send.setClickable(false);
                            com.blankj.utilcode.util.ToastUtils.showShort("OK");
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        // A failed email request shows the exception message; the submit request's
                        // failure handler shows nothing.
                        com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
                    }
                });
    }

    /**
     * Built once by countDownTime during initView and reused for every successful send.
     */
    private CountDownTimer mTimer;
    private void countDownTime() {
        // The timer is created only if the send view is enabled when initView runs.
        if(tv_send.isEnabled()){
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tv_send != null) {
                        // Shows the reset_send text, a space and the whole seconds left. For
                        // example, 42300 ms gives the reset_send text followed by " 42s".
                        tv_send.setText(getResources().getString(R.string.reset_send)+" "+(millisUntilFinished / 1000) + "s");
                    }
                }

                @Override
                public void onFinish() {
                    if (tv_send != null) {
                        tv_send.setEnabled(true);
                        tv_send.setClickable(true);
                        // Restores the send label and makes the view clickable again for a new
                        // request.
                        tv_send.setText(getResources().getString(R.string.send));
                        cancel();
                    }
                }
            };
        }
    }
    /**
     * Despite its name, this submits a password reset. Fields are read untrimmed and are checked
     * in order: email, code, both passwords non-empty, minimum length, then equality.
     */
    private void registerByEmail() {
        LoginRequest request = new LoginRequest();
        String email = et_email.getText().toString();
        String code = et_code.getText().toString();
        String password = et_password.getText().toString();
        String password_again = et_password_again.getText().toString();
        if (StringUtils.isEmpty(email)) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.input_email));
            return;
        }
        if (StringUtils.isEmpty(code)) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.input_smscode));
            return;
        }

        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(password_again)) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.not_pwd_empty));
            return;
        }
        // The minimum length is eight characters, so a seven-character password such as "abc1234"
        // is rejected before the match check.
        if(password.length()<8){
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.set_pwd_desc));
            return;
        }
        if (!password.equals(password_again)) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.password_inconsistent));
            return;
        }

        request.setEmail(email);
        request.setCode(code);
        request.setPassword(password);


        HomeRepository.get().forgetPassword(request).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        LogUtils.e(GsonUtils.toJson(result));
                        // Code 4000 shows the success text and closes the screen; other codes show
                        // the server's message.
                        if(result.getCode()==4000){
                            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.motify_sucess));
                            finish();
                        }else {
                            com.blankj.utilcode.util.ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }
    ActivityForgetPasswordBinding binding;
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityForgetPasswordBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget_password;
    }

}
