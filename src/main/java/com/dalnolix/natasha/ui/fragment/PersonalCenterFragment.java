/*
 * Runs a personal center screen: it shows the login state, avatar and ID from SPUtils storage, a
 * device panel built from the shared InitializedEntity, and the current language label from
 * LocaleManager. init binds views, wires every click handler and registers a disconnect receiver;
 * onResume refreshes the login text, avatar and message badge each time the screen shows. Click
 * handlers open activities, play tutorial videos, and send Bluetooth commands through
 * BroadcastManager. Changing the language saves the code locally, broadcasts a refresh and updates
 * the server profile. Changing the avatar goes from action sheet to permission check, camera or
 * picker, then onActivityResult, upload and profile update.
 */
package com.dalnolix.natasha.ui.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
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
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.hjq.toast.ToastUtils;
import com.permissionx.guolindev.PermissionX;
import com.permissionx.guolindev.request.ForwardScope;
import com.dalnolix.natasha.BleService;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.ProfessionalResponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.FragmentPersonalCenterBinding;
import com.dalnolix.natasha.dialog.UsualDialogger;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.request.MobileRequest;
import com.dalnolix.natasha.ui.AboutActivity;
import com.dalnolix.natasha.ui.AfterSalesActivity;
import com.dalnolix.natasha.ui.BitmapUtil;
import com.dalnolix.natasha.ui.BluthPageActivity;
import com.dalnolix.natasha.ui.FeedBackActivity;
import com.dalnolix.natasha.ui.MessageActivity;
import com.dalnolix.natasha.ui.PersonalInfoActivity;
import com.dalnolix.natasha.ui.SmsCodeActivity;
import com.dalnolix.natasha.ui.UsingDataActivity;
import com.dalnolix.natasha.ui.VersionMessageActivity;
import com.dalnolix.natasha.ui.VideoActivity;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.SPUtil;
import com.dalnolix.natasha.view.ActionSheetDialog;
import com.ziyouapp.basic_lib.base.BaseFragment;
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
 * Sets up all views and listeners in init. onResume reads tv_pwd_login, iv_avatar, tv_msg and
 * initializedEntity, which init assigns, so init must have run before the first onResume.
 */
public class PersonalCenterFragment extends BaseFragment {

    private static final String TAG = "PersonalCenterFragment";

    @Override
    public int getLayoutId() {
        return R.layout.fragment_personal_center;
    }

    /**
     * Assigned inside initViewBinding. The view fields below are copies of its children made by
     * bindViews, and they stay null until then.
     */
    FragmentPersonalCenterBinding binding;
    CircleImageView iv_avatar;
    TextView tv_pwd_login;
    RelativeLayout rl_g0pro;
    LinearLayout ll_g0pro;
    RelativeLayout default_blue;
    RelativeLayout connection_blue;
    ImageView bluth_img;
    TextView  bluth_name;
    TextView  bluth_version;
    TextView  tv_languge;
    ImageView iv_luange;
    RelativeLayout rl_message;
    TextView tv_msg;
    /**
     * Locale code picked in the language dialog, such as "ja", and later handed to
     * LocaleManager.saveLanguage. It is null until the first pick.
     */
    private String language;
    private String categoryName;
    private BleService bleService;
    InitializedEntity initializedEntity;
    private Ble<BleDevice> ble;
    /**
     * Kept as a field so the dialog's own confirm and cancel listeners can dismiss it after it is
     * built and shown.
     */
    private UsualDialogger dialog2;
    /**
     * One instance serves two jobs: it registers the disconnect receiver and it sends every
     * Bluetooth command from this screen. It is obtained once, when the fragment object is
     * constructed.
     */
    private final BroadcastManager broadcastManager
            = BroadcastManager.getInstance(getActivity());
    /**
     * The same array goes to addAction on registration and to destroy on teardown, so the actions
     * added and removed always match.
     */
    private final String[] broadcastActions = {"ACTION_BLUETH_DISCONNECTED"};
    /**
     * MediaStore URI that takePhoto creates as the camera's output target. onActivityResult reads
     * it for request code 1 and then sets it back to null.
     */
    private Uri insert;
    private ProfessionalResponse professionalResponse;
    private static final int MY_ADD_CASE_CALL_PHONE = 6;
    private static final int MY_ADD_CASE_CALL_PHONE2 = 7;
    /**
     * These two flags mirror whether rl_g0pro and ll_g0pro are visible, so each toggle knows which
     * way to flip. Both start false, matching the GONE state init sets.
     */
    boolean G0ProList = false;
    boolean G0ProVideoList = false;

