/*
 * Runs the phone login screen. initView parses the embedded country list and shows the default
 * country code, then onClickView wires the buttons, and both send and continue pass through
 * checkInput first. The chosen country lives in categoryName, which changes only when the bottom
 * picker is confirmed, and its dial part goes with the phone number to the SMS request. A
 * successful login stores the session in SPUtils and SPUtil, opens the main screen and closes this
 * one. The send button's 60-second countdown is held in mTimer and cancelled in onDestroy.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.PhoneAreaCodeBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.bean.response.LoginReponse;
import com.dalnolix.natasha.databinding.ActivitySmsCodeBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.SPUtil;
import com.dalnolix.natasha.view.CommonPopWindow;
import com.dalnolix.natasha.view.PhonePickerScrollView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.List;
import java.util.Locale;

import util.LocaleManager;

/**
 * Login hub, opened by every screen that needs a logged-in user. The phone number with its
 * country code logs in by SMS: with a code asked for here (btn_send) and typed in, continue logs
 * in at once; without one, continue goes on to SendSmsCodeActivity, which sends the code and takes
 * it. Password and email logins have their own screens. Nothing is sent before both agreement
 * boxes are ticked.
 */
public class SmsCodeActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {

    ActivitySmsCodeBinding binding;
    /**
     * Shown and handed to SendSmsCodeActivity as "categoryName", which splits it at the "+".
     */
    private String categoryName = "CN+86";
    /**
     * Holds the picker's latest choice, country code plus dial code, kept apart from categoryName
     * until the picker is confirmed. It is not reset when a popup closes, so a later confirm can
     * apply an earlier scroll.
     */
    private String selectName;
    private List<PhoneAreaCodeBean.DatasBean> datasBeanList;
    private CountDownTimer mTimer;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivitySmsCodeBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sms_code;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Parsed once from the JSON string embedded in PhoneAreaCodeBean; the picker reuses this
        // list every time it opens.
        datasBeanList = new Gson().fromJson(PhoneAreaCodeBean.json, PhoneAreaCodeBean.class).getData();
        binding.tvCountryName.setText(categoryName);
        onClickView();
    }

    private void onClickView() {
        binding.llSelectCountry.setOnClickListener(v -> setAddressSelectorPopup(binding.llSelectCountry));
        binding.btnSend.setOnClickListener(v -> {
            String tel = checkInput();
            if (tel != null) {
                // The countdown starts as soon as the request is sent, whatever its result.
                sendSmsCode(tel);
                countDownTime();
            }
        });
        binding.btnContinu.setOnClickListener(v -> {
            String tel = checkInput();
            if (tel == null) {
                return;
            }
            // The code is trimmed, so a code of only spaces counts as empty and leads to
            // SendSmsCodeActivity instead of a login.
            String code = binding.etInputCode.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Intent intent = new Intent(this, SendSmsCodeActivity.class);
                intent.putExtra("tel", tel);
                intent.putExtra("categoryName", categoryName);
                startActivity(intent);
            } else {
                login(tel, code);
            }
        });
        binding.tvPwdLogin.setOnClickListener(v -> {
            Intent intent = new Intent(this, PwdLogoinActivity.class);
            // The typed number is prefilled on the password screen and this screen closes, unlike
            // the email route, which keeps it underneath.
            intent.putExtra("phone", binding.etInputTel.getText().toString().trim());
            startActivity(intent);
            finish();
        });
        binding.otherWays.setOnClickListener(v -> startActivity(new Intent(this, EmailLoginActivity.class)));
        binding.tvUserAgree.setOnClickListener(v -> {
            Intent intent = new Intent(this, MyWebViewActivity.class);
            // Only the English language picks the English page; every other language gets the
            // default one.
            intent.putExtra("data", LocaleManager.getLanguage(this).equals("en") ? "https://static.example/online/privacy_en.html" : "https://static.example/online/privacy.html");
            startActivity(intent);
        });
        // Skip and close both just close this screen without logging in.
        binding.tvSkip.setOnClickListener(v -> finish());
        binding.ivClose.setOnClickListener(v -> finish());
    }

    /**
     * The typed phone number, or null (with a toast) when the agreements are not accepted or the
     * number is empty.
     */
    private String checkInput() {
        if (!binding.cbCheck.isChecked() || !binding.cbCheck1.isChecked()) {
            ToastUtils.show(R.string.agree_msg);
            return null;
        }
        String tel = binding.etInputTel.getText().toString().trim();
        if (TextUtils.isEmpty(tel)) {
            ToastUtils.show(R.string.input_phone);
            return null;
        }
        return tel;
    }

    private void sendSmsCode(String tel) {
        // Sends only the part after the plus: the default CN+86 splits into CN and 86, and 86 goes
        // with the number.
        HomeRepository.get().getSmsInfo(tel, categoryName.split("\\+")[1]).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Code 4000 is treated as success, and any other code shows the server's
                        // message. onFailure does nothing, so a failed request shows no message.
                        if (result.getCode() == 4000) {
                            ToastUtils.show("Success");
                        } else {
                            ToastUtils.show(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    /**
     * The same login and session as SendSmsCodeActivity's.
     */
    private void login(String tel, String code) {
        LoginRequest loginRequest = new LoginRequest();
        // Builds an SMS login: no password, the typed code, mobile type 1 and the NATASHA channel.
        loginRequest.setPassword(null);
        loginRequest.setCode(code);
        loginRequest.setMobileType(1);
        loginRequest.setPhone(tel);
        loginRequest.setChannelType("NATASHA");
        HomeRepository.get().getLoginInfo(loginRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<LoginReponse>>() {
            @Override
            public void onSuccess(Result<LoginReponse> loginReponseResult) {
                if (loginReponseResult.getCode() != 4000) {
                    ToastUtils.show(loginReponseResult.getMsg());
                    return;
                }
                LoginReponse data = loginReponseResult.getResult();
                // The session is kept twice: single values in SPUtils, with isLogin set to true,
                // and the whole reply object through SPUtil.
                SPUtils.getInstance().put("doubleId", data.getDoubleId());
                SPUtils.getInstance().put("avatar", data.getAvatar());
                SPUtils.getInstance().put("phone", data.getPhone());
                SPUtils.getInstance().put("isLogin", true);
                SPUtils.getInstance().put("username", data.getUsername());
                SPUtil.putObject(SmsCodeActivity.this, data);
                Intent intent = new Intent(SmsCodeActivity.this, NewMainActivity.class);
                // The main screen also gets the id and avatar as extras; finish() keeps the back
                // key from returning here.
                intent.putExtra("doubleId", data.getDoubleId());
                intent.putExtra("avatar", data.getAvatar());
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(ApiException e) {
                ToastUtils.show(e.getMessage());
            }
        });
    }

    private void countDownTime() {
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows the whole seconds left, truncated: 42500 ms shows as 42s.
                binding.btnSend.setText((millisUntilFinished / 1000) + "s");
            }

            @Override
            public void onFinish() {
                // Re-enabled only when the full minute has run out.
                binding.btnSend.setEnabled(true);
                binding.btnSend.setText(R.string.send);
            }
        };
        mTimer.start();
        // Disabled right after the start, so the button cannot send again until onFinish.
        binding.btnSend.setEnabled(false);
    }

    private void setAddressSelectorPopup(View view) {
        // The popup is 30% of the screen height, for example 720 px on a 2400 px screen.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_phone_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight * 0.3f))
                .setViewOnClickListener(this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(this)
                .showAsBottom(view);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        // Called for the popup's layout; other layouts are ignored.
        if (layoutResId != R.layout.pop_picker_phone_bottom) {
            return;
        }
        TextView imgBack = view.findViewById(R.id.img_guanbi);
        TextView tvCancel = view.findViewById(R.id.tv_cancel);
        PhonePickerScrollView pickerView = view.findViewById(R.id.address);
        pickerView.setData(datasBeanList);
        String contrycode = Locale.getDefault().getCountry();
        // Preselects the row whose code matches the device locale's country. The loop does not
        // stop at a match, so the last match wins, and with none the picker keeps its own default.
        for (int i = 0; i < datasBeanList.size(); i++) {
            if (datasBeanList.get(i).getCode().equals(contrycode)) {
                pickerView.setSelected(i);
            }
        }
        // Records each choice without applying it; only the confirm view below changes
        // categoryName.
        pickerView.setOnSelectListener(datasBean -> selectName = datasBean.getCode() + datasBean.getDial_code());
        imgBack.setOnClickListener(v -> {
            mPopupWindow.dismiss();
            // If no choice has been made yet, confirming leaves categoryName as it was.
            if (selectName != null) {
                categoryName = selectName;
                binding.tvCountryName.setText(categoryName);
            }
        });
        // Cancel dismisses without touching categoryName or selectName.
        tvCancel.setOnClickListener(v -> mPopupWindow.dismiss());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops a running countdown so onTick and onFinish do not update the button after the
        // screen is gone.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }
}
