/*
 * Screen for changing a password with an SMS code. initView parses the embedded
 * PhoneAreaCodeBean.json into a country list that feeds a bottom picker popup. The chosen dial
 * code is kept in categoryCode, and sendSmsCode sends it without its leading "+" along with the
 * phone number stored in SPUtils at login. A 60-second CountDownTimer disables the send button
 * between requests. The finish button validates the code and the two password fields, then sends
 * code, password and the stored doubleId through modifyPwdInfo.
 */
package com.dalnolix.natasha.ui;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.PhoneAreaCodeBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.databinding.ActivityForgetBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.view.CommonPopWindow;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.PhonePickerScrollView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.List;
import java.util.Locale;

public class ForgetActivity extends BaseActivity implements CommonPopWindow.ViewClickListener{
    EditText et_input_vertify_code,et_input_new_pwd,et_input_sure_pwd;
    HeaderViewBgWhiteBack pwd_foget_view;
    /**
     * Created on each send-button press by countDownTime, and cancelled in onDestroy.
     */
    private CountDownTimer mTimer;
    Button btn_send;
    TextView tv_country_code;
    /**
     * The display label ("CN+86") and the dial code ("+86") are kept in step. Both change only
     * when the picker is confirmed with a selection.
     */
    private String categoryName = "CN+86";
    private String categoryCode = "+86";
    /**
     * Filled in initView from the embedded JSON. The popup reads it, so it must be parsed before
     * the country code view can be clicked.
     */
    private List<PhoneAreaCodeBean.DatasBean> datasBeanList;
    private String phone;
    /**
     * Pending picker choice. It is committed to categoryName and categoryCode only when the
     * popup's confirm view is tapped.
     */
    private String selectName;
    private String selectCode;


    private void bindViews() {
        et_input_vertify_code = binding.etInputVertifyCode;
        et_input_new_pwd = binding.etInputNewPwd;
        et_input_sure_pwd = binding.etInputSurePwd;
        pwd_foget_view = binding.pwdFogetView;
        btn_send = binding.btnSend;
        tv_country_code = binding.tvCountryCode;


    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        /**
         * 将数据源转化为实体类
         */
        Gson gson = new Gson();
        // Parses the static JSON string held on PhoneAreaCodeBean; the result's data list becomes
        // datasBeanList.
        PhoneAreaCodeBean countryCodeJson= gson.fromJson(PhoneAreaCodeBean.json, PhoneAreaCodeBean.class);
        datasBeanList = countryCodeJson.getData();

        pwd_foget_view.invisibleCond();
    }

