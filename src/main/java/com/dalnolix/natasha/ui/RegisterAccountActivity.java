/*
 * Email registration screen. A send button requests a verification email and, on success, starts a
 * 60-second countdown on itself. The register button validates the form and submits a
 * LoginRequest. initView binds the views, wires both buttons, reads the app language for the email
 * request, prepares the countdown timer and fetches InitializedEntity. A successful registration
 * stores the returned profile in SPUtils and SPUtil and opens NewMainActivity with doubleId and
 * avatar extras.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.bean.response.LoginReponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityRegisterAccountBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.SPUtil;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import util.LocaleManager;

/**
 * 邮箱注册账号页面
 */
public class RegisterAccountActivity extends BaseActivity {

    EditText et_email;
    EditText et_code;
    EditText et_password;
    ShapeTextView tv_send;
    Button btn_login;
    EditText et_password_again;
    /**
     * Created once in countDownTime and restarted by each successful send; it stays null if
     * tv_send was disabled when countDownTime ran.
     */
    private CountDownTimer mTimer;
    /**
     * Language code sent with every email request.
     */
    private String languageLocal;
    private InitializedEntity instance;
    ActivityRegisterAccountBinding binding;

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
        // Read once at setup, so a language change while this screen is open is not picked up.
        languageLocal = LocaleManager.getLanguage(RegisterAccountActivity.this);
        // Must come after bindViews, because it reads tv_send.
        countDownTime();
        instance = InitializedEntity.getInstance(this);

    }

    public void onClickView() {
        tv_send.setOnClickListener(v -> {
            String email = et_email.getText().toString();
            // Only emptiness is checked here; the address format is not.
            if (StringUtils.isEmpty(email)) {
                ToastUtils.show(getResources().getString(R.string.input_email));
                return;
            }
            sendEmail(0, languageLocal, email);
        });
        btn_login.setOnClickListener(v -> {
            registerByEmail();
        });

    }

    private void sendEmail(int i, String languageLocal, String email) {
        HomeRepository.get().sendEmail(i, languageLocal, email).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                LogUtils.e(GsonUtils.toJson(result));
                // Only code 4000 locks the button and starts the countdown. Any other code is
                // logged and leaves the button clickable with no message.
                if (result.getCode() == 4000) {
                    // The button is disabled right after this, so it cannot be tapped again until
                    // onFinish re-enables it.
                    mTimer.start();
                    tv_send.setEnabled(false);
                    tv_send.setClickable(false);
                }
            }

            @Override
            public void onFailure(ApiException e) {
                com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
            }
        });
    }

    private void countDownTime() {
        if (tv_send.isEnabled()) {
            // 60000 ms in total with 1000 ms ticks. The label shows whole seconds left, and
            // integer division drops the remainder, so 42300 ms shows 42s.
            mTimer = new CountDownTimer(60000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tv_send != null) {
                        tv_send.setText(getResources().getString(R.string.reset_send) + " " + millisUntilFinished / 1000 + "s");
                    }

                }


                @Override
                public void onFinish() {
                    // Re-enables the button and restores the send label, so another email can be
                    // requested.
                    if (tv_send != null) {
                        tv_send.setEnabled(true);
                        tv_send.setClickable(true);
                        tv_send.setText(getResources().getString(R.string.send));
                        this.cancel();
                    }

                }
            };
        }
    }

    /**
     * Checks run in a fixed order and stop at the first failure: email, code, both passwords
     * present, length at least 8, then match. For example, a 7-character password typed the same
     * twice is rejected by the length check before the match check.
     */
    private void registerByEmail() {

        LoginRequest request = new LoginRequest();


        // The fields are not trimmed, so spaces count toward the 8-character minimum and the
        // equality test.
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
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.not_pwd_empty));//请输入密码
            return;
        }
        if (password.length() < 8) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.set_pwd_desc));
            return;
        }
        if (!password.equals(password_again)) {
            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.password_inconsistent));  //两次密码不一致
            return;
        }

        request.setEmail(email);
        request.setCode(code);
        // The channelType and mobileType are fixed values; only the email, code and password come
        // from the form.
        request.setChannelType("NATASHA");
        request.setPassword(password);
        request.setMobileType(1);
        HomeRepository.get().registerByEmail(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<LoginReponse>>() {
            @Override
            public void onSuccess(Result<LoginReponse> objectResult) {
                LogUtils.e(GsonUtils.toJson(objectResult));
                // Only code 4000 saves the profile and moves on to the main screen.
                if(objectResult.getCode()==4000){
                    LoginReponse loginReponse = objectResult.getResult();
                    Log.e("loginReponse===========>",String.valueOf(loginReponse.getAvatar()));
                    Intent intent = new Intent();
                    intent.setClass(RegisterAccountActivity.this,NewMainActivity.class);
                    // doubleId and avatar go both into SPUtils and into the Intent extras. Phone,
                    // isLogin, email, loginType and username go only into SPUtils, and
                    // SPUtil.putObject stores the whole response object.
                    SPUtils.getInstance().put("doubleId",loginReponse.getDoubleId());
                    intent.putExtra("doubleId", loginReponse.getDoubleId());
                    intent.putExtra("avatar", loginReponse.getAvatar());
                    SPUtils.getInstance().put("avatar",loginReponse.getAvatar());
                    SPUtils.getInstance().put("phone",loginReponse.getPhone());
                    SPUtils.getInstance().put("isLogin", true);
                    SPUtils.getInstance().put("email",loginReponse.getEmail());
                    SPUtils.getInstance().put("loginType",loginReponse.getType());
                    SPUtils.getInstance().put("username",loginReponse.getUsername());
                    SPUtil.putObject(RegisterAccountActivity.this, loginReponse);
                    startActivity(intent);
                    // Finishing means that going back from NewMainActivity does not return to this
                    // form.
                    finish();

                }else {
                    // Shows the server message on any non-4000 code.
                    com.blankj.utilcode.util.ToastUtils.showShort(objectResult.getMsg());
                }
            }

            @Override
            public void onFailure(ApiException e) {
                com.blankj.utilcode.util.ToastUtils.showShort(e.getMessage());
            }
        });

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityRegisterAccountBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_account;
    }
}
