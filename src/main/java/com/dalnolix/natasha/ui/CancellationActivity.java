/*
 * A single button cancels the account by sending the stored doubleId to the server. On code 4000
 * the login flag is cleared and BluthPageActivity replaces this screen. Code 3257 shows a failure
 * message. Other codes and network failures give no feedback.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.databinding.ActivityCancellationBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class CancellationActivity extends BaseActivity {

    ActivityCancellationBinding binding;

    @Override
    public void initView(Bundle savedInstanceState) {
        onClickView();
    }

    /***
     * 点击事件
     */
    public void onClickView() {

        binding.btnCancel.setOnClickListener(v -> {
            // The id is read at tap time, so it is the one stored at that moment.
            String doubleId = SPUtils.getInstance().getString("doubleId");
            HomeRepository.get().cancellation(doubleId).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                @Override
                public void onSuccess(Result baseResult) {
                    if (baseResult.getCode() == 4000) {
                        // Only the isLogin flag is cleared; other stored values such as doubleId
                        // are left in place.
                        SPUtils.getInstance().put("isLogin", false);
                        ToastUtils.showShort(R.string.cancel_successs);
                        startActivity(new Intent(CancellationActivity.this, BluthPageActivity.class));
                        // Finishing keeps Back from returning to this screen after the account is
                        // cancelled.
                        finish();
                    } else if (baseResult.getCode() == 3257) {
                        ToastUtils.showShort(R.string.cancel_fail);
                    }
                }

                @Override
                public void onFailure(ApiException e) {
                }
            });
        });
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityCancellationBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_cancellation;
    }
}
