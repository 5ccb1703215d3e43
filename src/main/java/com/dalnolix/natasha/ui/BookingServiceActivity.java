/*
 * Collects a service booking (device, gender, name, phone, description and photos) and submits it
 * as one ServiceBean. Photos come from the camera or an album picker after a permission prompt.
 * Each photo is uploaded as soon as it is returned, and the URL the server sends back is kept in
 * the shared bean list that also feeds the grid adapter. That list starts with an "add" tile
 * carrying a nonzero resource id. addService sends only the entries whose resId is 0, which are
 * the uploaded photos. Two loading indicators are kept apart: wait_login for photo uploads and
 * wait_login1 for the final submit.
 */
package com.dalnolix.natasha.ui;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.adapter.ImageViewAdapter;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.ServiceImageBean;
import com.dalnolix.natasha.bean.request.FileList;
import com.dalnolix.natasha.bean.request.ServiceBean;
import com.dalnolix.natasha.databinding.ActivityBookingServiceBinding;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.view.ActionSheetDialog;
import com.wang.avi.AVLoadingIndicatorView;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class BookingServiceActivity extends BaseActivity {
    /**
     * Request codes that onActivityResult uses to tell a camera capture from an album pick.
     */
    public static final int RC_TAKE_PHOTO = 1;
    public static final int RC_CHOOSE_PHOTO = 2;
    /**
     * Holds the add tile at index 0, then uploaded photos in the order their uploads finish. The
     * same objects are handed to the adapter, so this list and the grid stay in step.
     */
    private final List<ServiceImageBean> bean = new ArrayList<>();
    /**
     * The MediaStore row that takeCamera creates for the camera to write into. It is read back
     * when RC_TAKE_PHOTO returns, because a capture with EXTRA_OUTPUT does not put the image in
     * the result intent.
     */
    public Uri photoUri;
    RecyclerView recycler_view;
    /**
     * wait_login spins during photo uploads and wait_login1 spins during the booking submit.
     */
    AVLoadingIndicatorView wait_login, wait_login1;
    ActivityBookingServiceBinding binding;
    TextView tv_sure;
    TextView service_device;
    TextView service_gender;
    EditText service_name;
    EditText service_phone;
    EditText service_description;
    private ImageViewAdapter adapter;

    private static final int MY_ADD_CASE_CALL_PHONE = 6;

    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;

    @Override
    public void initView(Bundle savedInstanceState) {
        // bindViews runs first because onClickView and initRecyclerView read the fields it fills
        // from the binding.
        bindViews();
        onClickView();
        initRecyclerView();
    }

    private void bindViews() {
        recycler_view = binding.recyclerView;
        wait_login = binding.waitLogin;
        wait_login1 = binding.waitLogin1;
        tv_sure = binding.tvSure;
        service_device = binding.serviceDevice;
        service_gender = binding.serviceGender;
        service_name = binding.serviceName;
        service_phone = binding.servicePhone;
        service_description = binding.serviceDescription;
    }

    public void onClickView() {
        tv_sure.setOnClickListener(v -> addService());
        service_device.setOnClickListener(v -> {
            // Offers two fixed device names and writes the choice straight into the TextView,
            // which addService later reads as the device name.
            new ActionSheetDialog(mActivity).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem("NBSG", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    service_device.setText("NBSG");
                                }
                            })
                    .addSheetItem("NS3", ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    service_device.setText("NS3");
                                }
                            }).show();
        });
        // The localized Mr or Ms string is written into the view, so the gender sent to the server
        // is that display text.
        service_gender.setOnClickListener(v -> {
            new ActionSheetDialog(mActivity).builder()
                    .setCancelable(true)
                    .setCanceledOnTouchOutside(true)
                    .addSheetItem(getResources().getString(R.string.Mr), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    service_gender.setText(getResources().getString(R.string.Mr));
                                }
                            })
                    .addSheetItem(getResources().getString(R.string.Ms), ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    service_gender.setText(getResources().getString(R.string.Ms));
                                }
                            })
                    .show();
        });
    }

    /**
     * 添加服务
     */
    private void addService() {

        // All five fields are read as typed. Only name and phone are required, so device, gender
        // and description may be sent empty.
        String device = service_device.getText().toString();
        String gender = service_gender.getText().toString();
        String description = service_description.getText().toString();
        String name = service_name.getText().toString();
        String phone = service_phone.getText().toString();

        if (StringUtils.isEmpty(name)) {
            ToastUtils.showShort(getResources().getString(R.string.your_name));
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            ToastUtils.showShort(getResources().getString(R.string.input_tel));
            return;
        }

        // The submit button is hidden while the request runs, which keeps it from being tapped
        // twice. It is shown again on failure or on a non-4000 code.
        wait_login1.setVisibility(View.VISIBLE);
        wait_login1.show();
        tv_sure.setVisibility(View.GONE);

        List<FileList> list = new ArrayList<>();

        // Keeps only beans with resId 0. The add tile has a nonzero resId, and uploaded beans
        // never have setResId called. Each kept entry adds the server URL, not the local path.
        for (int i = 0; i < bean.size(); i++) {
            ServiceImageBean item = bean.get(i);
            if (item.getResId() == 0) {
                list.add(new FileList(item.getUrl()));
            }
        }
        // The account id stored in SharedPreferences under "doubleId"; it is attached to the
        // booking.
        String doubleId = SPUtils.getInstance().getString("doubleId");
        String model;

        try {
            // All whitespace is stripped from the model name only. For example, manufacturer
            // "Acme" and model "X 1 Pro" with version "2.3" become "Acme X1Pro NATASHA+ 2.3".
            model = Build.MANUFACTURER + " " + Build.MODEL.replaceAll("\\s*", "")
                    + " NATASHA+ " + getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Looking up this app's own package is not expected to fail, so the checked exception
            // is rethrown unchecked.
            throw new RuntimeException(e);
        }

        ServiceBean request = new ServiceBean();
        request.setCustomerName(name);
        request.setPhone(phone);
        request.setGender(gender);
        request.setDeviceName(device);
        request.setProblemDescription(description);
        request.setDoubleId(doubleId);
        request.setFileList(list);
        request.setModel(model);
        request.setPlatform("NATASHA");
        MyLog.e(GsonUtils.toJson(request));
        HomeRepository.get().addService(request).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result baseResult) {
                // 4000 is treated as success in every screen shown here. Any other code leaves the
                // screen open with a message and the submit button shown again.
                if (baseResult.getCode() == 4000) {
                    // Success closes the screen; the spinner is not reset because the activity is
                    // finishing.
                    ToastUtils.showLong("预约成功");
                    finish();
                } else {
                    wait_login1.hide();
                    wait_login1.setVisibility(View.GONE);
                    tv_sure.setVisibility(View.VISIBLE);
                    ToastUtils.showLong("预约失败");
                }
            }

            @Override
            public void onFailure(ApiException e) {
                // The network or API error message is shown as is, and the form stays filled in so
                // the user can submit again.
                wait_login1.hide();
                wait_login1.setVisibility(View.GONE);
                tv_sure.setVisibility(View.VISIBLE);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }


    private void initRecyclerView() {
        // A grid of 4 columns. canScrollVertically returns false so the grid itself never scrolls
        // and shows every tile in its rows.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 4, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recycler_view.setLayoutManager(layoutManager);
        DefaultItemAnimator animator = (DefaultItemAnimator) recycler_view.getItemAnimator();
        // Turning off change animations keeps tiles from cross-fading when the adapter refreshes
        // an item. The cast expects the RecyclerView's default animator.
        animator.setSupportsChangeAnimations(false);
        adapter = new ImageViewAdapter(this, new ImageViewAdapter.IListener() {
            @Override
            public void callBack(int position, ServiceImageBean serviceImageBean) {
                // Only the add tile has a nonzero resId, so only it starts the permission and
                // picker flow. Taps on uploaded photos are ignored here.
                if (serviceImageBean.getResId() != 0) {
                    checkPublishPermission();
                }
            }
        });
        recycler_view.setAdapter(adapter);
        // This local bean shadows the field; this.bean below is the list field. The tile is added
        // to the list and the adapter so both begin with one entry.
        ServiceImageBean bean = new ServiceImageBean();
        bean.setResId(R.mipmap.service_add);
        this.bean.add(bean);
        adapter.addData(this.bean);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A cancelled capture does not reach uploadImg.
            case RC_TAKE_PHOTO:
                // Without RESULT_OK the MediaStore row from takeCamera may be empty, so nothing is
                // uploaded.
                if (resultCode != RESULT_OK) break;
                ServiceImageBean bean = new ServiceImageBean();
                // Each capture gets a fresh bean. That bean joins the list only if the upload
                // succeeds.
                File imageFile = UriUtils.uri2File(photoUri);
                uploadImg(imageFile, bean);
                break;
            case RC_CHOOSE_PHOTO:
                // A back-out from the picker gives a null intent, and the method simply ends.
                if (data == null) return;
                List<Uri> uris = Matisse.obtainResult(data);
                // Each selected image is uploaded on its own request, so several uploads can run
                // at once. Each photo joins the grid when its own response arrives.
                for (int i = 0; i < uris.size(); i++) {
                    ServiceImageBean bean1 = new ServiceImageBean();
                    File file = UriUtils.uri2File(uris.get(i));
                    uploadImg(file, bean1);
                }
                break;
        }
    }

    /**
     * 上传图片并加入列表
     */
    private void uploadImg(File file, ServiceImageBean bean) {
        wait_login.setVisibility(View.VISIBLE);
        wait_login.show();
        // Every file is sent with the image/jpg type in a multipart field named "file", keeping
        // its local file name.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        HomeRepository.get().uploadImg(part).compose(RxTransformer.transform()).subscribe(
                new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody baseResult) {
                        try {
                            // The body is read raw and parsed by hand. It is expected to hold an
                            // int "code" and a string "result" carrying the stored image's URL.
                            String result = baseResult.string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String result1 = jsonObject.getString("result");
                                int code = jsonObject.getInt("code");
                                if (code == 4000) {
                                    // src keeps the local path for the thumbnail, and url keeps
                                    // the server path that addService submits.
                                    bean.setSrc(file.getAbsolutePath());
                                    bean.setUrl(result1);
                                    BookingServiceActivity.this.bean.add(bean);
                                    adapter.addData(bean);
                                } else {
                                    ToastUtils.showLong("上传错误");
                                }
                                // The upload spinner is hidden whether the code was 4000 or not.
                                wait_login.hide();
                                wait_login.setVisibility(View.GONE);
                                Log.e("result============>", result1);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                        wait_login.hide();
                        wait_login.setVisibility(View.GONE);
                        ToastUtils.showLong(e.getMessage());
                    }
                });
    }

    @TargetApi(23)
    private void checkPublishPermission() {
        AlertDialog dialog1;
        // From Android 13, XXPermissions asks for camera and READ_MEDIA_IMAGES. Older versions use
        // PermissionX for camera and external storage. In both cases an explanatory dialog comes
        // first, and nothing is requested until its positive button is tapped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            dialog1 = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.cameral_permission))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            XXPermissions.with(BookingServiceActivity.this)
                                    .permission(Permission.CAMERA)
                                    .permission(Permission.READ_MEDIA_IMAGES)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean all) {
                                            // A partial grant only shows a toast. The camera or
                                            // album sheet opens only when every permission is
                                            // granted.
                                            if (!all) {
                                                com.hjq.toast.ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }
                                            toShowDialog();

                                        }

                                        @Override
                                        public void onDenied(List<String> permissions, boolean never) {
                                            // After a permanent denial, asking again shows no
                                            // system prompt, so the user is sent to the app's
                                            // permission settings instead.
                                            if (never) {
                                                com.hjq.toast.ToastUtils.show("被永久拒绝授权，请手动授予权限");

                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(mActivity, permissions);
                                            } else {
                                                com.hjq.toast.ToastUtils.show("获取录权限失败");
                                            }
                                        }
                                    });

                        }
                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create();
        } else {
            dialog1 = new AlertDialog.Builder(this).setMessage(getResources().getString(R.string.cameral_permission))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            PermissionX.init(BookingServiceActivity.this)
                                    .permissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                    .onExplainRequestReason((scope, deniedList) -> {
                                        scope.showRequestReasonDialog(deniedList,
                                                "该功能需要所有文件读写权限和相机权限",
                                                "确定",
                                                "取消");
                                    })
                                    .onForwardToSettings((scope, deniedList) -> {
                                        scope.showForwardToSettingsDialog(deniedList,
                                                "您需要手动在“设置”中允许必要的权限",
                                                "确定",
                                                "取消");

                                    })
                                    .request((allGranted, grantedList, deniedList) -> {
                                        // A denial does nothing here; PermissionX's own explain
                                        // and forward-to-settings dialogs above are the user's
                                        // only feedback.
                                        if (allGranted) {
                                            toShowDialog();
                                        }

                                    });
                        }
                    }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    }).create();
        }
        dialog1.show();
        // Stretches the dialog to the full window width (-1 is MATCH_PARENT) and wraps its height
        // (-2 is WRAP_CONTENT).
        dialog1.getWindow().setLayout(-1, -2);
    }

    private void toShowDialog() {
        // This sheet cannot be closed by back or an outside touch, unlike the device and gender
        // sheets.
        new ActionSheetDialog(mActivity).builder().setCancelable(false).setCanceledOnTouchOutside(false).addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                takeCamera();
            }
        }).addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
            @Override
            public void onClick(int which) {
                choosePhoto();
            }
        }).show();
    }

    /**
     * 拍照
     */
    public void takeCamera() {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues values = new ContentValues();
        // Inserting empty ContentValues creates a new image row in shared storage. Its URI is
        // passed as EXTRA_OUTPUT so the camera writes the full-size picture there.
        photoUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        startActivityForResult(intent, RC_TAKE_PHOTO);
    }

    /***
     * 选择照片
     */
    public void choosePhoto() {
        // Up to 9 images can be picked in one pass. Nothing here limits how many photos build up
        // over repeated picks.
        Matisse.from(this)
                .choose(MimeType.ofImage())// 只选择图片
                .countable(true)// true:选中后显示数字;false:选中后显示对号
                .maxSelectable(9)// 可选的最大数
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new GlideEngine())
                .forResult(RC_CHOOSE_PHOTO);
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // The binding is kept in the field because bindViews reads every view from it.
        binding = ActivityBookingServiceBinding.inflate(inflater);
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_booking_service;
    }
}
