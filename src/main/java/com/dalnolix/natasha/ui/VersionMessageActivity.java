/*
 * Shows the connected pedal's name and hardware and firmware versions, asks the server whether
 * newer firmware exists, and runs the firmware update. A click on tv_update puts the pedal into
 * update mode, downloads the image on a background thread, splits it into offset-tagged packets
 * with a closing CRC packet, and announces the image length. From then on the pedal drives the
 * transfer: each ACTION_SEND_UPDATE_DATA sends one packet, and ACTION_END_UPDATE_SUCCESS or a
 * "writeData" value of "2" ends it. firmwareData and progressDialog are shared state: firmwareData
 * is non-null only while an update runs, and progressDialog being set blocks a second start.
 */
package com.dalnolix.natasha.ui;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.shape.layout.ShapeLinearLayout;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.dalnolix.natasha.BroadcastManager;
import com.dalnolix.natasha.R;
import com.dalnolix.natasha.bean.Result;
import com.dalnolix.natasha.bean.response.VersionReponse;
import com.dalnolix.natasha.ble.InitializedEntity;
import com.dalnolix.natasha.databinding.ActivityVersionMessageBinding;
import com.dalnolix.natasha.emun.EnumControl;
import com.dalnolix.natasha.emun.EnumOptions;
import com.dalnolix.natasha.http.HomeRepository;
import com.dalnolix.natasha.utils.ByteUtils;
import com.dalnolix.natasha.utils.CRC32MPEG2;
import com.dalnolix.natasha.utils.Utils;
import com.ziyouapp.basic_lib.base.BaseActivity;
import com.ziyouapp.basic_lib.base.RxTransformer;

import http.ApiException;
import http.BaseObserver;

import java.util.ArrayList;
import java.util.List;

import util.LocaleManager;

/**
 * The connected pedal's name and versions, and its firmware update: the server is asked for the
 * newest firmware as LoadingActivity asks it, and tv_update sends that firmware to the pedal in
 * 128-byte packets closed by its CRC-32/MPEG-2, one packet per reply. The views and the tv_update
 * click are bound by VersionMessageActivity_ViewBinding (ButterKnife, through BaseActivity).
 */
public class VersionMessageActivity extends BaseActivity {

    /**
     * A 300-byte image gives packets of 128, 128 and 44 bytes, plus the closing CRC packet, so 4
     * in all.
     */
    private static final int PACKAGE_LEN = 128;

    TextView tv_name;
    TextView tv_firmware;
    TextView tv_hardware;
    TextView tv_series;
    ShapeTextView ll_last_version;
    ShapeLinearLayout ll_new_version;
    TextView tv_new_version;
    TextView tv_explain;
    ShapeTextView tv_update;

    ActivityVersionMessageBinding binding;
    private final BroadcastManager broadcastManager = BroadcastManager.getInstance(this);
    private final String[] broadcastActions = {"ACTION_SEND_UPDATE_DATA", "ACTION_END_UPDATE_SUCCESS", "writeData"};
    private InitializedEntity instance;
    /**
     * firmwareUrl is set only when the server reports newer firmware, so the update click does
     * nothing until then.
     */
    private String firmwareUrl;
    private byte[] firmwareData;
    private final List<byte[]> firmwareDatas = new ArrayList<>();
    /**
     * Index of the next packet in firmwareDatas; reset to 0 each time the packets are rebuilt.
     */
    private int sendPosition = 0;
    private ProgressDialog progressDialog;

    @Override
    protected ViewBinding initViewBinding(LayoutInflater inflater) {
        binding = ActivityVersionMessageBinding.inflate(getLayoutInflater());
        return binding;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_version_message;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        binding.changeHeadView.invisibleCond();
        instance = InitializedEntity.getInstance(this);
        tv_name.setText(instance.getDeviceName());
        tv_hardware.setText(String.valueOf(instance.getHartVersion()));
        tv_firmware.setText(instance.getMainVersion() + "." + instance.getReviseVersion());
        ll_last_version.setVisibility(View.VISIBLE);
        ll_new_version.setVisibility(View.GONE);
        tv_update.setVisibility(View.GONE);
        registerBroadcastManager();
        // Without a connected pedal the server is not asked, so the update button stays hidden.
        if (instance.getBleDevice() == null) {
            ToastUtils.show(getResources().getString(R.string.connect_tips));
            return;
        }
        checkFirmwareVersion();
    }

