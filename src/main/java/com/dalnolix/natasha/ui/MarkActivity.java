/*
 * Lets the user edit one stored text value and send it to the server. initView fills the input
 * from the "mark" key in the default SPUtils store and wires the confirm button to sendData.
 * sendData packs the trimmed text and the stored "doubleId" into a MobileRequest for
 * HomeRepository.modifyProfessinal. Only a reply code of 4000 shows the success toast and writes
 * the text back to "mark", so reopening the screen shows the last value the server accepted.
 */
package com.dalnolix.natasha.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.ProfessionalResponse;
import com.dalnolix.natasha.databinding.ActivityMarkBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class MarkActivity extends BaseActivity {
    ActivityMarkBinding binding;
   TextView tv_sure;
     EditText et_mark;

    @Override
    public void initView(Bundle savedInstanceState) {
        tv_sure=binding.tvSure;
        et_mark=binding.etMark;

        // A missing key or an empty string leaves the field blank, because StringUtils.isEmpty is
        // true for both null and "".
        String mark = SPUtils.getInstance().getString("mark");
        if (!StringUtils.isEmpty(mark)){
            et_mark.setText(mark);
        }

        tv_sure.setOnClickListener(v -> sendData());
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityMarkBinding.inflate(getLayoutInflater());
        return binding;
    }

    private void sendData() {
        // Trimming means " abc " is sent and saved as "abc"; a blank field is still sent, as an
        // empty string.
        String mark = et_mark.getText().toString().trim();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setMark(mark);
        mobileRequest.setDoubleId(doubleId);

        HomeRepository.get().modifyProfessinal(mobileRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onSuccess(Result result) {
                // Any other code, and a failure, leave the stored "mark" unchanged and show
                // nothing.
                if (result.getCode()==4000){
                    ToastUtils.show(getResources().getString(R.string.motify_sucess));
                    SPUtils.getInstance().put("mark",mark);
                }
            }

            @Override
            public void onFailure(ApiException e) {

            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mark;
    }
}