    /**
     * Must run after initViewBinding has assigned binding. init calls it first so that
     * onClickView, the receiver and the device panel code all see non-null view fields.
     */
    private void bindViews(){
        iv_avatar=binding.ivAvatar;
        tv_pwd_login=binding.tvPwdLogin;
        rl_g0pro=binding.rlG0pro;
        ll_g0pro=binding.llG0pro;
        default_blue=binding.defaultBlue;
        connection_blue=binding.connectionBlue;
        bluth_img=binding.bluthImg;
        bluth_name=binding.bluthName;
        bluth_version=binding.bluthVersion;
        tv_languge=binding.tvLanguge;
        iv_luange=binding.ivLuange;
        rl_message=binding.rlMessage;
        tv_msg=binding.tvMsg;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater, ViewGroup container) {
        // Assigns the field and returns the same object in one expression, so the base class gets
        // the binding and this class keeps it for bindViews and onClickView.
        return binding = FragmentPersonalCenterBinding.inflate(inflater, container, false);
    }

    @Override
    protected void init() {
        // The order matters. Views are bound before onClickView, because its listeners capture
        // fields like rl_g0pro and default_blue, and the receiver goes last so its callback finds
        // default_blue already set.
        bindViews();
        onClickView();
        registerBroadcastManager();
        String userImg = (String) SPUtils.getInstance().getString("avatar");
        String doubleId = (String) SPUtils.getInstance().getString("doubleId");
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
        Log.e("avatar================>",userImg);
        // When logged in, the avatar and doubleId replace the layout defaults only if they are
        // non-empty. When logged out, the no_login text is shown whatever is stored.
        if (isLogin) {
            if (!TextUtils.isEmpty(userImg)) {
                GlideUtils.loadImageView(mContext, userImg, iv_avatar);
            }
            if (!TextUtils.isEmpty(doubleId)) {
                tv_pwd_login.setText(doubleId);
            }
        }else{
            tv_pwd_login.setText(R.string.no_login);
        }

        // Both tutorial lists start hidden, which keeps them in step with G0ProList and
        // G0ProVideoList being false.
        rl_g0pro.setVisibility(View.GONE);
        ll_g0pro.setVisibility(View.GONE);
        // A shared instance holding the current BleDevice, its name, its versions and its service.
        // The panel below and the later click handlers all read from it.
        initializedEntity = InitializedEntity.getInstance(mContext);
        if(initializedEntity.getBleDevice()!=null){
            // Only connection state 2 shows the connection_blue panel with device details. Any
            // other state, or no device at all, shows default_blue instead.
            if(initializedEntity.getBleDevice().getConnectionState()==2){
                default_blue.setVisibility(View.GONE);
                connection_blue.setVisibility(View.VISIBLE);
                LogUtils.e(initializedEntity.getDeviceName());
                // The name checks run top to bottom and stop at the first match, so an earlier
                // exact or substring check wins over later ones, including the Config.DEVICE_NAMES
                // lookup. Each branch picks an image and builds two lines. The first is name,
                // firmware label, main and revise version joined by a dot, so main 1 and revise 3
                // give ":1.3". The second is type label, hardware label and hart version.
                if(initializedEntity.getDeviceName().equals("NBSG-Bass")){
                    bluth_img.setImageResource(R.mipmap.natasha_nb);
                    bluth_name.setText("NBSG-Bass "+getResources().getString(R.string.firmware)+":"+initializedEntity.getMainVersion()+"."+initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.s_bass)+" "+getResources().getString(R.string.hardware)+":"+initializedEntity.getHartVersion());
                }else if(initializedEntity.getDeviceName().equals("NATASHA-NS3") || initializedEntity.getDeviceName().contains("NSX")){
                    bluth_img.setImageResource(R.mipmap.double_natasha_ns3);
                    bluth_name.setText(initializedEntity.getDeviceName()+" "+getResources().getString(R.string.firmware)+":"+initializedEntity.getMainVersion()+"."+initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.pickup)+" "+getResources().getString(R.string.hardware)+":"+initializedEntity.getHartVersion());
                }else if(initializedEntity.getDeviceName().contains("NATASHA-NB")){
                    bluth_img.setImageResource(R.mipmap.natasha_nb);
                    bluth_name.setText(initializedEntity.getDeviceName()+" "+getResources().getString(R.string.firmware)+":"+initializedEntity.getMainVersion()+"."+initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.silent)+" "+getResources().getString(R.string.hardware)+":"+initializedEntity.getHartVersion());
                }else if(initializedEntity.getDeviceName().contains("CAHAYA")){
                    bluth_img.setImageResource(R.mipmap.natasha_nb);
                    bluth_name.setText(initializedEntity.getDeviceName()+" "+getResources().getString(R.string.firmware)+":"+initializedEntity.getMainVersion()+"."+initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.silent)+" "+getResources().getString(R.string.hardware)+":"+initializedEntity.getHartVersion());
                }else if(initializedEntity.getDeviceName().equals("NBSG-Rocker")){
                    bluth_img.setImageResource(R.mipmap.natasha_nb);
                    bluth_name.setText("NBSG-Rocker "+getResources().getString(R.string.firmware)+":"+initializedEntity.getMainVersion()+"."+initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.electric)+" "+getResources().getString(R.string.hardware)+":"+initializedEntity.getHartVersion());
                }else if(MyArrayUtils.contains(Config.DEVICE_NAMES,initializedEntity.getDeviceName())){
                    bluth_img.setImageResource(R.mipmap.natasha_logo);
                    bluth_name.setText(initializedEntity.getDeviceName()+getResources().getString(R.string.firmware)+":"+initializedEntity.getMainVersion()+"."+initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.electric)+" "+getResources().getString(R.string.hardware)+":"+initializedEntity.getHartVersion());
                }else{
                    bluth_img.setImageResource(R.mipmap.double_default);
                    bluth_name.setText(getResources().getString(R.string.unknow)+getResources().getString(R.string.firmware)+":"+initializedEntity.getMainVersion()+"."+initializedEntity.getReviseVersion());
                    bluth_version.setText(getResources().getString(R.string.hardware)+":"+initializedEntity.getHartVersion());
                }
            }else{
                default_blue.setVisibility(View.VISIBLE);
                connection_blue.setVisibility(View.GONE);
            }
        }else{
            default_blue.setVisibility(View.VISIBLE);
            connection_blue.setVisibility(View.GONE);
        }
        // Maps the stored locale code to the label shown in tv_languge. A code outside these eight
        // leaves the layout's text unchanged.
        String language1 = LocaleManager.getLanguage(mContext);
        Log.e("language--->",language1);
        if(language1.equals("zh")){
            tv_languge.setText("简体中文");
        }else if(language1.equals("en")){
            tv_languge.setText("English");
        }else if(language1.equals("ja")){
            tv_languge.setText("日本語");
        }else if(language1.equals("pt")){
            tv_languge.setText("Português");
        }else if(language1.equals("de")){
            tv_languge.setText("Germany");
        }else if(language1.equals("ko")){
            tv_languge.setText("Korea");
        }else if(language1.equals("hi")){
            tv_languge.setText("India");
        }else if(language1.equals("tr")){
            tv_languge.setText("Türkiye");
        }
    }
    /*切换语言*/
    private void ChangeLanuageStatus(String language) {
        // Sends the stored doubleId with the given value to modifyProfessinal. The dialog passes
        // the display label, for example "English", not the two-letter code. On success the
        // returned ProfessionalResponse is saved through SPUtil.putObject and its language is
        // shown; failures do nothing.
        String doubleId = (String) SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setLanguage(language);
        mobileRequest.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result result) {
                        LogUtils.e(result.getResult());
                        // With a null result nothing is saved, and the label the dialog set
                        // locally stays on screen.
                        if(result.getResult()!=null){
                            try{
                                ProfessionalResponse bean = (ProfessionalResponse) result.getResult();
                                SPUtil.putObject(getContext(),bean);
                                // iv_luange and tv_languge are assigned together in bindViews, so
                                // checking one guards the write to the other after the views are
                                // gone.
                                if(iv_luange!=null){
                                    tv_languge.setText(bean.getLanguage());
                                    ToastUtils.show(R.string.motify_sucess);
                                }
                            }catch (Exception e){

                            }
                        }
                    }
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }
    @Override
    public void onDestroy(){
        // The receiver registered in init is removed here. Without this step it would keep firing
        // and touching this fragment's views after destruction.
        super.onDestroy();
        //解绑广播
        unRegisterBroadcastManager();
    }

    private void registerBroadcastManager() {
        // On a disconnect broadcast the screen switches back to the default_blue panel, whatever
        // the device panel showed before.
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Only one action is registered, but checking it keeps the handler correct if more
                // actions are added to broadcastActions.
                if ("ACTION_BLUETH_DISCONNECTED".equals(intent.getAction())) {
                    //蓝牙连接断开
                    Log.e(TAG, "onReceive: 蓝牙已断开");
                    // Returns early if the broadcast arrives before bindViews has run, since the
                    // panels would still be null.
                    if(default_blue==null){
                        return;
                    }
                    default_blue.setVisibility(View.VISIBLE);
                    connection_blue.setVisibility(View.GONE);
                }
            }
        });
    }

    private void unRegisterBroadcastManager() {
        // Passes the same action array used at registration so exactly those actions are dropped.
        broadcastManager.destroy(broadcastActions);
    }
    private void start(String url){
        // Opens VideoActivity and hands it the address under the "video_url" extra, which the
        // player reads.
        Intent intent = new Intent(mActivity, VideoActivity.class);
        intent.putExtra("video_url",url);
        startActivity(intent);
    }

    /**
     * Wires every click on the screen and needs binding to be set. Some handlers read
     * initializedEntity, which init assigns right after this call; no click can fire before init
     * returns.
     */
    public void onClickView(){
        LinearLayout ll_version=binding.llVersion;
        ImageView ivQy=binding.ivQy;
        RelativeLayout llCheckLanguage=binding.llCheckLanguage;

        // Each of the nine G0Pro tiles passes its own fixed video address to start. Only the
        // address differs between them.
        binding.G0Pro1.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro.m4v");
        });
        binding.G0Pro2.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro2.m4v");
        });
        binding.G0Pro3.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro3.m4v");
        });
        binding.G0Pro4.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro4.mp4");
        });
        binding.G0Pro5.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro5.mp4");
        });
        binding.G0Pro6.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro6.mp4");
        });
        binding.G0Pro7.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro7.mp4");
        });
        binding.G0Pro8.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro8.mp4");
        });
        binding.G0Pro9.setOnClickListener(view -> {
            start("https://bucket.media.example/other/G0Pro9.mp4");
        });
        // Message and version entries open their activities directly, with no login check.
        rl_message.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), MessageActivity.class));
        });
        ll_version.setOnClickListener(view -> {
            startActivity(new Intent(getActivity(), VersionMessageActivity.class));
        });
        ivQy.setOnClickListener(view -> {
            // Only device names that pass this substring check get the country dialog. An empty or
            // null name, or any other name, gets the device_no_cancle toast instead.
            String deviceName = initializedEntity.getDeviceName();
            if(!StringUtils.isEmpty(deviceName)&&deviceName.contains("NB")){
                AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
                builder.setTitle(getResources().getString(R.string.country_set));
                builder.setItems(new CharSequence[] { getResources().getString(R.string.other_country),
                        getResources().getString(R.string.jp_country),
                        getResources().getString(R.string.kr)}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The tapped index is sent as the third value with SYSTEM_INFO and
                        // SET_COUNTRY, so tapping the second item sends 1. Reordering the items
                        // changes which value goes to the device.
                        switch(which) {
                            case 0:
                                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),
                                        EnumOptions.SET_COUNTRY.getCode(), 0);
                                break;
                            case 1:
                                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),
                                        EnumOptions.SET_COUNTRY.getCode(), 1);
                                break;
                            case 2:
                                broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),
                                        EnumOptions.SET_COUNTRY.getCode(), 2);
                                break;
                            default:
                                break;
                        }
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
            }else{
                ToastUtils.show(getResources().getString(R.string.device_no_cancle));
            }

        });
        // Turns an item index into a display label and then the label into a locale code. The item
        // array and both mappings below must keep the same order.
        llCheckLanguage.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle("选择语言");
            builder.setItems(new CharSequence[]{"简体中文", "English", "Português","日本語","Germany","Korea", "India", "Türkiye"}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Starts empty, so an index outside 0 to 7 matches no branch below. In that
                    // case the language field keeps its previous value when it is saved.
                    String language = "";

                    switch (which) {
                        case 0:
                            language = "简体中文";
                            break;
                        case 1:
                            language = "English";
                            break;
                        case 2:
                            language = "Português";
                            break;
                        case 3:
                            language = "日本語";
                            break;
                        case 4:
                            language = "Germany";
                            break;
                        case 5:
                            language = "Korea";
                            break;
                        case 6:
                            language = "India";
                            break;
                        case 7:
                            language = "Türkiye";
                            break;
                    }
                    // Each branch sets the locale code field, updates the label at once, and then
                    // asks the server to store the choice. For example, index 3 gives "日本語", then
                    // the code "ja".
                    if(language.equals("简体中文")){
                        PersonalCenterFragment.this.language="zh";
                        tv_languge.setText("简体中文");
                        ChangeLanuageStatus(language);
                    }else if(language.equals("English")){
                        PersonalCenterFragment.this.language="en";
                        tv_languge.setText("English");
                        ChangeLanuageStatus(language);
                    }else if(language.equals("Português")){
                        PersonalCenterFragment.this.language="pt";
                        tv_languge.setText("Português");
                        ChangeLanuageStatus(language);
                    }else if(language.equals("日本語")){
                        PersonalCenterFragment.this.language="ja";
                        tv_languge.setText("日本語");
                        ChangeLanuageStatus(language);
                    }else if(language.equals("Germany")){
                        PersonalCenterFragment.this.language="de";
                        tv_languge.setText("Germany");
                        ChangeLanuageStatus(language);
                    }else if(language.equals("Korea")){
                        PersonalCenterFragment.this.language="ko";
                        tv_languge.setText("Korea");
                        ChangeLanuageStatus(language);
                    }else if(language.equals("India")){
                        PersonalCenterFragment.this.language="hi";
                        tv_languge.setText("India");
                        ChangeLanuageStatus(language);
                    }else if(language.equals("Türkiye")){
                        PersonalCenterFragment.this.language="tr";
                        tv_languge.setText("Türkiye");
                        ChangeLanuageStatus(language);
                    }
                    // Order: save the code locally, tell the rest of the app through the
                    // "com.dalnolix.natasha" broadcast with "EVENT_REFRESH_LANGUAGE", then send
                    // the parent screen back to menu 0.
                    LocaleManager.saveLanguage(mContext, PersonalCenterFragment.this.language);
                    Intent intent = new Intent("com.dalnolix.natasha");
                    intent.putExtra("msg", "EVENT_REFRESH_LANGUAGE");
                    //发送一个无序广播
                    getActivity().sendBroadcast(intent);
                    // The cast requires any parent fragment to be a NewMainFragment. With no
                    // parent, selectMenu is simply skipped.
                    NewMainFragment parentFragment = (NewMainFragment) getParentFragment();
                    if(parentFragment!=null){
                        parentFragment.selectMenu(0);
                    }
                    // Shows the display label that was picked, not the locale code.
                    Toast.makeText(mContext, "选择的语言是：" + language, Toast.LENGTH_SHORT).show();
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            // Width is set after show so the full-width layout applies to the window the dialog
            // has just displayed.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        });

        // Using-data and settings both go through isLogin, so a logged-out user is sent to
        // SmsCodeActivity instead.
        binding.rlUsingData.setOnClickListener(v -> {
            isLogin(UsingDataActivity.class);
        });

        // Toggles the outer tutorial list and always collapses the inner video list, resetting its
        // flag. Reopening the outer list therefore starts with the videos hidden.
        binding.rlTutorial.setOnClickListener(v -> {
            if(!G0ProList){
                G0ProList=true;
                rl_g0pro.setVisibility(View.VISIBLE);
            }else{
                G0ProList=false;
                rl_g0pro.setVisibility(View.GONE);
            }
            G0ProVideoList=false;
            ll_g0pro.setVisibility(View.GONE);
        });

        // Toggles only the inner video list. It can only be tapped while the outer list is
        // visible.
        rl_g0pro.setOnClickListener(v -> {
            if(!G0ProVideoList){
                G0ProVideoList=true;
                ll_g0pro.setVisibility(View.VISIBLE);
            }else{
                G0ProVideoList=false;
                ll_g0pro.setVisibility(View.GONE);
            }
        });

        binding.rlFeedback.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, FeedBackActivity.class));
        });

        binding.rlAbout.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, AboutActivity.class));
        });

        binding.rlAfterSales.setOnClickListener(v -> {
            startActivity(new Intent(mActivity, AfterSalesActivity.class));
        });
        binding.ivSetting.setOnClickListener(v -> {
            isLogin(PersonalInfoActivity.class);
        });

        // Opens BluthPageActivity and finishes the host activity. The null check covers a tap
        // arriving after the fragment is detached.
        binding.defaultBlue.setOnClickListener(v -> {
            if (getActivity() == null) {
                return;
            }
            getActivity().startActivity(
                    new Intent(getActivity(), BluthPageActivity.class));
            getActivity().finish();
        });

        ImageView bluth_close=binding.bluthClose;
        ImageView bluth_reset=binding.bluthReset;
        // Asks for confirmation first. Only the positive button sends a command, through
        // getSerialNumber; the negative button just closes the dialog.
        bluth_reset.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
            builder.setTitle(R.string.reset_factory_settings);
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    getSerialNumber();
                }
            });
            builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        });
        bluth_close.setOnClickListener(v -> {
            // Disconnects only when a BleService exists, and switches the panel at once instead of
            // waiting for the disconnect broadcast. With no service, a tap changes nothing.
            if(initializedEntity.getBleService()!=null){
                initializedEntity.getBleService().disConnect();
                default_blue.setVisibility(View.VISIBLE);
                connection_blue.setVisibility(View.GONE);
            }
        });

        binding.tvPwdLogin.setOnClickListener(v -> {
            // Reads the flag at tap time, so a login made elsewhere takes effect without
            // rebuilding the screen. A tap while logged in does nothing.
            boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
            if (!isLogin) {
                // The built dialog is stored in dialog2 before it shows, which lets the confirm
                // listener dismiss it after starting SmsCodeActivity.
                dialog2 = UsualDialogger.Builder(mActivity)
                        .setTitle(getResources().getString(R.string.no_login))
                        .setMessage(getResources().getString(R.string.please_login))
                        .setOnConfirmClickListener(getString(R.string.sure),
                                new UsualDialogger.onConfirmClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        startActivity(new Intent(mActivity, SmsCodeActivity.class));
                                        dialog2.dismiss();
                                    }
                                })
                        .setOnCancelClickListener(getString(R.string.cancel_text),
                                new UsualDialogger.onCancelClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        if (dialog2 != null) {
                                            dialog2.dismiss();
                                        }
                                    }
                                }).build()
                        .shown();
            }
        });

        binding.ivAvatar.setOnClickListener(v -> {
            //登录状态
            boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
            // Logged-in users get the camera and album sheet. Anyone else is sent to
            // SmsCodeActivity.
            if (isLogin) {
                toShowDialog();
            } else {
                startActivity(new Intent(mActivity, SmsCodeActivity.class));
            }
        });
    }

    private void getSerialNumber(){
        // Sends one of three commands, chosen by device name, with the list check first. A
        // Config.DEVICE_NAMES match sends DEVICE_SYSTEM and SYSTEM_RECOVER with 90, then
        // disconnects. A name containing NSX sends the pair 6, 7. Any other name asks SYSTEM_INFO
        // for GET_SERIAL_NUMBER. A non-null device name is assumed, plus a non-null BleService for
        // the first branch.
        if(MyArrayUtils.contains(Config.DEVICE_NAMES,initializedEntity.getDeviceName())){
            //恢复出厂
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_SYSTEM.getCode(),
                    EnumOptions.SYSTEM_RECOVER.getCode(),90);
            initializedEntity.getBleService().disConnect();
            return;
        }
        if(initializedEntity.getDeviceName().contains("NSX")){
            broadcastManager.sendBlueBroadcast(6, 7);
            return;
        }
        broadcastManager.sendBlueBroadcast(EnumControl.SYSTEM_INFO.getCode(),
                EnumOptions.GET_SERIAL_NUMBER.getCode());
    }

    private void isLogin(Class<?> clazz) {
        // Sends the user to the target activity when logged in, and to SmsCodeActivity otherwise.
        // The flag is read at call time.
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
        if (!isLogin) {
            startActivity(new Intent(mActivity, SmsCodeActivity.class));
        } else {
            startActivity(new Intent(mActivity, clazz));
        }
    }

    /*
     * 相机的动态权限
     */
    private void checkPublishPermission() {
        // If the camera is already granted it goes straight to takePhoto. Otherwise a dialog that
        // cannot be cancelled explains why, then XXPermissions requests the camera. Only a full
        // grant continues. A permanent denial opens the app's settings page, and any other denial
        // shows a toast. An IOException from takePhoto is rethrown unchecked.
        if(!XXPermissions.isGranted(getActivity(), Permission.CAMERA)){
            androidx.appcompat.app.AlertDialog dialog = (new androidx.appcompat.app.AlertDialog.Builder(getActivity())).
                    setMessage(getResources().getString(R.string.camera_title))
                    .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                            XXPermissions.with(getActivity())
                                    .permission(Permission.CAMERA)
                                    .request(new OnPermissionCallback() {
                                        @Override
                                        public void onGranted(List<String> permissions, boolean allGranted) {
                                            if (!allGranted) {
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
                                        public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                            if (doNotAskAgain) {
                                                ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                XXPermissions.startPermissionActivity(mActivity, permissions);
                                            } else {
                                                ToastUtils.show("获取权限失败");
                                            }
                                        }
                                    });
                        }
                    }).
                    setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface arg0, int arg1) {
                            arg0.dismiss();
                        }
                    }).setCancelable(false).create();
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        }else{
            try {
                takePhoto();
            } catch (IOException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /*
     * 相册读取的动态权限
     */
    private void checkPublishPermission1() {
        // On Android 13 and later only READ_MEDIA_IMAGES is checked, through XXPermissions. Older
        // versions need both external storage permissions, requested through PermissionX. Either
        // path ends in choosePhoto only when everything is granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if(!XXPermissions.isGranted(getActivity(), Permission.READ_MEDIA_IMAGES)){
                androidx.appcompat.app.AlertDialog dialog = (new androidx.appcompat.app.AlertDialog.Builder(getActivity())).
                        setMessage(getResources().getString(R.string.read_write))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                XXPermissions.with(getActivity())
                                        .permission(Permission.READ_MEDIA_IMAGES)
                                        .request(new OnPermissionCallback() {
                                            @Override
                                            public void onGranted(List<String> permissions, boolean allGranted) {
                                                if (!allGranted) {
                                                    ToastUtils.show("获取部分权限成功，但部分权限未正常授予");
                                                    return;
                                                }
                                                choosePhoto();
                                            }

                                            @Override
                                            public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                                                if (doNotAskAgain) {
                                                    ToastUtils.show("被永久拒绝授权，请手动授予权限");
                                                    // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                                    XXPermissions.startPermissionActivity(mActivity, permissions);
                                                } else {
                                                    ToastUtils.show("获取权限失败");
                                                }
                                            }
                                        });
                            }
                        }).
                        setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        }).setCancelable(false).create();
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                choosePhoto();
            }
        } else {
            // Both storage permissions must be granted together. If either is missing, the
            // explanation dialog appears before the PermissionX request.
            if(!XXPermissions.isGranted(getActivity() ,Permission.WRITE_EXTERNAL_STORAGE,Permission.READ_EXTERNAL_STORAGE)){
                androidx.appcompat.app.AlertDialog dialog = (new androidx.appcompat.app.AlertDialog.Builder(getActivity())).
                        setMessage(getResources().getString(R.string.read_write))
                        .setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                                PermissionX.init(getActivity())
                                        .permissions(Permission.WRITE_EXTERNAL_STORAGE, Permission.READ_EXTERNAL_STORAGE)
                                        .onForwardToSettings((ForwardScope scope, List<String> deniedList) -> {
                                            // When a permission has to be granted in system
                                            // settings, PermissionX shows this prompt to send the
                                            // user there.
                                            scope.showForwardToSettingsDialog(deniedList, "您需要手动在“设置”中允许必要的权限", "确定", "取消");
                                        })
                                        .request((allGranted, grantedList, deniedList) -> {
                                            // Anything short of a full grant ends quietly here; no
                                            // toast follows.
                                            if (allGranted) {
                                                choosePhoto();
                                            }
                                        });
                            }
                        }).setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface arg0, int arg1) {
                                arg0.dismiss();
                            }
                        }).create();
                dialog.show();
                dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            }else{
                choosePhoto();
            }
        }
    }

    private void toShowDialog() {
        // The sheet ignores outside touches and cannot be cancelled. The camera item goes through
        // the camera check, and the album item goes through the storage or media check.
        new ActionSheetDialog(mActivity)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(false)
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
                        }).show();
    }

    private void takePhoto() throws IOException {
        //打开相机的意图
        Intent intent = new Intent();
        //设置意图的Action
        intent.setAction("android.media.action.IMAGE_CAPTURE");
        // Inserting empty values creates a new MediaStore image entry whose URI is kept in insert.
        // Passing it as EXTRA_OUTPUT makes the camera write there. Request code 1 routes the
        // result back to the camera branch of onActivityResult.
        ContentValues values = new ContentValues();
        //给内容解析者提供一个存储图片的地方
        insert = mActivity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        //跳转之前，创建一个存储图片的uri地址，用于存储拍照的图片
        intent.putExtra(MediaStore.EXTRA_OUTPUT, insert);
        //启动打开相机的意图
        startActivityForResult(intent, 1);
    }

    /**
     * Uploads the file as a multipart part named "file" with type image/jpg. The body is then read
     * as JSON. Only code 4000 stores "result" as the new avatar, updates the profile and loads the
     * image; any other code shows upload_header_fail. Read and parse errors are only printed, and
     * network failures do nothing.
     */
    private void uploadImg(File file) {
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        // MultipartBody.Part 和后端约定好Key，这里的partName是用file
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        HomeRepository.get().uploadImg(body)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody result) {
                        try {
                            // An OkHttp ResponseBody can be read only once, so the text is kept in
                            // json for both parsing and logging.
                            String json = result.string();
                            try {
                                JSONObject jsonObject = new JSONObject(json);
                                // "result" is read before the code is checked. A reply without it
                                // throws JSONException and skips the failure toast.
                                String avatar = jsonObject.getString("result");
                                int code =jsonObject.getInt("code");
                                if (code==4000){
                                    SPUtils.getInstance().put("avatar", avatar);
                                    ChangeImageStatus(avatar);
                                    GlideUtils.loadImageView(getActivity(), avatar, iv_avatar);
                                }else {
                                    ToastUtils.show(R.string.upload_header_fail);
                                }
                                Log.e("result============>", json);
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

    /*修改头像*/
    private void ChangeImageStatus(String avatar) {
        // Sends the new avatar address with doubleId to modifyProfessinal and ignores the reply.
        // uploadImg has already stored the address locally before calling this.
        String doubleId = (String) SPUtils.getInstance().getString("doubleId");
        MobileRequest mobileRequest = new MobileRequest();
        mobileRequest.setAvatar(avatar);
        mobileRequest.setDoubleId(doubleId);
        HomeRepository.get().modifyProfessinal(mobileRequest)
                .compose(RxTransformer.transform())
                .subscribe(new BaseObserver<Result<ProfessionalResponse>>() {
                    @Override
                    public void onSuccess(Result result) {

                    }
                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs every time the screen returns. When logged out it shows no_login and the default
        // avatar. When logged in it shows the stored username, not doubleId as init does, or blank
        // text, and the avatar if one is stored.
        boolean isLogin = SPUtils.getInstance().getBoolean("isLogin");
        if (!isLogin) {
            tv_pwd_login.setText(R.string.no_login);
            GlideUtils.loadImageView(mActivity, R.mipmap.pic_avatar_default, iv_avatar);
        } else {
            String tvPhone = SPUtils.getInstance().getString("username");
            if (!TextUtils.isEmpty(tvPhone)) {
                tv_pwd_login.setText(tvPhone);
            } else {
                tv_pwd_login.setText("");
            }
            String avatar = SPUtils.getInstance().getString("avatar");
            if (!TextUtils.isEmpty(avatar)) {
                GlideUtils.loadImageView(mContext, avatar, iv_avatar);
            }
        }
        // A badge count from the shared entity. For example, 3 shows "3", while 0 or less hides
        // the badge.
        int num=initializedEntity.getNum();
        if(num>0){
            tv_msg.setVisibility(View.VISIBLE);
            tv_msg.setText(String.valueOf(num));
        }else{
            tv_msg.setVisibility(View.GONE);
        }

    }
    private File createFileIfNeed(String fileName) throws IOException {
        String filePaht = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic";
        File fileDir = new File(filePaht);
        if (!fileDir.exists()) {
            // 创建多层目录
            fileDir.mkdirs();
        }
        File file = new File(filePaht, fileName);
        if (!file.exists()) {
            file.createNewFile();
        }
        return file;

    }

    private void choosePhoto() {
        // ACTION_PICK over MediaStore images. Request code 2 routes the picked item to the picker
        // branch of onActivityResult.
        startActivityForResult(new Intent(
                        Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI),
                2);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera branch accepts any result except RESULT_CANCELED (0), then resolves the path
        // of insert and uploads it. The picker branch needs RESULT_OK and non-null data, and any
        // exception while resolving or uploading is swallowed.
        if (requestCode == 1 && resultCode != 0) {
            String mpath = BitmapUtil.getRealPathFromUri(getActivity(), insert);
            saveImageToServer(mpath);
            // Clearing insert after use means a later camera result cannot reuse an old entry.
            insert = null;
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK && data != null) {
            try {
                Uri selectedImage = data.getData();
                String mpath = BitmapUtil.getRealPathFromUri(getActivity(), selectedImage);
                saveImageToServer(mpath);
            } catch (Exception e) {
            }
        }
    }

    private String readpic() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath() + "/nbinpic" + "/" + "UserIcon.png";
    }

    private void saveImageToServer(String filePath) {
        // Wraps the resolved path in a File and hands it to uploadImg; nothing is written to local
        // storage here.
        File file = new File(filePath);
        uploadImg(file);
    }
}
