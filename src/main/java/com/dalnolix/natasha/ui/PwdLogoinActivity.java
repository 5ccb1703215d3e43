/*
 * Password login screen: the user types a phone number and password and taps the login button. On
 * success the returned profile fields are saved to the default SPUtils store and the app goes to
 * SplashActivity. initView binds the views, wires the click listeners, adjusts the header view,
 * and recolors the login button as the password field becomes empty or non-empty. Two links lead
 * to the forgot-password and SMS-code screens.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.VideoView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.bean.response.LoginReponse;
import com.dalnolix.natasha.databinding.ActivityPwdLogoinBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class PwdLogoinActivity extends BaseActivity  {

    HeaderViewBgWhiteBack pwd_login_view;
    EditText et_input_pwd;
    EditText et_input_tel;
    Button btn_pwd_login;
    VideoView vv_bg;
    /**
     * Set only when the login button is pressed, from the launching Intent's "phone" extra, not
     * from the typed number.
     */
    private String phone;
    ActivityPwdLogoinBinding binding;
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        pwd_login_view.invisibleCond();
        pwd_login_view.invisableLeft();
        pwd_login_view.invibleTitle();
        initPlayInfo();
        // The button background follows only the password field, and the button stays clickable
        // either way.
        et_input_pwd.addTextChangedListener(new TextWatcher()
        {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                //编辑框正在改变
                if (!TextUtils.isEmpty(s)){
                    // Deep blue while any password text is present, light blue when the field is
                    // empty.
                    btn_pwd_login.setBackground(getDrawable(R.drawable.btn_deep_blue_shape));
                }else {
                    btn_pwd_login.setBackground(getDrawable(R.drawable.btn_light_blue_shape));
                }
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {
                //编辑框改变之前

            }
            /**
             * s:输入/删除字符后所有字符,
             */
            @Override
            public void afterTextChanged(Editable s)
            {
                //编辑框最终结果

            }

        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityPwdLogoinBinding.inflate(inflater);
        return binding;
    }

    private void bindViews() {
        pwd_login_view = binding.pwdLoginView;
        et_input_pwd = binding.etInputPwd;
        et_input_tel = binding.etInputTel;
        btn_pwd_login = binding.btnPwdLogin;
    }

    public void onClickView() {
        binding.tvForget.setOnClickListener(v -> {
                    // Opens the forgot-password screen only after a login tap has set phone.
                    // Before that, or if the extra was absent, the tap does nothing.
                    if (!TextUtils.isEmpty(phone)){
                        Intent intent = new Intent(PwdLogoinActivity.this, ForgetActivity.class);
                        intent.putExtra("phone", phone);
                        startActivity(intent);
                    }
                }
        );
        binding.tvVertifyCode.setOnClickListener(v -> {
            startActivity(new Intent(PwdLogoinActivity.this, SmsCodeActivity.class));
            // Finishing means that going back from the SMS screen does not return here.
            finish();
        });
        binding.btnPwdLogin.setOnClickListener(v -> {

            // Reread on each tap, so phone holds the extra even when the login itself fails
            // validation.
            phone = getIntent().getStringExtra("phone");
            pwdLogin(phone);
        });

    }

    /**
     * Click target of PwdLogoinActivity_ViewBinding. onClickView() sets the listeners after
     * ButterKnife has bound, so they replace the ones that would call this.
     */
    public void onClick(View v) {
    }

    /**
     * The phone parameter is not used for the request; the typed, trimmed number is sent. Password
     * is checked before phone, so when both are empty only the password toast shows.
     */
    private void pwdLogin(String phone) {
        String phoneNum = et_input_tel.getText().toString().trim();
        String password = et_input_pwd.getText().toString().trim();
        if (TextUtils.isEmpty(password)){
            ToastUtils.showShort(R.string.not_pwd_empty);
            return;
        }
        if (TextUtils.isEmpty(phoneNum)){
            ToastUtils.showShort(R.string.mobile_not_empty);
            return;
        }
        LoginRequest loginRequest = new LoginRequest();
        loginRequest.setPhone(phoneNum);
        // No verification code is sent on this password path.
        loginRequest.setMobileType(1);
        loginRequest.setCode(null);
        loginRequest.setPassword(password);
        HomeRepository.get().getPwdLoginInfo(loginRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<LoginReponse>>() {
            @Override
            public void onSuccess(Result<LoginReponse> loginReponseResult) {
                    // Only code 4000 counts as success. Any other code shows the error_pwd text
                    // followed by two spaces and the server's msg.
                    if (loginReponseResult.getCode() == 4000 ){
                        com.hjq.toast.ToastUtils.show(R.string.submit_success);
                        LoginReponse loginReponse = loginReponseResult.getResult();
                        // Six profile values plus isLogin=true are written before SplashActivity
                        // starts and this screen finishes.
                        SPUtils.getInstance().put("avatar",loginReponse.getAvatar());
                        SPUtils.getInstance().put("doubleId",loginReponse.getDoubleId());
                        SPUtils.getInstance().put("isLogin",true);
                        SPUtils.getInstance().put("phone",loginReponse.getPhone());
                        SPUtils.getInstance().put("createDate",loginReponse.getCreateDate());
                        SPUtils.getInstance().put("username",loginReponse.getUsername());
                        SPUtils.getInstance().put("gender",loginReponse.getGender());
                        startActivity(new Intent(PwdLogoinActivity.this,SplashActivity.class));
                        finish();
                    }else {
                        com.hjq.toast.ToastUtils.show(getResources().getString(R.string.error_pwd)+"  "+loginReponseResult.getMsg());
                    }
            }
            // Transport or API errors show the same error_pwd prefix, here followed by the
            // exception message.
            @Override
            public void onFailure(ApiException e) {
                com.hjq.toast.ToastUtils.show(getResources().getString(R.string.error_pwd)+"  "+e.getMessage());
            }
        });
    }


    private void initPlayInfo() {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_pwd_logoin;
    }
}
