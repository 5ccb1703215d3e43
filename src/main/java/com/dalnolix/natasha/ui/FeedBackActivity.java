/*
 * Feedback form that sends the message text, an optional contact phone and a device/app
 * description string through HomeRepository.addFeedBack. The submit click rejects empty feedback
 * text with a toast. Otherwise it builds the description, then on result code 4000 clears both
 * fields and closes the screen; other codes show a generic error toast.
 */
package com.dalnolix.natasha.ui;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.databinding.ActivityFeedbackBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class FeedBackActivity extends BaseActivity {
    HeaderViewBgWhiteBack head_feedback_view;
    EditText content,concatPhone;

    @Override
    public void initView(Bundle savedInstanceState) {
        // binding is read here, so it must already be set by initViewBinding.
        head_feedback_view = binding.headFeedbackView;
        content = binding.content;
        concatPhone = binding.concatPhone;
        binding.submitFeedback.setOnClickListener(v->{
            //提交
            String phone = concatPhone.getText().toString();
            String contentStr = content.getText().toString();
            // Only the feedback text is required; the contact phone is sent as typed, even when
            // empty.
            if(contentStr.length()==0){
                Toast.makeText(this,R.string.please_input_the_feedback,Toast.LENGTH_SHORT).show();
            }else{
                String versionInfo;
                try {
                    // Joins manufacturer, the model with all whitespace removed, the word
                    // "natasha" and the package versionName. For example, manufacturer "Maker" and
                    // model "A 12" give "Maker A12 natasha " followed by the versionName.
                    versionInfo = Build.MANUFACTURER+" "+Build.MODEL.replaceAll("\\s*","")+" natasha "+ getPackageManager().getPackageInfo(getPackageName(),0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    // A missing own package is rethrown unchecked, so the click handler fails
                    // instead of sending feedback without a version.
                    throw new RuntimeException(e);
                }
                HomeRepository.get().addFeedBack(phone,contentStr,versionInfo).compose(RxTransformer.transform())
                        .subscribe(new BaseObserver<Result>() {
                            @Override
                            public void onSuccess(Result result) {
                                // On success both inputs are cleared before the activity finishes.
                                if(result.getCode()==4000){
                                    ToastUtils.showShort(R.string.submit_success);
                                    concatPhone.setText("");
                                    content.setText("");
                                    finish();
                                }else {
                                    ToastUtils.showShort(R.string.submit_error);
                                }
                            }
                            @Override
                            public void onFailure(ApiException e) {
                            }
                        });

            }
        });

    }

    ActivityFeedbackBinding binding;
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityFeedbackBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

}
