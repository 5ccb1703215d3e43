/*
 * Changes the account password. The old, new and confirm fields are checked in the click handler,
 * then the new and old passwords and the stored doubleId are posted. On a 4000 result the screen
 * shows a success message and closes.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.request.LoginRequest;
import com.dalnolix.natasha.databinding.ActivityUpdatePasswordBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class UpdatePasswordActivity extends BaseActivity {
    EditText et_old_password;
    EditText et_password;
    EditText et_sure_password;
    Button btn_sure;

    @Override
    public int getLayoutId() {
        return R.layout.activity_update_password;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        et_old_password = binding.etOldPassword;
        et_password = binding.etPassword;
        et_sure_password = binding.etSurePassword;
        btn_sure = binding.btnSure;

        btn_sure.setOnClickListener(view -> {

            updatePassword();
        });
    }

    ActivityUpdatePasswordBinding binding;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        binding = ActivityUpdatePasswordBinding.inflate(layoutInflater);
        return binding;
    }

    private void updatePassword() {
        // Read on every click, with "" when no value is stored.
        String doubleId = SPUtils.getInstance().getString("doubleId", "");

        // The values are not trimmed, so spaces count as part of a password.
        String oldPassword = et_old_password.getText().toString();
        String password = et_password.getText().toString();
        String surePassword = et_sure_password.getText().toString();

        // The checks run in a fixed order: empty new or confirm field first, then an empty old
        // password, then a mismatch. With all three empty, only the input_new_pwd message appears.
        if (StringUtils.isEmpty(password) || StringUtils.isEmpty(surePassword)) {
            ToastUtils.showShort(getResources().getString(R.string.input_new_pwd));
            return;
        }

        if (StringUtils.isEmpty(oldPassword)) {
            ToastUtils.showShort(getResources().getString(R.string.old_password));
            return;
        }

        // Uses an exact, case-sensitive comparison.
        if (!password.equals(surePassword)) {
            ToastUtils.showShort(getResources().getString(R.string.password_inconsistent));
            return;
        }

        // The confirm value is only used for the check above; it is not sent.
        LoginRequest request = new LoginRequest();
        request.setDoubleId(doubleId);
        request.setPassword(password);
        request.setOldPassword(oldPassword);

        HomeRepository.get().updatePassword(request).
                compose(RxTransformer.transform()).
                subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        LogUtils.e(GsonUtils.toJson(result));

                        // Only the 4000 code closes the screen; any other code leaves the user on
                        // the form.
                        if (result.getCode() == 4000) {
                            ToastUtils.showShort(getResources().getString(R.string.motify_sucess));
                            finish();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });

    }
}
