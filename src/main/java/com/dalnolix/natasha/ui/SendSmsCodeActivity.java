/*
 * Verifies a phone number by SMS and logs the user in. On open it requests a code for the phone
 * number and country code passed in, starts a 60-second resend countdown, and submits a login once
 * the PIN field is filled. The country code is the text after "+" in categoryName, which defaults
 * to CN+86 and so gives 86. A login reply with code 4000 stores the user's details in SPUtils and
 * SPUtil, opens NewMainActivity and finishes. Failed requests leave the screen unchanged.
 */
package com.dalnolix.natasha.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.bean.response.LoginReponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivitySendSmsCodeBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.SPUtil;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.PinEntryEditText;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class SendSmsCodeActivity extends BaseActivity {


    PinEntryEditText txt_pin_entry;
    HeaderViewBgWhiteBack send_code_view;

    TextView tv_reset_smscode, tv_senconds, tv_send_tel;

    /**
     * Created by countDownTime and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    String tel;
    String categoryName;
    String categoryNumber;

    InitializedEntity instance;

    ActivitySendSmsCodeBinding binding;
    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        binding = ActivitySendSmsCodeBinding.inflate(getLayoutInflater());
        return binding;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_send_sms_code;
    }


    @Override
    public void initView(Bundle savedInstanceState) {
        // bindViews must run first, because onClickView and the code below use the bound views.
        bindViews();
        onClickView();
        instance = InitializedEntity.getInstance(this);
        tel = getIntent().getStringExtra("tel");
        categoryName = getIntent().getStringExtra("categoryName");
        if (categoryName == null) {
            categoryName = "CN+86";
        }
        Log.e("categoryName:", categoryName);
        // "+" is escaped because split takes a regex. For example, "CN+86" splits into "CN" and
        // "86". A name without "+" yields one element, and split[1] then throws.
        String[] split = categoryName.split("\\+");
        categoryNumber = split[1];
        if (!TextUtils.isEmpty(tel)) {
            tv_send_tel.setText(getResources().getString(R.string.sendto) + tel);
        }
        txt_pin_entry.focus();
        // The first code is requested as soon as the screen opens, with no tap needed.
        sendSmsCode(tel, categoryNumber);
        send_code_view.invisibleCond();
        send_code_view.invibleTitle();
        // Starts the countdown and disables resend until it ends.
        countDownTime();
        txt_pin_entry.setOnPinEnteredListener(new PinEntryEditText.OnPinEnteredListener() {
            @Override
            public void onPinEntered(CharSequence str) {
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setPassword(null); // 赋值密码参数
                loginRequest.setCode(str.toString()); // 输入框的验证码
                loginRequest.setMobileType(1); // 设置类型
                loginRequest.setPhone(tel); // 使用上一页传来的手机号
                loginRequest.setChannelType("NATASHA"); // 默认参数
                getLoginInfo(loginRequest);
                // The activity stays open until the success callback starts NewMainActivity and
                // finishes it.
            }
        });
        // Opens the keyboard on the PIN field so the user can type at once.
        InputMethodManager imm = (InputMethodManager) txt_pin_entry.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(txt_pin_entry,0);
        txt_pin_entry.requestFocus();
    }
    /**
     * Posts the login request on the stream given by RxTransformer.transform. Only a result code
     * of 4000 continues. Any other code, and onFailure, do nothing.
     */
    private void getLoginInfo(LoginRequest loginRequest) {
        HomeRepository.get().getLoginInfo(loginRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<LoginReponse>>() {

            @Override
            public void onSuccess(Result<LoginReponse> loginReponseResult) {
                LogUtils.e(GsonUtils.toJson(loginReponseResult));
                if (loginReponseResult.getCode() == 4000) {
                    LoginReponse data = loginReponseResult.getResult();
                    // Log.e throws on a null message, so the avatar is passed through String.valueOf.
                    Log.e("loginReponse===========>", String.valueOf(data.getAvatar()));
                    Intent intent = new Intent();
                    intent.setClass(SendSmsCodeActivity.this, NewMainActivity.class);
                    // The id is kept both in SPUtils and in the intent for the next screen.
                    SPUtils.getInstance().put("doubleId", data.getDoubleId());
                    intent.putExtra("doubleId", data.getDoubleId());
                    intent.putExtra("avatar", data.getAvatar());
                    SPUtils.getInstance().put("avatar", data.getAvatar()); // 存入头像
                    SPUtils.getInstance().put("phone", data.getPhone()); // 存入手机号
                    SPUtils.getInstance().put("isLogin", true);
                    SPUtils.getInstance().put("username", data.getUsername());
                    // SPUtil stores the whole response object, in addition to the single values
                    // above.
                    SPUtil.putObject(SendSmsCodeActivity.this, data); // 把整体的响应对象都保存了
                    startActivity(intent);
                    finish();
                }

            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    /**
     * Requests an SMS code for the number and country code. A 4000 reply shows a toast, and any
     * other reply or a failure is silent.
     */
    private void sendSmsCode(String tel, String categoryNumber) {

        HomeRepository.get().getSmsInfo(tel, categoryNumber).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                MyLog.e(GsonUtils.toJson(result));
                if (result.getCode() == 4000) {
                    ToastUtils.show("Success");
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });

    }

    private void bindViews() {
        send_code_view = binding.sendCodeView;
        txt_pin_entry = binding.txtPinEntry;
        tv_senconds = binding.tvSenconds;
        tv_send_tel = binding.tvSendTel;
        tv_reset_smscode = binding.tvResetSmscode;
    }

    /**
     * Only runs while resend is enabled, so it cannot start a second timer during a countdown. It
     * disables the button until onFinish enables it again. Each tick shows the whole seconds left;
     * for example, 45500 ms shows "45s".
     */
    private void countDownTime() {
        if (tv_reset_smscode.isEnabled()) {
            mTimer = new CountDownTimer(60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    if (tv_senconds != null) {
                        tv_senconds.setText(millisUntilFinished / 1000 + "s");
                    }
                }

                @Override
                public void onFinish() {
                    if (tv_senconds != null) {
                        // Resend becomes available again and the seconds label is cleared.
                        tv_reset_smscode.setEnabled(true);
                        tv_reset_smscode.setClickable(true);
                        tv_senconds.setText("");
                        cancel();
                    }
                }
            }.start();
            tv_reset_smscode.setEnabled(false);
            tv_reset_smscode.setClickable(false);
        }
    }

    public void onClickView() {
        tv_reset_smscode.setOnClickListener(v -> {
            // countDownTime disables the button before the new code is requested, so fast repeated
            // taps send only one request.
            if (tv_reset_smscode.isEnabled()) {
                countDownTime();
                sendSmsCode(tel, categoryNumber);
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops ticks from updating the views after the activity is destroyed.
        mTimer.cancel();
    }
}
