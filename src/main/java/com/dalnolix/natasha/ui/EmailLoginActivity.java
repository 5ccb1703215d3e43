/*
 * Email and password login screen. initView copies views out of the view binding and wires three
 * click handlers: login, forgotten password (opens ForgetPasswordActivity) and register (opens
 * RegisterAccountActivity). Login checks both fields, builds a LoginRequest and sends it through
 * HomeRepository.emailLogin. A result code of 4000 stores the user's details in SPUtils and opens
 * NewMainActivity; any other code shows the server message. ForgetActivity later reads the stored
 * "phone" and "doubleId" keys.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.bean.response.LoginReponse;
import com.dalnolix.natasha.databinding.ActivityEmailLoginBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.SPUtil;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class EmailLoginActivity extends BaseActivity {
    EditText et_email,et_password;
    TextView forget_password,register_account;
    Button btn_login;

    /**
     * Copies the views out of binding into fields, so it relies on initViewBinding having already
     * assigned binding.
     */
    private void bindViews() {
        et_email = binding.etEmail;
        et_password = binding.etPassword;
        forget_password = binding.forgetPassword;
        btn_login = binding.btnLogin;
        register_account = binding.registerAccount;

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
    }


    public void onClickView() {
        btn_login.setOnClickListener(v->{
            //登录
                login();
        });
        forget_password.setOnClickListener(v->{
            startActivity(new Intent(this,ForgetPasswordActivity.class));
        });
        register_account.setOnClickListener(v->{
            startActivity(new Intent(this,RegisterAccountActivity.class));
        });
    }

    /**
     * Reads both fields untrimmed and stops at the first empty one with a toast, so a request is
     * only built when both are non-empty.
     */
    private void login() {
        String email = et_email.getText().toString();
        String password = et_password.getText().toString();
        if (StringUtils.isEmpty(email)) {
            ToastUtils.showShort(getResources().getString(R.string.input_email));
            return;
        }
        if (StringUtils.isEmpty(password)) {
            ToastUtils.showShort(getResources().getString(R.string.intput_pwd));
            return;
        }
        LoginRequest request = new LoginRequest();
        request.setEmail(email);
        request.setPassword(password);
        // Mobile type and channel are fixed constants here and are not taken from user input.
        request.setMobileType(1);
        request.setChannelType("NATASHA");


        HomeRepository.get().emailLogin(request).compose(RxTransformer.transform())

                .subscribe(new BaseObserver<Result<LoginReponse>>() {
                    @Override
                    public void onSuccess(Result<LoginReponse> result) {
                        LogUtils.e(result.getCode());
                        // Only code 4000 proceeds to store the session; every other code falls to
                        // the toast showing result.getMsg().
                        if(result.getCode()==4000){
                            LoginReponse loginReponse = result.getResult();
                            Log.e("loginReponse===========>",String.valueOf(loginReponse.getAvatar()));
                            Intent intent = new Intent();
                            intent.setClass(EmailLoginActivity.this, NewMainActivity.class);
                            // doubleId and avatar go both into SPUtils and into the intent extras,
                            // so NewMainActivity can read them either way.
                            SPUtils.getInstance().put("doubleId", loginReponse.getDoubleId());
                            intent.putExtra("doubleId", loginReponse.getDoubleId());
                            intent.putExtra("avatar", loginReponse.getAvatar());
                            SPUtils.getInstance().put("avatar", loginReponse.getAvatar());
                            SPUtils.getInstance().put("email", loginReponse.getEmail());
                            SPUtils.getInstance().put("phone",loginReponse.getPhone());
                            SPUtils.getInstance().put("isLogin", true);
                            SPUtils.getInstance().put("loginType", loginReponse.getType());
                            SPUtils.getInstance().put("username", loginReponse.getUsername());
                            // The whole response object is also handed to SPUtil.putObject,
                            // alongside the separate SPUtils keys above.
                            SPUtil.putObject(EmailLoginActivity.this, loginReponse);
                            startActivity(intent);
                            // Finishing removes the login screen from the back stack once
                            // NewMainActivity has started.
                            finish();
                        }else {
                            ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });

    }
    /**
     * Assigned in initViewBinding and read by bindViews.
     */
    ActivityEmailLoginBinding binding;
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityEmailLoginBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_email_login;
    }

}
