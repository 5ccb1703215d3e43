/*
 * Runs a profile and settings screen that shows the login state and avatar from SPUtils, the
 * connected Bluetooth device from InitializedEntity and the current language from LocaleManager.
 * Clicks open other screens, send device commands through BroadcastManager.sendBlueBroadcast, or
 * change the language or avatar on the server through HomeRepository. An avatar change goes from
 * an action sheet to a permission check, then to the camera or gallery via startActivityForResult,
 * then to onActivityResult, the upload and the profile update. A disconnect broadcast, registered
 * in initView and removed in onDestroy, switches the device card back to its default state.
 */
package com.dalnolix.natasha.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewbinding.ViewBinding;

import cn.com.heaton.blelibrary.ble.Ble;
import cn.com.heaton.blelibrary.ble.model.BleDevice;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BleService;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.ProfessionalResponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityNewPersonalBinding;
import com.dalnolix.natasha.dialog.UsualDialogger;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.SPUtil;
import com.dalnolix.natasha.view.ActionSheetDialog;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import de.hdodenhof.circleimageview.CircleImageView;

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

import util.Config;
import util.GlideUtils;
import util.LocaleManager;

/**
 * Screen state is spread across the view fields copied from the binding, two toggle flags for the
 * tutorial lists, and the MediaStore Uri kept between takePhoto and onActivityResult.
 */
