/*
 * Shows the progress of a device sync that is driven by broadcasts and, when asked, runs a
 * firmware update through Bluetooth commands sent with BroadcastManager. One receiver, registered
 * in initView and removed in onDestroy, handles every incoming action, and each outgoing command
 * goes through sendBlueBroadcast. For an update, ACTION_PRE_UPDATE starts a server version check
 * and the user confirms it. A worker thread then downloads the image and splits it into
 * offset-tagged 128-byte packets with a CRC trailer, and a header with the image length is sent.
 * After that, each ACTION_SEND_UPDATE_DATA sends the next packet. The showProcess methods create
 * and close progressDialog, and a result dialog at the end returns to BluthPageActivity.
 */
package com.dalnolix.natasha.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.NewMainActivity;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.VersionReponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityLoadingBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.BigDecimalUtils;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.CRC32MPEG2;
import com.dalnolix.natasha.utils.MyArrayUtils;
import com.dalnolix.natasha.utils.MyLog;
import com.dalnolix.natasha.utils.Utils;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import util.Config;

public class LoadingActivity extends BaseActivity {
    private static final String TAG = "Loading";
    /**
     * Obtained when the activity is constructed; this instance registers the receiver, sends every
     * outgoing device command and unregisters the actions in onDestroy.
     */
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    /**
     * Every action the receiver handles; the same array is passed to destroy in onDestroy, so an
     * action added here is both registered and removed.
     */
    private final String[] broadcastActions = {
            "LOADING_PROGRESS",
            "LOADING_PROGRESS_OVER",
            "fail",
            "ACTION_PRE_UPDATE",
            "ACTION_SEND_UPDATE_INFO",
            "ACTION_SEND_UPDATE_DATA",
            "ACTION_END_UPDATE",
            "ACTION_END_UPDATE_SUCCESS",
            "writeData",
            "loadingFail",
            "aVersion",
    };
    ActivityLoadingBinding binding;
    TextView tv_progress;
    TextView tv_state;
    TextView tv_revoke;
    TextView tv_back;
    /**
     * Shared device state used for the device name, the hart, main and revise versions, and the
     * BLE service when disconnecting; set in initView.
     */
    private InitializedEntity instance;
    /**
     * One dialog shared by showProcess and showProcess1; null means none is open, and the
     * writeData branch ignores events while it is null.
     */
    ProgressDialog progressDialog;

    /**
     * Fills the view fields that the receiver and click handlers use, so initView calls it before
     * anything else.
     */
    private void bindViews() {
        tv_progress = binding.tvProgress;
        tv_state = binding.tvState;
        tv_revoke = binding.tvRevoke;
        tv_back = binding.tvBack;
        tv_version = binding.tvVersion;
    }

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityLoadingBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the actions registered in initView so the receiver stops calling into this
        // finished activity.
        broadcastManager.destroy(broadcastActions);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_loading;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bindViews();
        instance = InitializedEntity.getInstance(this);
        registerBroadcastManager();
        // Any failure while disconnecting is ignored, so the move to BluthPageActivity still
        // happens.
        tv_back.setOnClickListener(v -> {
            try {
                instance.getBleService().disConnect();
            } catch (Exception e) {
            }
            startActivity(new Intent(LoadingActivity.this, BluthPageActivity.class));
            finish();
        });

