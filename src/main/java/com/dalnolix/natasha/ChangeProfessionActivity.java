/*
 * Screen where the user edits their occupation. initView takes the header and text field from the
 * view binding and attaches a listener to the header. That listener rejects blank input with a
 * toast and otherwise passes the trimmed text to ChngeSexStatus. ChngeSexStatus sends it to the
 * server together with the stored doubleId, saves the response and closes the screen. Request
 * failures are ignored, so the screen stays open.
 */
package com.dalnolix.natasha;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.textfield.TextInputEditText;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.ProfessionalResponse;
import com.dalnolix.natasha.databinding.ActivityChangeProfessionBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.utils.SPUtil;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class ChangeProfessionActivity extends BaseActivity {
    /**
     * Assigned in initViewBinding; initView dereferences it, so initViewBinding must run first.
     */
    ActivityChangeProfessionBinding binding;
    TextInputEditText et_profassioal;
    HeaderViewBgWhiteBack head_profession_view;

    @Override // com.ziyouapp.basic_lib.base.BaseActivity
    public int getLayoutId() {
        return R.layout.activity_change_profession;
    }

    @Override // com.ziyouapp.basic_lib.base.BaseActivity
    protected ViewBinding initViewBinding(LayoutInflater layoutInflater) {
        ActivityChangeProfessionBinding inflate = ActivityChangeProfessionBinding.inflate(layoutInflater);
        this.binding = inflate;
        return inflate;
    }

    @Override // com.ziyouapp.basic_lib.base.BaseActivity
    public void initView(Bundle bundle) {
        HeaderViewBgWhiteBack headerViewBgWhiteBack = this.binding.headProfessionView;
        this.head_profession_view = headerViewBgWhiteBack;
        this.et_profassioal = this.binding.etProfassioal;
        // Runs on the header's condition click, which acts as the submit action for the typed
        // occupation.
        headerViewBgWhiteBack.setConditionListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View view) {
                // Trimmed before the check, so input of only spaces, e.g. "  ", becomes "" and
                // shows the empty-input toast instead of being sent.
                if (TextUtils.isEmpty(ChangeProfessionActivity.this.et_profassioal.getText().toString().trim())) {
                    ToastUtils.show(R.string.not_profassioanl_empty);
                } else {
                    ChangeProfessionActivity changeProfessionActivity = ChangeProfessionActivity.this;
                    changeProfessionActivity.ChngeSexStatus(changeProfessionActivity.et_profassioal.getText().toString().trim());
                }
            }
        });
    }

    /**
     * Builds a MobileRequest with the given occupation and the doubleId kept in default SPUtils
     * storage. It sends the request through HomeRepository.modifyProfessinal, with threading
     * applied by RxTransformer.transform.
     */
    private void ChngeSexStatus(String occupation) {
        String string = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setOccupation(occupation);
        mobileRequest.setDoubleId(string);
        HomeRepository.get().modifyProfessinal(mobileRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override // http.BaseObserver
            public void onFailure(ApiException apiException) {
            }

            @Override // http.BaseObserver
            public void onSuccess(Result<ProfessionalResponse> result) {
                // Only result code 4000 is handled. Any other code leaves the screen open without
                // a message.
                if (result.getCode() == 4000) {
                    ProfessionalResponse professionalResponse = result.getResult();
                    // The returned ProfessionalResponse is stored through SPUtil before the toast
                    // and finish, so the saved value is updated before this screen closes.
                    SPUtil.putObject(ChangeProfessionActivity.this, professionalResponse);
                    ToastUtils.show(R.string.motify_sucess);
                    ChangeProfessionActivity.this.finish();
                }
            }
        });
    }
}