public class NewPersonalActivity extends BaseActivity {

    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    private static final String TAG = "PersonalCenterFragment";
    /**
     * Created when the instance is built, with this activity as its context, so it is ready before
     * initView registers the receiver.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * The same array instance is passed to addAction and to destroy, so registration and removal
     * cover the same actions.
     */
    private final String[] broadcastActions = {"ACTION_BLUETH_DISCONNECTED"};
    ActivityNewPersonalBinding binding;
    CircleImageView iv_avatar;
    TextView tv_pwd_login;
    TextView tv_msg;
    LinearLayout ll_g0pro;
    RelativeLayout rl_g0pro;
    TextView bluth_name;
    TextView bluth_version;
    ImageView bluth_img;
    RelativeLayout connection_blue;
    RelativeLayout default_blue;
    TextView tv_languge;
    ImageView iv_luange;
    RelativeLayout rl_message;
    /**
     * Tracks whether rl_g0pro is shown. The tutorial row's click handler flips this flag together
     * with the visibility.
     */
    boolean G0ProList = false;
    /**
     * Tracks whether ll_g0pro, the video list, is shown. Reset to false whenever the tutorial row
     * is clicked, so the video list always reopens collapsed.
     */
    boolean G0ProVideoList = false;
    private BleService bleService;//蓝牙连接服务
    private Ble<BleDevice> ble;//蓝牙操作
    /**
     * MediaStore row created by takePhoto for the camera to write into. onActivityResult reads it
     * for request code 1 and then sets it back to null.
     */
    private Uri insert;
    /**
     * Language code set by the language dialog just before LocaleManager.saveLanguage. The local
     * variable of the same name in initView hides this field.
     */
    private String language; //选择的语言
    /**
     * Kept as a field so its own confirm and cancel listeners can reach the dialog and dismiss it.
     */
    private UsualDialogger dialog2;
    private String categoryName;
    private  ProfessionalResponse professionalResponse;
    private Activity mActivity;
    private Context mContext;
    /**
     * Obtained through InitializedEntity.getInstance in initView. It supplies the device, name,
     * versions, BLE service and message count read in initView, onResume and several click
     * handlers.
     */
    InitializedEntity initializedEntity;
    /**
     * Copies views from the binding into fields. It needs binding to be set by initViewBinding,
     * and it must run before onClickView, which reads rl_g0pro directly.
     */
    private void bindViews(){
        iv_avatar = binding.ivAvatar;
        tv_pwd_login = binding.tvPwdLogin;
        tv_msg = binding.tvMsg;
        rl_g0pro = binding.rlG0pro;
        ll_g0pro = binding.llG0pro;
        default_blue = binding.defaultBlue;
        connection_blue = binding.connectionBlue;
        bluth_img = binding.bluthImg;
        bluth_name = binding.bluthName;
        bluth_version = binding.bluthVersion;
        tv_languge = binding.tvLanguge;
        iv_luange = binding.ivLuange;
        rl_message = binding.rlMessage;
    }
    @Override
    public void initView(Bundle savedInstanceState) {
        mContext = this;
        bindViews();
        onClickView();
        // Assigned after onClickView. That works because the listeners read mActivity only when
        // they are clicked, not when they are set.
        mActivity = this;
        registerBroadcastManager();
        String avatar = SPUtils.getInstance().getString("avatar");
        String doubleId = SPUtils.getInstance().getString("doubleId");
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
        Log.e("avatar================>",avatar);
        // Avatar and doubleId are shown only when logged in and only if non-empty. Otherwise the
        // label keeps its layout text. When not logged in, the label shows the no_login string.
        if (isLogin){
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImageView(mContext, avatar, iv_avatar);
            }
            if (!TextUtils.isEmpty(doubleId)) {
                tv_pwd_login.setText(doubleId);
            }
        }else {
            tv_pwd_login.setText(R.string.no_login);
        }
        // Both tutorial lists start hidden, which matches the initial false values of G0ProList
        // and G0ProVideoList.
        rl_g0pro.setVisibility(View.GONE);
        ll_g0pro.setVisibility(View.GONE);
        initializedEntity = InitializedEntity.getInstance(mContext);
        // The connected card is shown only when a device exists and its connection state equals 2.
        // A null device or any other state shows the default card.
        if (initializedEntity.getBleDevice() !=null){
            if (initializedEntity.getBleDevice().getConnectionState() == 2){
                default_blue.setVisibility(View.GONE);
                connection_blue.setVisibility(View.VISIBLE);
                String deviceName = initializedEntity.getDeviceName();
                LogUtils.e(deviceName);
                // Branch order matters. Exact and substring name checks run before the
                // Config.DEVICE_NAMES lookup, so a listed name that also contains "NSX" or
                // "NATASHA-NB" takes the earlier branch. Each branch builds "name
                // firmware:main.revise". For example, main 1 and revise 2 on "NBSG-Bass" give
                // "NBSG-Bass <firmware>:1.2".
                if (deviceName.equals("NBSG-Bass")){
                    bluth_img.setImageResource(R.mipmap.natasha_nb);
                    bluth_name.setText(deviceName + " " + getResources().getString(R.string.firmware)+":"+ initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.s_bass)+ " " + getResources().getString(R.string.hardware)+":" + initializedEntity.getHartVersion());
                }else if (deviceName.equals("NATASHA-NS3") || deviceName.contains("NSX")){
                    bluth_img.setImageResource(R.mipmap.double_natasha_ns3);
                    bluth_name.setText(deviceName + " " + getResources().getString(R.string.firmware)+":"+ initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.pickup)+ " " + getResources().getString(R.string.hardware)+":" + initializedEntity.getHartVersion());
                }else if (deviceName.contains("NATASHA-NB")){
                    bluth_img.setImageResource(R.mipmap.natasha_nb);
                    bluth_name.setText(deviceName + " " + getResources().getString(R.string.firmware)+":"+ initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.silent)+ " " + getResources().getString(R.string.hardware)+":" + initializedEntity.getHartVersion());
                }else if (deviceName.equals("NBSG-Rocker")){
                    bluth_img.setImageResource(R.mipmap.natasha_nb);
                    // The name is written as a literal here rather than taken from deviceName. The
                    // result is the same because this branch requires an exact match.
                    bluth_name.setText("NBSG-Rocker " + getResources().getString(R.string.firmware)+":"+ initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.electric)+ " " + getResources().getString(R.string.hardware)+":" + initializedEntity.getHartVersion());
                }else if (MyArrayUtils.contains(Config.DEVICE_NAMES, deviceName)){
                    bluth_img.setImageResource(R.mipmap.natasha_logo);
                    // Unlike the other branches, no space is inserted between the device name and
                    // the firmware label here.
                    bluth_name.setText(deviceName + getResources().getString(R.string.firmware) + ":" + initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.electric) + " " + getResources().getString(R.string.hardware) + ":" + initializedEntity.getHartVersion());
                }else {
                    bluth_img.setImageResource(R.mipmap.double_default);
                    bluth_name.setText(getResources().getString(R.string.unknow) + getResources().getString(R.string.firmware)+":"+ initializedEntity.getMainVersion() + "." + initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.hardware)+":" + initializedEntity.getHartVersion());
                }
            }else {
                default_blue.setVisibility(View.VISIBLE);
                connection_blue.setVisibility(View.GONE);
            }
        }else {
            default_blue.setVisibility(View.VISIBLE);
            connection_blue.setVisibility(View.GONE);
        }

        // Maps the saved code to the label used by the language dialog. For example, "ja" shows
        // 日本語. A code not listed leaves the label as the layout set it.
        String language = LocaleManager.getLanguage(mContext);
        Log.e("language--->",language);
        if (language.equals("zh")){
            tv_languge.setText("简体中文");
        }else if (language.equals("en")){
            tv_languge.setText("English");
        }else if (language.equals("ja")){
            tv_languge.setText("日本語");
        }else if (language.equals("pt")){
            tv_languge.setText("Português");
        }else if (language.equals("de")){
            tv_languge.setText("Germany");
        }
        else if (language.equals("ko")){
            tv_languge.setText("Korea");
        }
        else if (language.equals("hi")){
            tv_languge.setText("India");
        }
        else if (language.equals("tr")){
            tv_languge.setText("Türkiye");
        }
    }

    // 更改语言
    private void ChangeLanuageStatus( final String language){
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setLanguage(language);
        mobileRequest.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> result) {
                        // A success with a null result changes nothing. Failures are ignored, so
                        // the label keeps the value the dialog already set.
                        if (result.getResult() != null){
                            ProfessionalResponse professionalResponse = result.getResult();
                            SPUtil.putObject(mContext,professionalResponse);
                            // The null check is on iv_luange, but the label written is tv_languge.
                            // The toast appears only when that check passes.
                            if (iv_luange != null){
                                tv_languge.setText(professionalResponse.getLanguage());
                                ToastUtils.show(R.string.motify_sucess);
                            }
                        }
                    }

                    @Override
                    public void onFailure(ApiException error) {

                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_new_personal;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityNewPersonalBinding.inflate(inflater);
        return binding;
    }

    @Override
    public void onDestroy() {
        // Unregistering after super.onDestroy stops the receiver from touching this screen's views
        // once it is gone.
        super.onDestroy();
        unRegisterBroadcastManager();
    }

    /**
     * 注册广播接收器
     */
    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if ("ACTION_BLUETH_DISCONNECTED".equals(intent.getAction())) {
                    Log.e(TAG, "onReceive: 蓝牙已断开");
                    // Returns early if the views are not bound yet, so the visibility calls cannot
                    // run on a null field.
                    if (default_blue == null) {
                        return;
                    }
                    default_blue.setVisibility(View.VISIBLE);
                    connection_blue.setVisibility(View.GONE);
                }
            }
        });
    }
    /**
     * 销毁广播接收器
     */
    private void unRegisterBroadcastManager() {
        broadcastManager.destroy(broadcastActions);
    }

    /**
     * Opens VideoActivity with the address passed in the "video_url" extra.
     */
    private void start(String url) {
        Intent intent = new Intent(mActivity, VideoActivity.class);
        intent.putExtra("video_url", url);
        startActivity(intent);
    }

    /**
     * Wires every click on the screen. Some targets are open to all, while usingData and settings
     * go through isLogin. Device actions use BroadcastManager, and the tutorial rows toggle the
     * two list flags.
     */
    public void onClickView() {
        // Each of the nine tutorial entries opens its own fixed video address in VideoActivity.
        binding.G0Pro1.setOnClickListener(c -> start("https://media.example/other/G0Pro.m4v"));
        binding.G0Pro2.setOnClickListener(c -> start("https://media.example/other/G0Pro2.m4v"));
        binding.G0Pro3.setOnClickListener(c -> start("https://media.example/other/G0Pro3.m4v"));
        binding.G0Pro4.setOnClickListener(c -> start("https://media.example/other/G0Pro4.mp4"));
        binding.G0Pro5.setOnClickListener(c -> start("https://media.example/other/G0Pro5.mp4"));
        binding.G0Pro6.setOnClickListener(c -> start("https://media.example/other/G0Pro6.mp4"));
        binding.G0Pro7.setOnClickListener(c -> start("https://media.example/other/G0Pro7.mp4"));
        binding.G0Pro8.setOnClickListener(c -> start("https://media.example/other/G0Pro8.mp4"));
        binding.G0Pro9.setOnClickListener(c -> start("https://media.example/other/G0Pro9.mp4"));
        // Version info and messages open without any login check.
        binding.llVersion.setOnClickListener(c -> startActivity(new Intent(this, VersionMessageActivity.class)));
        binding.rlMessage.setOnClickListener(c -> startActivity(new Intent(this, MessageActivity.class)));
        // Country setting is offered only for a known device name that contains "NB". An empty
        // name or any other name only shows the device_no_cancle toast.
        binding.ivQy.setOnClickListener(c -> {
            String deviceName = initializedEntity.getDeviceName();
            if (StringUtils.isEmpty(deviceName)){
                ToastUtils.show(getResources().getString(R.string.device_no_cancle));
                return;
            }
            if (!deviceName.contains("NB")){
                ToastUtils.show(getResources().getString(R.string.device_no_cancle));
                return;
            }
            AlertDialog.Builder listDialog =  new AlertDialog.Builder(mContext);
            listDialog.setTitle(getResources().getString(R.string.country_set));
            String[] items = new String[]{getResources().getString(R.string.other_country), getResources().getString(R.string.jp_country)};
            listDialog.setItems(items, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The list index is sent unchanged as the last command value. Index 0
                    // (other_country) sends 0 and index 1 (jp_country) sends 1, both with the
                    // SYSTEM_INFO control and SET_COUNTRY option codes.
                    switch (which){
                        case 0:
                            broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),EnumOptions.SET_COUNTRY.getCode(),0);
                            break;
                        case 1:
                            broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),EnumOptions.SET_COUNTRY.getCode(),1);
                            break;
                    }
                }
            });
            listDialog.create().show();
        });
        // Shows the eight language labels. The chosen index maps to a label and the label maps to
        // a code. The code is saved, the profile is updated on the server, and a refresh broadcast
        // is sent.
        binding.llCheckLanguage.setOnClickListener(c->{
            AlertDialog.Builder listDialog =  new AlertDialog.Builder(mContext);
            listDialog.setTitle("选择语言");
            String[] items = new String[]{"简体中文","English","Português","日本語","Germany","Korea","India","Türkiye"};
            AlertDialog dialog = listDialog.setItems(items, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    String which1 = "";
                    // The indexes follow the items array order. For example, which 3 gives "日本語",
                    // and the chain below then sets language to "ja".
                    switch (which){
                        case 0: which1 = "简体中文";break;
                        case 1: which1 = "English";break;
                        case 2: which1 = "Português";break;
                        case 3: which1 = "日本語";break;
                        case 4: which1 = "Germany";break;
                        case 5: which1 = "Korea";break;
                        case 6: which1 = "India";break;
                        case 7: which1 = "Türkiye";break;
                    } 
                    //选择语言
                    if (which1.equals("简体中文")){
                        language = "zh";
                        tv_languge.setText("简体中文");
                        ChangeLanuageStatus(which1);
                    }else if (which1.equals("English")){
                        language = "en";
                        tv_languge.setText("English");
                        ChangeLanuageStatus(which1);
                    }else if (which1.equals("Português")){
                        language = "pt";
                        tv_languge.setText("Português");
                        ChangeLanuageStatus(which1);
                    }else if (which1.equals("日本語")){
                        language = "ja";
                        tv_languge.setText("日本語");
                        ChangeLanuageStatus(which1);
                    }else if (which1.equals("Germany")){
                        language = "de";
                        tv_languge.setText("Germany");
                        ChangeLanuageStatus(which1);
                    }
                    else if (which1.equals("Korea")){
                        language = "ko";
                        tv_languge.setText("Korea");
                        ChangeLanuageStatus(which1);
                    }
                    else if (which1.equals("India")){
                        language = "hi";
                        tv_languge.setText("India");
                        ChangeLanuageStatus(which1);
                    }
                    else if (which1.equals("Türkiye")){
                        language = "tr";
                        tv_languge.setText("Türkiye");
                        ChangeLanuageStatus(which1);
                    }
                   // Saved after the chain so the stored code matches the pick. If which1 stayed
                   // empty, the field keeps its earlier value, which may be null.
                   LocaleManager.saveLanguage(mContext,language);
                    // The broadcast uses the action "com.dalnolix.natasha" with msg
                    // "EVENT_REFRESH_LANGUAGE", letting other receivers of that action refresh
                    // their language.
                    Intent intent = new Intent("com.dalnolix.natasha");
                    intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                    mContext.sendBroadcast(intent);
                    //更新UI代码
                    Toast.makeText(mContext, "选择的语言是："+which1, Toast.LENGTH_SHORT).show();
                }
            }).create();
            dialog.show();
            // The width is set after show, because the dialog window layout is applied once the
            // dialog is displayed.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        });
        binding.rlUsingData.setOnClickListener(c->isLogin(UsingDataActivity.class));
        // Toggles the tutorial row's list and always collapses the video list beneath it. Two
        // clicks open and then close rl_g0pro, and ll_g0pro is hidden each time.
        binding.rlTutorial.setOnClickListener(c -> {
            if (!G0ProList){
                G0ProList = true;
                rl_g0pro.setVisibility(View.VISIBLE);
            }else {
                G0ProList = false;
                rl_g0pro.setVisibility(View.GONE);
            }
            G0ProVideoList = false;
            ll_g0pro.setVisibility(View.GONE);
        });
        // Toggles the video list on its own, using G0ProVideoList as the current state.
        rl_g0pro.setOnClickListener(c->{
            if (!G0ProVideoList){
                G0ProVideoList = true;
                ll_g0pro.setVisibility(View.VISIBLE);
            }else {
                G0ProVideoList = false;
                ll_g0pro.setVisibility(View.GONE);
            }
        });
        binding.rlFeedback.setOnClickListener(c -> startActivity(new Intent(mActivity, FeedBackActivity.class)));
        binding.rlAbout.setOnClickListener(c -> startActivity(new Intent(mActivity, AboutActivity.class)));
        binding.rlAfterSales.setOnClickListener(c -> startActivity(new Intent(mActivity, AfterSalesActivity.class)));
        binding.ivSetting.setOnClickListener(c -> isLogin(PersonalInfoActivity.class));
        // Opens the Bluetooth page and finishes this screen, so a fresh instance runs initView
        // again with the new connection state when the user comes back.
        binding.defaultBlue.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, BluthPageActivity.class));
            finish();
        });
        // Asks for confirmation first. Only the positive button calls getSerialNumber, and cancel
        // just closes the dialog.
        binding.bluthReset.setOnClickListener(c->{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(R.string.reset_factory_settings);
            builder.setPositiveButton(R.string.sure, (dialog, which) -> {
                getSerialNumber();
            });
            builder.setNegativeButton(getResources().getString(R.string.cancel_text), (dialog, which) -> {
            });
            AlertDialog alertDialog = builder.create();
            alertDialog.show();
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        });
        binding.bluthClose.setOnClickListener(v->{
            // Disconnects only when a BLE service exists. The cards switch at once instead of
            // waiting for the disconnect broadcast.
            if (initializedEntity.getBleService() !=null){
                initializedEntity.getBleService().disConnect();
                default_blue.setVisibility(View.VISIBLE);
                connection_blue.setVisibility(View.GONE);
            }
        });
        // The login name label acts only when logged out. It shows a dialog whose confirm button
        // opens SMS login and then dismisses the dialog.
        binding.tvPwdLogin.setOnClickListener(c -> {
            if (!SPUtils.getInstance().getBoolean("isLogin")) {
                dialog2 = UsualDialogger.Builder(mActivity)
                        .setTitle(getResources().getString(R.string.no_login))
                        .setMessage(getResources().getString(R.string.please_login))
                        .setOnConfirmClickListener(getString(R.string.sure), new UsualDialogger.onConfirmClickListener() {
                            @Override
                            public void onClick(View view) {
                                startActivity(new Intent(mActivity,SmsCodeActivity.class));
                                dialog2.dismiss();
                            }
                        })
                        .setOnCancelClickListener(getString(R.string.cancel_text), new UsualDialogger.onCancelClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog2 != null){
                                    dialog2.dismiss();
                                }
                            }
                        })
                        .build()
                        .shown();

            }
        });
        // Logged-out users go to SMS login. Logged-in users get the camera or album sheet for
        // changing the avatar.
        binding.ivAvatar.setOnClickListener(c -> {
            if (!SPUtils.getInstance().getBoolean("isLogin")) {
                startActivity(new Intent(mActivity,SmsCodeActivity.class));
            }else {
                toShowDialog();
            }
        });
    }
    /**
     * Picks the reset command by device name. Names in Config.DEVICE_NAMES get the SYSTEM_RECOVER
     * option with value 0x5A on control 0x80 + DEVICE_SYSTEM, and all other names get a serial
     * number request on SYSTEM_INFO.
     */
    private void getSerialNumber(){
        if (MyArrayUtils.contains(Config.DEVICE_NAMES, initializedEntity.getDeviceName())) {
            // The mask keeps the sum in one byte. For example, a code of 0x05 gives 0x85, while
            // 0x90 gives 0x110, which masks down to 0x10.
            broadcastManager.sendBlueBroadcast(((0x80 + EnumControl.DEVICE_SYSTEM.getCode()) & 0xFF), EnumOptions.SYSTEM_RECOVER.getCode(), 0x5A);
        }else {
            broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),EnumOptions.GET_SERIAL_NUMBER.getCode());
        }
    }
    /**
     * Sends logged-out users to SmsCodeActivity instead of the requested screen, based on the
     * stored isLogin flag.
     */
    private void isLogin(Class<?> clazz) {
        if (!SPUtils.getInstance().getBoolean("isLogin")) {
            startActivity(new Intent(mActivity,SmsCodeActivity.class));
        }else {
            startActivity(new Intent(mActivity, clazz));
        }
    }
    //检查拍照所需的权限
    private void checkPublishPermission() {
        // If the camera permission is already granted, it goes straight to takePhoto. Otherwise it
        // shows a rationale dialog, and only its confirm button starts the permission request.
        boolean getWriteExternalPermision = XXPermissions.isGranted(mContext, Manifest.permission.CAMERA);
        if (!getWriteExternalPermision){
            androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                    .setMessage(getResources().getString(R.string.camera_title))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            XXPermissions.with(mContext)
                                    .permission(Manifest.permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            // Photos are taken only when every requested
                                            // permission is granted. A partial grant only shows a
                                            // toast.
                                            if (!allGranted) {
                                                ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                return;
                                            }else {
                                                try {
                                                    takePhoto();
                                                } catch (IOException e) {
                                                    // takePhoto declares IOException, which the callback
                                                    // cannot throw, so it is wrapped and rethrown
                                                    // unchecked.
                                                    throw new RuntimeException(e);
                                                }
                                            }
                                        }
                                        @Override
                                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                            // After a permanent denial, the app settings page is
                                            // opened so the user can grant the permission by hand.
                                            // A plain denial only shows a toast.
                                            if (doNotAskAgain) {
                                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                //如果是被拒绝的，就跳转到应用权限页去设置
                                                XXPermissions.startPermissionActivity(mActivity, permissions);
                                            } else {
                                                ToastUtils.show("获取权限失败");
                                            }
                                        }
                                    });
                        }
                    })
                    .setNegativeButton(R.string.cancel_text,new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    }).create();
            alert.show();
            alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }else {
            try {
                takePhoto();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }
    private void checkPublishPermission1() {

        // Android 13 (API 33) and later read gallery images with READ_MEDIA_IMAGES. Older versions
        // need both read and write external storage, and isGranted is checked for both together.
        if (Build.VERSION.SDK_INT >= 33) {
            boolean getReadExternalPermision = XXPermissions.isGranted(mContext, Manifest.permission.READ_MEDIA_IMAGES);
            if (!getReadExternalPermision) {
                androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                        .setMessage(getResources().getString(R.string.read_write))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                XXPermissions.with(mContext)
                                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                // The gallery opens only when all permissions are
                                                // granted. Partial grants and denials end with a
                                                // toast, and a permanent denial also opens the
                                                // settings page.
                                                if (!allGranted) {
                                                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                    return;
                                                } else {
                                                    choosePhoto();
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                if (doNotAskAgain) {
                                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                    //如果是被拒绝的，就跳转到应用权限页去设置
                                                    XXPermissions.startPermissionActivity(mActivity, permissions);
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
                        }).create();
                alert.show();
                alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                choosePhoto();
            }
        } else {
            // Both storage permissions must be granted for this check to pass and skip the
            // rationale dialog.
            boolean getReadExternalPermision = XXPermissions.isGranted(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE);
            if (!getReadExternalPermision) {
                androidx.appcompat.app.AlertDialog alert = new androidx.appcompat.app.AlertDialog.Builder(mContext)
                        .setMessage(getResources().getString(R.string.read_write))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                XXPermissions.with(mContext)
                                        .permission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                // Same rule as the newer branch. choosePhoto runs
                                                // only if the whole set is granted.
                                                if (!allGranted) {
                                                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                    return;
                                                } else {
                                                    choosePhoto();
                                                }
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                if (doNotAskAgain) {
                                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                    //如果是被拒绝的，就跳转到应用权限页去设置
                                                    XXPermissions.startPermissionActivity(mActivity, permissions);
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
                        }).create();
                alert.show();
                alert.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            } else {
                choosePhoto();
            }
        }
    }

    /**
     * Offers camera or album. Each choice first goes through its permission check. The sheet is
     * set not to cancel, including on outside touches.
     */
    private void toShowDialog() {
        new ActionSheetDialog(mActivity)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
                .addSheetItem(getString(R.string.camera), ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener(){

                    @Override
                    public void onClick(int which) {
                        checkPublishPermission();
                    }
                }).addSheetItem(getString(R.string.album), ActionSheetDialog.SheetItemColor.Blue,new ActionSheetDialog.OnSheetItemClickListener(){

                    @Override
                    public void onClick(int which) {
                        checkPublishPermission1();
                    }
                })
               .show();
    }
    /**
     * Inserts an empty row into the external images collection to get a Uri. The camera writes the
     * photo there through EXTRA_OUTPUT, and the Uri stays in insert for onActivityResult under
     * request code 1.
     */
    private void takePhoto() throws IOException {
        Intent intent = new Intent();
        intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
        ContentValues contentvalues = new ContentValues();
        insert = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentvalues);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, insert);
        startActivityForResult(intent, 1);
    }


    /**
     * Uploads the file as a multipart part named "file" with type image/jpg. The body is parsed as
     * JSON, and only code 4000 counts as success, with "result" holding the new avatar address.
     */
    private void uploadImg(File tempFile){

        // 创建 RequestBody，用于封装参数
        RequestBody body = RequestBody.create(MediaType.parse("image/jpg"), tempFile);
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", tempFile.getName(), body);
        HomeRepository.get().uploadImg(part)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        try {
                            String result = responseBody.string();
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                String picText = jsonObject.getString("result");
                                // On success the address is stored locally first, then saved to
                                // the profile by ChangeImageStatus, then shown in the avatar view
                                // if the screen and view are still there.
                                if (jsonObject.getInt("code") == 4000) {
                                    SPUtils.getInstance().put("avatar", picText);
                                    ChangeImageStatus(picText);
                                    if (mActivity == null) return;
                                    if (iv_avatar != null) {
                                        ToastUtils.show(R.string.update_success);
                                        GlideUtils.loadImageView(mActivity, picText, iv_avatar);
                                    }
                                } else {
                                    // Any other code shows the upload failure toast. Unparseable
                                    // JSON or an unreadable body only prints a stack trace, and
                                    // the response is still logged when parsing succeeds.
                                    ToastUtils.show(R.string.upload_header_fail);
                                }
                                Log.e("result============>",result);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }

                    // Network failures are ignored, so the avatar and the stored value stay
                    // unchanged.
                    @Override
                    public void onFailure(ApiException error) {
                    }
                });
    }

    /**
     * Sends the new avatar address with the stored doubleId as a profile update. Both success and
     * failure are ignored, so the local avatar value set beforehand is not rolled back.
     */
    private void ChangeImageStatus( final String picText){
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setAvatar(picText);
        mobileRequest.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result<ProfessionalResponse> result) {

                    }

                    @Override
                    public void onFailure(ApiException error) {

                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        if (!SPUtils.getInstance().getBoolean("isLogin")){
            tv_pwd_login.setText(R.string.no_login);
            GlideUtils.loadImageView(mActivity, R.mipmap.pic_avatar_default, iv_avatar);
        }else {
            // When logged in, this writes username, or an empty string if none, and so replaces
            // any doubleId shown earlier.
            String username = SPUtils.getInstance().getString("username");
            if (!TextUtils.isEmpty(username)){
                tv_pwd_login.setText(username);
            }else {
                tv_pwd_login.setText("");
            }
            String avatar = SPUtils.getInstance().getString("avatar");
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImageView(mContext, avatar, iv_avatar);
            }
        }
        // The badge shows the count only when it is positive. Zero or a negative count hides it.
        int num = initializedEntity.getNum() ;
        if (num > 0){
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(String.valueOf(num));
        }else {
            tv_msg.setVisibility(View.GONE);
        }
    }
    /**
     * Builds the nbinpic folder under the public Pictures directory, creates it and the named file
     * if they are missing, and returns that file whether or not it already existed.
     */
    private File createFileIfNeed(String fileName) throws IOException {
        String mkDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/nbinpic";
        File docFolder = new File(mkDir);

        if (!docFolder.exists()) {
            docFolder.mkdirs();
        }
        File file = new File(mkDir, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;
    }
    /**
     * Opens the image picker on the external images collection. The result comes back under
     * request code 2.
     */
    private void choosePhoto() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, 2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1 is the camera. Any result other than 0 (RESULT_CANCELED) uploads the
        // MediaStore row created in takePhoto, then clears insert so it is not reused.
        if (requestCode == 1 && resultCode != 0) {
            saveImageToServer(BitmapUtil.getRealPathFromUri(mContext, insert));
            insert = null;
        }else if (requestCode == 2 && resultCode == -1 && data != null) {
            try {
                Uri fileUri = data.getData();
                saveImageToServer(BitmapUtil.getRealPathFromUri(mContext, fileUri));
            } catch (Exception e) {
            }
        }
    }

    /**
     * Gives the path of UserIcon.png inside the same nbinpic folder that createFileIfNeed builds.
     */
    private String readpic(){
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath()+"/"+"nbinpic"+ "/" + "UserIcon.png";
    }

    /**
     * Wraps the resolved path in a File and uploads it. The path must not be null, because the
     * File constructor rejects a null path.
     */
    private void saveImageToServer(String href) {
        uploadImg(new File(href));
    }


}
