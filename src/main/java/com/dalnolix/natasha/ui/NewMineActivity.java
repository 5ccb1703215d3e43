/*
 * A profile and device screen that shows cached user details (avatar, name, mark, days of use),
 * the current app language and the state of the device held by InitializedEntity, and routes taps
 * to other screens, some of them only after a stored login check. The language picker saves the
 * chosen locale, broadcasts a refresh event and reports the choice to the server, and the reset
 * item sends a command through BroadcastManager. Tapping the avatar while logged in starts a
 * camera or gallery flow behind runtime permission prompts. The picked image returns in
 * onActivityResult, is compressed with Luban and uploaded as multipart; on success the new URL is
 * cached, pushed to the profile and shown. Device views are refreshed in onResume and hidden when
 * a "disConnect" broadcast arrives; that receiver is registered in initView and removed in
 * onDestroy.
 */
package com.dalnolix.natasha.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.ProfessionalResponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityNewMineBinding;
import com.dalnolix.natasha.dialog.UsualDialogger;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.SPUtil;
import com.dalnolix.natasha.utils.Utils;
import com.dalnolix.natasha.view.ActionSheetDialog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.io.File;
import java.io.IOException;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

import util.Config;
import util.LocaleManager;

/**
 * Besides the view fields filled by bindViews, three fields carry flow state: instance (the device
 * singleton, refreshed by setVisible), language (the last code picked in the dialog) and insert
 * (the camera output URI).
 */
public class NewMineActivity extends BaseActivity {

    ActivityNewMineBinding binding;
    ImageView iv_header,iv_select;
    TextView tv_name,tv_mark,tv_date,tv_device_name,tv_device_rj,tv_device_yj;
    ShapeTextView tv_languge,tv_connect;
    private UsualDialogger dialog2;
    ShapeRelativeLayout rl_device_detail,rl_recover;
    LinearLayout ll_un_select;
    /**
     * Built during construction with this activity as context, and used both to listen for
     * "disConnect" and to send the reset command.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array is passed to addAction at registration and to destroy in onDestroy, so the
     * actions removed always match the actions added.
     */
    private final String[] broadcastActions = new String[]{"disConnect"};
    /**
     * Set only inside setVisible; the tv_connect click handler dereferences it, which works
     * because initView calls setVisible(false) before any click can arrive.
     */
    private InitializedEntity instance;
    private String language;
    /**
     * MediaStore URI that takePhoto creates for the camera to write into; onActivityResult reads
     * it for request code 1 and then sets it back to null.
     */
    private Uri insert;
    /**
     * Copies views out of binding into fields; it must run before onClickView, setVisible and the
     * receiver, since all of them use these fields.
     */
    private void bindViews() {
        iv_header = binding.ivHeader;
        tv_name = binding.tvName;
        tv_mark = binding.tvMark;
        tv_date = binding.tvDate;
        rl_device_detail = binding.rlDeviceDetail;
        rl_recover = binding.rlRecover;
        tv_device_name = binding.tvDeviceName;
        tv_device_rj = binding.tvDeviceRj;
        tv_device_yj = binding.tvDeviceYj;
        iv_select= binding.ivSelect;
        ll_un_select = binding.llUnSelect;
        tv_languge = binding.tvLanguge;
        tv_connect = binding.tvConnect;

    }


