/*
 * Shows the signed-in user's profile and sends each edit to the server through HomeRepository.
 * initView and onResume fill the screen from two local stores: SPUtils keys such as "phone",
 * "gender", "avatar" and "doubleId", and a ProfessionalResponse cached through SPUtil. Tapping a
 * row either opens another activity, a bottom sheet, a date picker or a shared bottom picker
 * popup. Results from those come back through onActivityResult or the popup's confirm button. Each
 * change then goes to a small Change*Status method that posts a MobileRequest keyed by the stored
 * doubleId and, on code 4000, refreshes the local cache. The education and language pickers share
 * one popup, the addressSelector field and the categoryName field, so only one can be open at a
 * time.
 */
package com.dalnolix.natasha.ui;

import android.Manifest;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.viewbinding.ViewBinding;

import com.bigkoo.pickerview.TimePickerView;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.natasha.ChangeProfessionActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.GetConfigReq;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.ProfessionalResponse;
import com.dalnolix.natasha.databinding.ActivityPersonalBinding;
import com.dalnolix.natasha.dialog.UsualDialogger;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.utils.LanguageUtils;
import com.dalnolix.natasha.utils.SPUtil;
import com.dalnolix.natasha.view.ActionSheetDialog;
import com.dalnolix.natasha.view.CommonPopWindow;
import com.dalnolix.natasha.view.HeaderViewBgWhiteBack;
import com.dalnolix.natasha.view.PickerScrollView;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

import http.ApiException;
import http.BaseObserver;

import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import util.GlideUtils;
import util.Store;

/**
 * Implements CommonPopWindow.ViewClickListener so that getChildView can wire up the picker popup
 * built in setAddressSelectorPopup.
 */
public class PersonalInfoActivity extends BaseActivity implements CommonPopWindow.ViewClickListener {
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * Assigned in initViewBinding; bindViews copies its child views into the fields below, so
     * binding must be set before initView runs.
     */
    ActivityPersonalBinding binding;
    CircleImageView iv_check_header;
    ImageView iv_luange, iv_male, iv_famale;
    HeaderViewBgWhiteBack head_view;
    /**
     * The six education choices, filled once in initView and handed to the picker each time the
     * education row is tapped.
     */
    List<GetConfigReq.DatasBean> datasBeanList = new ArrayList<>();
    TextView tv_change_mobile, tv_check_profession, tv_check_education;
    TextView tv_check_birth, tv_fix_nick, tv_languge;
    TextView tv_country_name, tv_double_id, tv_sex;
    /**
     * The two language labels for the picker; getChildView matches these exact strings to tell a
     * language choice from an education choice.
     */
    List<GetConfigReq.DatasBean> lanuageList = new ArrayList<>();
    RelativeLayout rl_tel, rl_male, rl_female;
    TextView tv_phone;
    /**
     * categoryName holds the picker's current choice for whichever popup is open. language holds
     * the code last written to Store ("zh" or "en").
     */
    private String categoryName, language;
    /**
     * Set only in getChildView when the picker layout is created, and read right after the popup
     * opens to load that popup's list.
     */
    private PickerScrollView addressSelector;
    /**
     * Kept as a field so the dialog's own confirm and cancel callbacks can dismiss it.
     */
    private UsualDialogger dialog2;
    private ProfessionalResponse professionalResponse;
    /**
     * Read from SPUtils in initView: 1 relabels the contact row as email, and rl_tel picks the
     * phone screen only for 0.
     */
    private int loginType;

    /**
     * Copies binding children into plain fields; every listener set in onClickView and every text
     * set in initView goes through these fields.
     */
    private void bindViews() {
        head_view = binding.headView;
        tv_check_profession = binding.tvCheckProfession;
        tv_check_education = binding.tvCheckEducation;
        rl_tel = binding.rlTel;
        iv_check_header = binding.ivCheckHeader;
        iv_male = binding.ivMale;
        iv_famale = binding.ivFamale;
        rl_male = binding.rlMale;
        rl_female = binding.rlFemale;
        tv_languge = binding.tvLanguge;
        iv_luange = binding.ivLuange;
        tv_check_birth = binding.tvCheckBirth;
        tv_country_name = binding.tvCountryName;
        tv_double_id = binding.tvDoubleId;
        tv_fix_nick = binding.tvFixNick;
        tv_change_mobile = binding.tvChangeMobile;
        tv_sex = binding.tvSex;
        tv_phone = binding.tvPhone;

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_personal;
    }