    private void setAddressSelectorPopup(View view) {
        // The popup is sized to 30% of screen height, so a 2000-pixel screen gives
        // Math.round(600.0f) = 600 pixels.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_picker_phone_bottom)
                .setBackgroundDrawable(new BitmapDrawable())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, Math.round(screenHeight*0.3f))
                .setViewOnClickListener(ForgetActivity.this)
                .setBackgroundDarkEnable(true)
                .setBackgroundAlpha(0.7f)
                .setBackgroundDrawable(new ColorDrawable(999999))
                .build(ForgetActivity.this)
                .showAsBottom(view);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow,View view, int layoutResId) {
        if(layoutResId==R.layout.pop_picker_phone_bottom){
            TextView imgBack = view.findViewById(R.id.img_guanbi);
            TextView tvCancel = view.findViewById(R.id.tv_cancel);
            PhonePickerScrollView pickerView = view.findViewById(R.id.address);

            pickerView.setData(datasBeanList);
            // 按本机地区默认选中
            String contrycode = Locale.getDefault().getCountry();
            for (int i = 0; i < datasBeanList.size(); i++) {
                if (datasBeanList.get(i).getCode().equals(contrycode)){
                    pickerView.setSelected(i);
                    // Builds the label as code plus dial code, for example "CN" + "+86" = "CN+86",
                    // the same format as the default categoryName.
                    selectName = datasBeanList.get(i).getCode()+datasBeanList.get(i).getDial_code();
                    selectCode = datasBeanList.get(i).getDial_code();
                }
            }
            pickerView.setOnSelectListener(new PhonePickerScrollView.onSelectListener() {
                @Override
                public void onSelect(PhoneAreaCodeBean.DatasBean datasBean) {
                    selectName = datasBean.getCode()+datasBean.getDial_code();
                    selectCode = datasBean.getDial_code();

                }
            });
            imgBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // With no locale match and no scroll, selectCode stays null and the previous
                    // category is kept. The label is rewritten either way.
                    if (selectCode != null) {
                        categoryName = selectName;
                        categoryCode = selectCode;
                    }
                    tv_country_code.setText(ForgetActivity.this.categoryName);
                }
            });
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
    }


    public void onClickView() {
        binding.tvCountryCode.setOnClickListener(v->{
            //选择区号
            setAddressSelectorPopup(binding.tvCountryCode);
        });
        binding.btnSend.setOnClickListener(v->{
            // The number comes from the "phone" key that EmailLoginActivity stores at login, not
            // from an input field on this screen.
            String smsPhone = SPUtils.getInstance().getString("phone");
            //发送短信验证码
            if(TextUtils.isEmpty(smsPhone)){
                ToastUtils.show(R.string.input_phone);
                return;
            }
            //发送验证码
            sendSmsCode(smsPhone);
            //60s限制
            countDownTime(smsPhone);
        });
        binding.btnFinish.setOnClickListener(v->{
            // Each check compares trimmed text, and the first failing check shows its own message
            // and stops.
            if(TextUtils.isEmpty(et_input_vertify_code.getText().toString().trim())){
                ToastUtils.show("输入的验证码不能为空");
                return;
            }
            if(TextUtils.isEmpty(et_input_new_pwd.getText().toString().trim())){
                ToastUtils.show("输入的新密码不能为空");
                return;
            }
            if(TextUtils.isEmpty(et_input_sure_pwd.getText().toString().trim())){
                ToastUtils.show("确认的新密码不能为空");
                return;
            }
            if(!et_input_new_pwd.getText().toString().trim().equals(et_input_sure_pwd.getText().toString().trim())){
                ToastUtils.show("两次输入密码不一致");
                return;
            }
            //提交
            String doubleId = SPUtils.getInstance().getString("doubleId");
            MobileRequest mobileRequest = new MobileRequest();
            mobileRequest.setCode(et_input_vertify_code.getText().toString().trim());
            mobileRequest.setPassword(et_input_new_pwd.getText().toString().trim());
            mobileRequest.setDoubleId(doubleId);

            HomeRepository.get().modifyPwdInfo(mobileRequest).compose(RxTransformer.transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onSuccess(Result result) {
                            // Only code 4000 closes the screen; other codes leave the form filled
                            // so the user can retry.
                            if (result.getCode() == 4000) {
                                ToastUtils.show(R.string.motify_pwd_sucess);
                                ForgetActivity.this.finish();
                            } else {
                                ToastUtils.show(R.string.motify_pwd_failer);
                            }
                        }

                        @Override
                        public void onFailure(ApiException e) {
                        }
                    });
        });

    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling and then calling onFinish directly stops further ticks and runs the reset
        // branch one last time while the activity is being destroyed.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer.onFinish();
        }
    }
    private void countDownTime(String smsPhone){
        // Counts down 60000 ms with 1000 ms ticks. Each tick shows the whole seconds left,
        // truncated: 42300 ms shows "42s".
        mTimer = new CountDownTimer(60000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (btn_send != null) {
                    btn_send.setText((millisUntilFinished / 1000) + "s");
                }
            }

            @Override
            public void onFinish() {
                if (btn_send != null) {
                    btn_send.setEnabled(true);
                    // After finishing, the button is enabled again and shows "60s", not its
                    // original text.
                    btn_send.setText(60 + "s");
                    cancel();
                }
            }
        };
        mTimer.start();
        // Disabled right after start, so further taps are ignored until onFinish enables it again.
        btn_send.setEnabled(false);
    }

    ActivityForgetBinding binding;
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityForgetBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_forget;
    }
    private void sendSmsCode(String smsPhone) {
        // substring(1) drops the leading "+", so "+86" is sent as "86". This relies on
        // categoryCode always starting with one character to strip.
        HomeRepository.get().getSmsInfo(smsPhone,categoryCode.substring(1)).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        if(result.getCode()==4000){
                            ToastUtils.show("Success");
                        }
                    }
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

}