    @Override
    public void initView(Bundle bundle) {
        // The order matters: views are bound first, listeners attached next, then the device
        // section is filled and the receiver registered.
        bindViews();
        onClickView();
        // Only the false argument does any work in setVisible; it fills the device section from
        // the current connection.
        setVisible(false);
        registerBroadcastManager();
        // Each value comes from SPUtils, whose getString returns an empty string for a missing
        // key; every view below is set only when its value is non-empty, so missing data leaves
        // the layout's default text.
        String username= SPUtils.getInstance().getString("avatar");
        String doubleId= SPUtils.getInstance().getString("doubleId");
        String name= SPUtils.getInstance().getString("username");
        String mark= SPUtils.getInstance().getString("mark");
        String createDate= SPUtils.getInstance().getString("createDate");
        if(!StringUtils.isEmpty(username)){
            // The stored "avatar" value is loaded by Glide as an image source and cropped to a
            // circle for the header.
            Glide.with(this).load(username).transform(new CircleCrop()).into(iv_header);
        }
        if(!StringUtils.isEmpty(mark)){
            tv_mark.setText(mark);
        }
        if(!StringUtils.isEmpty(name)){
            tv_name.setText("Hi, "+name);
        }
        if(!StringUtils.isEmpty(createDate)){
            MyLog.e(createDate);
            // With a day count of 12 returned by Utils.calculateDays, the text becomes the "used"
            // string, a space, 12, a space and the "days" string.
            long days = Utils.calculateDays(createDate);
            tv_date.setText(getResources().getString(R.string.used)+" "+days+" "+getResources().getString(R.string.days));
        }

        // Maps the saved locale code to the label the picker uses for it, e.g. "ja" gives "日本語"; a
        // code with no branch here leaves the layout's default text in tv_languge.
        String local=LocaleManager.getLanguage(this);
        Log.e("language--->",local);
        if(local.equals("zh")){
            tv_languge.setText("简体中文");
        }else if(local.equals("en")){
            tv_languge.setText("English");
        }else if(local.equals("ja")){
            tv_languge.setText("日本語");
        }else if(local.equals("pt")){
            tv_languge.setText("Português");
        }else if(local.equals("de")){
            tv_languge.setText("Germany");
        }else if(local.equals("ko")){
            tv_languge.setText("Korea");
        }else if(local.equals("hi")){
            tv_languge.setText("India");
        }else if(local.equals("tr")){
            tv_languge.setText("Türkiye");
        }

    }