    /**
     * Runs bindViews before onClickView and before any text is set, because both use the fields it
     * fills. It fills the screen from the SPUtils keys and the cached profile, then builds the
     * fixed education and language lists.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        onClickView();
        head_view.setTitle(getString(R.string.personal_info));
        head_view.invisibleCond();
        head_view.setConditionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Defaults to 0 when the key is absent, which keeps the phone label and the phone route in
        // rl_tel.
        loginType = SPUtils.getInstance().getInt("loginType", 0);
        if (loginType == 1) {
            tv_phone.setText(getResources().getString(R.string.update_email));
        }
        String phone = SPUtils.getInstance().getString("phone", "");
        String birth = SPUtils.getInstance().getString("birthday","");
        // 1 selects the male tile and label, 2 the female ones; 0 or any other value leaves both
        // tiles in their layout state and the label as laid out.
        int gender = SPUtils.getInstance().getInt("gender", 0);
        if (gender == 1) {
            tv_sex.setText(getString(R.string.man));
            ChangeMaleStatus();
        } else if (gender == 2) {
            tv_sex.setText(getString(R.string.girl));
            ChangeFamaleStatus();
        }
        String username = SPUtils.getInstance().getString("username");
        if (!TextUtils.isEmpty(username)) {
            tv_fix_nick.setText(username);
        }
        if (!TextUtils.isEmpty(phone)) {
            tv_change_mobile.setText(phone);
        }

        // Cached profile written by the Change*Status callbacks; null until one of them has
        // succeeded or some other code has stored it.
        ProfessionalResponse professionalDataInfoResponses = SPUtil.getObject(this, ProfessionalResponse.class);
        if (professionalDataInfoResponses != null) {
            if (!TextUtils.isEmpty(professionalDataInfoResponses.getBirthday())) {
                tv_check_birth.setText(professionalDataInfoResponses.getBirthday());
            }
            if (!TextUtils.isEmpty(professionalDataInfoResponses.getLanguage())) {
                // The flag image depends on the exact stored label: only "简体中文" gives the cn
                // image, and any other non-empty label gives the us image.
                if (professionalDataInfoResponses.getLanguage().equals("简体中文")) {
                    iv_luange.setImageResource(R.mipmap.cn);
                } else {
                    iv_luange.setImageResource(R.mipmap.us);
                }
                tv_languge.setText(professionalDataInfoResponses.getLanguage());
            }
            if (!TextUtils.isEmpty(professionalDataInfoResponses.getEducation())) {
                tv_check_education.setText(professionalDataInfoResponses.getEducation());
            }
        }
        // Both this key and the "result" key below load into iv_check_header; when both are set,
        // the "result" load is issued second.
        String header = SPUtils.getInstance().getString("avatar");
        if (!TextUtils.isEmpty(header)) {
            GlideUtils.loadImageView(this, header, iv_check_header);
        }
        language = LanguageUtils.getCurrentLanguage();
        GetConfigReq.DatasBean datasBean = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean datasBean1 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean datasBean2 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean datasBean3 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean datasBean4 = new GetConfigReq.DatasBean();
        GetConfigReq.DatasBean datasBean5 = new GetConfigReq.DatasBean();
        // Index 0 is junior high school. When the popup opens categoryName is set to this first
        // entry, so confirming without scrolling submits it.
        datasBean.setCategoryName(getString(R.string.junior_high_school));
        datasBean1.setCategoryName(getString(R.string.senior_school));
        datasBean2.setCategoryName(getString(R.string.college));
        datasBean3.setCategoryName(getString(R.string.bachelor));
        datasBean4.setCategoryName(getString(R.string.master));
        // The only education entry taken from a literal rather than a string resource, so it shows
        // the same in every app language.
        datasBean5.setCategoryName("PhD");
        datasBeanList.add(datasBean);
        datasBeanList.add(datasBean1);
        datasBeanList.add(datasBean2);
        datasBeanList.add(datasBean3);
        datasBeanList.add(datasBean4);
        datasBeanList.add(datasBean5);
        // Second source for the avatar image, loaded after "avatar" into the same view.
        String app_filePath = SPUtils.getInstance().getString("result");
        if (!TextUtils.isEmpty(app_filePath)) {
            GlideUtils.loadImageView(this, app_filePath, iv_check_header);
        }
        // These two labels must stay equal to the strings compared in getChildView; any other
        // label would be sent as an education value instead.
        GetConfigReq.DatasBean datasBean6 = new GetConfigReq.DatasBean();
        datasBean6.setCategoryName("简体中文");
        lanuageList.add(datasBean6);
        GetConfigReq.DatasBean datasBean7 = new GetConfigReq.DatasBean();
        datasBean7.setCategoryName("ENGLISH");
        lanuageList.add(datasBean7);
        String doubleId = SPUtils.getInstance().getString("doubleId");
        if (!TextUtils.isEmpty(doubleId)) {
            tv_double_id.setText(doubleId);
        }
    }


    /**
     * Click target of PersonalInfoActivity_ViewBinding. onClickView() sets the listeners after
     * ButterKnife has bound, so they replace the ones that would call this, except on rl_pwd and
     * tv_check_country.
     */
    public void onClick(View v) {
        if (v.getId() == R.id.rl_pwd) {
            startActivity(new Intent(this, UpdatePasswordActivity.class));
        } else if (v.getId() == R.id.tv_check_country) {
            // Hands the tap to rlLan's listener, which opens SelectCountryActivity under
            // BRAND_RESULT_CODE.
            binding.rlLan.performClick();
        }
    }