        tv_revoke.setOnClickListener(v -> {
            AlertDialog.Builder builder = new AlertDialog.Builder(LoadingActivity.this);
            builder.setMessage(getResources().getString(R.string.reset_factory_settings));
            builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    //恢复出厂设置
                    broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xFF), EnumOptions.DATA_04.getCode(), 0x5a);
                    // The control byte is (code + 128) & 0xFF, which flips the top bit for codes 0
                    // to 255: a code of 5 becomes 133 and 200 becomes 72. The same DATA_04 command
                    // with 0x5a goes to both DEVICE_SYSTEM and DEVICE_UPDATE.
                    broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_04.getCode(), 0x5a);
                }
            });
            AlertDialog dialog = builder.create();
            dialog.show();
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        });

        try {
            Context context = getBaseContext();
            // Kept in version_str for the aVersion branch; if the package lookup fails it stays
            // null.
            version_str = "v " + context.getApplicationContext().getPackageManager()
                    .getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Devices whose name is in Config.NEBULA_2 get the second logo; every other name gets the
        // default one.
        if (MyArrayUtils.contains(Config.NEBULA_2, instance.getDeviceName())) {
            binding.ivImg.setImageResource(R.mipmap.natasha_logo2);
        } else {
            binding.ivImg.setImageResource(R.mipmap.natasha_logo);
        }

    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("LOADING_PROGRESS".equals(action)) {//进度
                    String data = intent.getStringExtra("data");
                    // Caps the synced percentage at 99 so that 100 appears only when
                    // LOADING_PROGRESS_OVER arrives; a missing or non-numeric extra makes parseInt
                    // throw NumberFormatException.
                    if (Integer.parseInt(data) > 99) data = "99";
                    if (tv_progress == null) return;
                    tv_progress.setText(data);

                } else if ("LOADING_PROGRESS_OVER".equals(action)) {//同步完成
                    if (tv_progress == null) return;
                    // Shows 100, then replaces this screen with NewMainActivity.
                    tv_progress.setText("100");
                    LoadingActivity.this.startActivity(new Intent(LoadingActivity.this, NewMainActivity.class));
                    finish();
                } else if ("fail".equals(action)) {
                    // A failure only reveals the back button and the failure text; the user leaves
                    // through tv_back, which disconnects first.
                    if (tv_back == null || tv_state == null) return;
                    tv_back.setVisibility(View.VISIBLE);
                    tv_state.setText(getResources().getString(R.string.sync_failed));
                } else if ("ACTION_PRE_UPDATE".equals(action)) {// 固件升级前准备
                    // The data extra picks the mode of the version check: empty or "1" only
                    // records the tone type, and any other value may offer an update.
                    String type = intent.getStringExtra("data");
                    checkFirmwareVersion(type);
                } else if ("ACTION_SEND_UPDATE_INFO".equals(action)) {//发送升级信息
                    sendWriteFirmwareData();
                } else if ("ACTION_SEND_UPDATE_DATA".equals(action)) {//发送升级数据
                    sendFirmwareData();
                } else if ("ACTION_END_UPDATE".equals(action)) {//结束升级
                    // Shows the success dialog without the closing DATA_04 command, unlike the
                    // branches below, which pass agree 1.
                    endWriteFirmwareData(getResources().getString(R.string.update_success), 0);
                } else if ("ACTION_END_UPDATE_SUCCESS".equals(action)) {//结束升级成功
                    // An extra of "0" means success and any other value shows the failure title;
                    // both pass agree 1, so the DEVICE_UPDATE DATA_04 0x5a command follows the
                    // dialog.
                    if (intent.getStringExtra("data").equals("0")) {
                        endWriteFirmwareData(getResources().getString(R.string.update_success), 1);
                    } else {
                        endWriteFirmwareData("固件更新失败", 1);
                    }
                } else if ("writeData".equals(action)) {//写入固件数据异常
                    if (progressDialog == null) {
                        return;
                    }
                    // Only a code of "2" ends the update as failed; other codes are ignored.
                    if (intent.getStringExtra("data").equals("2")) {
                        endWriteFirmwareData("固件更新失败", 1);
                    }
                } else if ("loadingFail".equals(action)) {
                    String data = intent.getStringExtra("data");
                    // Appends the reported detail to the failure text and repeats it in a toast.
                    tv_state.setText(getResources().getString(R.string.sync_failed) + data);
                    ToastUtils.show("同步过程失败=> " + data);
                } else if ("aVersion".equals(action)) {
                    // Joins the app version with the device's hart, main and revise numbers, for
                    // example "v 1.2 & 3.4.5".
                    tv_version.setText(version_str + " & " + instance.getHartVersion() + "." + instance.getMainVersion() + "." + instance.getReviseVersion());
                }
            }
        });

    }


    //发送固件数据
    private void sendFirmwareData() {
        // Each ACTION_SEND_UPDATE_DATA sends exactly one prepared packet and advances
        // sendPosition, so the incoming broadcasts set the pace. A fraction f from divToFloat
        // becomes (int)(f * 100 + 1), so 0 gives 1 and 0.995 gives 100.
        if (sendPosition < firmwareDatas.size()) {
            float i = BigDecimalUtils.divToFloat(sendPosition, firmwareDatas.size());
            int v = (int) (i * 100 + 1);
            showProcess(v);
            broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_01.getCode(), firmwareDatas.get(sendPosition));
            sendPosition++;
        } else {//发送结束
            // Once every packet is sent, the percentage dialog closes. DATA_02 then carries a 1
            // byte and the byte-reversed 4-byte image length, and showProcess1 opens the writing
            // dialog.
            showProcess(-1);
            broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_02.getCode(), ByteUtils.writeToInt8(1), Utils.reverseArray(ByteUtils.writeToInt32(updateFirmwareData.length)));
            showProcess1(100);
        }
    }

    /**
     * Opens a plain writing-data dialog only when none is open; while the percentage dialog is
     * still up, nothing changes.
     */
    private void showProcess1(int i) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("正在写入数据");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        }
    }

    /**
     * Byte offset of the next chunk. It starts one package below zero, so the first increment of
     * 128 lands on offset 0, both here and in the packet loop of updateNewFirmware.
     */
    int updateStartPos = -128;
    /**
     * Chunk size in bytes for both packet paths.
     */
    int updatePackageLen = 128;
    /**
     * Last percentage shown by sendWriteFirmwareData, kept so repeated values do not update the
     * dialog.
     */
    int updateProcess = 0;
    /**
     * The downloaded firmware image; the worker thread in updateNewFirmware writes it, and the
     * main thread reads it after the handler's delay.
     */
    byte[] updateFirmwareData;

    //发送固件数据
    private void sendWriteFirmwareData() {
        // Sends the chunk at the next offset, tagged with its 2-byte package index. Reaching the
        // end clears the image, resets the counters and sends END_UPDATE_FIRWARE. Without an image
        // it does nothing.
        if (null == updateFirmwareData) return;
        int rbl = updateFirmwareData.length;
        updateStartPos += updatePackageLen;


        if (updateStartPos >= rbl) {//发送结束了
            updateFirmwareData = null;
            updateStartPos = 0;
            updateProcess = 0;
            broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.END_UPDATE_FIRWARE.getCode());
        } else {
            // The package index is the offset divided by 128 and rounded up, so offset 256 gives
            // 2. The last chunk is shortened: with 300 bytes, offset 256 sends 44 bytes.
            int startIndex = (int) Math.ceil(BigDecimalUtils.divToFloat(updateStartPos, updatePackageLen));
            int length = updateStartPos + updatePackageLen > rbl ? rbl - updateStartPos : updatePackageLen;
            byte[][] bytes = {Utils.reverseArray(ByteUtils.writeToInt16(startIndex)), ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, length)};
            broadcastManager.sendBlueBroadcast(EnumControl.UPDATE_FIRWARE.getCode(), EnumOptions.SEND_UPDATE_FIRWARE_DATA.getCode(), bytes);
            float i = BigDecimalUtils.divToFloat(updateStartPos, rbl);
            int v = (int) (i * 100 + 1);
            // Only a change in the whole percentage touches the dialog; offsets 0 and 128 of a
            // 100,000-byte image both give 1.
            if (v != updateProcess) {
                updateProcess = v;
                showProcess(updateProcess);
            }
        }
    }

    /**
     * Index into firmwareDatas of the next packet that sendFirmwareData sends.
     */
    private int sendPosition = 0;

    /**
     * Packets built by updateNewFirmware: each holds a byte-reversed 4-byte offset followed by up
     * to 128 image bytes, and the last holds the FF FF FF FF marker plus the CRC.
     */
    List<byte[]> firmwareDatas = new ArrayList<>();
    private String version_str;
    TextView tv_version;

    //查询服务器版本
    private void checkFirmwareVersion(String type) {
        // Sends the device name, hart version, stored doubleId and main and revise versions to the
        // server. Only result code 4000 is acted on, and a failure is dropped without notice.
        String deviceName = instance.getDeviceName();
        String doubleId = SPUtils.getInstance().getString("doubleId");
        MyLog.e(instance.getHartVersion() + doubleId + "===" + deviceName);
        int mainVersion1 = instance.getMainVersion();
        int reviseVersion1 = instance.getReviseVersion();
        HomeRepository.get().checkVersion(deviceName, "" + instance.getHartVersion(), doubleId, mainVersion1, reviseVersion1).compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
            @Override
            public void onSuccess(Result result) {
                MyLog.e("checkFirmwareVersion:" + GsonUtils.toJson(result));
                if (result.getCode() == 4000) {
                    VersionReponse versionReponse = (VersionReponse) result.getResult();
                    String mainVersion = versionReponse.getMainVersion();
                    String reviseVersion = versionReponse.getReviseVersion();
                    String hardVersion = versionReponse.getHardVersion();
                    String firmwareVersion = versionReponse.getFirmwareVersion();
                    String toneType = versionReponse.getToneType();
                    // The tone type is stored before the type check, so every 4000 response
                    // updates it even when no update is offered.
                    instance.setToneType(toneType);
                    if (StringUtils.isEmpty(type)) {//为空代表不处理
                        return;
                    }
                    if (type.equals("1")) {
                        return;
                    }
                    Log.e(TAG, "主版本号:" + mainVersion);
                    Log.e(TAG, "修复版本:" + reviseVersion);
                    Log.e(TAG, "固件版本:" + hardVersion);
                    Log.e(TAG, "固件地址:" + firmwareVersion);
                    Log.e(TAG, "设备主版本号:" + instance.getMainVersion());
                    Log.e(TAG, "设备修复版本号:" + instance.getReviseVersion());
                    Log.e(TAG, "版本名称:" + versionReponse.getMode());
                    Log.e(TAG, "返回值:" + GsonUtils.toJson(versionReponse));
                    // The dialog appears only when all four version fields are non-empty;
                    // firmwareVersion is the location that updateNewFirmware downloads from.
                    if (!TextUtils.isEmpty(mainVersion) && !TextUtils.isEmpty(reviseVersion) && !TextUtils.isEmpty(hardVersion) && !TextUtils.isEmpty(firmwareVersion)) {
                        // Builds the dialog on the UI thread; any exception while showing it is
                        // ignored.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                AlertDialog.Builder builder = new AlertDialog.Builder(LoadingActivity.this);
                                builder.setMessage(getResources().getString(R.string.new_version) + ":" + mainVersion + "." + reviseVersion);
                                builder.setPositiveButton(R.string.sure, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                        //去更新版本
                                        broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xFF), EnumOptions.DATA_08.getCode(), ByteUtils.writeToInt8(0x5a));
                                        // Confirming first sends DEVICE_SYSTEM DATA_08 with 0x5a,
                                        // then starts the download and packet build.
                                        updateNewFirmware(firmwareVersion);
                                    }
                                });
                                builder.setNegativeButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int which) {
                                    }
                                });
                                try {
                                    AlertDialog dialog = builder.create();
                                    dialog.show();
                                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                                } catch (Exception e) {
                                }
                            }
                        });

                    }
                }

            }

            @Override
            public void onFailure(ApiException e) {
            }
        });

    }

    /**
     * Closes the percentage dialog, then shows a result dialog. Its OK disconnects when a device
     * is set and returns to BluthPageActivity; an exception there still navigates and finishes. An
     * agree of 1 also sends DEVICE_UPDATE DATA_04 with 0x5a after the dialog is shown.
     */
    private void endWriteFirmwareData(String message, int agree) {
        showProcess(-1);
        androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(this)
                .setTitle(message)
                .setPositiveButton(getResources().getString(R.string.sure), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            if (instance.getBleDevice() != null) {
                                instance.getBleService().disConnect();
                            }
                            startActivity(new Intent(LoadingActivity.this, BluthPageActivity.class));
                            dialog.dismiss();
                            finish();
                        } catch (Exception e) {
                            startActivity(new Intent(LoadingActivity.this, BluthPageActivity.class));
                            finish();
                        }
                    }
                })
                .create();
        dialog.show();
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        if (agree == 1) {
            broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_04.getCode(), 0x5a);
        }

    }


    /**
     * Downloads and packs the image off the main thread, then hands back through a Handler created
     * on the calling thread's Looper. The dialog click calls this on the main thread, so the
     * handler runs there.
     */
    private void updateNewFirmware(String urls) {

        @SuppressLint("HandlerLeak")
        Handler handler = new Handler() {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                // A screen left while the firmware was read starts no update.
                if (isFinishing() || isDestroyed()) return;
                // After the 1000 ms delay, the header with the image length is sent and the
                // percentage dialog opens at 0.
                sendWriteFirmwareInfos();
                showProcess(0);

            }
        };

        new Thread(new Runnable() {
            @Override
            public void run() {

                // 固件数据包FirmwareDataPackets
                firmwareDatas.clear();
                //读取原始硬件二进制文件
                updateFirmwareData = Utils.readNetworkResource(urls);
                //计算固件的校验和
                CRC32MPEG2 crc32mpeg2 = new CRC32MPEG2();
                // The CRC covers the whole image and goes into the closing packet.
                crc32mpeg2.update(updateFirmwareData, 0, updateFirmwareData.length);
                long ff = crc32mpeg2.getValue();

                int rbl = updateFirmwareData.length;
                int count = 0;
                // Worked case, a 300-byte image with updateStartPos at -128: offsets 0, 128 and
                // 256 give chunks of 128, 128 and 44 bytes. Offset 384 then passes the end, and
                // the trailer ends the loop, for four packets. updateStartPos is left past the
                // end.
                while (count < rbl) {
                    updateStartPos += updatePackageLen;//开始位置
                    if (updateStartPos < rbl) {
                        int i = updateStartPos + updatePackageLen > rbl ? rbl - updateStartPos : updatePackageLen;
                        byte[] bytes2 = ByteUtils.writeToInt32(updateStartPos);
                        byte[] bytes3 = ByteUtils.sliceBytes(updateFirmwareData, updateStartPos, i);
                        byte[] data = ByteUtils.addBytes(Utils.reverseArray(bytes2), bytes3);
                        firmwareDatas.add(data);
                        count++;
                    } else {
                        //最后一包为 FF FF FF FF 加校验和
                        byte[] bytes = ByteUtils.hex2Byte("FF FF FF FF");
                        byte[] bytes2 = ByteUtils.writeToInt32((int) ff);
                        byte[] data = ByteUtils.addBytes(Utils.reverseArray(bytes), Utils.reverseArray(bytes2));
                        firmwareDatas.add(data);
                        break;
                    }
                }
                MyLog.e("firmwareDatas:" + firmwareDatas.size());
                // The empty message only signals that the list is complete; the handler reads the
                // shared fields.
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }).start();
    }


    /**
     * Creates a horizontal 0-100 dialog at the given value when none is open. Otherwise, -1 or a
     * value above 100 cancels it and clears the field, and any other value sets the progress.
     */
    private void showProcess(int i) {
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getResources().getString(R.string.updateing));
            progressDialog.setMax(100);//设置最大刻度
            progressDialog.setProgress(i);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.show();
        } else {
            if (i > 100 || i == -1) {
                progressDialog.cancel();
                progressDialog = null;
            } else if (i <= 100) {
                progressDialog.setProgress(i);
            } else if (i == -2) {
                progressDialog.setMessage("正在写入数据");
                progressDialog.setProgress(100);
            }
        }
    }


    /**
     * Announces the update under DEVICE_UPDATE DATA_00 with a 1 byte and the byte-reversed 4-byte
     * image length; a missing or empty image sends nothing.
     */
    private void sendWriteFirmwareInfos() {
        if (null == updateFirmwareData) return;
        int rbl = updateFirmwareData.length;
        if (rbl > 0) {//如果文件大于0才更新
            byte[][] bytes = {ByteUtils.writeToInt8(1), Utils.reverseArray(ByteUtils.writeToInt32(rbl))};
            broadcastManager.sendBlueBroadcast(EnumControl.DEVICE_UPDATE.getCode(), EnumOptions.DATA_00.getCode(), bytes);
        }
    }


}