    /**
     * Registers one receiver for every action in broadcastActions; onDestroy removes it with the
     * same array.
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("disConnect".equals(intent.getAction())) {
                    // Returns early if the views are not yet bound; any exception thrown while
                    // hiding views is swallowed.
                    if (iv_select == null)return;
                    try {
                        // Switches to the disconnected layout, including hiding tv_connect, which
                        // the disconnected branch of setVisible leaves as it is.
                        iv_select.setVisibility(View.GONE);
                        ll_un_select.setVisibility(View.VISIBLE);
                        rl_device_detail.setVisibility(View.GONE);
                        rl_recover.setVisibility(View.GONE);
                        tv_connect.setVisibility(View.GONE);
                    }catch (Exception e) {

                    }
                }
            }
        });
    }
    /**
     * Re-reads the device singleton and shows either the connected device details or the "select a
     * device" row; the true argument is ignored.
     */
    @Override
    public void  setVisible(boolean isShow) {
        if(!isShow) {
            instance = InitializedEntity.getInstance(this);
            // Counts as connected only when a device object exists and it reports isConnected.
            if (instance.getBleDevice() != null && instance.getBleDevice().isConnected()) {
                // The logo depends on whether the device name appears in Config.NEBULA_2, checked
                // with MyArrayUtils.contains.
                if(MyArrayUtils.contains(Config.NEBULA_2, instance.getDeviceName())){
                    iv_select.setImageResource(R.mipmap.natasha_logo2);
                }else {
                    iv_select.setImageResource(R.mipmap.natasha_logo);
                }
                iv_select.setVisibility(View.VISIBLE);
                rl_device_detail.setVisibility(View.VISIBLE);
                rl_recover.setVisibility(View.VISIBLE);
                ll_un_select.setVisibility(View.GONE);
                tv_device_name.setText(instance.getDeviceName());
                // Software version is shown as main and revise joined by a dot, e.g. main 2 and
                // revise 5 give "2.5"; the hardware value is turned into text by concatenation
                // with an empty string.
                tv_device_rj.setText(instance.getMainVersion() + "." + instance.getReviseVersion());
                tv_device_yj.setText( instance.getHartVersion() + "");
                tv_connect.setVisibility(View.VISIBLE);
            }else {
                // Disconnected: the device details and reset rows are hidden and the select row
                // shown; tv_connect is not touched here.
                iv_select.setVisibility(View.GONE);
                ll_un_select.setVisibility(View.VISIBLE);
                rl_device_detail.setVisibility(View.GONE);
                rl_recover.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        // Keeps the inflated binding in the field so bindViews and the click setup can reach the
        // views.
        binding= ActivityNewMineBinding.inflate(inflater);
        return binding;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the device refresh again each time the screen comes back, so a connection made or
        // lost on another screen is reflected.
        setVisible(false);

    }
    /**
     * Sends the reset-factory command: the control code gets 128 added and is masked to one byte,
     * so a code of 2 becomes 130 and a code of 200 becomes 72, followed by the SYSTEM_RECOVER
     * option code and 90.
     */
    private void getSerialNumber() {
        broadcastManager.sendBlueBroadcast((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xff,
                EnumOptions.SYSTEM_RECOVER.getCode(),90);
    }

    /**
     * Attaches all click handlers; it relies on bindViews having filled the fields and on binding
     * being set.
     */
    public void onClickView() {
        tv_connect.setOnClickListener(view -> {
            // When a service exists it is told to disconnect and the layout switches at once,
            // without waiting for the "disConnect" broadcast; with no service the tap does
            // nothing.
            if (instance.getBleService() != null) {
                instance.getBleService().disConnect();
                iv_select.setVisibility(View.GONE);
                ll_un_select.setVisibility(View.VISIBLE);
                rl_device_detail.setVisibility(View.GONE);
                rl_recover.setVisibility(View.GONE);
                tv_connect.setVisibility(View.GONE);
            }
        });
        tv_languge.setOnClickListener(view -> {

            // The item array order defines the which index used by the switch below, so the two
            // must stay aligned.
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("选择语言")
                    .setItems(new CharSequence[]{"简体中文", "English","Português","日本語","Germany","Korea","India","Türkiye"}, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {

                            // 这里的which参数是选中项的索引，可以根据需要处理选择的选项
                            String selectedLanguage = "";
                            // Two steps turn the index into a code: which becomes a label, then
                            // the label becomes a code, e.g. which 4 gives "Germany" and then
                            // "de".
                            switch (which) {
                                case 0:
                                    selectedLanguage = "简体中文";
                                    break;
                                case 1:
                                    selectedLanguage = "English";
                                    break;
                                case 2:
                                    selectedLanguage = "Português";
                                    break;
                                case 3:
                                    selectedLanguage = "日本語";
                                    break;
                                case 4:
                                    selectedLanguage = "Germany";
                                    break;
                                case 5:
                                    selectedLanguage = "Korea";
                                    break;
                                case 6:
                                    selectedLanguage = "India";
                                    break;
                                case 7:
                                    selectedLanguage = "Türkiye";
                                    break;
                            }
                            if (selectedLanguage.equals("简体中文")) {
                                language = "zh";
                                tv_languge.setText("简体中文");
                                // ChangeLanuageStatus receives the display label, such as "简体中文",
                                // not the two-letter code.
                                ChangeLanuageStatus(selectedLanguage);
                            } else if (selectedLanguage.equals("English")) {
                                language = "en";
                                tv_languge.setText("English");
                                ChangeLanuageStatus(selectedLanguage);
                            } else if (selectedLanguage.equals("Português")) {
                                language = "pt";
                                tv_languge.setText("Português");
                                ChangeLanuageStatus(selectedLanguage);
                            } else if (selectedLanguage.equals("日本語")) {
                                language = "ja";
                                tv_languge.setText("日本語");
                                ChangeLanuageStatus(selectedLanguage);
                            }else if (selectedLanguage.equals("Germany")) {
                                language = "de";
                                tv_languge.setText("Germany");
                                ChangeLanuageStatus(selectedLanguage);
                            }else if (selectedLanguage.equals("Korea")) {
                                language = "ko";
                                tv_languge.setText("Korea");
                                ChangeLanuageStatus(selectedLanguage);
                            }else if (selectedLanguage.equals("India")) {
                                language = "hi";
                                tv_languge.setText("India");
                                ChangeLanuageStatus(selectedLanguage);
                            }else if (selectedLanguage.equals("Türkiye")) {
                                language = "tr";
                                tv_languge.setText("Türkiye");
                                ChangeLanuageStatus(selectedLanguage);
                            }

                            // The code is saved locally whatever the server request returns; a
                            // failed request does not undo the label or the saved language.
                            LocaleManager.saveLanguage(NewMineActivity.this, language);

                            // The refresh event goes out as a global broadcast on the
                            // "com.dalnolix.natasha" action, with the event name in the "msg"
                            // extra. Any part of the app that shows localized text can listen for
                            // it.
                            Intent intent=new Intent("com.dalnolix.natasha");
                            intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                            sendBroadcast(intent);
                            // The toast shows the label that was picked.
                            Toast.makeText(NewMineActivity.this, "选择的语言是：" + selectedLanguage, Toast.LENGTH_SHORT).show();

                        }
                    });

            AlertDialog dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            // Stretches the dialog window to full screen width while the height wraps the list.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        });

        binding.llMark.setOnClickListener(view -> {
            // Goes through isLogin, so a logged-out user lands on SmsCodeActivity instead of
            // MarkActivity.
            isLogin(MarkActivity.class);
        });

        binding.llDetail.setOnClickListener(view -> {
            // Same login gate, leading to PersonalInfoActivity when logged in.
            isLogin(PersonalInfoActivity.class);

        });
        // Asks for confirmation before the reset; only the positive button sends the command, the
        // negative one just closes the dialog.
        rl_recover.setOnClickListener(view -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.reset_factory_settings);

            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    getSerialNumber();

                }
            });

            builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // 取消按钮的操作
                }
            });

            AlertDialog dialog = builder.create();
            dialog.show();
            Window window = dialog.getWindow();
            // Full-width dialog, as with the language picker.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        });
        ll_un_select.setOnClickListener(view -> {
            // Opens the device selection screen and finishes this one, so this screen is built
            // again from initView when it is next opened.
            startActivity(new Intent(this,BluthPageActivity.class));
            finish();
        });
        binding.tvAbout.setOnClickListener(view -> {
            // About, after-sales, cloud music and message screens open directly, with no login
            // check.
            startActivity(new Intent(this,AboutActivity.class));

        });
        binding.tvService.setOnClickListener(view -> {
            startActivity(new Intent(this,AfterSalesActivity.class));
        });

        binding.tvTime.setOnClickListener(view -> {
            // Usage data is behind the login gate.
            isLogin(UsingDataActivity.class);

        });

        binding.tvMusic.setOnClickListener(view -> {
            startActivity(new Intent(this,AllCloudActivity.class));
        });

        binding.tvNotify.setOnClickListener(view -> {
            startActivity(new Intent(this,MessageActivity.class));
        });
        binding.ivHeader.setOnClickListener(view -> {

            // A logged-in user gets the camera/album sheet; anyone else is sent to SMS login
            // first.
            boolean isLogin= SPUtils.getInstance().getBoolean("isLogin");
            if(isLogin) {
                toShowDialog();
            }else {
                startActivity(new Intent(mActivity,SmsCodeActivity.class));
            }

        });
    }

    /**
     * SPUtils getBoolean returns false for a missing key, so a user whose "isLogin" flag was never
     * stored is treated as logged out.
     */
    private void isLogin(Class<?> className) {
        boolean isLogin= SPUtils.getInstance().getBoolean("isLogin");
        if(!isLogin) {
            startActivity(new Intent(this,SmsCodeActivity.class));
        }else {
            startActivity(new Intent(this,className));
        }
    }


    /**
     * Sends the language label together with the stored "doubleId" through modifyProfessinal.
     */
    private void ChangeLanuageStatus(String status) {
        String doubleId= SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest=new MobileRequest();
        mobileRequest.setLanguage(status);
        mobileRequest.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(mobileRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onSuccess(Result response) {
                // A null result leaves the cache unchanged and shows no toast.
                if(response.getResult()!=null) {
                    ProfessionalResponse profressionalResponse=(ProfessionalResponse)response.getResult();

                    // Caches the returned profile object through SPUtil before confirming with a
                    // toast.
                    SPUtil.putObject(NewMineActivity.this,profressionalResponse);
                    ToastUtils.show(R.string.motify_sucess);
                }

            }

            @Override
            public void onFailure(ApiException e) {

            }

        });
    }
    private void toShowDialog() {
        // The sheet cannot be dismissed by back or an outside tap; its two items lead to the
        // camera and album permission flows.
        new ActionSheetDialog(this).builder().setCancelable(false).setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                checkPublishPermission();
                            }
                        })
                .addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        checkPublishPermission1();
                    }
                })
                .show();
    }
    /**
     * Asks for the camera permission behind an explanation dialog when it is missing, and goes
     * straight to takePhoto when it is already granted.
     */
    private void checkPublishPermission() {
        if (!XXPermissions.isGranted(this, Permission.CAMERA)) {
            androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                    .setMessage(getResources().getString(R.string.cameral_permission))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XXPermissions.with(NewMineActivity.this).permission(Permission.CAMERA).request(new OnPermissionCallback() {

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    // Partial grant counts as failure: a toast is shown and the
                                    // camera is not opened.
                                    if (!all) {
                                        ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                        return;
                                    }
                                    try {
                                        takePhoto();
                                    } catch (IOException e) {
                                        // An IOException from takePhoto is rethrown unchecked.
                                        throw new RuntimeException(e);
                                    }

                                }

                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    // When the denial is permanent the app permission settings
                                    // page is opened; otherwise only a toast is shown.
                                    if (never) {
                                        ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                        // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                        XXPermissions.startPermissionActivity(NewMineActivity.this, permissions);
                                    } else {
                                        ToastUtils.show("获取权限失败");
                                    }


                                }
                            });
                        }
                    })
                    .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // 取消按钮的操作
                        }
                    })
                    .setCancelable(false)
                    .create();
            dialog.show();
            Window window1 = dialog.getWindow();
            window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);


        } else {
            try {
                takePhoto();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Album permission flow: which permission is needed depends on the Android version checked
     * below.
     */
    private void checkPublishPermission1() {
        // On Android 13 (TIRAMISU) and later the gallery needs only READ_MEDIA_IMAGES, requested
        // with XXPermissions.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (!XXPermissions.isGranted(this, "android.permission.READ_MEDIA_IMAGES")) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.read_write))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                XXPermissions.with(NewMineActivity.this).permission("android.permission.READ_MEDIA_IMAGES").request(new OnPermissionCallback() {

                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // As in the camera flow, anything short of a full grant
                                        // stops here with a toast.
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
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(NewMineActivity.this, permissions);
                                        } else {
                                            ToastUtils.show("获取权限失败");
                                        }


                                    }
                                });
                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 取消按钮的操作
                            }
                        })
                        .setCancelable(false)
                        .create();
                dialog.show();
                Window window1 = dialog.getWindow();
                window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                choosePhoto();
            }
        } else {
            // Below Android 13 both storage permissions must be held before the gallery opens.
            boolean isGranted = XXPermissions.isGranted(this, Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE);
            if (!isGranted) {
                androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                        .setMessage(getResources().getString(R.string.read_write))
                        .setCancelable(false)
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // PermissionX handles this request; permanently denied permissions
                                // lead to its settings dialog, and the gallery opens only when
                                // every permission was granted, otherwise nothing further happens.
                                PermissionX.init(NewMineActivity.this).permissions(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE).onForwardToSettings((scope, deniedList) -> {
                                    scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消");
                                }).request((allGranted, grantedList, deniedList) -> {
                                    if (allGranted) {
                                        choosePhoto();
                                    }
                                });

                            }
                        })
                        .setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 取消按钮的操作
                            }
                        })
                        .create();
                dialog.show();
                Window window1 = dialog.getWindow();
                window1.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            } else {
                choosePhoto();
            }
        }
    }
    private void choosePhoto() {
        // Request code 2 marks the gallery result in onActivityResult.
        Intent intent = new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }
    /**
     * Creates an empty MediaStore image row and passes its URI as EXTRA_OUTPUT, so the camera
     * writes the full image there; the URI is kept in insert for onActivityResult, and request
     * code 1 marks this result.
     */
    private void takePhoto() throws IOException {
        Intent getImageByCamera= new Intent();
        getImageByCamera.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues contentValues = new ContentValues();
        insert = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
        getImageByCamera.putExtra(MediaStore.EXTRA_OUTPUT, insert);
        startActivityForResult(getImageByCamera, 1);
    }

    /**
     * Uploads the file as one multipart part named "file" with media type image/jpg, then parses
     * the JSON reply.
     */
    private void uploadImg(File file) {
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/jpg"),file);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file",file.getName(),requestBody);
        HomeRepository.get().uploadImg(part).compose(RxTransformer.transform()).subscribe(new BaseObserver<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody response) {
                try {
                    // The body is read into a single string once, then parsed.
                    String st = response.string();

                    try {
                        JSONObject jsonObject = new JSONObject(st);
                        // 获取 "result" 字段
                         String result = jsonObject.getString("result");
                        // 获取 "code" 字段
                         int code = jsonObject.getInt("code");
                         // Only a code of 4000 leads to the avatar update; any other code shows
                         // the upload-failed toast.
                         if(code==4000){
                             // Stored under the same "avatar" key that initView reads, so the new
                             // image also shows on the next launch.
                             SPUtils.getInstance().put("avatar",result);
                             ChangeImageStatus(result);
                             Glide.with(NewMineActivity.this).load(result).transform(new CircleCrop()).into(iv_header);

                         }else {
                             ToastUtils.show(R.string.upload_header_fail);
                         }
                        Log.e("result============>",st);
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
     * Pushes the uploaded avatar URL to the profile with the stored "doubleId"; the reply and
     * failures are ignored.
     */
    private void ChangeImageStatus(String status) {
        String doubleId= SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest=new MobileRequest();
        mobileRequest.setAvatar(status);
        mobileRequest.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(mobileRequest).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
            @Override
            public void onSuccess(Result response) {

            }

            @Override
            public void onFailure(ApiException e) {

            }

        });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Request code 1 is the camera result, written into the insert URI; code 2 is the gallery
        // pick.
        if (requestCode == 1) {
            // Any result code other than 0 (RESULT_CANCELED) is processed, which includes
            // RESULT_OK (-1).
            if (resultCode != 0) {//0是取消
                // Without mounted external storage it returns early, and insert keeps its value.
                if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                    return;
                }
                // The file path is resolved from the MediaStore URI that takePhoto created.
                String pathByUri = BitmapUtil.getRealPathFromUri(this, insert);
                // ignoreBy(300) makes Luban leave files of 300 KB or less uncompressed, and the
                // filter lets through only non-empty paths not ending in ".gif"; rejected files
                // are not compressed.
                Luban.with(this).load(pathByUri).ignoreBy(300).filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        if (TextUtils.isEmpty(path)) {
                            return false;
                        }
                        return !(path.toLowerCase().endsWith(".gif"));
                    }
                }).setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        // 压缩成功后调用，返回压缩后的图片文件
                        saveImageToServer(null, file.getAbsolutePath());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // 当压缩过程出现问题时调用
                    }
                }).launch();

                // Clearing insert after launch is fine because the path was already resolved
                // before compression started in the background.
                insert = null;
            }
        } else if (requestCode == 2) {
            // The gallery branch needs exactly RESULT_OK and a non-null intent; it uses Luban's
            // default settings with no size threshold or filter, and any exception thrown here is
            // swallowed.
            if (resultCode == RESULT_OK) {
                try {
                    if (intent != null) {
                        // The picked image's content URI from the intent data is resolved to a
                        // file path.
                        String pathByUri = BitmapUtil.getRealPathFromUri(this, intent.getData());
                        Luban.with(this).load(pathByUri).setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                                // 压缩开始前调用
                            }

                            @Override
                            public void onSuccess(File file) {
                                // 压缩成功后调用，返回压缩后的图片文件
                                saveImageToServer(null, file.getAbsolutePath());
                            }

                            @Override
                            public void onError(Throwable e) {
                                // 当压缩过程出现问题时调用
                            }
                        }).launch();

                    }


                } catch (Exception e) {
                }
            }
        }
    }
    //压缩完成后图片保存至服务器
    private void saveImageToServer(Bitmap bitmap, String filename) {
        // Wraps the compressed file's path in a File and hands it to uploadImg.
        uploadImg(new File(filename));
    }
    @Override
    public int getLayoutId() {
        // Layout resource id returned to BaseActivity.
        return R.layout.activity_new_mine;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in initView, using the same action array.
        broadcastManager.destroy(broadcastActions);
    }
}
