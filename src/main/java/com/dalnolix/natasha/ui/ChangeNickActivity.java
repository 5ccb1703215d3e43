/*
 * Changes the user's nickname. The current nickname arrives in the "nick" intent extra and is
 * shown only as the hint, so the field starts empty. The header's confirm button sends the trimmed
 * text with the stored doubleId through modifyPwdInfo. On code 4000 the new name is saved under
 * "username" in SharedPreferences and the screen closes.
 */
package com.dalnolix.natasha.ui;

import android.content.Intent;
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
import com.dalnolix.natasha.databinding.ActivityChangeNickBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import util.ToastHelper;

public class ChangeNickActivity extends BaseActivity {
    HeaderViewBgWhiteBack head_nick_view;
    EditText et_nick;
    ActivityChangeNickBinding binding;

    /**
     * 绑定控件
     */
    private void bindViews() {
        head_nick_view = binding.headNickView;
        et_nick = binding.etNick;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        head_nick_view.setTitle(getString(R.string.nick));
        head_nick_view.visibleCond();
        Intent intent = getIntent();
        String nick = intent.getStringExtra("nick");
        // The header's condition listener does nothing on this screen; only the confirm listener
        // below acts.
        head_nick_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        head_nick_view.setCondtionSureListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String string = SPUtils.getInstance().getString("doubleId");
                MobileRequest request = new MobileRequest();

                // Trimming first means input made only of spaces counts as empty and is not sent.
                if (TextUtils.isEmpty(et_nick.getText().toString().trim())) {
                    ToastUtils.show(R.string.user_name);
                    return ;
                }
                request.setUsername(et_nick.getText().toString().trim());
                request.setDoubleId(string);
                HomeRepository.get().modifyPwdInfo(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result baseResult) {
                        if (baseResult.getCode() == 4000) {
                            // The name is read again from the field when the response arrives, so
                            // it is whatever the field holds at that moment.
                            SPUtils.getInstance().put("username", et_nick.getText().toString().trim());
                            ToastUtils.show(R.string.motify_sucess);
                           finish();
                        } else if (baseResult.getCode() == 50031) {
                            ToastUtils.show(R.string.no_user);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });

            }
        });
        // Both listeners are already set, so this early return only skips the hint, and the screen
        // still works with an empty nickname.
        if (TextUtils.isEmpty(nick)) {
            ToastHelper.show("昵称不能为空");
            return;
        }
        et_nick.setHint(nick);
    }


    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityChangeNickBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_change_nick;
    }
}
