/*
 * Changes the phone number in two steps. The user sends an SMS code to the typed number, then
 * submits the number, that code and the stored doubleId through checkPhoneCode. Code 4000 shows
 * success and closes the screen; any other code shows a failure message. Nothing is saved locally
 * here, and network failures give no feedback.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.databinding.ActivityChangeNumInfoBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class ChangeNumInfoActivity extends BaseActivity {

    HeaderViewBgWhiteBack change_head_view;
    EditText et_input_tel;
    EditText et_input_vertify_code;
    ActivityChangeNumInfoBinding binding;

    /**
     * 绑定控件
     */
    private void bindViews() {
        change_head_view = binding.changeHeadView;
        et_input_tel = binding.etInputTel;
        et_input_vertify_code = binding.etInputVertifyCode;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        // The header's condition control is hidden, and its listener closes the screen.
        change_head_view.invisibleCond();
        change_head_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * 点击事件
     */
    public void onClickView() {
        binding.btnSend.setOnClickListener(v -> {
            // The number is sent as typed, without trimming, unlike the verification code.
            if (!TextUtils.isEmpty(et_input_tel.getText().toString())) {
                sendSmsCode(et_input_tel.getText().toString());
            } else {
                ToastUtils.show(R.string.mobile_not_empty);
                return;
            }
        });
        binding.btnCommit.setOnClickListener(v -> {
            if (TextUtils.isEmpty(et_input_vertify_code.getText().toString().trim())) {
                ToastUtils.show(R.string.smscode_not_empty);
                return;
            }
            // Commit checks only that both fields are filled. It does not check that a code was
            // requested first, so the server decides whether the pair matches.
            if (!TextUtils.isEmpty(et_input_tel.getText().toString())) {
                CheckOrignPhone(SPUtils.getInstance().getString("doubleId"), et_input_tel.getText().toString(), et_input_vertify_code.getText().toString().trim());
            }else{
                ToastUtils.show(R.string.mobile_not_empty);
                return;
            }

        });
    }

    /**
     * 发送验证码
     *
     * @param mobile
     */
    private void sendSmsCode(String mobile) {
        // The second argument is passed empty on this screen.
        HomeRepository.get().getSmsInfo(mobile, "").compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result baseResult) {
                // Only code 4000 gives feedback; other codes and failures stay silent, so the user
                // cannot tell whether the SMS was sent.
                if (baseResult.getCode() == 4000) {
                    ToastUtils.show("Success");
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    /**
     * 检查验证码是否正确
     */
    private void CheckOrignPhone(String id, String origNum, String code) {
        // id is the stored doubleId and origNum is the number typed in the field.
        HomeRepository.get().checkPhoneCode(id, origNum, code
        ).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result baseResult) {
                if (baseResult.getCode() == 4000) {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.modify_sucess);
                    finish();
                } else {
                    com.blankj.utilcode.util.ToastUtils.showShort(R.string.modify_fail);
                }
            }

            @Override
            public void onFailure(ApiException e) {
            }
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityChangeNumInfoBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_num_info;
    }
}