    private void checkFirmwareVersion() {
        String doubleId = SPUtils.getInstance().getString("doubleId");
        HomeRepository.get().checkVersion(instance.getDeviceName(), "" + instance.getHartVersion(), doubleId, instance.getMainVersion(), instance.getReviseVersion())
                .compose(RxTransformer.transform()).subscribe(new BaseObserver<Result>() {
                    @Override
                    public void onSuccess(Result result) {
                        // Only code 4000 is handled; a missing tv_series means the views are not
                        // bound, and the answer is dropped.
                        if (result.getCode() != 4000 || tv_series == null) {
                            return;
                        }
                        VersionReponse versionReponse = (VersionReponse) result.getResult();
                        instance.setToneType(versionReponse.getToneType());
                        tv_series.setText(versionReponse.getMode());
                        // as in LoadingActivity, a full answer means there is newer firmware
                        if (!TextUtils.isEmpty(versionReponse.getMainVersion()) && !TextUtils.isEmpty(versionReponse.getReviseVersion())
                                && !TextUtils.isEmpty(versionReponse.getHardVersion()) && !TextUtils.isEmpty(versionReponse.getFirmwareVersion())) {
                            firmwareUrl = versionReponse.getFirmwareVersion();
                            tv_new_version.setText(getResources().getString(R.string.new_version) + ":" + versionReponse.getMainVersion() + "." + versionReponse.getReviseVersion());
                            // The Chinese remark is used only when the app's language is "zh";
                            // every other language gets the default remark.
                            tv_explain.setText("zh".equals(LocaleManager.getLanguage(VersionMessageActivity.this)) ? versionReponse.getRemarkCn() : versionReponse.getRemark());
                            ll_last_version.setVisibility(View.GONE);
                            ll_new_version.setVisibility(View.VISIBLE);
                            tv_update.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(ApiException e) {
                    }
                });
    }

    public void onClickView(View view) {
        // Ignores other views, clicks before a newer firmware is known, and clicks while an update
        // is running (the dialog exists).
        if (view.getId() != R.id.tv_update || firmwareUrl == null || progressDialog != null) {
            return;
        }
        // the pedal enters its update mode, then takes the firmware information
        broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_SYSTEM.getCode() + 128) & 0xFF), EnumOptions.DATA_08.getCode(), ByteUtils.writeToInt8(0x5a));
        // Creating the dialog here blocks further clicks before the download starts.
        showProcess(0);
        new Thread(() -> {
            // The download runs off the main thread; its result is handled back on the UI thread.
            byte[] data = Utils.readNetworkResource(firmwareUrl);
            runOnUiThread(() -> {
                if (data == null || data.length == 0) {
                    endUpdate("固件更新失败");
                    return;
                }
                firmwareData = data;
                buildPackets();
                // Announces the transfer: a byte of 1 and the image length, reversed like the
                // packet offsets. The pedal's ACTION_SEND_UPDATE_DATA requests then call
                // sendFirmwareData.
                broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_00.getCode(),
                        ByteUtils.writeToInt8(1), Utils.reverseArray(ByteUtils.writeToInt32(firmwareData.length)));
            });
        }).start();
    }

    /**
     * Each packet is its offset (4 bytes, high byte first) and up to 128 bytes of the image; the
     * last is FF FF FF FF and the image's CRC.
     */
    private void buildPackets() {
        CRC32MPEG2 crc32mpeg2 = new CRC32MPEG2();
        // The CRC covers the whole image and is computed once, before the image is split.
        crc32mpeg2.update(firmwareData, 0, firmwareData.length);
        firmwareDatas.clear();
        for (int start = 0; start < firmwareData.length; start += PACKAGE_LEN) {
            // Every packet but the last carries a full 128 bytes; the last takes the remainder,
            // e.g. 44 bytes from offset 256 of a 300-byte image.
            int length = Math.min(PACKAGE_LEN, firmwareData.length - start);
            firmwareDatas.add(ByteUtils.addBytes(Utils.reverseArray(ByteUtils.writeToInt32(start)), ByteUtils.sliceBytes(firmwareData, start, length)));
        }
        // getValue returns a long; the cast keeps its low 32 bits, which is all a CRC-32 holds.
        firmwareDatas.add(ByteUtils.addBytes(ByteUtils.hex2Byte("FF FF FF FF"), Utils.reverseArray(ByteUtils.writeToInt32((int) crc32mpeg2.getValue()))));
        sendPosition = 0;
    }

    private void sendFirmwareData() {
        // firmwareData is null outside an update and after endUpdate, so stray requests send
        // nothing.
        if (firmwareData == null) {
            return;
        }
        if (sendPosition < firmwareDatas.size()) {
            // Progress is the share of packets already sent, e.g. 3 of 9 gives 33; it shows 100
            // only once every packet is out.
            showProcess(sendPosition * 100 / firmwareDatas.size());
            broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_01.getCode(), firmwareDatas.get(sendPosition));
            sendPosition++;
        } else {
            // After the last packet, the next request gets the closing message with the flag and
            // length again.
            showProcess(100);
            broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_02.getCode(),
                    ByteUtils.writeToInt8(1), Utils.reverseArray(ByteUtils.writeToInt32(firmwareData.length)));
        }
    }

    private void registerBroadcastManager() {
        broadcastManager.addAction(broadcastActions, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                String action = intent.getAction();
                if ("ACTION_SEND_UPDATE_DATA".equals(action)) {
                    sendFirmwareData();
                } else if ("ACTION_END_UPDATE_SUCCESS".equals(action) && firmwareData != null) {
                    // A "data" extra of "0" means the pedal accepted the image; any other value is
                    // reported as a failure.
                    boolean success = "0".equals(intent.getStringExtra("data"));
                    endUpdate(success ? getResources().getString(R.string.update_success) : "固件更新失败");
                    // the pedal restarts on the new firmware
                    broadcastManager.sendBlueBroadcast(((EnumControl.DEVICE_UPDATE.getCode() + 128) & 0xFF), EnumOptions.DATA_04.getCode(), 0x5a);
                } else if ("writeData".equals(action) && firmwareData != null && "2".equals(intent.getStringExtra("data"))) {
                    endUpdate("固件更新失败");
                }
            }
        });
    }

    private void showProcess(int progress) {
        // The dialog is built once and cannot be cancelled, so the user cannot leave mid-transfer;
        // later calls only move the bar.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            progressDialog.setMessage(getResources().getString(R.string.updateing));
            progressDialog.setMax(100);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }
        progressDialog.setProgress(progress);
    }

    /**
     * After an update the pedal is connected again from the device page, as LoadingActivity does.
     */
    private void endUpdate(String message) {
        // Clearing firmwareData stops packet sending and makes later end or failure messages
        // ignored.
        firmwareData = null;
        if (progressDialog != null) {
            progressDialog.cancel();
            progressDialog = null;
        }
        new AlertDialog.Builder(this)
                .setTitle(message)
                .setCancelable(false)
                .setPositiveButton(R.string.sure, (dialog, which) -> {
                    // Drops the current connection before the device page is opened, and only when
                    // a BLE service exists.
                    if (instance.getBleService() != null) {
                        instance.getBleService().disConnect();
                    }
                    startActivity(new Intent(this, BluthPageActivity.class));
                    finish();
                })
                .show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        broadcastManager.destroy(broadcastActions);
    }
}