    /**
     * Installs every row listener. Most only open another screen or picker; the gender tiles and
     * the sex sheet call ChngeSexStatus directly, and logout clears the session keys itself.
     */
    public void onClickView() {
        //修改性別
        tv_sex.setOnClickListener(v -> new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getString(R.string.man), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                // The request goes out first, and the label changes at once without waiting for
                // the reply; only the stored "gender" waits for code 4000.
                ChngeSexStatus(1);
                tv_sex.setText(getString(R.string.man));
            }
        }).addSheetItem(getString(R.string.girl), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                ChngeSexStatus(2);
                tv_sex.setText(getString(R.string.girl));
            }
        }).show());
        // Opens the camera or album sheet; each choice runs its own permission check before any
        // intent starts.
        iv_check_header.setOnClickListener(v -> toShowDialog());
        // Passes the shown nickname so the next screen can prefill it; the new value appears here
        // through onResume reading the cached profile.
        binding.rlFixNick.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangeNickActivity.class);
            intent.putExtra("nick", tv_fix_nick.getText().toString().trim());
            startActivity(intent);
        });
        // The date picker sets the text itself and then calls ChangeBirthStatus.
        binding.rlCheckBirth.setOnClickListener(v -> showTimePicker());
        binding.rlCheckProfession.setOnClickListener(v -> {
            Intent intent = new Intent(this, ChangeProfessionActivity.class);
            intent.putExtra("profession", tv_check_profession.getText().toString().trim());
            startActivity(intent);
        });
        // The popup is built first, and addressSelector is only assigned in getChildView, so the
        // next line relies on that callback having run for this popup.
        binding.rlCheckEducation.setOnClickListener(v -> {
            setAddressSelectorPopup(binding.rlCheckEducation);
            addressSelector.setData(datasBeanList);
            // Resets the choice to the first entry so a confirm without scrolling is not left
            // holding a value from an earlier popup.
            categoryName = datasBeanList.get(0).getCategoryName();
        });
        // Same popup as education, loaded with the two language labels, so getChildView must tell
        // them apart by text.
        binding.llCheckLanguage.setOnClickListener(v -> {
            setAddressSelectorPopup(binding.llCheckLanguage);
            addressSelector.setData(lanuageList);
            // Example: open this popup and confirm at once; categoryName is "简体中文", so
            // getChildView takes the Chinese branch.
            categoryName = lanuageList.get(0).getCategoryName();
        });
        //登出提示

        binding.btnLoginOut.setOnClickListener(v ->
                dialog2 = UsualDialogger.Builder(this)
                        .setTitle(getResources().getString(R.string.is_login_out))
                        .setMessage(getResources().getString(R.string.please_login))
                        .setOnConfirmClickListener(getString(R.string.sure), new UsualDialogger.onConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Blanks the session keys and sets isLogin to false before
                                // leaving, so screens that read them see a signed-out user.
                                SPUtils.getInstance().put("doubleId","");
                                SPUtils.getInstance().put("avatar","");
                                SPUtils.getInstance().put("phone","");
                                SPUtils.getInstance().put("mark","");
                                SPUtils.getInstance().put("createDate","");
                                SPUtils.getInstance().put("isLogin",false);
                                SPUtils.getInstance().put("username","");
                                if (dialog2 != null)
                                    dialog2.dismiss();
                                // finish() removes this screen so Back from the SMS code screen
                                // does not return to the profile.
                                startActivity(new Intent(PersonalInfoActivity.this, SmsCodeActivity.class));
                                finish();

                            }
                        }).setOnCancelClickListener(getString(R.string.cancel_text), new UsualDialogger.onCancelClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog2 != null)
                                    dialog2.dismiss();
                            }
                        }).build()
                        .shown());
        // 0 (phone login) opens the number check screen; any other loginType opens the email
        // update screen.
        rl_tel.setOnClickListener(v -> {
            if (loginType == 0)
                startActivity(new Intent(this, CheckNumActivity.class));
            else
                startActivity(new Intent(this, UpdateEmailActivity.class));
        });
        binding.rlCancellation.setOnClickListener(v -> {
            startActivity(new Intent(this, CancellationActivity.class));
        });
        // Tile look changes first, then the request; ChngeSexStatus stores "gender" only when the
        // server answers 4000.
        rl_male.setOnClickListener(v -> {
            ChangeMaleStatus();
            ChngeSexStatus(1);
        });
        rl_female.setOnClickListener(v -> {
            ChangeFamaleStatus();
            ChngeSexStatus(2);
        });
        // The chosen country comes back in onActivityResult under BRAND_RESULT_CODE as the
        // "result" extra.
        binding.rlLan.setOnClickListener(v -> {
            startActivityForResult(new Intent(this, SelectCountryActivity.class),BRAND_RESULT_CODE);
        });
    }

    /**
     * Only swaps the two tiles' images and backgrounds and sends nothing, which is why initView
     * and onResume can call it just to restore the stored gender.
     */
    public void ChangeFamaleStatus() {
        iv_famale.setImageResource(R.mipmap.gender_female_selected);
        rl_female.setBackground(getDrawable(R.drawable.female_bg));
        iv_male.setImageResource(R.mipmap.gender_male_default);
        rl_male.setBackground(getDrawable(R.drawable.male_bg));
    }

    /**
     * Mirror of ChangeFamaleStatus for the male tile; it too touches only views.
     */
    public void ChangeMaleStatus() {
        iv_male.setImageResource(R.mipmap.gender_female_selected);
        rl_male.setBackground(getDrawable(R.drawable.female_bg));
        iv_famale.setImageResource(R.mipmap.gender_male_default);
        rl_female.setBackground(getDrawable(R.drawable.male_bg));
    }

    //1是男，2是女
    private void ChngeSexStatus(int type) {
        // type is 1 for male and 2 for female, as set by the callers. The request carries the
        // stored doubleId, and the reply body is only checked for code 4000.
        String doubleid = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setGender(type);
        mobileRequest.setDoubleId(doubleid);
        HomeRepository.get().modifyPwdInfo(mobileRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // 4000 is the success code checked by every request in this class; any
                        // other code, or a failure callback, leaves "gender" and the screen text
                        // as they were, with no message.
                        if (result.getCode() == 4000){
                            SPUtils.getInstance().put("gender",type);
                            ToastUtils.show(getResources().getString(R.string.motify_sucess));
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });

    }

    /**
     * With camera permission already granted it goes straight to takePhoto. Otherwise it first
     * shows an explanatory dialog that cannot be cancelled by touch, and requests the permission
     * only after the user confirms it.
     */
    private void checkPublishPermission() {
        if (!XXPermissions.isGranted(this, Manifest.permission.CAMERA)) {
            AlertDialog ad = new AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.camera_title))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XXPermissions.with(PersonalInfoActivity.this)
                                    .permission(Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // A partial grant shows a toast and stops without
                                            // opening the camera.
                                            if (!all) {
                                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }
                                            try {
                                                takePhoto();
                                            } catch (IOException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // When denial is permanent it opens the app's
                                            // permission settings; otherwise it only shows a
                                            // toast.
                                            if (never) {
                                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                XXPermissions.startPermissionActivity(PersonalInfoActivity.this, permissions);
                                            } else {
                                                ToastUtils.show("获取权限失败");
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setCancelable(false)
                    .create();
            ad.show();
            // Set after show(), once the dialog's window exists, so the dialog spans the screen
            // width.
            ad.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        } else {
            try {
                takePhoto();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Checks the album permission that fits the API level, then calls choosePhoto. Each path shows
     * the same explanatory dialog before it asks.
     */
    private void checkPublishPermission1() {
        // From API 33 media reads need READ_MEDIA_IMAGES instead of the storage permissions, so
        // this branch asks only for that one.
        if (Build.VERSION.SDK_INT >= 33) {
            if (!XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
                AlertDialog ad = new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.read_write))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                XXPermissions.with(PersonalInfoActivity.this)
                                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean all) {
                                                if (!all) {
                                                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                    return;
                                                }
                                                choosePhoto();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean never) {
                                                if (never) {
                                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                    XXPermissions.startPermissionActivity(PersonalInfoActivity.this, permissions);
                                                } else {
                                                    ToastUtils.show("获取权限失败");
                                                }
                                            }
                                        });

                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create();
                ad.show();
                ad.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                choosePhoto();
            }
        } else {
            // Before API 33 both storage permissions must already be granted to skip the dialog; a
            // grant of just one still shows it.
            if (!XXPermissions.isGranted(this, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                AlertDialog ad = new AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.read_write))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // This branch uses PermissionX rather than XXPermissions;
                                // permissions denied for good lead to its settings dialog.
                                PermissionX.init(PersonalInfoActivity.this)
                                        .permissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .onForwardToSettings((scope, deniedList) -> {
                                            scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消");
                                        }).request((allGranted, grantedList, deniedList) -> {
                                            // Nothing happens and no message shows when any
                                            // permission is still denied.
                                            if (allGranted) {
                                                choosePhoto();
                                            }

                                        });

                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setCancelable(false)
                        .create();
                ad.show();
                ad.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            } else {
                choosePhoto();
            }
        }
    }

    /**
     * Camera leads to checkPublishPermission and album to checkPublishPermission1; both end in an
     * activity result handled by onActivityResult.
     */
    private void toShowDialog() {
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                checkPublishPermission();
            }
        }).addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                checkPublishPermission1();
            }
        }).show();
    }

    /**
     * Opens the picker popup anchored to the bottom of parent and registers this activity as its
     * view callback. The later ColorDrawable replaces the earlier BitmapDrawable background.
     */
    private void setAddressSelectorPopup(View parent) {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // Height is 30% of screen height, rounded: a 2400 px tall screen gives round(720.0) = 720
        // px.
        CommonPopWindow.newBuilder().setView(R.layout.pop_picker_selector_bottom).setBackgroundDrawable(new BitmapDrawable()).setSize(WindowManager.LayoutParams.MATCH_PARENT, Math.round(dm.heightPixels * 0.3f)).setViewOnClickListener(this).setBackgroundDarkEnable(true).setBackgroundAlpha(0.7f).setBackgroundDrawable(new ColorDrawable(999999)).build(this).showAsBottom(parent);
    }

    /**
     * Called for the popup layout. It stores the picker in addressSelector and routes the confirm
     * button by the text of categoryName.
     */
    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int layoutResId) {
        if (layoutResId == R.layout.pop_picker_selector_bottom) {
            TextView img_guanbi = (TextView) view.findViewById(R.id.img_guanbi);
            TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
            addressSelector = (PickerScrollView) view.findViewById(R.id.address);
            // Starts the wheel on index 0 to match the categoryName reset in the row listeners.
            addressSelector.setSelected(0);
            // Every scroll stop overwrites categoryName, so the confirm button sends the last item
            // reported here.
            addressSelector.setOnSelectListener(new PickerScrollView.onSelectListener() {
                @Override
                public void onSelect(GetConfigReq.DatasBean item) {
                    categoryName = item.getCategoryName();
                }
            });
            img_guanbi.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                    // categoryName starts as the first item when the popup opens and changes when
                    // the picker reports a selection. An empty value exits here.
                    if (StringUtils.isEmpty(categoryName)) return;
                    Log.e("修改语言:", categoryName);

                    // The two language labels switch the language; every other value, including
                    // the six education entries, goes to ChangeEducationStatus.
                    if (categoryName.equals("简体中文")) {
                        language = "zh";
                        iv_luange.setImageResource(R.mipmap.cn);
                        tv_languge.setText("CHINESE");
                        Store.setLanguageLocal(PersonalInfoActivity.this, language);
                        // Tells other parts of the app, through a broadcast with action
                        // "com.dalnolix.natasha" and msg "EVENT_REFRESH_LANGUAGE", to refresh for
                        // the language just stored locally.
                        Intent intent = new Intent("com.dalnolix.natasha");
                        intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                        sendBroadcast(intent);
                        ChangeLanuageStatus(categoryName);
                    } else if (categoryName.equals("ENGLISH")) {
                        iv_luange.setImageResource(R.mipmap.us);
                        language = "en";
                        tv_languge.setText("ENGLISH");
                        Store.setLanguageLocal(PersonalInfoActivity.this, language);
                        Intent intent = new Intent("com.dalnolix.natasha");
                        intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                        sendBroadcast(intent);
                        ChangeLanuageStatus(categoryName);

                    } else {
                        // Reached for any label that is not one of the two language strings, so a
                        // new language label must also be added to the checks above.
                        ChangeEducationStatus(categoryName);
                    }
                }
            });
            // Closes without sending anything; categoryName keeps its value until the next popup
            // resets it.
            tv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mPopupWindow.dismiss();
                }
            });
        }
    }

    /**
     * Request code for the country picker, kept apart from 1 (camera) and 2 (album) in
     * onActivityResult.
     */
    private final int BRAND_RESULT_CODE = 100;
    /**
     * Uri of the MediaStore row made for the camera photo; it is set in takePhoto, read in
     * onActivityResult for request 1, and then cleared.
     */
    private Uri insert;

    /**
     * Creates an empty image row in external MediaStore and passes its uri as EXTRA_OUTPUT, so the
     * camera writes the full image there rather than returning a thumbnail.
     */
    private void takePhoto() throws IOException {
        Intent intent1 = new Intent();
        intent1.setAction("android.media.action.IMAGE_CAPTURE");
        ContentValues values = new ContentValues();
        // The uri must be stored before the camera starts, because the camera result intent is not
        // read for request 1.
        insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent1.putExtra(MediaStore.EXTRA_OUTPUT, insert);
        startActivityForResult(intent1, 1);
    }

    /**
     * Makes the Pictures/nbinpic folder and an empty file named filePath inside it when they are
     * absent, and returns that file either way.
     */
    private File createFileIfNeed(String filePath) throws IOException {
        String climbdir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File climbdirfile = new File(climbdir);
        if (!climbdirfile.exists()) {
            climbdirfile.mkdirs();
        }
        File file = new File(climbdir, filePath);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }

    /**
     * Routes by request code: 1 is the camera, 2 is the album, and BRAND_RESULT_CODE is the
     * country picker. The first two upload the image and the last updates the location.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            // Any result other than cancel counts, and the photo is read from the uri saved in
            // insert.
            if (resultCode != RESULT_CANCELED) {
                String state = Environment.getExternalStorageState();
                if (state.equals(Environment.MEDIA_MOUNTED)) {
                    // The upload starts only when external storage is mounted; otherwise insert is
                    // kept.
                    final String path = BitmapUtil.getRealPathFromUri(this, insert);
                    saveImageToServer(path);
                    insert = null;
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    try {
                        // Any exception while resolving the path or starting the upload is
                        // swallowed, so a failed album pick leaves the avatar unchanged with no
                        // message.
                        saveImageToServer(BitmapUtil.getRealPathFromUri(this, data.getData()));
                    } catch (Exception e) {
                    }
                }
            }
        } else if (requestCode == BRAND_RESULT_CODE) {
            if (resultCode == RESULT_OK) {
                // The country name comes back in the "result" extra of the picker's reply intent.
                String category_name = data.getStringExtra("result");
                ChangeLandStatus(category_name);
            }
        }
    }

    /**
     * Sends the country as location. On code 4000 it caches the returned profile, which onResume
     * reads back, and shows the server's location.
     */
    private void ChangeLandStatus(String category_name) {
        String doubleid = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setLocation(category_name);
        mobileRequest.setDoubleId(doubleid);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> result) {
                        if (result.getCode() == 4000) {
                            ProfessionalResponse response = result.getResult();
                            // Replaces the cached ProfessionalResponse with the server's copy so
                            // the next onResume shows the same values.
                            SPUtil.putObject(PersonalInfoActivity.this, response);
                            ToastUtils.show(R.string.motify_sucess);
                            tv_country_name.setText(response.getLocation());
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    //读图片路径
    private String readpic() {
        // Builds the path Pictures/nbinpic/UserIcon.png under public external storage; it only
        // forms the string and checks nothing on disk.
        String savePath = null;
        String st = "UserIcon.png";    //保存的图片的名字
        savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath();
        String name = "/nbinpic/";
        savePath = savePath + name + st;//得到图片的lujing
        return savePath;
    }

    /**
     * Wraps the resolved path in a File and uploads it.
     */
    private void saveImageToServer(String filePath) {
        File file = new File(filePath);
        uploadImg(file);
    }

    /**
     * Uploads the file as one multipart part named "file" typed image/jpg. On success it saves the
     * returned path to "avatar", posts it to the profile and shows it.
     */
    private void uploadImg(File file) {

        //创建RequestBody对象用户封装requestbody类型的数据
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("image/jpg"), file);
        //单文件上传
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HomeRepository.get().uploadImg(body)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                // Both keys are read before the code check, so a reply without
                                // "result" goes to the JSONException handler instead of the
                                // failure toast.
                                String apppath = jsonObject.getString("result");
                                int code = jsonObject.getInt("code");
                                if (code == 4000) {
                                    // Order: store locally, send to the profile via
                                    // ChangeImageStatus, then load the image; the load does not
                                    // wait for the profile request.
                                    SPUtils.getInstance().put("avatar", apppath);
                                    ChangeImageStatus(apppath);
                                    GlideUtils.loadImageView(PersonalInfoActivity.this, apppath, iv_check_header);
                                } else {
                                    ToastUtils.show("头像上传失败");
                                }
                                Log.e("result============>", result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }

                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * Posts the uploaded avatar path to the profile. Its reply is ignored, so the cached profile
     * is not refreshed here.
     */
    private void ChangeImageStatus(String apppath) {
        String doubleid = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setAvatar(apppath);
        mobileRequest.setDoubleId(doubleid);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> result) {
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });
    }

    /**
     * Opens the image picker on external MediaStore images; the chosen uri returns as
     * data.getData() under request code 2.
     */
    private void choosePhoto() {
        Intent intent2 = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent2, 2);//打开相册
    }

    /**
     * Rebuilt on every showTimePicker call.
     */
    private TimePickerView pvTime;

    /**
     * Shows a year-month-day picker whose first three type flags are on and last three off. On
     * submit it formats the date, shows it and sends it to ChangeBirthStatus.
     */
    public void showTimePicker() {
        pvTime = new TimePickerView.Builder(this,
                new TimePickerView.OnTimeSelectListener() {
                    @Override

                    public void onTimeSelect(Date date, View v) {
                        // Example: a selected date of 20 November 2020 becomes "2020-11-20", the
                        // same form the cached profile's birthday is shown in.
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                        String timeString = sdf.format(date);
                        tv_check_birth.setText(timeString);
                        ChangeBirthStatus(timeString);
                    }
                })
                .setSubmitText(getString(R.string.sure))
                .setTitleBgColor(Color.BLACK)
                .setCancelText(getString(R.string.cancel_text))
                .setCancelColor(getColor(R.color.white))
                .setSubmitColor(getColor(R.color.white))
                .setBgColor(Color.BLACK)
                .setSubCalSize(16)
                .setType(new boolean[]{true, true, true, false, false, false})
                .isCenterLabel(false)
                .build();

        // The picker always opens on 2020-11-20, not on the birthday shown; if parsing failed, the
        // calendar would stay at the current time.
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(new SimpleDateFormat("yyyy-MM-dd").parse("2020-11-20"));
        } catch (ParseException e) {
        }
        pvTime.setDate(calendar);
        pvTime.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }


    /**
     * Assigns binding as well as returning it, because bindViews reads the field.
     */
    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityPersonalBinding.inflate(inflater);
        return binding;
    }

    /**
     * Runs each time the screen returns, for example after the nickname or profession screens. It
     * refills fields from the cached profile only where values are non-empty.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The nickname field first takes the stored doubleId; a non-empty username in the cached
        // profile then overwrites it a few lines below.
        String doubleId = SPUtil.getString(this, "doubleId", "");
        if (!TextUtils.isEmpty(doubleId)) {
            tv_fix_nick.setText(doubleId);
        }
        // Stored in a field, though only this method reads it.
        professionalResponse = SPUtil.getObject(this, ProfessionalResponse.class);
        if (professionalResponse != null) {
            if (!TextUtils.isEmpty(professionalResponse.getOccupation()))
                tv_check_profession.setText(professionalResponse.getOccupation());
            if (!TextUtils.isEmpty(professionalResponse.getBirthday()))
                tv_check_birth.setText(professionalResponse.getBirthday());
            if (!TextUtils.isEmpty(professionalResponse.getUsername()))
                tv_fix_nick.setText(professionalResponse.getUsername());
            if (!TextUtils.isEmpty(professionalResponse.getLocation()))
                tv_country_name.setText(professionalResponse.getLocation());
            if (professionalResponse.getGender() == 1) {
                ChangeMaleStatus();
            } else if (professionalResponse.getGender() == 2) {
                ChangeFamaleStatus();
            }
        }
    }

    /**
     * The text is already shown before this runs, so a rejected request still leaves the new date
     * on screen. Only code 4000 refreshes the cache and shows the toast.
     */
    private void ChangeBirthStatus(String timeString) {
        String doubleid = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setBirthday(timeString);
        mobileRequest.setDoubleId(doubleid);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> result) {
                        if (result.getCode() == 4000) {
                            ProfessionalResponse response = result.getResult();
                            SPUtil.putObject(PersonalInfoActivity.this, response);
                            ToastUtils.show(R.string.motify_sucess);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }
                });

    }

    /**
     * Sends the picker label as the language. On code 4000 it caches the reply and redraws the
     * flag and label from the server's value, replacing what getChildView set a moment earlier.
     */
    private void ChangeLanuageStatus(String category_name) {
        String doubleid = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setLanguage(category_name);
        mobileRequest.setDoubleId(doubleid);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> result) {
                        if (result.getCode() == 4000) {
                            ProfessionalResponse response = result.getResult();
                            SPUtil.putObject(PersonalInfoActivity.this, response);
                            // Only the exact reply value "CHINESE" gives the cn flag; any other
                            // value gives the us flag.
                            if (response.getLanguage().equals("CHINESE")) {
                                iv_luange.setImageResource(R.mipmap.cn);
                            } else {
                                iv_luange.setImageResource(R.mipmap.us);
                            }
                            tv_languge.setText(response.getLanguage());
                            ToastUtils.show(R.string.motify_sucess);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }

                });
    }

    /**
     * Sends the chosen education label. On code 4000 it caches the reply and shows the server's
     * education value, so the row changes only after success.
     */
    private void ChangeEducationStatus(String category_name) {
        String doubleid = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setEducation(category_name);
        mobileRequest.setDoubleId(doubleid);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> result) {
                        if (result.getCode() == 4000) {
                            ProfessionalResponse response = result.getResult();
                            SPUtil.putObject(PersonalInfoActivity.this, response);
                            tv_check_education.setText(response.getEducation());
                            ToastUtils.show(R.string.motify_sucess);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {

                    }

                });
    }

}
