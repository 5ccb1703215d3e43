/*
 * Verifies the user's saved phone number with an SMS code before opening ChangeNumInfoActivity.
 * The phone and area code come from SPUtils preferences and the phone is shown on screen. The send
 * button asks HomeRepository for a code and starts a 60-second countdown that keeps the button
 * disabled. The continue button sends the stored doubleId, the shown phone and the typed code for
 * checking. A result code of 4000 moves on and closes this screen.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.databinding.ActivityCheckNumBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class CheckNumActivity extends BaseActivity {
    HeaderViewBgWhiteBack change_head_view;
    EditText et_input_vertify_code;
    TextView tv_phone;
    Button btn_send;
    private String phone;
    private CountDownTimer mTimer;
    private String areaCode;
    /**
     * Filled by initViewBinding. The view fields above stay null until bindViews copies views out
     * of it.
     */
    ActivityCheckNumBinding binding;
    @Override
    public int getLayoutId() {
        return R.layout.activity_check_num;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityCheckNumBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void bindViews() {
         change_head_view=binding.changeHeadView;
         et_input_vertify_code=binding.etInputVertifyCode;
         tv_phone=binding.tvPhone;
         btn_send=binding.btnSend;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        // Must run first, because the header and tv_phone fields are used on the following lines.
        bindViews();
        onClickView();
        change_head_view.invisibleCond();
        change_head_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Read once here; the send handler later reads the phone back from tv_phone, not from this
        // field.
        phone = SPUtils.getInstance().getString("phone");
        areaCode = SPUtils.getInstance().getString("areaCode");
        tv_phone.setText(phone);


    }

    public void onClickView() {
        binding.btnSend.setOnClickListener(view -> {
            // The countdown below starts on every tap, whether or not a request was sent.
            if (!TextUtils.isEmpty(tv_phone.getText().toString().trim()))
                sendSmsCode(tv_phone.getText().toString().trim(), areaCode);
            countDownTime();
        });
        binding.btnContinu.setOnClickListener(view -> {
            if (TextUtils.isEmpty(et_input_vertify_code.getText().toString().trim())) {
                ToastUtils.show(R.string.input_vertify_code);
            } else {
                // doubleId is read from preferences at tap time rather than cached in initView.
                CheckOrignPhone(SPUtils.getInstance().getString("doubleId"),tv_phone.getText().toString().trim(),et_input_vertify_code.getText().toString().trim());
            }
        });
    }

    /**
     * On code 4000 it starts ChangeNumInfoActivity and then finishes, so Back does not return
     * here. Any other code shows a check-failed toast. onFailure ignores the error, so nothing is
     * shown when the request fails.
     */
    private void CheckOrignPhone(String doubleId, String phone, String vertifyCode) {
        HomeRepository.get().checkPhoneCode(doubleId, phone, vertifyCode)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                                @Override
                                public void onSuccess(Result result) {
                                    // 4000 is the server's success code
                                    if (result.getCode() == 4000) {
                                        startActivity(new Intent(CheckNumActivity.this, ChangeNumInfoActivity.class));
                                        finish();
                                    } else {
                                        ToastUtils.show(R.string.check_fail);

                                    }
                                }

                                @Override
                                public void onFailure(ApiException e) {
                                }
                            }
                );
    }

    /**
     * Sends the number together with the area code. Only a 4000 result produces feedback, a
     * success toast; other codes and errors show nothing.
     */
    private void sendSmsCode(String number, String areaCode) {
        if (TextUtils.isEmpty(tv_phone.getText().toString().trim())) {
            ToastUtils.show(R.string.input_phone);
        } else {
            HomeRepository.get().getSmsInfo(number, areaCode)
                    .compose(RxTransformer.<Result>transform())
                    .subscribe(new BaseObserver<Result>() {
                        @Override
                        public void onSuccess(final Result result) {
                            if (result.getCode() == 4000) {
                                ToastUtils.show("Success");
                            }
                        }


                        @Override
                        public void onFailure(ApiException e) {
                        }
                    });
        }
    }

    private void countDownTime() {
        // Runs for 60000 ms and ticks every 1000 ms. onTick receives the milliseconds left, and
        // integer division turns them into seconds, so 45500 ms left shows "45s".
        mTimer = new CountDownTimer(60 * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The null check keeps a tick from touching the button before bindViews has run.
                if (btn_send == null) {
                    return;
                }
                btn_send.setText(l / 1000 + "s");
            }

            @Override
            public void onFinish() {
                if (btn_send == null) {
                    return;
                }
                // Re-enables sending and restores the label, so the next tap starts a fresh
                // 60-second cycle.
                btn_send.setEnabled(true);
                btn_send.setText("60s");
                this.cancel();
            }
        }.start();
        // Disabled straight after start, which blocks repeat taps until onFinish enables the
        // button again.
        btn_send.setEnabled(false);
    }

}
