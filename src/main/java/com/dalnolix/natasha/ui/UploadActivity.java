/*
 * Lets the user publish the preset currently selected on the connected device, together with an
 * author name, a preset name and a gear level. initData picks the preset from the shared
 * InitializedEntity instance and fills in the form. Tapping upload copies the typed preset name
 * into that preset, serializes it to JSON with Gson, adds the entity's tone type and sends it
 * through HomeRepository.addData. The gear dialog only changes the gears field, which the next
 * upload reads.
 */
package com.dalnolix.natasha.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.CustomBean;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.UploadBean;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityUploadBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

public class UploadActivity extends BaseActivity {


    ActivityUploadBinding binding;

    TextView tv_gears;
    Button btn_upload;
    EditText et_author_name;
    EditText et_music_name;

    /**
     * Zero-based gear index from the dialog, from 0 to 3. The label shows it plus one, so the
     * default 0 reads as gear 1.
     */
    private int gears = 0;

    private InitializedEntity initializedEntity;
    /**
     * doubleId and username are read from SPUtils in initData. They stay null when no device was
     * connected at that point.
     */
    private String doubleId;
    private String username;
    private CustomBean customBean;

    @Override
    public void initView(Bundle savedInstanceState) {
        et_author_name = binding.etAuthorName;
        et_music_name = binding.etMusicName;
        btn_upload = binding.btnUpload;
        tv_gears = binding.tvGears;

        // Runs before the listeners are set. If no device is connected it returns early,
        // customBean stays null, and a later tap on upload only shows the not-connected message.
        initData();

        btn_upload.setOnClickListener(v -> {
            if (customBean == null) {
                ToastUtils.show("当前未连接");
                return;
            }
            username = et_author_name.getText().toString();
            String presetName = et_music_name.getText().toString();
            customBean.setPresetName(presetName);
            // The bean takes the preset name just typed and the JSON of customBean, which already
            // carries that name because setPresetName runs first.
            UploadBean uploadBean = new UploadBean(customBean.getId(), doubleId, presetName, GsonUtils.toJson(customBean), gears);
            // The upload is sent only when the last pedal in the preset has effect type 8.
            // Otherwise the recover_data message is shown and no request is made.
            if (customBean.getPedals().get(customBean.getPedals().size() - 1).getEffeType() != 8) {
                ToastUtils.show(getResources().getString(R.string.recover_data));
                return;
            }
            uploadData(uploadBean);
        });

        tv_gears.setOnClickListener(v -> {
            String gearsL = getResources().getString(R.string.gears);
            AlertDialog.Builder dialog = new AlertDialog.Builder(this);
            String[] items = {"1" + gearsL, "2" + gearsL, "3" + gearsL, "4" + gearsL};
            dialog.setItems(items, (dialog1, which) -> {
                // which is the tapped row, from 0 to 3, matching the four items. For example,
                // tapping the third row stores 2 and sets the label to 3 followed by the gears
                // string.
                switch (which) {
                    case 0:
                        gears = which;
                        break;
                    case 1:
                        gears = which;
                        break;
                    case 2:
                        gears = which;
                        break;
                    case 3:
                        gears = which;
                        break;
                }
                tv_gears.setText(gears + 1 + gearsL);
            });
            AlertDialog alertDialog = dialog.create();
            alertDialog.show();
            // setLayout runs after show() so it acts on the window now on screen, stretching the
            // dialog to full width.
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
    }

    private void initData() {
        initializedEntity = InitializedEntity.getInstance(this);
        if (!(initializedEntity.getBleDevice() != null)) {
            ToastUtils.show("当前未连接");
            return;
        }
        doubleId = SPUtils.getInstance().getString("doubleId");
        username = SPUtils.getInstance().getString("username");
        // When presetIndex equals presetNumber, the user's own custom preset is used. Any other
        // index selects that entry of getAllEffectData; for example, index 3 gives the fourth
        // stored preset.
        if (initializedEntity.getPresetIndex() == initializedEntity.getPresetNumber()) {
            customBean = initializedEntity.getMyCustomBean();
        } else {
            customBean = initializedEntity.getAllEffectData().get(initializedEntity.getPresetIndex());
        }

        et_author_name.setText(StringUtils.isEmpty(username) ? "" : username);
        et_music_name.setText(StringUtils.isEmpty(customBean.getPresetName()) ? "" : customBean.getPresetName());
        tv_gears.setText("1" + getResources().getString(R.string.gears));
    }

    private void uploadData(UploadBean uploadBean) {
        // The tone type is read from the entity at send time, not when the bean was built.
        uploadBean.setToneType(initializedEntity.getToneType());
        HomeRepository.get().addData(uploadBean).compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Code 4000 counts as success. Any other code shows the server's message
                        // instead.
                        if (result.getCode() == 4000) {
                            com.blankj.utilcode.util.ToastUtils.showShort(getResources().getString(R.string.submit_success));
                        } else {
                            com.blankj.utilcode.util.ToastUtils.showShort(result.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });

    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Stores the inflated binding in the field that initView reads its views from, and hands
        // the same instance to the base class.
        return binding = ActivityUploadBinding.inflate(inflater);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_upload;
    }
}
